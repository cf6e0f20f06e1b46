// Stand-in for Cloud Firestore, which can't be had here: a small working replacement that keeps
// the documents in memory, one store per running app. Writes reach the live snapshot listeners of
// the queries they touch, on the main thread.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
  private static Application app;
  private static FirebaseFirestore instance;

  final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
  final List<Query.Listener> listeners = new ArrayList<>();

  public static synchronized FirebaseFirestore getInstance() {
    Application current = ActivityThread.currentApplication();
    if (instance == null || app != current) {
      instance = new FirebaseFirestore();
      app = current;
    }
    return instance;
  }

  public CollectionReference collection(String path) {
    // Any path is accepted; Firestore throws unless a collection path has an odd number of
    // segments.
    return new CollectionReference(this, path);
  }

  synchronized Map<String, Map<String, Object>> documents(String path) {
    return collections.computeIfAbsent(path, p -> new LinkedHashMap<>());
  }

  synchronized void write(String path, String id, Map<String, Object> data) {
    documents(path).put(id, data);
    for (Query.Listener listener : new ArrayList<>(listeners)) {
      if (listener.query.path.equals(path)) {
        listener.refresh();
      }
    }
  }
}
