// Stand-in for Google Maps' map fragment: the renderer needs Google Play services, which this
// host lacks. It shows a plain view and hands its GoogleMap, which keeps what the app puts on it,
// to each getMapAsync callback once its view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = new View(inflater.getContext());
    view.setBackgroundColor(Color.rgb(170, 211, 223));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.post(() -> {
      for (OnMapReadyCallback callback : waiting) {
        callback.onMapReady(map);
      }
      waiting.clear();
    });
  }

  /**
   * Accepts calls from any thread, unlike Google Maps, which throws unless getMapAsync runs on the
   * main thread.
   */
  public void getMapAsync(OnMapReadyCallback callback) {
    View view = getView();
    if (view == null) {
      waiting.add(callback);
    } else {
      view.post(() -> callback.onMapReady(map));
    }
  }
}
