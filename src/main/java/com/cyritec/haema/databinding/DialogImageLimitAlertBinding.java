/*
 * Binds the image-limit alert dialog layout (a message, one close button and one divider) to typed
 * fields; inflate creates the tree and bind resolves the three children by ID before constructing
 * the binding.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class DialogImageLimitAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView imageLimitDialogCloseButton;

  @NonNull
  public final View imageLimitDialogDivider;

  @NonNull
  public final FontTextView imageLimitDialogMessage;

  /**
   * The same FrameLayout as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final FrameLayout imageLimitDialogRootLayout;

  /**
   * Only bind calls this, after all three lookups have returned non-null.
   */
  private DialogImageLimitAlertBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView imageLimitDialogCloseButton, @NonNull View imageLimitDialogDivider,
      @NonNull FontTextView imageLimitDialogMessage,
      @NonNull FrameLayout imageLimitDialogRootLayout) {
    this.rootView = rootView;
    this.imageLimitDialogCloseButton = imageLimitDialogCloseButton;
    this.imageLimitDialogDivider = imageLimitDialogDivider;
    this.imageLimitDialogMessage = imageLimitDialogMessage;
    this.imageLimitDialogRootLayout = imageLimitDialogRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageLimitAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageLimitAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so inflate returns the layout root; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_image_limit_alert, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageLimitAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out with id set to its ID, skipping the return.
    missingId: {
      id = R.id.image_limit_dialog_close_button;
      FontTextView imageLimitDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.image_limit_dialog_divider;
      View imageLimitDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitDialogDivider == null) {
        break missingId;
      }

      id = R.id.image_limit_dialog_message;
      FontTextView imageLimitDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitDialogMessage == null) {
        break missingId;
      }

      // Cast after the three lookups, so a non-FrameLayout root with all children present fails
      // with ClassCastException.
      FrameLayout imageLimitDialogRootLayout = (FrameLayout) rootView;

      return new DialogImageLimitAlertBinding((FrameLayout) rootView, imageLimitDialogCloseButton,
          imageLimitDialogDivider, imageLimitDialogMessage, imageLimitDialogRootLayout);
    }
    // Example: with the divider absent, the close button is found, id holds
    // R.id.image_limit_dialog_divider, and the message lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
