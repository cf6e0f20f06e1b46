// Stand-in for Google Maps' map (see SupportMapFragment): it draws nothing and keeps what the app
// puts on it (markers, the shown info window, camera, map type, outlines) for a user or test to read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;
  public static final int MAP_TYPE_TERRAIN = 3;

  private final List<Marker> markers = new ArrayList<>();
  private final List<List<LatLng>> outlines = new ArrayList<>();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
  private int mapType = MAP_TYPE_NORMAL;
  private Marker infoWindowMarker;

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    return marker;
  }

  public void moveCamera(CameraUpdate update) {
    camera = update.apply(camera);
  }

  public void animateCamera(CameraUpdate update) {
    // Moves the camera at once, unlike Google Maps, which moves it over time.
    moveCamera(update);
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int mapType) {
    this.mapType = mapType;
  }

  /** Removes the markers and outlines. */
  public void clear() {
    markers.clear();
    outlines.clear();
    infoWindowMarker = null;
  }

  /**
   * Google Maps' map has no getMarkers, showInfoWindow, getInfoWindowMarker, addOutline or
   * getOutlines; only this stub offers them.
   */
  public List<Marker> getMarkers() {
    return markers;
  }

  /** Shows the marker's info window, closing any other. */
  public void showInfoWindow(Marker marker) {
    infoWindowMarker = marker;
  }

  /** The marker whose info window is shown, or null. */
  public Marker getInfoWindowMarker() {
    return infoWindowMarker;
  }

  /** Puts a closed outline (a polygon's ring) on the map. */
  public void addOutline(List<LatLng> ring) {
    outlines.add(ring);
  }

  public List<List<LatLng>> getOutlines() {
    return outlines;
  }
}
