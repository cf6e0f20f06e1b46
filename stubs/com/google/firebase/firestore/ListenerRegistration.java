// Stand-in for Cloud Firestore's listener handle (see FirebaseFirestore).
package com.google.firebase.firestore;

public interface ListenerRegistration {
  /** Stops the listener; no event reaches it afterwards. */
  void remove();
}
