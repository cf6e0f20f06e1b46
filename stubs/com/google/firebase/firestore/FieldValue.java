// Stand-in for Cloud Firestore's field sentinels (see FirebaseFirestore).
package com.google.firebase.firestore;

public final class FieldValue {
  private FieldValue() {}

  /** Stored as the time of the write that carries it. */
  public static FieldValue serverTimestamp() {
    return new FieldValue();
  }
}
