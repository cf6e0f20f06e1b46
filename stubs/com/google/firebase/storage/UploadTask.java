// Stand-in for Firebase Storage's upload (see FirebaseStorage): the snapshot of a finished upload.
package com.google.firebase.storage;

public final class UploadTask {
  private UploadTask() {}

  public static class TaskSnapshot {
    private final StorageReference storage;

    TaskSnapshot(StorageReference storage) {
      this.storage = storage;
    }

    public StorageReference getStorage() {
      return storage;
    }
  }
}
