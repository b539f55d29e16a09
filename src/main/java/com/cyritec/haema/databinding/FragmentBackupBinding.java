/*
 * Gives typed, non-null access to the views of the fragment_backup layout, whose root is a
 * ConstraintLayout. Both inflate methods funnel into bind. bind resolves twenty children by
 * resource id in a fixed order and hands them to the private constructor; the first one missing
 * makes it throw instead of returning. The root is not looked up but taken from the view passed
 * in, and it backs both getRoot and the rootLayout field.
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

/**
 * Instances come only from bind. Every field is final and non-null, so code holding a binding can
 * use any of these views without checks.
 */
public final class FragmentBackupBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; it is the same object as rootLayout.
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
  public final FontTextView backupMessageTextView;

  @NonNull
  public final FontTextView backupTime;

  @NonNull
  public final FontTextView backupTimeTextView;

  @NonNull
  public final FontTextView changeAccountButton;

  @NonNull
  public final ConstraintLayout emailBackupTimeLayout;

  @NonNull
  public final LinearLayout emailBackupTimeTitleLayout;

  @NonNull
  public final FontTextView emailTextView;

  @NonNull
  public final ImageView finishedIconImageView;

  @NonNull
  public final FontTextView guideMessageTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final FontTextView restoreButton;

  /**
   * Not found by id: bind assigns the root here, so rootLayout and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView signInWithGoogleButton;

  @NonNull
  public final FontTextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Only bind calls this, with every argument already checked for null and given in field order.
   */
  private FragmentBackupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView backgroundTextureImageView, @NonNull FontTextView backupButton,
      @NonNull FontTextView backupMessageTextView, @NonNull FontTextView backupTime,
      @NonNull FontTextView backupTimeTextView, @NonNull FontTextView changeAccountButton,
      @NonNull ConstraintLayout emailBackupTimeLayout,
      @NonNull LinearLayout emailBackupTimeTitleLayout, @NonNull FontTextView emailTextView,
      @NonNull ImageView finishedIconImageView, @NonNull FontTextView guideMessageTextView,
      @NonNull ImageView iconImageView, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull FrameLayout loadingLayout, @NonNull LinearLayout messageLayout,
      @NonNull FontTextView restoreButton, @NonNull ConstraintLayout rootLayout,
      @NonNull FontTextView signInWithGoogleButton, @NonNull FontTextView titleTextView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundTextureImageView = backgroundTextureImageView;
    this.backupButton = backupButton;
    this.backupMessageTextView = backupMessageTextView;
    this.backupTime = backupTime;
    this.backupTimeTextView = backupTimeTextView;
    this.changeAccountButton = changeAccountButton;
    this.emailBackupTimeLayout = emailBackupTimeLayout;
    this.emailBackupTimeTitleLayout = emailBackupTimeTitleLayout;
    this.emailTextView = emailTextView;
    this.finishedIconImageView = finishedIconImageView;
    this.guideMessageTextView = guideMessageTextView;
    this.iconImageView = iconImageView;
    this.loadingAnimationView = loadingAnimationView;
    this.loadingLayout = loadingLayout;
    this.messageLayout = messageLayout;
    this.restoreButton = restoreButton;
    this.rootLayout = rootLayout;
    this.signInWithGoogleButton = signInWithGoogleButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * The return type is ConstraintLayout, which narrows the View return of the interface, so
   * callers can use the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes have no container to be resolved against until
   * the root is added somewhere.
   */
  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true with a non-null parent, since parent is dereferenced in that
   * case.
   */
  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not parent. When a
    // parent is given, the inflater still builds layout params from it.
    View root = inflater.inflate(R.layout.fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all twenty ids beneath it. A different root
   * class throws ClassCastException, and a missing id throws NullPointerException.
   */
  @NonNull
  public static FragmentBackupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view and the
    // ones after it are never searched. For example, if loading_layout is absent, fourteen lookups
    // succeed, their results are dropped, and id names loading_layout.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches beneath rootView, not rootView itself. If the view under this
      // id has another class, this assignment throws ClassCastException before the null check.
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

      id = R.id.backup_message_text_view;
      FontTextView backupMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (backupMessageTextView == null) {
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

      id = R.id.change_account_button;
      FontTextView changeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountButton == null) {
        break missingId;
      }

      id = R.id.email_backup_time_layout;
      ConstraintLayout emailBackupTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailBackupTimeLayout == null) {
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

      id = R.id.finished_icon_image_view;
      ImageView finishedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishedIconImageView == null) {
        break missingId;
      }

      id = R.id.guide_message_text_view;
      FontTextView guideMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.loading_animation_view;
      // Works like the other lookups; the declared LottieAnimationView type must match the view's
      // class in the layout.
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.restore_button;
      FontTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // This cast runs after the seventeen lookups above succeed, so a missing earlier child is
      // reported before a wrong root class.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sign_in_with_google_button;
      FontTextView signInWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      FontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is the last of the twenty lookups; reaching the return below means every required
      // view exists.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView and is also passed as rootLayout, so both fields hold
      // one object.
      return new FragmentBackupBinding((ConstraintLayout) rootView, backButton,
          backgroundTextureImageView, backupButton, backupMessageTextView, backupTime,
          backupTimeTextView, changeAccountButton, emailBackupTimeLayout,
          emailBackupTimeTitleLayout, emailTextView, finishedIconImageView, guideMessageTextView,
          iconImageView, loadingAnimationView, loadingLayout, messageLayout, restoreButton,
          rootLayout, signInWithGoogleButton, titleTextView, toolbar);
    }
    // The numeric id is converted back to its name, e.g. com.cyritec.haema:id/toolbar, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable by a break out of the labelled block, so at most one missing id is reported
    // per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
