// Stand-in for the fused location provider (see LocationServices): the last location answers
// from the platform LocationManager's last known fix, GPS first, then network; null if none.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
  private final Context context;

  FusedLocationProviderClient(Context context) {
    this.context = context;
  }

  /** Needs a location permission, as the fused provider does. */
  @SuppressWarnings("MissingPermission")
  public Task<Location> getLastLocation() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (location == null) {
      location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
    // The task is already complete when returned, unlike the fused provider's, which completes
    // later.
    return Tasks.forResult(location);
  }
}
