/*
 * Binds the item_font layout, whose ConstraintLayout root contains two ImageViews, a TextView and
 * a RadioButton. inflate builds the tree and forwards its root to bind. bind resolves the four
 * children by id in the order the constructor takes them, and constructs the binding only when all
 * four are found. Otherwise it throws an exception naming the first missing id.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;

public final class ItemFontBinding implements ViewBinding {
  /**
   * This is the same object as itemFontRootLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemFontDownloadButton;

  @NonNull
  public final ImageView itemFontNameImageView;

  @NonNull
  public final TextView itemFontNameTextView;

  @NonNull
  public final RadioButton itemFontRadioButton;

  @NonNull
  public final ConstraintLayout itemFontRootLayout;

  private ItemFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFontDownloadButton, @NonNull ImageView itemFontNameImageView,
      @NonNull TextView itemFontNameTextView, @NonNull RadioButton itemFontRadioButton,
      @NonNull ConstraintLayout itemFontRootLayout) {
    this.rootView = rootView;
    this.itemFontDownloadButton = itemFontDownloadButton;
    this.itemFontNameImageView = itemFontNameImageView;
    this.itemFontNameTextView = itemFontNameTextView;
    this.itemFontRadioButton = itemFontRadioButton;
    this.itemFontRootLayout = itemFontRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root is detached and
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root that bind expects. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_font_download_button;
      // Lookups stop at the first null: with the download button missing, the remaining three ids
      // are never searched.
      ImageView itemFontDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFontDownloadButton == null) {
        break missingId;
      }

      id = R.id.item_font_name_image_view;
      ImageView itemFontNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFontNameImageView == null) {
        break missingId;
      }

      id = R.id.item_font_name_text_view;
      TextView itemFontNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFontNameTextView == null) {
        break missingId;
      }

      id = R.id.item_font_radio_button;
      RadioButton itemFontRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFontRadioButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout; it is not
      // covered by the missing-view path.
      ConstraintLayout itemFontRootLayout = (ConstraintLayout) rootView;

      return new ItemFontBinding((ConstraintLayout) rootView, itemFontDownloadButton,
          itemFontNameImageView, itemFontNameTextView, itemFontRadioButton, itemFontRootLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with an entry
    // such as item_font_radio_button under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
