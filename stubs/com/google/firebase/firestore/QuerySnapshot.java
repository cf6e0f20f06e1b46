// Stand-in for a Cloud Firestore query's results (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {
  private final List<DocumentChange> documentChanges;

  QuerySnapshot(List<DocumentChange> documentChanges) {
    this.documentChanges = documentChanges;
  }

  /** Every match as ADDED in the first snapshot; after that, what changed since the last one. */
  public List<DocumentChange> getDocumentChanges() {
    return documentChanges;
  }
}
