/*
 * Wraps the inflated report-sighting screen so callers reach each of its widgets through a typed,
 * final field instead of repeated findViewById calls. Control runs from inflate, which inflates
 * R.layout.activity_report_sighting and optionally adds it to a parent, into bind. bind looks up
 * every required id below the root in a fixed order and passes the results to the private
 * constructor. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find, so no partly filled binding is ever
 * built. Instances hold only view references and no other state.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code treat this screen like any other
 * binding; every field refers into the same view tree that getRoot returns.
 */
public final class ActivityReportSightingBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the passed root to that class;
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once by the constructor from a lookup in bind and never
   * reassigned, so it stays tied to the view tree it was bound against. Fields are declared in
   * alphabetical order, matching the order of lookups in bind and of constructor parameters, so a
   * new view must be added in the same position in all three places.
   */
  @NonNull
  public final TextInputEditText adjustDistance;

  /**
   * Held alongside adjustDistance as a separate field: the TextInputLayout and the
   * TextInputEditText are looked up under their own ids, so each can be reached without walking
   * from one to the other.
   */
  @NonNull
  public final TextInputLayout adjustInput;

  @NonNull
  public final TextView beatLabel;

  @NonNull
  public final Button btnPick;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final TextView changeTimeView;

  @NonNull
  public final TextView circleLabel;

  /**
   * The RadioGroup and the cropNo and cropYes buttons are three independent lookups; the same
   * group-plus-No-plus-Yes pattern repeats for death, grain, house and injury.
   */
  @NonNull
  public final RadioGroup crop;

  @NonNull
  public final RadioButton cropNo;

  @NonNull
  public final RadioButton cropYes;

  @NonNull
  public final RadioGroup death;

  @NonNull
  public final RadioButton deathNo;

  @NonNull
  public final RadioButton deathYes;

  /**
   * Declared as RelativeLayout, so the view under R.id.direction must be a RelativeLayout or
   * subclass, otherwise bind fails with a ClassCastException; directionRadio and the east, north,
   * south and west buttons are bound as fields of their own.
   */
  @NonNull
  public final RelativeLayout direction;

  @NonNull
  public final RadioGroup directionRadio;

  @NonNull
  public final TextView divisionLabel;

  @NonNull
  public final RadioButton east;

  @NonNull
  public final TextInputEditText elephantCount;

  @NonNull
  public final TextInputLayout elephantCountLayout;

  @NonNull
  public final TextInputEditText enteredLatitude;

  @NonNull
  public final TextInputEditText enteredLongitude;

  @NonNull
  public final TextInputEditText female;

  @NonNull
  public final TextInputLayout femaleLayout;

  /**
   * Typed as MaterialButton rather than Button, so Material-specific setters are reachable without
   * a cast; the view under this id must therefore be a MaterialButton.
   */
  @NonNull
  public final MaterialButton fetchLocationButton;

  @NonNull
  public final RadioGroup grain;

  @NonNull
  public final RadioButton grainNo;

  @NonNull
  public final RadioButton grainYes;

  @NonNull
  public final RadioGroup house;

  @NonNull
  public final RadioButton houseNo;

  @NonNull
  public final RadioButton houseYes;

  @NonNull
  public final RadioGroup injury;

  @NonNull
  public final RadioButton injuryNo;

  @NonNull
  public final RadioButton injuryYes;

  /**
   * loading is the ProgressBar itself while loadingSpinner is a RelativeLayout, so the two are
   * separate references that can be shown or hidden independently.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout loadingSpinner;

  @NonNull
  public final TextView location;

  @NonNull
  public final MaterialCardView locationButtonCard;

  @NonNull
  public final TextInputEditText male;

  @NonNull
  public final TextInputLayout maleLayout;

  @NonNull
  public final Button manually;

  @NonNull
  public final RadioButton north;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextInputEditText remarks;

  @NonNull
  public final TextInputLayout remarksLayout;

  /**
   * selectBeat, selectDivision, selectRange and selectSubBeat are plain Spinner fields, while
   * selectCircle and selectRegion are AppCompatSpinner; the declared type decides which methods
   * callers get without casting.
   */
  @NonNull
  public final Spinner selectBeat;

  @NonNull
  public final AppCompatSpinner selectCircle;

  @NonNull
  public final Spinner selectDivision;

  @NonNull
  public final Spinner selectRange;

  @NonNull
  public final AppCompatSpinner selectRegion;

  @NonNull
  public final Spinner selectSubBeat;

  @NonNull
  public final RadioButton south;

  @NonNull
  public final TextView subBeatLabel;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button timePick;

  @NonNull
  public final TextInputLayout typedLatitude;

  @NonNull
  public final TextInputLayout typedLongitude;

  @NonNull
  public final RadioButton west;

  /**
   * Private so that only bind can create a binding, which means every argument has already been
   * checked for null; parameters follow the same alphabetical order as the fields.
   */
  private ActivityReportSightingBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText adjustDistance, @NonNull TextInputLayout adjustInput,
      @NonNull TextView beatLabel, @NonNull Button btnPick, @NonNull Button cameraButton,
      @NonNull TextView changeTimeView, @NonNull TextView circleLabel, @NonNull RadioGroup crop,
      @NonNull RadioButton cropNo, @NonNull RadioButton cropYes, @NonNull RadioGroup death,
      @NonNull RadioButton deathNo, @NonNull RadioButton deathYes,
      @NonNull RelativeLayout direction, @NonNull RadioGroup directionRadio,
      @NonNull TextView divisionLabel, @NonNull RadioButton east,
      @NonNull TextInputEditText elephantCount, @NonNull TextInputLayout elephantCountLayout,
      @NonNull TextInputEditText enteredLatitude, @NonNull TextInputEditText enteredLongitude,
      @NonNull TextInputEditText female, @NonNull TextInputLayout femaleLayout,
      @NonNull MaterialButton fetchLocationButton, @NonNull RadioGroup grain,
      @NonNull RadioButton grainNo, @NonNull RadioButton grainYes, @NonNull RadioGroup house,
      @NonNull RadioButton houseNo, @NonNull RadioButton houseYes, @NonNull RadioGroup injury,
      @NonNull RadioButton injuryNo, @NonNull RadioButton injuryYes, @NonNull ProgressBar loading,
      @NonNull RelativeLayout loadingSpinner, @NonNull TextView location,
      @NonNull MaterialCardView locationButtonCard, @NonNull TextInputEditText male,
      @NonNull TextInputLayout maleLayout, @NonNull Button manually,
      @NonNull RadioButton north, @NonNull ImageView previewImage, @NonNull TextView rangeLabel,
      @NonNull TextView regionLabel, @NonNull TextInputEditText remarks,
      @NonNull TextInputLayout remarksLayout, @NonNull Spinner selectBeat,
      @NonNull AppCompatSpinner selectCircle, @NonNull Spinner selectDivision,
      @NonNull Spinner selectRange, @NonNull AppCompatSpinner selectRegion,
      @NonNull Spinner selectSubBeat, @NonNull RadioButton south, @NonNull TextView subBeatLabel,
      @NonNull Button submit, @NonNull TextView textView, @NonNull Button timePick,
      @NonNull TextInputLayout typedLatitude, @NonNull TextInputLayout typedLongitude,
      @NonNull RadioButton west) {
    // Plain reference assignments with no validation; changes made through a field act directly on
    // the live layout.
    this.rootView = rootView;
    this.adjustDistance = adjustDistance;
    this.adjustInput = adjustInput;
    this.beatLabel = beatLabel;
    this.btnPick = btnPick;
    this.cameraButton = cameraButton;
    this.changeTimeView = changeTimeView;
    this.circleLabel = circleLabel;
    this.crop = crop;
    this.cropNo = cropNo;
    this.cropYes = cropYes;
    this.death = death;
    this.deathNo = deathNo;
    this.deathYes = deathYes;
    this.direction = direction;
    this.directionRadio = directionRadio;
    this.divisionLabel = divisionLabel;
    this.east = east;
    this.elephantCount = elephantCount;
    this.elephantCountLayout = elephantCountLayout;
    this.enteredLatitude = enteredLatitude;
    this.enteredLongitude = enteredLongitude;
    this.female = female;
    this.femaleLayout = femaleLayout;
    this.fetchLocationButton = fetchLocationButton;
    this.grain = grain;
    this.grainNo = grainNo;
    this.grainYes = grainYes;
    this.house = house;
    this.houseNo = houseNo;
    this.houseYes = houseYes;
    this.injury = injury;
    this.injuryNo = injuryNo;
    this.injuryYes = injuryYes;
    this.loading = loading;
    this.loadingSpinner = loadingSpinner;
    this.location = location;
    this.locationButtonCard = locationButtonCard;
    this.male = male;
    this.maleLayout = maleLayout;
    this.manually = manually;
    this.north = north;
    this.previewImage = previewImage;
    this.rangeLabel = rangeLabel;
    this.regionLabel = regionLabel;
    this.remarks = remarks;
    this.remarksLayout = remarksLayout;
    this.selectBeat = selectBeat;
    this.selectCircle = selectCircle;
    this.selectDivision = selectDivision;
    this.selectRange = selectRange;
    this.selectRegion = selectRegion;
    this.selectSubBeat = selectSubBeat;
    this.south = south;
    this.subBeatLabel = subBeatLabel;
    this.submit = submit;
    this.textView = textView;
    this.timePick = timePick;
    this.typedLatitude = typedLatitude;
    this.typedLongitude = typedLongitude;
    this.west = west;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; when reached through inflate it is the
   * inflated layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the returned root is not attached anywhere and
   * has no parent-derived layout params until the caller places it.
   */
  @NonNull
  public static ActivityReportSightingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityReportSightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: LayoutInflater then returns the inflated root
    // itself rather than the parent, while still using a non-null parent to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_report_sighting, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout's own root, which bind needs in order
      // to cast it to LinearLayout.
      parent.addView(root);
    }
    // bind runs on root whether or not it was attached, so a missing id throws after an attached
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from R.layout.activity_report_sighting, not only one
   * from inflate; rootView must be a LinearLayout, since the final step casts it.
   */
  @NonNull
  public static ActivityReportSightingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block stands in for early returns: each failed lookup breaks out to the throw
    // below with id still holding the failing id, and only a run with no missing view reaches the
    // return inside the block.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found; because lookups go in alphabetical order, if both crop_No and west were missing the
      // message would name crop_No.
      id = R.id.adjustDistance;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when
      // nothing has this id; its result is cast to the declared local type, so a view of a
      // different class throws ClassCastException here instead of yielding null.
      TextInputEditText adjustDistance = ViewBindings.findChildViewById(rootView, id);
      if (adjustDistance == null) {
        break missingId;
      }

      id = R.id.adjustInput;
      TextInputLayout adjustInput = ViewBindings.findChildViewById(rootView, id);
      if (adjustInput == null) {
        break missingId;
      }

      id = R.id.beatLabel;
      TextView beatLabel = ViewBindings.findChildViewById(rootView, id);
      if (beatLabel == null) {
        break missingId;
      }

      id = R.id.btnPick;
      Button btnPick = ViewBindings.findChildViewById(rootView, id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.changeTimeView;
      TextView changeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeView == null) {
        break missingId;
      }

      id = R.id.circleLabel;
      TextView circleLabel = ViewBindings.findChildViewById(rootView, id);
      if (circleLabel == null) {
        break missingId;
      }

      id = R.id.crop;
      RadioGroup crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      // The id crop_No maps to the field cropNo: the underscore is dropped and the next letter
      // capitalised, the same rule that turns elephantCount_layout into elephantCountLayout and
      // remarks_layout into remarksLayout.
      id = R.id.crop_No;
      RadioButton cropNo = ViewBindings.findChildViewById(rootView, id);
      if (cropNo == null) {
        break missingId;
      }

      id = R.id.crop_Yes;
      RadioButton cropYes = ViewBindings.findChildViewById(rootView, id);
      if (cropYes == null) {
        break missingId;
      }

      id = R.id.death;
      RadioGroup death = ViewBindings.findChildViewById(rootView, id);
      if (death == null) {
        break missingId;
      }

      id = R.id.death_No;
      RadioButton deathNo = ViewBindings.findChildViewById(rootView, id);
      if (deathNo == null) {
        break missingId;
      }

      id = R.id.death_Yes;
      RadioButton deathYes = ViewBindings.findChildViewById(rootView, id);
      if (deathYes == null) {
        break missingId;
      }

      id = R.id.direction;
      RelativeLayout direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.directionRadio;
      RadioGroup directionRadio = ViewBindings.findChildViewById(rootView, id);
      if (directionRadio == null) {
        break missingId;
      }

      id = R.id.divisionLabel;
      TextView divisionLabel = ViewBindings.findChildViewById(rootView, id);
      if (divisionLabel == null) {
        break missingId;
      }

      id = R.id.east;
      RadioButton east = ViewBindings.findChildViewById(rootView, id);
      if (east == null) {
        break missingId;
      }

      id = R.id.elephantCount;
      TextInputEditText elephantCount = ViewBindings.findChildViewById(rootView, id);
      if (elephantCount == null) {
        break missingId;
      }

      id = R.id.elephantCount_layout;
      TextInputLayout elephantCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (elephantCountLayout == null) {
        break missingId;
      }

      id = R.id.enteredLatitude;
      TextInputEditText enteredLatitude = ViewBindings.findChildViewById(rootView, id);
      if (enteredLatitude == null) {
        break missingId;
      }

      id = R.id.enteredLongitude;
      TextInputEditText enteredLongitude = ViewBindings.findChildViewById(rootView, id);
      if (enteredLongitude == null) {
        break missingId;
      }

      id = R.id.female;
      TextInputEditText female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_layout;
      TextInputLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.fetchLocationButton;
      MaterialButton fetchLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (fetchLocationButton == null) {
        break missingId;
      }

      id = R.id.grain;
      RadioGroup grain = ViewBindings.findChildViewById(rootView, id);
      if (grain == null) {
        break missingId;
      }

      id = R.id.grain_No;
      RadioButton grainNo = ViewBindings.findChildViewById(rootView, id);
      if (grainNo == null) {
        break missingId;
      }

      id = R.id.grain_Yes;
      RadioButton grainYes = ViewBindings.findChildViewById(rootView, id);
      if (grainYes == null) {
        break missingId;
      }

      id = R.id.house;
      RadioGroup house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.house_No;
      RadioButton houseNo = ViewBindings.findChildViewById(rootView, id);
      if (houseNo == null) {
        break missingId;
      }

      id = R.id.house_Yes;
      RadioButton houseYes = ViewBindings.findChildViewById(rootView, id);
      if (houseYes == null) {
        break missingId;
      }

      id = R.id.injury;
      RadioGroup injury = ViewBindings.findChildViewById(rootView, id);
      if (injury == null) {
        break missingId;
      }

      id = R.id.injury_No;
      RadioButton injuryNo = ViewBindings.findChildViewById(rootView, id);
      if (injuryNo == null) {
        break missingId;
      }

      id = R.id.injury_Yes;
      RadioButton injuryYes = ViewBindings.findChildViewById(rootView, id);
      if (injuryYes == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      RelativeLayout loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationButtonCard;
      MaterialCardView locationButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonCard == null) {
        break missingId;
      }

      id = R.id.male;
      TextInputEditText male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_layout;
      TextInputLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.manually;
      Button manually = ViewBindings.findChildViewById(rootView, id);
      if (manually == null) {
        break missingId;
      }

      id = R.id.north;
      RadioButton north = ViewBindings.findChildViewById(rootView, id);
      if (north == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rangeLabel;
      TextView rangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeLabel == null) {
        break missingId;
      }

      id = R.id.regionLabel;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextInputEditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      TextInputLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.selectBeat;
      Spinner selectBeat = ViewBindings.findChildViewById(rootView, id);
      if (selectBeat == null) {
        break missingId;
      }

      // Looked up into an AppCompatSpinner local, so the view under selectCircle has to be an
      // AppCompatSpinner, a stricter requirement than the plain Spinner locals used for beat,
      // division, range and sub-beat.
      id = R.id.selectCircle;
      AppCompatSpinner selectCircle = ViewBindings.findChildViewById(rootView, id);
      if (selectCircle == null) {
        break missingId;
      }

      id = R.id.selectDivision;
      Spinner selectDivision = ViewBindings.findChildViewById(rootView, id);
      if (selectDivision == null) {
        break missingId;
      }

      id = R.id.selectRange;
      Spinner selectRange = ViewBindings.findChildViewById(rootView, id);
      if (selectRange == null) {
        break missingId;
      }

      id = R.id.selectRegion;
      AppCompatSpinner selectRegion = ViewBindings.findChildViewById(rootView, id);
      if (selectRegion == null) {
        break missingId;
      }

      id = R.id.selectSubBeat;
      Spinner selectSubBeat = ViewBindings.findChildViewById(rootView, id);
      if (selectSubBeat == null) {
        break missingId;
      }

      id = R.id.south;
      RadioButton south = ViewBindings.findChildViewById(rootView, id);
      if (south == null) {
        break missingId;
      }

      id = R.id.subBeatLabel;
      TextView subBeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (subBeatLabel == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timePick;
      Button timePick = ViewBindings.findChildViewById(rootView, id);
      if (timePick == null) {
        break missingId;
      }

      id = R.id.typedLatitude;
      TextInputLayout typedLatitude = ViewBindings.findChildViewById(rootView, id);
      if (typedLatitude == null) {
        break missingId;
      }

      id = R.id.typedLongitude;
      TextInputLayout typedLongitude = ViewBindings.findChildViewById(rootView, id);
      if (typedLongitude == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.west;
      RadioButton west = ViewBindings.findChildViewById(rootView, id);
      if (west == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      // Arguments must stay in the constructor's parameter order because many share a type, such
      // as the RadioButton and TextView arguments, and the compiler would not catch two of them
      // being swapped.
      return new ActivityReportSightingBinding((LinearLayout) rootView, adjustDistance, adjustInput,
          beatLabel, btnPick, cameraButton, changeTimeView, circleLabel, crop, cropNo, cropYes,
          death, deathNo, deathYes, direction, directionRadio, divisionLabel, east, elephantCount,
          elephantCountLayout, enteredLatitude, enteredLongitude, female, femaleLayout,
          fetchLocationButton, grain, grainNo, grainYes, house, houseNo, houseYes, injury,
          injuryNo, injuryYes, loading, loadingSpinner, location, locationButtonCard, male,
          maleLayout, manually, north, previewImage, rangeLabel, regionLabel, remarks,
          remarksLayout, selectBeat, selectCircle, selectDivision, selectRange, selectRegion,
          selectSubBeat, south, subBeatLabel, submit, textView, timePick, typedLatitude, typedLongitude,
          west);
    }
    // Turns the numeric id back into its full resource name, in the form package:id/entry, for
    // example com.syrivex.jharkhandelephanttracking:id/west, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an empty field; the
    // layout must contain every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
