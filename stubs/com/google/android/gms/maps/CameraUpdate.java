// Stand-in for Google Maps' camera move (see SupportMapFragment): a new target, and a zoom or none.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
  private final LatLng target;
  private final Float zoom;

  CameraUpdate(LatLng target, Float zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  CameraPosition apply(CameraPosition from) {
    return new CameraPosition(target, zoom == null ? from.zoom : zoom);
  }
}
