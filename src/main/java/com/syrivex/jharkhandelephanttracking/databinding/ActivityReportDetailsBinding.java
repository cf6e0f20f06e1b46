/*
 * Binds the report details layout to 34 typed child views plus its ScrollView root. inflate builds
 * the tree from R.layout.activity_report_details and passes the root to bind, which resolves each
 * id under that root in a fixed order and builds the object only when all of them are present. The
 * private constructor stores them in public final fields, and getRoot returns the same root, so a
 * screen reads and sets text and images through one inflated tree. A missing id raises a
 * NullPointerException naming it; a root that is not a ScrollView raises ClassCastException.
 */
package com.syrivex.jharkhandelephanttracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivex.jharkhandelephanttracking.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityReportDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; typed as ScrollView because bind casts the root to that class, and
   * getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields follow the alphabetical order of their ids; ids sharing a prefix, such as beatDetails
   * and beatInfo or cropDetails and cropHead, are separate views, each looked up and stored on its
   * own.
   */
  @NonNull
  public final MaterialTextView beatDetails;

  @NonNull
  public final MaterialTextView beatInfo;

  @NonNull
  public final MaterialTextView cropDetails;

  @NonNull
  public final MaterialTextView cropHead;

  /**
   * The only LinearLayout among the children, so the view carrying R.id.damages must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout damages;

  @NonNull
  public final MaterialTextView deathDetails;

  @NonNull
  public final MaterialTextView deathHead;

  @NonNull
  public final MaterialTextView divisionDetails;

  @NonNull
  public final MaterialTextView divisionInfo;

  @NonNull
  public final MaterialTextView elephantNoDetails;

  @NonNull
  public final MaterialTextView elephantNoInfo;

  @NonNull
  public final MaterialTextView femaleDetails;

  @NonNull
  public final MaterialTextView femaleInfo;

  @NonNull
  public final MaterialTextView filledOnDetails;

  @NonNull
  public final MaterialTextView filledOnInfo;

  @NonNull
  public final MaterialTextView grainDetails;

  @NonNull
  public final MaterialTextView grainHead;

  @NonNull
  public final MaterialTextView houseDetails;

  @NonNull
  public final MaterialTextView houseHead;

  /**
   * Typed as MaterialCardView while imageView below is a plain ImageView; both must exist for bind
   * to succeed.
   */
  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView injuryDetails;

  @NonNull
  public final MaterialTextView injuryHead;

  /**
   * A second ImageView besides imageView, bound under its own id.
   */
  @NonNull
  public final ImageView loc;

  @NonNull
  public final MaterialTextView maleDetails;

  @NonNull
  public final MaterialTextView maleInfo;

  @NonNull
  public final MaterialTextView rangeDetails;

  @NonNull
  public final MaterialTextView rangeInfo;

  @NonNull
  public final MaterialTextView remarksDetails;

  @NonNull
  public final MaterialTextView remarksInfo;

  @NonNull
  public final MaterialTextView subBeatDetails;

  @NonNull
  public final MaterialTextView subBeatInfo;

  @NonNull
  public final MaterialTextView user;

  @NonNull
  public final MaterialTextView userEmail;

  /**
   * Private; takes the root and the 34 views in the same order bind finds them, so adding a view
   * means a new field, parameter, assignment, lookup and constructor argument, all in matching
   * positions.
   */
  private ActivityReportDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView beatDetails, @NonNull MaterialTextView beatInfo,
      @NonNull MaterialTextView cropDetails, @NonNull MaterialTextView cropHead,
      @NonNull LinearLayout damages, @NonNull MaterialTextView deathDetails,
      @NonNull MaterialTextView deathHead, @NonNull MaterialTextView divisionDetails,
      @NonNull MaterialTextView divisionInfo, @NonNull MaterialTextView elephantNoDetails,
      @NonNull MaterialTextView elephantNoInfo, @NonNull MaterialTextView femaleDetails,
      @NonNull MaterialTextView femaleInfo, @NonNull MaterialTextView filledOnDetails,
      @NonNull MaterialTextView filledOnInfo, @NonNull MaterialTextView grainDetails,
      @NonNull MaterialTextView grainHead, @NonNull MaterialTextView houseDetails,
      @NonNull MaterialTextView houseHead, @NonNull MaterialCardView imageCard,
      @NonNull ImageView imageView, @NonNull MaterialTextView injuryDetails,
      @NonNull MaterialTextView injuryHead, @NonNull ImageView loc,
      @NonNull MaterialTextView maleDetails, @NonNull MaterialTextView maleInfo,
      @NonNull MaterialTextView rangeDetails, @NonNull MaterialTextView rangeInfo,
      @NonNull MaterialTextView remarksDetails, @NonNull MaterialTextView remarksInfo,
      @NonNull MaterialTextView subBeatDetails, @NonNull MaterialTextView subBeatInfo,
      @NonNull MaterialTextView user, @NonNull MaterialTextView userEmail) {
    this.rootView = rootView;
    this.beatDetails = beatDetails;
    this.beatInfo = beatInfo;
    this.cropDetails = cropDetails;
    this.cropHead = cropHead;
    this.damages = damages;
    this.deathDetails = deathDetails;
    this.deathHead = deathHead;
    this.divisionDetails = divisionDetails;
    this.divisionInfo = divisionInfo;
    this.elephantNoDetails = elephantNoDetails;
    this.elephantNoInfo = elephantNoInfo;
    this.femaleDetails = femaleDetails;
    this.femaleInfo = femaleInfo;
    this.filledOnDetails = filledOnDetails;
    this.filledOnInfo = filledOnInfo;
    this.grainDetails = grainDetails;
    this.grainHead = grainHead;
    this.houseDetails = houseDetails;
    this.houseHead = houseHead;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.injuryDetails = injuryDetails;
    this.injuryHead = injuryHead;
    this.loc = loc;
    this.maleDetails = maleDetails;
    this.maleInfo = maleInfo;
    this.rangeDetails = rangeDetails;
    this.rangeInfo = rangeInfo;
    this.remarksDetails = remarksDetails;
    this.remarksInfo = remarksInfo;
    this.subBeatDetails = subBeatDetails;
    this.subBeatInfo = subBeatInfo;
    this.user = user;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container;
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, so root is always the layout's
    // own ScrollView and can go straight to bind; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id always holds the id that was
      // not found; the first miss skips every later lookup.
      id = R.id.beatDetails;
      MaterialTextView beatDetails = ViewBindings.findChildViewById(rootView, id);
      if (beatDetails == null) {
        break missingId;
      }

      id = R.id.beatInfo;
      MaterialTextView beatInfo = ViewBindings.findChildViewById(rootView, id);
      if (beatInfo == null) {
        break missingId;
      }

      id = R.id.cropDetails;
      MaterialTextView cropDetails = ViewBindings.findChildViewById(rootView, id);
      if (cropDetails == null) {
        break missingId;
      }

      id = R.id.cropHead;
      MaterialTextView cropHead = ViewBindings.findChildViewById(rootView, id);
      if (cropHead == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of the variable sets the expected
      // class: a view under R.id.damages that is not a LinearLayout throws ClassCastException at
      // this assignment instead of taking the missing-id path.
      id = R.id.damages;
      LinearLayout damages = ViewBindings.findChildViewById(rootView, id);
      if (damages == null) {
        break missingId;
      }

      id = R.id.deathDetails;
      MaterialTextView deathDetails = ViewBindings.findChildViewById(rootView, id);
      if (deathDetails == null) {
        break missingId;
      }

      id = R.id.deathHead;
      MaterialTextView deathHead = ViewBindings.findChildViewById(rootView, id);
      if (deathHead == null) {
        break missingId;
      }

      id = R.id.divisionDetails;
      MaterialTextView divisionDetails = ViewBindings.findChildViewById(rootView, id);
      if (divisionDetails == null) {
        break missingId;
      }

      id = R.id.divisionInfo;
      MaterialTextView divisionInfo = ViewBindings.findChildViewById(rootView, id);
      if (divisionInfo == null) {
        break missingId;
      }

      id = R.id.elephantNoDetails;
      MaterialTextView elephantNoDetails = ViewBindings.findChildViewById(rootView, id);
      if (elephantNoDetails == null) {
        break missingId;
      }

      id = R.id.elephantNoInfo;
      MaterialTextView elephantNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (elephantNoInfo == null) {
        break missingId;
      }

      id = R.id.femaleDetails;
      MaterialTextView femaleDetails = ViewBindings.findChildViewById(rootView, id);
      if (femaleDetails == null) {
        break missingId;
      }

      id = R.id.femaleInfo;
      MaterialTextView femaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (femaleInfo == null) {
        break missingId;
      }

      id = R.id.filledOnDetails;
      MaterialTextView filledOnDetails = ViewBindings.findChildViewById(rootView, id);
      if (filledOnDetails == null) {
        break missingId;
      }

      id = R.id.filledOnInfo;
      MaterialTextView filledOnInfo = ViewBindings.findChildViewById(rootView, id);
      if (filledOnInfo == null) {
        break missingId;
      }

      id = R.id.grainDetails;
      MaterialTextView grainDetails = ViewBindings.findChildViewById(rootView, id);
      if (grainDetails == null) {
        break missingId;
      }

      id = R.id.grainHead;
      MaterialTextView grainHead = ViewBindings.findChildViewById(rootView, id);
      if (grainHead == null) {
        break missingId;
      }

      id = R.id.houseDetails;
      MaterialTextView houseDetails = ViewBindings.findChildViewById(rootView, id);
      if (houseDetails == null) {
        break missingId;
      }

      id = R.id.houseHead;
      MaterialTextView houseHead = ViewBindings.findChildViewById(rootView, id);
      if (houseHead == null) {
        break missingId;
      }

      // Same typing rule as above: the view must be a MaterialCardView, not just any card-like
      // container.
      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.injuryDetails;
      MaterialTextView injuryDetails = ViewBindings.findChildViewById(rootView, id);
      if (injuryDetails == null) {
        break missingId;
      }

      id = R.id.injuryHead;
      MaterialTextView injuryHead = ViewBindings.findChildViewById(rootView, id);
      if (injuryHead == null) {
        break missingId;
      }

      // The second ImageView lookup; a missing loc is reported only if every view checked before
      // it, imageView included, was found.
      id = R.id.loc;
      ImageView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.maleDetails;
      MaterialTextView maleDetails = ViewBindings.findChildViewById(rootView, id);
      if (maleDetails == null) {
        break missingId;
      }

      id = R.id.maleInfo;
      MaterialTextView maleInfo = ViewBindings.findChildViewById(rootView, id);
      if (maleInfo == null) {
        break missingId;
      }

      id = R.id.rangeDetails;
      MaterialTextView rangeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rangeDetails == null) {
        break missingId;
      }

      id = R.id.rangeInfo;
      MaterialTextView rangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rangeInfo == null) {
        break missingId;
      }

      id = R.id.remarksDetails;
      MaterialTextView remarksDetails = ViewBindings.findChildViewById(rootView, id);
      if (remarksDetails == null) {
        break missingId;
      }

      id = R.id.remarksInfo;
      MaterialTextView remarksInfo = ViewBindings.findChildViewById(rootView, id);
      if (remarksInfo == null) {
        break missingId;
      }

      id = R.id.subBeatDetails;
      MaterialTextView subBeatDetails = ViewBindings.findChildViewById(rootView, id);
      if (subBeatDetails == null) {
        break missingId;
      }

      id = R.id.subBeatInfo;
      MaterialTextView subBeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (subBeatInfo == null) {
        break missingId;
      }

      // user is checked before userEmail, so when both are absent the message names user, and a
      // fix to the layout may then reveal the next missing id on the following run.
      id = R.id.user;
      MaterialTextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userEmail;
      MaterialTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a ScrollView.
      return new ActivityReportDetailsBinding((ScrollView) rootView, beatDetails, beatInfo,
          cropDetails, cropHead, damages, deathDetails, deathHead, divisionDetails, divisionInfo,
          elephantNoDetails, elephantNoInfo, femaleDetails, femaleInfo, filledOnDetails,
          filledOnInfo, grainDetails, grainHead, houseDetails, houseHead, imageCard, imageView,
          injuryDetails, injuryHead, loc, maleDetails, maleInfo, rangeDetails, rangeInfo,
          remarksDetails, remarksInfo, subBeatDetails, subBeatInfo, user, userEmail);
    }
    // Example: if only houseHead is absent, the 18 lookups before it pass, id holds
    // R.id.houseHead, and the message ends with its full resource name of the form
    // package:id/houseHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
