/*
 * Holds typed references to the views of the fragment_language layout, including ConstraintLayout
 * and RadioButton pairs named for English, Korean and the system default. inflate builds the tree
 * and passes its root to bind. bind looks up nine child views by id and uses the root itself for
 * languageRootLayout, then stores all ten with the root in the private constructor. Any id not
 * found stops bind with a NullPointerException naming that id, so no binding ever holds a missing
 * view.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView languageBackButton;

  @NonNull
  public final ConstraintLayout languageEnglish;

  /**
   * Each RadioButton is found by its own id, not through its same-named ConstraintLayout, so bind
   * only needs it somewhere below the root.
   */
  @NonNull
  public final RadioButton languageEnglishRadioButton;

  @NonNull
  public final ConstraintLayout languageKorean;

  @NonNull
  public final RadioButton languageKoreanRadioButton;

  /**
   * Filled from the root view itself rather than by lookup, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout languageRootLayout;

  @NonNull
  public final ConstraintLayout languageSystemDefault;

  @NonNull
  public final RadioButton languageSystemDefaultRadioButton;

  @NonNull
  public final FontTextView languageTitle;

  @NonNull
  public final ConstraintLayout languageToolbar;

  /**
   * Only bind calls this. Its arguments must keep this order, because same-typed ConstraintLayout
   * and RadioButton parameters alternate and a swap would still compile.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView languageBackButton, @NonNull ConstraintLayout languageEnglish,
      @NonNull RadioButton languageEnglishRadioButton, @NonNull ConstraintLayout languageKorean,
      @NonNull RadioButton languageKoreanRadioButton, @NonNull ConstraintLayout languageRootLayout,
      @NonNull ConstraintLayout languageSystemDefault,
      @NonNull RadioButton languageSystemDefaultRadioButton, @NonNull FontTextView languageTitle,
      @NonNull ConstraintLayout languageToolbar) {
    this.rootView = rootView;
    this.languageBackButton = languageBackButton;
    this.languageEnglish = languageEnglish;
    this.languageEnglishRadioButton = languageEnglishRadioButton;
    this.languageKorean = languageKorean;
    this.languageKoreanRadioButton = languageKoreanRadioButton;
    this.languageRootLayout = languageRootLayout;
    this.languageSystemDefault = languageSystemDefault;
    this.languageSystemDefaultRadioButton = languageSystemDefaultRadioButton;
    this.languageTitle = languageTitle;
    this.languageToolbar = languageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so the layout root, not the parent, comes back for bind. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in this order, so with both language_english and language_title missing, the
    // error names language_english.
    missingId: {
      id = R.id.language_back_button;
      ImageView languageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (languageBackButton == null) {
        break missingId;
      }

      id = R.id.language_english;
      ConstraintLayout languageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.language_english_radio_button;
      RadioButton languageEnglishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglishRadioButton == null) {
        break missingId;
      }

      id = R.id.language_korean;
      ConstraintLayout languageKorean = ViewBindings.findChildViewById(rootView, id);
      if (languageKorean == null) {
        break missingId;
      }

      id = R.id.language_korean_radio_button;
      RadioButton languageKoreanRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (languageKoreanRadioButton == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the first five lookups succeed.
      ConstraintLayout languageRootLayout = (ConstraintLayout) rootView;

      id = R.id.language_system_default;
      ConstraintLayout languageSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (languageSystemDefault == null) {
        break missingId;
      }

      id = R.id.language_system_default_radio_button;
      RadioButton languageSystemDefaultRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSystemDefaultRadioButton == null) {
        break missingId;
      }

      id = R.id.language_title;
      FontTextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.language_toolbar;
      ConstraintLayout languageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (languageToolbar == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((ConstraintLayout) rootView, languageBackButton,
          languageEnglish, languageEnglishRadioButton, languageKorean, languageKoreanRadioButton,
          languageRootLayout, languageSystemDefault, languageSystemDefaultRadioButton, languageTitle,
          languageToolbar);
    }
    // getResourceName gives the first missing id's full package:type/entry name, for example one
    // ending in id/language_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
