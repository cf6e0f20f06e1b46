// Stand-in for Firebase Authentication, a sign-in service that can't be had here. It holds the
// accounts that a caller adds with createUserWithEmailAndPassword (no account is built in) and
// signs in only an account it holds, with that account's password. One instance per running app.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
  private static Application app;
  private static FirebaseAuth instance;

  private final Map<String, String> passwords = new HashMap<>();
  private final Map<String, FirebaseUser> users = new HashMap<>();
  private FirebaseUser currentUser;

  public static synchronized FirebaseAuth getInstance() {
    Application current = ActivityThread.currentApplication();
    if (instance == null || app != current) {
      instance = new FirebaseAuth();
      app = current;
    }
    return instance;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  /** Adds the account and signs it in, as the service does; fails if the email is taken. */
  public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
    // Fails with a plain IllegalStateException where Firebase gives
    // FirebaseAuthUserCollisionException, and checks neither email format nor password length,
    // both of which Firebase checks.
    if (users.containsKey(email)) {
      return Tasks.forException(new IllegalStateException("The email address is already in use."));
    }
    users.put(email, new FirebaseUser(email, UUID.randomUUID().toString().replace("-", "")));
    passwords.put(email, password);
    return signInWithEmailAndPassword(email, password);
  }

  public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
    FirebaseUser user = users.get(email);
    if (user == null || !password.equals(passwords.get(email))) {
      return Tasks.forException(new IllegalArgumentException("The email or password is invalid."));
    }
    currentUser = user;
    // Returns a task that is already complete, where Firebase's completes only after the service
    // answers.
    return Tasks.forResult(() -> user);
  }

  public void signOut() {
    currentUser = null;
  }
}
