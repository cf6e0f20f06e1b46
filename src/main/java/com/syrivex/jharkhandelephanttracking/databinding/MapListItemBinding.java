/*
 * Binds the map_list_item layout, a MaterialCardView root holding five required TextViews, to
 * final typed fields. Both inflate methods end in bind, which looks up the five ids in order and
 * builds the object only when all are present. Otherwise bind stops at the first missing view and
 * throws with its resource name. Since markerLat and markerLon are TextViews, any coordinate
 * reaches them only as text the caller sets.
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

public final class MapListItemBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView division;

  @NonNull
  public final TextView mapFilledOn;

  @NonNull
  public final TextView markerLat;

  @NonNull
  public final TextView markerLon;

  @NonNull
  public final TextView range;

  /**
   * Only bind calls this, after confirming each of the five views exists.
   */
  private MapListItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView division,
      @NonNull TextView mapFilledOn, @NonNull TextView markerLat, @NonNull TextView markerLon,
      @NonNull TextView range) {
    this.rootView = rootView;
    this.division = division;
    this.mapFilledOn = mapFilledOn;
    this.markerLat = markerLat;
    this.markerLon = markerLon;
    this.range = range;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the card's root-level layout attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Adding the view, if requested, is done next
    // by hand.
    View root = inflater.inflate(R.layout.map_list_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // The block exits either by return, once all five views are found, or by break to the throw
    // below.
    missingId: {
      id = R.id.division;
      TextView division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      id = R.id.mapFilledOn;
      TextView mapFilledOn = ViewBindings.findChildViewById(rootView, id);
      if (mapFilledOn == null) {
        break missingId;
      }

      id = R.id.markerLat;
      TextView markerLat = ViewBindings.findChildViewById(rootView, id);
      if (markerLat == null) {
        break missingId;
      }

      id = R.id.markerLon;
      TextView markerLon = ViewBindings.findChildViewById(rootView, id);
      if (markerLon == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      // The layout's top view must be a MaterialCardView; another root type throws
      // ClassCastException at this cast.
      return new MapListItemBinding((MaterialCardView) rootView, division, mapFilledOn, markerLat,
          markerLon, range);
    }
    // For example, "Missing required view with ID:
    // com.syrivex.jharkhandelephanttracking:id/division" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; any later ones stay unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
