/*
 * Binds the timeline layout, a MaterialCardView root with two required TextViews, to final fields.
 * Both inflate methods route through bind, which returns an instance only when both views are
 * found. Otherwise it throws, naming the missing view.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;
import com.google.android.material.card.MaterialCardView;

public final class TimelineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView indexNo;

  @NonNull
  public final TextView timeline;

  /**
   * Private; bind supplies both views only after checking neither is null.
   */
  private TimelineBinding(@NonNull MaterialCardView rootView, @NonNull TextView indexNo,
      @NonNull TextView timeline) {
    this.rootView = rootView;
    this.indexNo = indexNo;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attachment happens separately, and only when
    // requested.
    View root = inflater.inflate(R.layout.timeline, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.indexNo;
      TextView indexNo = ViewBindings.findChildViewById(rootView, id);
      if (indexNo == null) {
        break missingId;
      }

      id = R.id.timeline;
      TextView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after both
      // lookups pass.
      return new TimelineBinding((MaterialCardView) rootView, indexNo, timeline);
    }
    // If indexNo is missing, the message ends in id/indexNo, and timeline is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
