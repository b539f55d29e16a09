/*
 * Binds the dialog_notificatoin_time_picker layout, giving typed access to a TimePicker, cancel
 * and confirm text views, two dividers and the content layout. inflate produces the view tree and
 * bind resolves each child by id in a fixed order. If a child is absent, bind throws a
 * NullPointerException naming the first one, so a returned binding never holds a null view. The
 * chosen time is read and written through the TimePicker field; this class keeps no time state of
 * its own.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

@SuppressWarnings("unused")
public final class DialogNotificatoinTimePickerBinding implements ViewBinding {
  /**
   * Same object as dialogNotificationRootLayout; getRoot returns this one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView dialogNotificationCancel;

  @NonNull
  public final FontTextView dialogNotificationConfirm;

  @NonNull
  public final ConstraintLayout dialogNotificationContentLayout;

  @NonNull
  public final View dialogNotificationDividerHorizontal;

  @NonNull
  public final View dialogNotificationDividerVertical;

  @NonNull
  public final FrameLayout dialogNotificationRootLayout;

  /**
   * The only input widget bound here; this binding sets neither its mode nor its time, so both
   * come from the layout or the caller.
   */
  @NonNull
  public final TimePicker dialogNotificationTimePicker;

  private DialogNotificatoinTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView dialogNotificationCancel,
      @NonNull FontTextView dialogNotificationConfirm,
      @NonNull ConstraintLayout dialogNotificationContentLayout,
      @NonNull View dialogNotificationDividerHorizontal,
      @NonNull View dialogNotificationDividerVertical,
      @NonNull FrameLayout dialogNotificationRootLayout,
      @NonNull TimePicker dialogNotificationTimePicker) {
    this.rootView = rootView;
    this.dialogNotificationCancel = dialogNotificationCancel;
    this.dialogNotificationConfirm = dialogNotificationConfirm;
    this.dialogNotificationContentLayout = dialogNotificationContentLayout;
    this.dialogNotificationDividerHorizontal = dialogNotificationDividerHorizontal;
    this.dialogNotificationDividerVertical = dialogNotificationDividerVertical;
    this.dialogNotificationRootLayout = dialogNotificationRootLayout;
    this.dialogNotificationTimePicker = dialogNotificationTimePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes are not turned into layout
   * params; the caller adds the root wherever it is shown.
   */
  @NonNull
  public static DialogNotificatoinTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificatoinTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, which bind needs
    // for its FrameLayout casts; attachment is done by hand below.
    View root = inflater.inflate(R.layout.dialog_notificatoin_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificatoinTimePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block with its id and is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so if both cancel and confirm are missing, the
      // message names dialog_notification_cancel.
      id = R.id.dialog_notification_cancel;
      FontTextView dialogNotificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationCancel == null) {
        break missingId;
      }

      id = R.id.dialog_notification_confirm;
      FontTextView dialogNotificationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_notification_content_layout;
      ConstraintLayout dialogNotificationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_notification_divider_horizontal;
      View dialogNotificationDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dialog_notification_divider_vertical;
      View dialogNotificationDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationDividerVertical == null) {
        break missingId;
      }

      // Not a lookup: the root itself fills this field and id is left at the vertical divider's
      // value, so a root of another type fails with ClassCastException, not the missing-view
      // message.
      FrameLayout dialogNotificationRootLayout = (FrameLayout) rootView;

      id = R.id.dialog_notification_time_picker;
      TimePicker dialogNotificationTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationTimePicker == null) {
        break missingId;
      }

      return new DialogNotificatoinTimePickerBinding((FrameLayout) rootView, dialogNotificationCancel,
          dialogNotificationConfirm, dialogNotificationContentLayout, dialogNotificationDividerHorizontal,
          dialogNotificationDividerVertical, dialogNotificationRootLayout, dialogNotificationTimePicker);
    }
    // Reached only after a break, so id is the first id that findChildViewById could not resolve,
    // rendered as "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
