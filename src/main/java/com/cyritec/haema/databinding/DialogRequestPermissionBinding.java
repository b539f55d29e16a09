/*
 * Binds the dialog_request_permission layout to typed fields: a message, a go-to-settings text
 * view, a cancel text view, two dividers and the contents layout under a FrameLayout root. inflate
 * creates the tree and hands it to bind. bind looks up the children in alphabetical order of id
 * and throws a NullPointerException for the first one missing. Instances are built only by bind
 * and keep their views in final fields, so each binding holds the one tree it was made from.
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

@SuppressWarnings("unused")
public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView requestPermissionCancel;

  @NonNull
  public final ConstraintLayout requestPermissionContentsLayout;

  /**
   * Declared as a text view; tapping it does nothing unless the caller registers a listener, and
   * this class opens no settings screen itself.
   */
  @NonNull
  public final FontTextView requestPermissionGoSettingTextView;

  @NonNull
  public final View requestPermissionHorizontalDivider;

  @NonNull
  public final FontTextView requestPermissionMessageTextView;

  /**
   * Same object as the private rootView that getRoot returns.
   */
  @NonNull
  public final FrameLayout requestPermissionRootLayout;

  @NonNull
  public final View requestPermissionVerticalDivider;

  private DialogRequestPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView requestPermissionCancel,
      @NonNull ConstraintLayout requestPermissionContentsLayout,
      @NonNull FontTextView requestPermissionGoSettingTextView,
      @NonNull View requestPermissionHorizontalDivider,
      @NonNull FontTextView requestPermissionMessageTextView,
      @NonNull FrameLayout requestPermissionRootLayout,
      @NonNull View requestPermissionVerticalDivider) {
    this.rootView = rootView;
    this.requestPermissionCancel = requestPermissionCancel;
    this.requestPermissionContentsLayout = requestPermissionContentsLayout;
    this.requestPermissionGoSettingTextView = requestPermissionGoSettingTextView;
    this.requestPermissionHorizontalDivider = requestPermissionHorizontalDivider;
    this.requestPermissionMessageTextView = requestPermissionMessageTextView;
    this.requestPermissionRootLayout = requestPermissionRootLayout;
    this.requestPermissionVerticalDivider = requestPermissionVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller must add the result to a view
   * or window.
   */
  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is this layout's FrameLayout root
    // even when parent is given; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout: bind casts it both for the root field and for
   * requestPermissionRootLayout, and a mismatch throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block with its id and is reported below.
    int id;
    missingId: {
      // If both request_permission_cancel and request_permission_vertical_divider are absent, only
      // the cancel id is reported, because its lookup runs first.
      id = R.id.request_permission_cancel;
      FontTextView requestPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionCancel == null) {
        break missingId;
      }

      id = R.id.request_permission_contents_layout;
      ConstraintLayout requestPermissionContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionContentsLayout == null) {
        break missingId;
      }

      id = R.id.request_permission_go_setting_text_view;
      FontTextView requestPermissionGoSettingTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionGoSettingTextView == null) {
        break missingId;
      }

      id = R.id.request_permission_horizontal_divider;
      View requestPermissionHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.request_permission_message_text_view;
      FontTextView requestPermissionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionMessageTextView == null) {
        break missingId;
      }

      FrameLayout requestPermissionRootLayout = (FrameLayout) rootView;

      id = R.id.request_permission_vertical_divider;
      View requestPermissionVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionVerticalDivider == null) {
        break missingId;
      }

      return new DialogRequestPermissionBinding((FrameLayout) rootView, requestPermissionCancel,
          requestPermissionContentsLayout, requestPermissionGoSettingTextView,
          requestPermissionHorizontalDivider, requestPermissionMessageTextView,
          requestPermissionRootLayout, requestPermissionVerticalDivider);
    }
    // getResourceName renders the failing id as "package:id/entry", so the message names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
