/*
 * Binds the profile screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_profile and passes its root to bind, which looks up nine child views by id and
 * hands them, with the root, to the private constructor. The fields and getRoot point into that
 * one inflated tree, so whatever is set through them shows on screen. A layout lacking one of the
 * ids ends in a NullPointerException naming it, and bind requires the root to be a LinearLayout.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout IdLayout;

  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final TextView docId;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final TextView mail;

  @NonNull
  public final ShapeableImageView profileLogo;

  @NonNull
  public final Button termsId;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userMail;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded; none of the
   * fields is ever null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout IdLayout,
      @NonNull RelativeLayout details, @NonNull TextView docId, @NonNull MaterialButton logout,
      @NonNull TextView mail, @NonNull ShapeableImageView profileLogo, @NonNull Button termsId,
      @NonNull TextView userId, @NonNull TextView userMail) {
    this.rootView = rootView;
    this.IdLayout = IdLayout;
    this.details = details;
    this.docId = docId;
    this.logout = logout;
    this.mail = mail;
    this.profileLogo = profileLogo;
    this.termsId = termsId;
    this.userId = userId;
    this.userMail = userMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container;
    // the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so root is the layout's
    // own top view and can go straight to bind; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, and the first failure stops the rest, so
      // only one missing id is ever reported: with both userId and userMail absent, the message
      // names userId.
      id = R.id.IdLayout;
      RelativeLayout IdLayout = ViewBindings.findChildViewById(rootView, id);
      if (IdLayout == null) {
        break missingId;
      }

      id = R.id.details;
      RelativeLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.docId;
      TextView docId = ViewBindings.findChildViewById(rootView, id);
      if (docId == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.profileLogo;
      ShapeableImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.termsId;
      Button termsId = ViewBindings.findChildViewById(rootView, id);
      if (termsId == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userMail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child view was found.
      return new ActivityProfileBinding((LinearLayout) rootView, IdLayout, details, docId, logout,
          mail, profileLogo, termsId, userId, userMail);
    }
    // Example: if docId is absent, IdLayout and details were found, id still holds R.id.docId, and
    // the message ends with its full resource name of the form package:id/docId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
