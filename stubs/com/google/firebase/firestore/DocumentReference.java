// Stand-in for a Cloud Firestore document (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
  private final FirebaseFirestore db;
  private final String path;
  private final String id;

  DocumentReference(FirebaseFirestore db, String path, String id) {
    this.db = db;
    this.path = path;
    this.id = id;
  }

  /** Writes the fields; a server timestamp becomes the time of this write. */
  public Task<Void> set(Map<String, ?> data) {
    Timestamp now = Timestamp.now();
    Map<String, Object> stored = new LinkedHashMap<>();
    for (Map.Entry<String, ?> entry : data.entrySet()) {
      // The time comes from this device's clock; Firestore fills in the server's time when it
      // commits.
      stored.put(entry.getKey(), entry.getValue() instanceof FieldValue ? now : entry.getValue());
    }
    db.write(path, id, stored);
    return Tasks.forResult(null);
  }
}
