/*
 * Binds the backup and restore screen's layout to typed fields. One of the two inflate methods
 * creates the fragment_backup_restore tree and hands its root to bind. bind looks up twenty-one
 * required child views by id and passes them, with the root, to the private constructor. Every
 * lookup must succeed before an instance exists, so each public field is set once and is non-null
 * for the binding's life. The first missing view aborts binding with a NullPointerException that
 * names its resource id.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class FragmentBackupRestoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout by bind; getRoot hands it out, and
   * rootLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backgroundTextureImageView;

  @NonNull
  public final FontTextView backupButton;

  @NonNull
  public final FontTextView backupTime;

  @NonNull
  public final FontTextView backupTimeTextView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final FontTextView changeAccountButton;

  @NonNull
  public final ImageView cloudIconImageView;

  @NonNull
  public final LinearLayout emailBackupTimeTitleLayout;

  @NonNull
  public final FontTextView emailTextView;

  @NonNull
  public final ConstraintLayout emailUpdatedTimeLayout;

  @NonNull
  public final ImageView finishedIconImageView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final FontTextView messageTextView;

  @NonNull
  public final LinearLayout pleaseCheck;

  @NonNull
  public final FontTextView restoreButton;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object as
   * rootView and the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView signInWithGoogleButton;

  @NonNull
  public final FontTextView subMessageTextView;

  @NonNull
  public final FontTextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so an instance can only come from bind, which has already confirmed that every
   * argument was found; the constructor only stores the references and checks nothing itself.
   */
  private FragmentBackupRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView backgroundTextureImageView,
      @NonNull FontTextView backupButton, @NonNull FontTextView backupTime,
      @NonNull FontTextView backupTimeTextView, @NonNull ConstraintLayout buttonsLayout,
      @NonNull FontTextView changeAccountButton, @NonNull ImageView cloudIconImageView,
      @NonNull LinearLayout emailBackupTimeTitleLayout, @NonNull FontTextView emailTextView,
      @NonNull ConstraintLayout emailUpdatedTimeLayout, @NonNull ImageView finishedIconImageView,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull FrameLayout loadingLayout,
      @NonNull FontTextView messageTextView, @NonNull LinearLayout pleaseCheck,
      @NonNull FontTextView restoreButton, @NonNull ConstraintLayout rootLayout,
      @NonNull FontTextView signInWithGoogleButton, @NonNull FontTextView subMessageTextView,
      @NonNull FontTextView titleTextView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundTextureImageView = backgroundTextureImageView;
    this.backupButton = backupButton;
    this.backupTime = backupTime;
    this.backupTimeTextView = backupTimeTextView;
    this.buttonsLayout = buttonsLayout;
    this.changeAccountButton = changeAccountButton;
    this.cloudIconImageView = cloudIconImageView;
    this.emailBackupTimeTitleLayout = emailBackupTimeTitleLayout;
    this.emailTextView = emailTextView;
    this.emailUpdatedTimeLayout = emailUpdatedTimeLayout;
    this.finishedIconImageView = finishedIconImageView;
    this.loadingAnimationView = loadingAnimationView;
    this.loadingLayout = loadingLayout;
    this.messageTextView = messageTextView;
    this.pleaseCheck = pleaseCheck;
    this.restoreButton = restoreButton;
    this.rootLayout = rootLayout;
    this.signInWithGoogleButton = signInWithGoogleButton;
    this.subMessageTextView = subMessageTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the result is attached nowhere and the caller must add getRoot
   * to a parent itself.
   */
  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent rather than the new root, and bind needs the layout's own root. The parent is still
    // passed so its layout parameters can be generated for the root.
    View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same view hierarchy as attaching during inflate, while
      // root keeps pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Lookups run in a fixed order and stop at
   * the first absent id, so only that one is reported even when several are missing.
   */
  @NonNull
  public static FragmentBackupRestoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every path through this labelled block either returns a binding or breaks out to the throw
    // below; no partial result survives a break.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id, which is the only failure each of these checks catches.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background_texture_image_view;
      ImageView backgroundTextureImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTextureImageView == null) {
        break missingId;
      }

      id = R.id.backup_button;
      FontTextView backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.backup_time;
      FontTextView backupTime = ViewBindings.findChildViewById(rootView, id);
      if (backupTime == null) {
        break missingId;
      }

      id = R.id.backup_time_text_view;
      FontTextView backupTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (backupTimeTextView == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.change_account_button;
      FontTextView changeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountButton == null) {
        break missingId;
      }

      id = R.id.cloud_icon_image_view;
      ImageView cloudIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cloudIconImageView == null) {
        break missingId;
      }

      id = R.id.email_backup_time_title_layout;
      LinearLayout emailBackupTimeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailBackupTimeTitleLayout == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      FontTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.email_updated_time_layout;
      ConstraintLayout emailUpdatedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdatedTimeLayout == null) {
        break missingId;
      }

      id = R.id.finished_icon_image_view;
      ImageView finishedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishedIconImageView == null) {
        break missingId;
      }

      id = R.id.loading_animation_view;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      FontTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.please_check;
      LinearLayout pleaseCheck = ViewBindings.findChildViewById(rootView, id);
      if (pleaseCheck == null) {
        break missingId;
      }

      id = R.id.restore_button;
      FontTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout makes
      // this throw ClassCastException instead of the missing-view exception, and only after the
      // seventeen preceding lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sign_in_with_google_button;
      FontTextView signInWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.sub_message_text_view;
      FontTextView subMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (subMessageTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      FontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so the constructor never
      // receives a null view.
      return new FragmentBackupRestoreBinding((ConstraintLayout) rootView, backButton,
          backgroundTextureImageView, backupButton, backupTime, backupTimeTextView, buttonsLayout,
          changeAccountButton, cloudIconImageView, emailBackupTimeTitleLayout, emailTextView,
          emailUpdatedTimeLayout, finishedIconImageView, loadingAnimationView, loadingLayout,
          messageTextView, pleaseCheck, restoreButton, rootLayout, signInWithGoogleButton,
          subMessageTextView, titleTextView, toolbar);
    }
    // id is set just before each lookup, so the name always belongs to the view that was missing.
    // For example, a layout without restore_button reports "com.cyritec.haema:id/restore_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned; the message carries the
    // resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
