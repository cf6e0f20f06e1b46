/*
 * Gives typed access to twenty-one named views of the activity_view_on_map layout plus its
 * RelativeLayout root. Both inflate overloads funnel into bind. bind resolves each id in the same
 * order as the field declarations and stops at the first view it cannot find, throwing with that
 * view's resource name. Only when every lookup succeeds does it build the object through the
 * private constructor, so a holder of an instance can use every field without null checks. The
 * bound views include RadioGroups, RadioButtons and RelativeLayouts as well as plain, image and
 * material buttons, and each is stored under the type its lookup asked for.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityViewOnMapBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton circlePolygon;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RadioButton defaultSat;

  @NonNull
  public final RadioButton divisionPolygon;

  /**
   * Typed as MaterialButton, unlike closeButton, which is a plain Button. Code that needs
   * MaterialButton methods must go through this field.
   */
  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final RadioGroup filterRadio;

  @NonNull
  public final RelativeLayout filterWindow;

  @NonNull
  public final RadioButton last1Year;

  @NonNull
  public final RadioButton last2Days;

  @NonNull
  public final RadioButton last30Days;

  @NonNull
  public final RadioButton last7Days;

  @NonNull
  public final RadioButton last90Days;

  @NonNull
  public final ImageButton layerButton;

  /**
   * Bound as found; nothing here sets an adapter or layout manager, so the caller must attach both
   * before the list shows any rows.
   */
  @NonNull
  public final RecyclerView mapRecyclerView;

  @NonNull
  public final RadioGroup mapType;

  @NonNull
  public final RelativeLayout polygonLayer;

  @NonNull
  public final RadioGroup polygonRadio;

  @NonNull
  public final RadioButton regionPolygon;

  @NonNull
  public final RadioButton satView;

  @NonNull
  public final RelativeLayout selectLayer;

  @NonNull
  public final RadioButton terrain;

  /**
   * Private, so instances exist only through bind, after all twenty-one views have been found.
   */
  private ActivityViewOnMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton circlePolygon, @NonNull Button closeButton,
      @NonNull RadioButton defaultSat, @NonNull RadioButton divisionPolygon,
      @NonNull MaterialButton filterButton, @NonNull RadioGroup filterRadio,
      @NonNull RelativeLayout filterWindow, @NonNull RadioButton last1Year,
      @NonNull RadioButton last2Days, @NonNull RadioButton last30Days,
      @NonNull RadioButton last7Days, @NonNull RadioButton last90Days,
      @NonNull ImageButton layerButton, @NonNull RecyclerView mapRecyclerView,
      @NonNull RadioGroup mapType, @NonNull RelativeLayout polygonLayer,
      @NonNull RadioGroup polygonRadio, @NonNull RadioButton regionPolygon,
      @NonNull RadioButton satView, @NonNull RelativeLayout selectLayer,
      @NonNull RadioButton terrain) {
    this.rootView = rootView;
    this.circlePolygon = circlePolygon;
    this.closeButton = closeButton;
    this.defaultSat = defaultSat;
    this.divisionPolygon = divisionPolygon;
    this.filterButton = filterButton;
    this.filterRadio = filterRadio;
    this.filterWindow = filterWindow;
    this.last1Year = last1Year;
    this.last2Days = last2Days;
    this.last30Days = last30Days;
    this.last7Days = last7Days;
    this.last90Days = last90Days;
    this.layerButton = layerButton;
    this.mapRecyclerView = mapRecyclerView;
    this.mapType = mapType;
    this.polygonLayer = polygonLayer;
    this.polygonRadio = polygonRadio;
    this.regionPolygon = regionPolygon;
    this.satView = satView;
    this.selectLayer = selectLayer;
    this.terrain = terrain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout parameters. Attaching stays false here
    // so the root, not the parent, comes back from the inflater.
    View root = inflater.inflate(R.layout.activity_view_on_map, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewOnMapBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Every branch out of this block either returns a built binding or falls through to the throw
    // below. No partial object is ever returned.
    missingId: {
      id = R.id.circlePolygon;
      // The lookup is generic and its result is cast to the local's declared type. A view with
      // this id but of another class therefore throws ClassCastException here rather than yielding
      // null.
      RadioButton circlePolygon = ViewBindings.findChildViewById(rootView, id);
      if (circlePolygon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.defaultSat;
      RadioButton defaultSat = ViewBindings.findChildViewById(rootView, id);
      if (defaultSat == null) {
        break missingId;
      }

      id = R.id.divisionPolygon;
      RadioButton divisionPolygon = ViewBindings.findChildViewById(rootView, id);
      if (divisionPolygon == null) {
        break missingId;
      }

      id = R.id.filterButton;
      // The layout must declare a MaterialButton, or a subclass of it, under this id. A plain
      // Button would fail the cast on assignment.
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterRadio;
      RadioGroup filterRadio = ViewBindings.findChildViewById(rootView, id);
      if (filterRadio == null) {
        break missingId;
      }

      id = R.id.filterWindow;
      RelativeLayout filterWindow = ViewBindings.findChildViewById(rootView, id);
      if (filterWindow == null) {
        break missingId;
      }

      id = R.id.last1Year;
      RadioButton last1Year = ViewBindings.findChildViewById(rootView, id);
      if (last1Year == null) {
        break missingId;
      }

      id = R.id.last2Days;
      RadioButton last2Days = ViewBindings.findChildViewById(rootView, id);
      if (last2Days == null) {
        break missingId;
      }

      id = R.id.last30Days;
      RadioButton last30Days = ViewBindings.findChildViewById(rootView, id);
      if (last30Days == null) {
        break missingId;
      }

      id = R.id.last7Days;
      RadioButton last7Days = ViewBindings.findChildViewById(rootView, id);
      if (last7Days == null) {
        break missingId;
      }

      id = R.id.last90Days;
      RadioButton last90Days = ViewBindings.findChildViewById(rootView, id);
      if (last90Days == null) {
        break missingId;
      }

      id = R.id.layerButton;
      ImageButton layerButton = ViewBindings.findChildViewById(rootView, id);
      if (layerButton == null) {
        break missingId;
      }

      id = R.id.mapRecyclerView;
      // If the RecyclerView library is absent at run time, this lookup and assignment cannot load
      // the class.
      RecyclerView mapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapRecyclerView == null) {
        break missingId;
      }

      id = R.id.mapType;
      RadioGroup mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.polygonLayer;
      RelativeLayout polygonLayer = ViewBindings.findChildViewById(rootView, id);
      if (polygonLayer == null) {
        break missingId;
      }

      id = R.id.polygonRadio;
      RadioGroup polygonRadio = ViewBindings.findChildViewById(rootView, id);
      if (polygonRadio == null) {
        break missingId;
      }

      id = R.id.regionPolygon;
      RadioButton regionPolygon = ViewBindings.findChildViewById(rootView, id);
      if (regionPolygon == null) {
        break missingId;
      }

      id = R.id.satView;
      RadioButton satView = ViewBindings.findChildViewById(rootView, id);
      if (satView == null) {
        break missingId;
      }

      id = R.id.selectLayer;
      RelativeLayout selectLayer = ViewBindings.findChildViewById(rootView, id);
      if (selectLayer == null) {
        break missingId;
      }

      id = R.id.terrain;
      RadioButton terrain = ViewBindings.findChildViewById(rootView, id);
      if (terrain == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout. A different root type passes every lookup
      // and then fails this cast.
      return new ActivityViewOnMapBinding((RelativeLayout) rootView, circlePolygon, closeButton,
          defaultSat, divisionPolygon, filterButton, filterRadio, filterWindow, last1Year, last2Days,
          last30Days, last7Days, last90Days, layerButton, mapRecyclerView, mapType, polygonLayer,
          polygonRadio, regionPolygon, satView, selectLayer, terrain);
    }
    // The message names the resource, for example "Missing required view with ID:
    // com.syrivex.jharkhandelephanttracking:id/terrain" when only the last button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If several are absent, fixing one can reveal the
    // next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
