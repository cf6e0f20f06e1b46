// Stand-in for the GeoJSON layer's polygon style (see GeoJsonLayer): kept, not drawn.
package com.google.maps.android.data.geojson;

public class GeoJsonPolygonStyle {
  private int fillColor;
  /**
   * Stroke color and width both start at zero; the library starts them at opaque black and width
   * 10.
   */
  private int strokeColor;
  private float strokeWidth;

  public int getFillColor() {
    return fillColor;
  }

  public void setFillColor(int fillColor) {
    this.fillColor = fillColor;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public void setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }
}
