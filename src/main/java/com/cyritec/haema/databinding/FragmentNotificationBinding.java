/*
 * Binds the views of the notification fragment layout to typed fields. The inflate methods build
 * the tree and hand its root to bind, or a caller passes an existing root to bind directly. bind
 * fetches seven children by id in a fixed order and takes one more field, the root layout, from
 * the root itself. It returns an instance only when every lookup succeeds and otherwise throws,
 * naming the first missing id.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * Each public field is one view from the layout, fixed in the constructor. getRoot gives the top
 * view that the ViewBinding interface requires.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView notificationBackButton;

  @NonNull
  public final ConstraintLayout notificationLayout;

  /**
   * The same object as rootView, exposed as a public field; bind fills it from the root, not by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout notificationRootLayout;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final FontTextView notificationTime;

  @NonNull
  public final FontTextView notificationTimeText;

  @NonNull
  public final FontTextView notificationTitle;

  @NonNull
  public final ConstraintLayout notificationToolbar;

  /**
   * Private, so only bind creates instances, after checking each looked-up view is non-null.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView notificationBackButton,
      @NonNull ConstraintLayout notificationLayout,
      @NonNull ConstraintLayout notificationRootLayout, @NonNull SwitchCompat notificationSwitch,
      @NonNull FontTextView notificationTime, @NonNull FontTextView notificationTimeText,
      @NonNull FontTextView notificationTitle, @NonNull ConstraintLayout notificationToolbar) {
    this.rootView = rootView;
    this.notificationBackButton = notificationBackButton;
    this.notificationLayout = notificationLayout;
    this.notificationRootLayout = notificationRootLayout;
    this.notificationSwitch = notificationSwitch;
    this.notificationTime = notificationTime;
    this.notificationTimeText = notificationTimeText;
    this.notificationTitle = notificationTitle;
    this.notificationToolbar = notificationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. A true attachToParent requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.notification_back_button;
      AppCompatImageView notificationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackButton == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root. id is
      // left unchanged, so a later failure still reports the right view.
      ConstraintLayout notificationRootLayout = (ConstraintLayout) rootView;

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_time;
      FontTextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notification_time_text;
      FontTextView notificationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      FontTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notification_toolbar;
      ConstraintLayout notificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationToolbar == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups returned null.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, notificationBackButton,
          notificationLayout, notificationRootLayout, notificationSwitch, notificationTime,
          notificationTimeText, notificationTitle, notificationToolbar);
    }
    // id holds the last value assigned before the break. If the switch is absent, for example, it
    // is R.id.notification_switch, and getResourceName turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
