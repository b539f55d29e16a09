/*
 * Holds references to the item_journal_image layout: its root ConstraintLayout and the single
 * EditImageView inside it. Callers inflate through either inflate method, or bind an existing
 * root. Both paths end in bind, which checks for the image view and throws if it is absent.
 * rootView and itemJournalImageRootLayout point to the same root object.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.EditImageView;

public final class ItemJournalImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemJournalImageRootLayout;

  @NonNull
  public final EditImageView itemJournalImageView;

  private ItemJournalImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemJournalImageRootLayout,
      @NonNull EditImageView itemJournalImageView) {
    this.rootView = rootView;
    this.itemJournalImageRootLayout = itemJournalImageRootLayout;
    this.itemJournalImageView = itemJournalImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating unattached, so bind gets the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_journal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only tracked ID is the image view's, so a missing-view error from here always names
    // item_journal_image_view.
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException before the child is checked.
      ConstraintLayout itemJournalImageRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_journal_image_view;
      EditImageView itemJournalImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalImageView == null) {
        break missingId;
      }

      return new ItemJournalImageBinding((ConstraintLayout) rootView, itemJournalImageRootLayout,
          itemJournalImageView);
    }
    // Reports the missing view by resource name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
