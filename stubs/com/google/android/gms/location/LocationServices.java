// Stand-in for Google Play services' location entry point: the fused provider needs Play
// services, which this host lacks, so its client hands on to Android's own LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
  private LocationServices() {}

  public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    return new FusedLocationProviderClient(activity);
  }
}
