// Stand-in for a Cloud Firestore collection (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.UUID;

public class CollectionReference extends Query {
  CollectionReference(FirebaseFirestore db, String path) {
    super(db, path, new ArrayList<>(), null, null);
  }

  /** A reference to a new document with a random id. */
  public DocumentReference document() {
    // Ids are 20 hex digits; Firestore's automatic ids draw on upper- and lower-case letters and
    // digits.
    return new DocumentReference(db, path, UUID.randomUUID().toString().replace("-", "").substring(0, 20));
  }
}
