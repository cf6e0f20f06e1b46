/*
 * Binds the reports-list screen inflated from R.layout.activity_reports_list, exposing its
 * noDataDisplay RelativeLayout and its RecyclerView as typed fields. inflate inflates and
 * optionally attaches the layout, then hands the root to bind, which looks up both ids and either
 * builds the binding or throws naming the missing id.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;

public final class ActivityReportsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout noDataDisplay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind creates an instance, and only after both lookups succeed.
   */
  private ActivityReportsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout noDataDisplay, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataDisplay = noDataDisplay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root stays the layout's own root, which bind casts to
    // ConstraintLayout; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reports_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Same labelled-block pattern: noDataDisplay is checked before recyclerView, so if both are
    // missing the message names noDataDisplay.
    missingId: {
      id = R.id.noDataDisplay;
      RelativeLayout noDataDisplay = ViewBindings.findChildViewById(rootView, id);
      if (noDataDisplay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityReportsListBinding((ConstraintLayout) rootView, noDataDisplay,
          recyclerView);
    }
    // The full resource name, such as com.syrivex.jharkhandelephanttracking:id/recyclerView, goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
