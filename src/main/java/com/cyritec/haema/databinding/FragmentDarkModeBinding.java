/*
 * Binds the fragment_dark_mode layout by resolving twelve named views once and holding them in
 * final public fields. The views include ConstraintLayout rows, RadioButtons, a RadioGroup and
 * FontTextViews. Both inflate overloads lead into bind, which checks eleven ids in order, casts
 * the root for the twelfth field, and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class FragmentDarkModeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as darkModeRootLayout,
   * since bind passes the cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView darkModeBackButton;

  @NonNull
  public final ConstraintLayout darkModeDark;

  @NonNull
  public final RadioButton darkModeDarkRadio;

  @NonNull
  public final FontTextView darkModeDarkText;

  @NonNull
  public final ConstraintLayout darkModeDefault;

  @NonNull
  public final RadioButton darkModeDefaultRadio;

  @NonNull
  public final ConstraintLayout darkModeLight;

  @NonNull
  public final RadioButton darkModeLightRadio;

  @NonNull
  public final FontTextView darkModeLightText;

  @NonNull
  public final RadioGroup darkModeRadioGroup;

  @NonNull
  public final ConstraintLayout darkModeRootLayout;

  @NonNull
  public final ConstraintLayout darkModeToolbar;

  /**
   * Private, so instances come only from bind, and only once all eleven lookups have returned
   * non-null.
   */
  private FragmentDarkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView darkModeBackButton, @NonNull ConstraintLayout darkModeDark,
      @NonNull RadioButton darkModeDarkRadio, @NonNull FontTextView darkModeDarkText,
      @NonNull ConstraintLayout darkModeDefault, @NonNull RadioButton darkModeDefaultRadio,
      @NonNull ConstraintLayout darkModeLight, @NonNull RadioButton darkModeLightRadio,
      @NonNull FontTextView darkModeLightText, @NonNull RadioGroup darkModeRadioGroup,
      @NonNull ConstraintLayout darkModeRootLayout, @NonNull ConstraintLayout darkModeToolbar) {
    this.rootView = rootView;
    this.darkModeBackButton = darkModeBackButton;
    this.darkModeDark = darkModeDark;
    this.darkModeDarkRadio = darkModeDarkRadio;
    this.darkModeDarkText = darkModeDarkText;
    this.darkModeDefault = darkModeDefault;
    this.darkModeDefaultRadio = darkModeDefaultRadio;
    this.darkModeLight = darkModeLight;
    this.darkModeLightRadio = darkModeLightRadio;
    this.darkModeLightText = darkModeLightText;
    this.darkModeRadioGroup = darkModeRadioGroup;
    this.darkModeRootLayout = darkModeRootLayout;
    this.darkModeToolbar = darkModeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout parameters, and attachment is left to
   * the explicit addView below. A true attachToParent with a null parent throws
   * NullPointerException at addView. bind runs afterwards, so a missing view is reported with the
   * root already attached.
   */
  @NonNull
  public static FragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, and any null result jumps past the return to the
   * exception code. For example, if dark_mode_light_radio is absent, the first eight lookups
   * succeed and the message names dark_mode_light_radio.
   */
  @NonNull
  public static FragmentDarkModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dark_mode_back_button;
      // The result is cast to the declared type through the generic return, so a view of another
      // class under this id throws ClassCastException instead.
      ImageView darkModeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeBackButton == null) {
        break missingId;
      }

      id = R.id.dark_mode_dark;
      ConstraintLayout darkModeDark = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDark == null) {
        break missingId;
      }

      id = R.id.dark_mode_dark_radio;
      RadioButton darkModeDarkRadio = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDarkRadio == null) {
        break missingId;
      }

      id = R.id.dark_mode_dark_text;
      FontTextView darkModeDarkText = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDarkText == null) {
        break missingId;
      }

      id = R.id.dark_mode_default;
      ConstraintLayout darkModeDefault = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDefault == null) {
        break missingId;
      }

      id = R.id.dark_mode_default_radio;
      RadioButton darkModeDefaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDefaultRadio == null) {
        break missingId;
      }

      id = R.id.dark_mode_light;
      ConstraintLayout darkModeLight = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLight == null) {
        break missingId;
      }

      id = R.id.dark_mode_light_radio;
      RadioButton darkModeLightRadio = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLightRadio == null) {
        break missingId;
      }

      id = R.id.dark_mode_light_text;
      FontTextView darkModeLightText = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLightText == null) {
        break missingId;
      }

      id = R.id.dark_mode_radio_group;
      RadioGroup darkModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (darkModeRadioGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never appears in a missing-view message. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the ten earlier
      // lookups and before the toolbar lookup.
      ConstraintLayout darkModeRootLayout = (ConstraintLayout) rootView;

      id = R.id.dark_mode_toolbar;
      ConstraintLayout darkModeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (darkModeToolbar == null) {
        break missingId;
      }

      return new FragmentDarkModeBinding((ConstraintLayout) rootView, darkModeBackButton,
          darkModeDark, darkModeDarkRadio, darkModeDarkText, darkModeDefault, darkModeDefaultRadio,
          darkModeLight, darkModeLightRadio, darkModeLightText, darkModeRadioGroup,
          darkModeRootLayout, darkModeToolbar);
    }
    // Only a break reaches this line. getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
