/*
 * Binds the views of the screen lock fragment layout to typed fields. The inflate methods create
 * the tree and pass its root to bind, or bind takes a root a caller already has. bind finds nine
 * children by id in a fixed order, takes the root layout from the root itself, and builds the
 * instance only if all lookups succeed. If any lookup fails, it throws, naming the first missing
 * id. The two switches and their labels are exposed as separate fields, so callers reach each
 * directly.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * Every public field is one view from the layout, set once in the constructor. getRoot returns the
 * root that the ViewBinding interface asks for.
 */
public final class FragmentScreenLockBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and returned by getRoot; it is the same object as
   * screenLockRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView screenLockBackButton;

  @NonNull
  public final ConstraintLayout screenLockBiometric;

  @NonNull
  public final SwitchCompat screenLockBiometricSwitch;

  @NonNull
  public final FontTextView screenLockBiometricText;

  @NonNull
  public final ConstraintLayout screenLockChangePassword;

  @NonNull
  public final FontTextView screenLockChangePasswordText;

  @NonNull
  public final ConstraintLayout screenLockPassword;

  /**
   * Not found by id but filled from the root passed to bind, so it never triggers the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout screenLockRootLayout;

  @NonNull
  public final SwitchCompat screenLockSwitch;

  @NonNull
  public final ConstraintLayout screenLockToolbar;

  /**
   * Private, so instances come only from bind, which rejects any null lookup result before calling
   * it.
   */
  private FragmentScreenLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenLockBackButton, @NonNull ConstraintLayout screenLockBiometric,
      @NonNull SwitchCompat screenLockBiometricSwitch,
      @NonNull FontTextView screenLockBiometricText,
      @NonNull ConstraintLayout screenLockChangePassword,
      @NonNull FontTextView screenLockChangePasswordText,
      @NonNull ConstraintLayout screenLockPassword,
      @NonNull ConstraintLayout screenLockRootLayout, @NonNull SwitchCompat screenLockSwitch,
      @NonNull ConstraintLayout screenLockToolbar) {
    this.rootView = rootView;
    this.screenLockBackButton = screenLockBackButton;
    this.screenLockBiometric = screenLockBiometric;
    this.screenLockBiometricSwitch = screenLockBiometricSwitch;
    this.screenLockBiometricText = screenLockBiometricText;
    this.screenLockChangePassword = screenLockChangePassword;
    this.screenLockChangePasswordText = screenLockChangePasswordText;
    this.screenLockPassword = screenLockPassword;
    this.screenLockRootLayout = screenLockRootLayout;
    this.screenLockSwitch = screenLockSwitch;
    this.screenLockToolbar = screenLockToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params, with attach set to false. If
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_screen_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind applies the same checks as a direct call, so a layout lacking a required id fails
    // during inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentScreenLockBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      // The order here sets which id is reported when several views are missing, since the first
      // null ends the search.
      id = R.id.screen_lock_back_button;
      ImageView screenLockBackButton = ViewBindings.findChildViewById(rootView, id);
      if (screenLockBackButton == null) {
        break missingId;
      }

      id = R.id.screen_lock_biometric;
      ConstraintLayout screenLockBiometric = ViewBindings.findChildViewById(rootView, id);
      if (screenLockBiometric == null) {
        break missingId;
      }

      id = R.id.screen_lock_biometric_switch;
      SwitchCompat screenLockBiometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenLockBiometricSwitch == null) {
        break missingId;
      }

      id = R.id.screen_lock_biometric_text;
      FontTextView screenLockBiometricText = ViewBindings.findChildViewById(rootView, id);
      if (screenLockBiometricText == null) {
        break missingId;
      }

      id = R.id.screen_lock_change_password;
      ConstraintLayout screenLockChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (screenLockChangePassword == null) {
        break missingId;
      }

      id = R.id.screen_lock_change_password_text;
      FontTextView screenLockChangePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (screenLockChangePasswordText == null) {
        break missingId;
      }

      id = R.id.screen_lock_password;
      ConstraintLayout screenLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (screenLockPassword == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root is not among its own children. id keeps the
      // previous value, which is harmless because no check follows until the next assignment.
      ConstraintLayout screenLockRootLayout = (ConstraintLayout) rootView;

      id = R.id.screen_lock_switch;
      SwitchCompat screenLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenLockSwitch == null) {
        break missingId;
      }

      id = R.id.screen_lock_toolbar;
      ConstraintLayout screenLockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (screenLockToolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, so no constructor argument is null.
      return new FragmentScreenLockBinding((ConstraintLayout) rootView, screenLockBackButton,
          screenLockBiometric, screenLockBiometricSwitch, screenLockBiometricText,
          screenLockChangePassword, screenLockChangePasswordText, screenLockPassword,
          screenLockRootLayout, screenLockSwitch, screenLockToolbar);
    }
    // id still holds the value that failed. Its full resource name, such as
    // "com.cyritec.haema:id/screen_lock_switch", tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets an instance with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
