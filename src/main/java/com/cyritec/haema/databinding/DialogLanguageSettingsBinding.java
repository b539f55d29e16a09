/*
 * Binds the language-settings dialog layout to typed fields: a message, apply and cancel buttons,
 * two dividers and a contents layout. The inflate overloads build the tree and hand the root to
 * bind. bind locates each child by ID and constructs the binding only when all were found, so no
 * public field is null. getRoot and languageSettingsRootLayout return the same FrameLayout.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class DialogLanguageSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView languageSettingsApplyButton;

  @NonNull
  public final FontTextView languageSettingsCancelButton;

  @NonNull
  public final ConstraintLayout languageSettingsContentsLayout;

  @NonNull
  public final View languageSettingsHorizontalDivider;

  @NonNull
  public final FontTextView languageSettingsMessage;

  /**
   * Points at the same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout languageSettingsRootLayout;

  @NonNull
  public final View languageSettingsVerticalDivider;

  /**
   * Called only from bind, once every child lookup has succeeded.
   */
  private DialogLanguageSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView languageSettingsApplyButton,
      @NonNull FontTextView languageSettingsCancelButton,
      @NonNull ConstraintLayout languageSettingsContentsLayout,
      @NonNull View languageSettingsHorizontalDivider,
      @NonNull FontTextView languageSettingsMessage,
      @NonNull FrameLayout languageSettingsRootLayout,
      @NonNull View languageSettingsVerticalDivider) {
    this.rootView = rootView;
    this.languageSettingsApplyButton = languageSettingsApplyButton;
    this.languageSettingsCancelButton = languageSettingsCancelButton;
    this.languageSettingsContentsLayout = languageSettingsContentsLayout;
    this.languageSettingsHorizontalDivider = languageSettingsHorizontalDivider;
    this.languageSettingsMessage = languageSettingsMessage;
    this.languageSettingsRootLayout = languageSettingsRootLayout;
    this.languageSettingsVerticalDivider = languageSettingsVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root, not the parent. A given parent
    // still yields layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_language_settings, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup, break skips the rest, including the constructor call, and id keeps
    // that view's ID for the throw.
    missingId: {
      id = R.id.language_settings_apply_button;
      FontTextView languageSettingsApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsApplyButton == null) {
        break missingId;
      }

      id = R.id.language_settings_cancel_button;
      FontTextView languageSettingsCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsCancelButton == null) {
        break missingId;
      }

      id = R.id.language_settings_contents_layout;
      ConstraintLayout languageSettingsContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsContentsLayout == null) {
        break missingId;
      }

      id = R.id.language_settings_horizontal_divider;
      View languageSettingsHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.language_settings_message;
      FontTextView languageSettingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsMessage == null) {
        break missingId;
      }

      // This cast leaves id unchanged; a root that is not a FrameLayout throws ClassCastException
      // here, after five lookups and before the vertical divider's.
      FrameLayout languageSettingsRootLayout = (FrameLayout) rootView;

      id = R.id.language_settings_vertical_divider;
      View languageSettingsVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsVerticalDivider == null) {
        break missingId;
      }

      return new DialogLanguageSettingsBinding((FrameLayout) rootView, languageSettingsApplyButton,
          languageSettingsCancelButton, languageSettingsContentsLayout,
          languageSettingsHorizontalDivider, languageSettingsMessage, languageSettingsRootLayout,
          languageSettingsVerticalDivider);
    }
    // Example: if only the vertical divider is absent, five lookups and the cast succeed, id is
    // R.id.language_settings_vertical_divider, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
