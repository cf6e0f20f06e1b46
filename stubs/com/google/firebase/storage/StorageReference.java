// Stand-in for a Firebase Storage location (see FirebaseStorage).
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
  private final File file;

  StorageReference(File file) {
    this.file = file;
  }

  public StorageReference child(String path) {
    return new StorageReference(new File(file, path));
  }

  /** Copies the bytes that the Uri reads to this location; an unreadable Uri fails the upload. */
  public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
    // Copies on the calling thread; Firebase uploads in the background.
    file.getParentFile().mkdirs();
    try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    } catch (IOException | RuntimeException e) {
      file.delete();
      return Tasks.forException(new IOException("Upload failed: " + uri, e));
    }
    return Tasks.forResult(new UploadTask.TaskSnapshot(this));
  }

  public Task<Uri> getDownloadUrl() {
    // A file Uri here; Firebase gives an https URL.
    return file.exists() ? Tasks.forResult(Uri.fromFile(file))
        : Tasks.forException(new IOException("Object does not exist: " + file.getName()));
  }
}
