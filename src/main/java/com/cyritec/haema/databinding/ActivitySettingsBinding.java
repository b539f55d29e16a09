/*
 * Binds the settings screen layout to typed fields: inflate builds the view tree from
 * R.layout.activity_settings and passes its root to bind, which looks up each required descendant
 * by id and only then builds an instance through the private constructor. Every lookup runs in one
 * fixed order inside a labelled block. The first id that finds no view stops the walk and is
 * turned into a resource name for the thrown error. A finished instance therefore holds a non-null
 * reference for every field. Callers reach views through the public final fields and the top view
 * through getRoot.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * Holds references to the views of one inflated settings tree; instances come only from bind, so a
 * binding always matches exactly one root view.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as settingRootLayout: bind casts the root once for each and passes both to the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingBackButton;

  @NonNull
  public final ConstraintLayout settingBackupRestore;

  @NonNull
  public final ImageView settingBackupRestoreImageView;

  @NonNull
  public final FontTextView settingBackupRestoreTextView;

  @NonNull
  public final LottieAnimationView settingBillingEmotionView;

  @NonNull
  public final ConstraintLayout settingBillingLayout;

  @NonNull
  public final ConstraintLayout settingContentsLayout;

  @NonNull
  public final ConstraintLayout settingDarkMode;

  @NonNull
  public final ImageView settingDarkModeIcon;

  @NonNull
  public final FontTextView settingDarkModeTextView;

  @NonNull
  public final ConstraintLayout settingExport;

  @NonNull
  public final ImageView settingExportIcon;

  @NonNull
  public final FontTextView settingExportTextView;

  @NonNull
  public final ConstraintLayout settingFont;

  @NonNull
  public final ImageView settingFontIcon;

  @NonNull
  public final FontTextView settingFontTextView;

  @NonNull
  public final LinearLayout settingFreeTrialPeriodLayout;

  @NonNull
  public final FontTextView settingFreeTrialPeriodTextView;

  @NonNull
  public final ConstraintLayout settingInstagram;

  @NonNull
  public final ImageView settingInstagramImageView;

  @NonNull
  public final FontTextView settingInstagramTextView;

  @NonNull
  public final ConstraintLayout settingLanguage;

  @NonNull
  public final ImageView settingLanguageImageView;

  @NonNull
  public final FontTextView settingLanguageTextView;

  @NonNull
  public final ConstraintLayout settingNotification;

  @NonNull
  public final ImageView settingNotificationIcon;

  @NonNull
  public final FontTextView settingNotificationTextView;

  @NonNull
  public final FontTextView settingOneTimePayTextView;

  @NonNull
  public final ConstraintLayout settingPayAndPriceLayout;

  @NonNull
  public final FontTextView settingPriceTextView;

  /**
   * Not found by id like the other fields; it is the root passed to bind cast to ConstraintLayout,
   * so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout settingRootLayout;

  @NonNull
  public final ConstraintLayout settingScreenLock;

  @NonNull
  public final ImageView settingScreenLockIcon;

  @NonNull
  public final FontTextView settingScreenLockTextView;

  @NonNull
  public final ScrollView settingScrollView;

  @NonNull
  public final Space settingSpace;

  @NonNull
  public final FontTextView settingTitleTextView;

  @NonNull
  public final ConstraintLayout settingToolBar;

  /**
   * Parameters are positional and many share a type (ConstraintLayout, ImageView, FontTextView),
   * so swapping two arguments here or in bind still compiles but wires a field to the wrong view;
   * keep the order in step with the call at the end of bind.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingBackButton, @NonNull ConstraintLayout settingBackupRestore,
      @NonNull ImageView settingBackupRestoreImageView,
      @NonNull FontTextView settingBackupRestoreTextView,
      @NonNull LottieAnimationView settingBillingEmotionView,
      @NonNull ConstraintLayout settingBillingLayout,
      @NonNull ConstraintLayout settingContentsLayout, @NonNull ConstraintLayout settingDarkMode,
      @NonNull ImageView settingDarkModeIcon, @NonNull FontTextView settingDarkModeTextView,
      @NonNull ConstraintLayout settingExport, @NonNull ImageView settingExportIcon,
      @NonNull FontTextView settingExportTextView, @NonNull ConstraintLayout settingFont,
      @NonNull ImageView settingFontIcon, @NonNull FontTextView settingFontTextView,
      @NonNull LinearLayout settingFreeTrialPeriodLayout,
      @NonNull FontTextView settingFreeTrialPeriodTextView,
      @NonNull ConstraintLayout settingInstagram, @NonNull ImageView settingInstagramImageView,
      @NonNull FontTextView settingInstagramTextView, @NonNull ConstraintLayout settingLanguage,
      @NonNull ImageView settingLanguageImageView, @NonNull FontTextView settingLanguageTextView,
      @NonNull ConstraintLayout settingNotification, @NonNull ImageView settingNotificationIcon,
      @NonNull FontTextView settingNotificationTextView,
      @NonNull FontTextView settingOneTimePayTextView,
      @NonNull ConstraintLayout settingPayAndPriceLayout,
      @NonNull FontTextView settingPriceTextView, @NonNull ConstraintLayout settingRootLayout,
      @NonNull ConstraintLayout settingScreenLock, @NonNull ImageView settingScreenLockIcon,
      @NonNull FontTextView settingScreenLockTextView, @NonNull ScrollView settingScrollView,
      @NonNull Space settingSpace, @NonNull FontTextView settingTitleTextView,
      @NonNull ConstraintLayout settingToolBar) {
    // No null checks here; non-null values are guaranteed only because bind returns before calling
    // this if any lookup fails.
    this.rootView = rootView;
    this.settingBackButton = settingBackButton;
    this.settingBackupRestore = settingBackupRestore;
    this.settingBackupRestoreImageView = settingBackupRestoreImageView;
    this.settingBackupRestoreTextView = settingBackupRestoreTextView;
    this.settingBillingEmotionView = settingBillingEmotionView;
    this.settingBillingLayout = settingBillingLayout;
    this.settingContentsLayout = settingContentsLayout;
    this.settingDarkMode = settingDarkMode;
    this.settingDarkModeIcon = settingDarkModeIcon;
    this.settingDarkModeTextView = settingDarkModeTextView;
    this.settingExport = settingExport;
    this.settingExportIcon = settingExportIcon;
    this.settingExportTextView = settingExportTextView;
    this.settingFont = settingFont;
    this.settingFontIcon = settingFontIcon;
    this.settingFontTextView = settingFontTextView;
    this.settingFreeTrialPeriodLayout = settingFreeTrialPeriodLayout;
    this.settingFreeTrialPeriodTextView = settingFreeTrialPeriodTextView;
    this.settingInstagram = settingInstagram;
    this.settingInstagramImageView = settingInstagramImageView;
    this.settingInstagramTextView = settingInstagramTextView;
    this.settingLanguage = settingLanguage;
    this.settingLanguageImageView = settingLanguageImageView;
    this.settingLanguageTextView = settingLanguageTextView;
    this.settingNotification = settingNotification;
    this.settingNotificationIcon = settingNotificationIcon;
    this.settingNotificationTextView = settingNotificationTextView;
    this.settingOneTimePayTextView = settingOneTimePayTextView;
    this.settingPayAndPriceLayout = settingPayAndPriceLayout;
    this.settingPriceTextView = settingPriceTextView;
    this.settingRootLayout = settingRootLayout;
    this.settingScreenLock = settingScreenLock;
    this.settingScreenLockIcon = settingScreenLockIcon;
    this.settingScreenLockTextView = settingScreenLockTextView;
    this.settingScrollView = settingScrollView;
    this.settingSpace = settingSpace;
    this.settingTitleTextView = settingTitleTextView;
    this.settingToolBar = settingToolBar;
  }

  /**
   * Returns the root bind received, already cast to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater has no parent to build layout params for the root
   * from its layout_ attributes, and nothing is attached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, not
    // the parent; with true, inflate would return the parent and bind would look up and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // If attachToParent is true the caller must pass a non-null parent, otherwise addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root view that was inflated elsewhere as well as the one from inflate. Each
   * findChildViewById result is cast to the declared field type by the assignment, so a view with
   * the right id but another class throws ClassCastException rather than reaching the missing-view
   * path.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the code after the block, where id still holds the
    // lookup that failed. Example: if setting_export is absent, the checks from
    // setting_back_button through setting_dark_mode_text_view pass, id is set to
    // R.id.setting_export, the null check breaks, and the exception names setting_export; later
    // views are never looked up.
    missingId: {
      id = R.id.setting_back_button;
      // findChildViewById searches the root's descendants, so the root's own id is not matched
      // here; that is why the root layout is taken by cast further down instead.
      ImageView settingBackButton = ViewBindings.findChildViewById(rootView, id);
      if (settingBackButton == null) {
        break missingId;
      }

      id = R.id.setting_backup_restore;
      ConstraintLayout settingBackupRestore = ViewBindings.findChildViewById(rootView, id);
      if (settingBackupRestore == null) {
        break missingId;
      }

      id = R.id.setting_backup_restore_image_view;
      ImageView settingBackupRestoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingBackupRestoreImageView == null) {
        break missingId;
      }

      id = R.id.setting_backup_restore_text_view;
      FontTextView settingBackupRestoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingBackupRestoreTextView == null) {
        break missingId;
      }

      id = R.id.setting_billing_emotion_view;
      LottieAnimationView settingBillingEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (settingBillingEmotionView == null) {
        break missingId;
      }

      id = R.id.setting_billing_layout;
      ConstraintLayout settingBillingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBillingLayout == null) {
        break missingId;
      }

      id = R.id.setting_contents_layout;
      ConstraintLayout settingContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingContentsLayout == null) {
        break missingId;
      }

      id = R.id.setting_dark_mode;
      ConstraintLayout settingDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (settingDarkMode == null) {
        break missingId;
      }

      id = R.id.setting_dark_mode_icon;
      ImageView settingDarkModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingDarkModeIcon == null) {
        break missingId;
      }

      id = R.id.setting_dark_mode_text_view;
      FontTextView settingDarkModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingDarkModeTextView == null) {
        break missingId;
      }

      id = R.id.setting_export;
      ConstraintLayout settingExport = ViewBindings.findChildViewById(rootView, id);
      if (settingExport == null) {
        break missingId;
      }

      id = R.id.setting_export_icon;
      ImageView settingExportIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingExportIcon == null) {
        break missingId;
      }

      id = R.id.setting_export_text_view;
      FontTextView settingExportTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingExportTextView == null) {
        break missingId;
      }

      id = R.id.setting_font;
      ConstraintLayout settingFont = ViewBindings.findChildViewById(rootView, id);
      if (settingFont == null) {
        break missingId;
      }

      id = R.id.setting_font_icon;
      ImageView settingFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingFontIcon == null) {
        break missingId;
      }

      id = R.id.setting_font_text_view;
      FontTextView settingFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingFontTextView == null) {
        break missingId;
      }

      id = R.id.setting_free_trial_period_layout;
      LinearLayout settingFreeTrialPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingFreeTrialPeriodLayout == null) {
        break missingId;
      }

      id = R.id.setting_free_trial_period_text_view;
      FontTextView settingFreeTrialPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingFreeTrialPeriodTextView == null) {
        break missingId;
      }

      id = R.id.setting_instagram;
      ConstraintLayout settingInstagram = ViewBindings.findChildViewById(rootView, id);
      if (settingInstagram == null) {
        break missingId;
      }

      id = R.id.setting_instagram_image_view;
      ImageView settingInstagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingInstagramImageView == null) {
        break missingId;
      }

      id = R.id.setting_instagram_text_view;
      FontTextView settingInstagramTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingInstagramTextView == null) {
        break missingId;
      }

      id = R.id.setting_language;
      ConstraintLayout settingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguage == null) {
        break missingId;
      }

      id = R.id.setting_language_image_view;
      ImageView settingLanguageImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguageImageView == null) {
        break missingId;
      }

      id = R.id.setting_language_text_view;
      FontTextView settingLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguageTextView == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      ConstraintLayout settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.setting_notification_icon;
      ImageView settingNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationIcon == null) {
        break missingId;
      }

      id = R.id.setting_notification_text_view;
      FontTextView settingNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationTextView == null) {
        break missingId;
      }

      id = R.id.setting_one_time_pay_text_view;
      FontTextView settingOneTimePayTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingOneTimePayTextView == null) {
        break missingId;
      }

      id = R.id.setting_pay_and_price_layout;
      ConstraintLayout settingPayAndPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPayAndPriceLayout == null) {
        break missingId;
      }

      id = R.id.setting_price_text_view;
      FontTextView settingPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingPriceTextView == null) {
        break missingId;
      }

      // A cast instead of a lookup, so it cannot break to missingId; a root that is not a
      // ConstraintLayout throws ClassCastException here, but only after all earlier lookups have
      // succeeded, so a missing earlier view is reported first.
      ConstraintLayout settingRootLayout = (ConstraintLayout) rootView;

      id = R.id.setting_screen_lock;
      ConstraintLayout settingScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (settingScreenLock == null) {
        break missingId;
      }

      id = R.id.setting_screen_lock_icon;
      ImageView settingScreenLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingScreenLockIcon == null) {
        break missingId;
      }

      id = R.id.setting_screen_lock_text_view;
      FontTextView settingScreenLockTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingScreenLockTextView == null) {
        break missingId;
      }

      id = R.id.setting_scroll_view;
      ScrollView settingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingScrollView == null) {
        break missingId;
      }

      id = R.id.setting_space;
      Space settingSpace = ViewBindings.findChildViewById(rootView, id);
      if (settingSpace == null) {
        break missingId;
      }

      id = R.id.setting_title_text_view;
      FontTextView settingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleTextView == null) {
        break missingId;
      }

      id = R.id.setting_tool_bar;
      ConstraintLayout settingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolBar == null) {
        break missingId;
      }

      // Reached only when all lookups above found a view; rootView is cast again here for the
      // rootView field alongside settingRootLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, settingBackButton,
          settingBackupRestore, settingBackupRestoreImageView, settingBackupRestoreTextView,
          settingBillingEmotionView, settingBillingLayout, settingContentsLayout, settingDarkMode,
          settingDarkModeIcon, settingDarkModeTextView, settingExport, settingExportIcon,
          settingExportTextView, settingFont, settingFontIcon, settingFontTextView,
          settingFreeTrialPeriodLayout, settingFreeTrialPeriodTextView, settingInstagram,
          settingInstagramImageView, settingInstagramTextView, settingLanguage,
          settingLanguageImageView, settingLanguageTextView, settingNotification,
          settingNotificationIcon, settingNotificationTextView, settingOneTimePayTextView,
          settingPayAndPriceLayout, settingPriceTextView, settingRootLayout, settingScreenLock,
          settingScreenLockIcon, settingScreenLockTextView, settingScrollView, settingSpace,
          settingTitleTextView, settingToolBar);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching the missing-view case must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
