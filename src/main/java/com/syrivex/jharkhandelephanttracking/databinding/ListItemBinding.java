/*
 * Binds the list_item layout, a ConstraintLayout root with ten named descendants, to final typed
 * fields. Calls flow from either inflate method, or from an externally inflated root, into bind.
 * bind finds each view in field order and builds the object only when none is missing. Otherwise
 * it throws with the resource name of the first missing view. The three-argument inflate with
 * attachToParent false returns an unattached root sized for its container, for a caller that
 * attaches children itself.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;

public final class ListItemBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; distinct from the public constraintLayout field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching below the root, so it is a nested view and not rootView itself, although
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView cropPic;

  @NonNull
  public final ImageView deathPic;

  @NonNull
  public final TextView divisionAdapter;

  @NonNull
  public final TextView filledOn;

  @NonNull
  public final ImageView grainPic;

  @NonNull
  public final TextView herdNo;

  @NonNull
  public final ImageView housePic;

  @NonNull
  public final ImageView injuryPic;

  @NonNull
  public final TextView rangeAdapter;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView cropPic,
      @NonNull ImageView deathPic, @NonNull TextView divisionAdapter, @NonNull TextView filledOn,
      @NonNull ImageView grainPic, @NonNull TextView herdNo, @NonNull ImageView housePic,
      @NonNull ImageView injuryPic, @NonNull TextView rangeAdapter) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.cropPic = cropPic;
    this.deathPic = deathPic;
    this.divisionAdapter = divisionAdapter;
    this.filledOn = filledOn;
    this.grainPic = grainPic;
    this.herdNo = herdNo;
    this.housePic = housePic;
    this.injuryPic = injuryPic;
    this.rangeAdapter = rangeAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout's root-level size attributes have no container to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the new root. Attaching, when asked,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // A true attachToParent with a null parent fails in addView, since parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Lookups run in the order of the field declarations. The first null ends the block early, and
    // the views after it are never searched for.
    missingId: {
      id = R.id.constraintLayout;
      // A match must be a ConstraintLayout under this id, or the cast on assignment throws
      // ClassCastException.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cropPic;
      ImageView cropPic = ViewBindings.findChildViewById(rootView, id);
      if (cropPic == null) {
        break missingId;
      }

      id = R.id.deathPic;
      ImageView deathPic = ViewBindings.findChildViewById(rootView, id);
      if (deathPic == null) {
        break missingId;
      }

      id = R.id.divisionAdapter;
      TextView divisionAdapter = ViewBindings.findChildViewById(rootView, id);
      if (divisionAdapter == null) {
        break missingId;
      }

      id = R.id.filledOn;
      TextView filledOn = ViewBindings.findChildViewById(rootView, id);
      if (filledOn == null) {
        break missingId;
      }

      id = R.id.grainPic;
      ImageView grainPic = ViewBindings.findChildViewById(rootView, id);
      if (grainPic == null) {
        break missingId;
      }

      id = R.id.herdNo;
      TextView herdNo = ViewBindings.findChildViewById(rootView, id);
      if (herdNo == null) {
        break missingId;
      }

      id = R.id.housePic;
      ImageView housePic = ViewBindings.findChildViewById(rootView, id);
      if (housePic == null) {
        break missingId;
      }

      id = R.id.injuryPic;
      ImageView injuryPic = ViewBindings.findChildViewById(rootView, id);
      if (injuryPic == null) {
        break missingId;
      }

      id = R.id.rangeAdapter;
      TextView rangeAdapter = ViewBindings.findChildViewById(rootView, id);
      if (rangeAdapter == null) {
        break missingId;
      }

      // Casting the root requires the inflated layout's top view to be a ConstraintLayout as well.
      return new ListItemBinding((ConstraintLayout) rootView, constraintLayout, cropPic, deathPic,
          divisionAdapter, filledOn, grainPic, herdNo, housePic, injuryPic, rangeAdapter);
    }
    // For example, "Missing required view with ID:
    // com.syrivex.jharkhandelephanttracking:id/rangeAdapter" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException whose message carries the full resource name of
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
