// Stand-in for Firebase Storage, which can't be had here: a small working replacement that keeps
// uploaded files in a local folder of the running app (files/storage) and gives download URLs
// that load them back.
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseStorage {
  private static FirebaseStorage instance;

  private final File root;

  private FirebaseStorage(File root) {
    this.root = root;
  }

  public static synchronized FirebaseStorage getInstance() {
    File root = new File(ActivityThread.currentApplication().getFilesDir(), "storage");
    // Replaced whenever the files folder changes; Firebase keeps one instance per app.
    if (instance == null || !instance.root.equals(root)) {
      instance = new FirebaseStorage(root);
    }
    return instance;
  }

  public StorageReference getReference() {
    return new StorageReference(root);
  }
}
