// Stand-in for the Maps utility library's GeoJSON layer, which is built on the real map classes
// (see SupportMapFragment). It reads a raw GeoJSON FeatureCollection and puts the outer ring of
// each Polygon feature on the map as an outline.
package com.google.maps.android.data.geojson;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoJsonLayer {
  private final GoogleMap map;
  private final List<List<LatLng>> rings = new ArrayList<>();
  private final GeoJsonPolygonStyle defaultPolygonStyle = new GeoJsonPolygonStyle();

  /** Malformed GeoJSON throws JSONException. */
  public GeoJsonLayer(GoogleMap map, int resourceId, Context context)
      throws IOException, JSONException {
    this.map = map;
    String text;
    try (InputStream in = context.getResources().openRawResource(resourceId);
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
      text = scanner.hasNext() ? scanner.next() : "";
    }
    JSONArray features = new JSONObject(text).getJSONArray("features");
    for (int i = 0; i < features.length(); i++) {
      JSONObject geometry = features.getJSONObject(i).getJSONObject("geometry");
      // The library renders every geometry type; here only each Polygon's outer ring is kept, and
      // holes are dropped.
      if (!"Polygon".equals(geometry.getString("type"))) {
        continue;
      }
      JSONArray outer = geometry.getJSONArray("coordinates").getJSONArray(0);
      List<LatLng> ring = new ArrayList<>();
      for (int j = 0; j < outer.length(); j++) {
        ring.add(new LatLng(outer.getJSONArray(j).getDouble(1), outer.getJSONArray(j).getDouble(0)));
      }
      rings.add(ring);
    }
  }

  public void addLayerToMap() {
    for (List<LatLng> ring : rings) {
      // Drawn without the default polygon style, which the library applies.
      map.addOutline(ring);
    }
  }

  public GeoJsonPolygonStyle getDefaultPolygonStyle() {
    return defaultPolygonStyle;
  }
}
