/*
 * Binds the views of the activity_timeline_filter layout to typed fields so callers need no id
 * lookups of their own. A caller can inflate the layout through either inflate method, and both of
 * them end in bind. A caller can also hand a root it has already inflated straight to bind. bind
 * looks up seven required child views in a fixed order and passes them to the private constructor
 * only when all are found. The first absent view stops the lookups and raises an exception naming
 * it. The object holds only final references, so its fields keep pointing at the views that
 * existed when bind ran.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;

public final class ActivityTimelineFilterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleFilterTimeline;

  @NonNull
  public final TextView divisionFilterTimeline;

  @NonNull
  public final Button filterButtonDataTimeline;

  @NonNull
  public final TextView regionFilterTimeline;

  @NonNull
  public final Spinner selectCircleFilterTimeline;

  @NonNull
  public final Spinner selectDivisionFilterTimeline;

  @NonNull
  public final Spinner selectRegionFilterTimeline;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private ActivityTimelineFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleFilterTimeline, @NonNull TextView divisionFilterTimeline,
      @NonNull Button filterButtonDataTimeline, @NonNull TextView regionFilterTimeline,
      @NonNull Spinner selectCircleFilterTimeline, @NonNull Spinner selectDivisionFilterTimeline,
      @NonNull Spinner selectRegionFilterTimeline) {
    this.rootView = rootView;
    this.circleFilterTimeline = circleFilterTimeline;
    this.divisionFilterTimeline = divisionFilterTimeline;
    this.filterButtonDataTimeline = filterButtonDataTimeline;
    this.regionFilterTimeline = regionFilterTimeline;
    this.selectCircleFilterTimeline = selectCircleFilterTimeline;
    this.selectDivisionFilterTimeline = selectDivisionFilterTimeline;
    this.selectRegionFilterTimeline = selectRegionFilterTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout parameters from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view. Any add is done by hand next, so the inflated root is what
    // bind receives, not the parent.
    View root = inflater.inflate(R.layout.activity_timeline_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.circleFilterTimeline;
      TextView circleFilterTimeline = ViewBindings.findChildViewById(rootView, id);
      if (circleFilterTimeline == null) {
        break missingId;
      }

      id = R.id.divisionFilterTimeline;
      TextView divisionFilterTimeline = ViewBindings.findChildViewById(rootView, id);
      if (divisionFilterTimeline == null) {
        break missingId;
      }

      id = R.id.filterButtonDataTimeline;
      Button filterButtonDataTimeline = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonDataTimeline == null) {
        break missingId;
      }

      id = R.id.regionFilterTimeline;
      TextView regionFilterTimeline = ViewBindings.findChildViewById(rootView, id);
      if (regionFilterTimeline == null) {
        break missingId;
      }

      id = R.id.selectCircleFilterTimeline;
      Spinner selectCircleFilterTimeline = ViewBindings.findChildViewById(rootView, id);
      if (selectCircleFilterTimeline == null) {
        break missingId;
      }

      id = R.id.selectDivisionFilterTimeline;
      Spinner selectDivisionFilterTimeline = ViewBindings.findChildViewById(rootView, id);
      if (selectDivisionFilterTimeline == null) {
        break missingId;
      }

      id = R.id.selectRegionFilterTimeline;
      Spinner selectRegionFilterTimeline = ViewBindings.findChildViewById(rootView, id);
      if (selectRegionFilterTimeline == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails this cast with a
      // ClassCastException, even after all seven lookups succeed.
      return new ActivityTimelineFilterBinding((ConstraintLayout) rootView, circleFilterTimeline,
          divisionFilterTimeline, filterButtonDataTimeline, regionFilterTimeline,
          selectCircleFilterTimeline, selectDivisionFilterTimeline, selectRegionFilterTimeline);
    }
    // Resource names take the form package:id/entry, for example
    // "com.syrivex.jharkhandelephanttracking:id/selectRegionFilterTimeline" when only the last
    // spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so views later in the order than the failed one are never
    // looked up. A NullPointerException is thrown rather than a checked exception, so callers need
    // no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
