/*
 * Binds the activity_photo_view layout to typed fields. inflate builds the view tree from the
 * layout resource and passes the root to bind, which finds the close image, page label, pager and
 * toolbar under it and keeps them in public final fields. getRoot returns the ConstraintLayout at
 * the top of that tree. If a child is missing, bind throws before any instance exists, so a
 * binding never holds a null view.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoViewClose;

  @NonNull
  public final FontTextView photoViewPage;

  @NonNull
  public final ViewPager2 photoViewPager;

  @NonNull
  public final ConstraintLayout photoViewToolbar;

  private ActivityPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoViewClose, @NonNull FontTextView photoViewPage,
      @NonNull ViewPager2 photoViewPager, @NonNull ConstraintLayout photoViewToolbar) {
    this.rootView = rootView;
    this.photoViewClose = photoViewClose;
    this.photoViewPage = photoViewPage;
    this.photoViewPager = photoViewPager;
    this.photoViewToolbar = photoViewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can still build layout params for
    // the root, and the attaching happens just below. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.photo_view_close;
      ImageView photoViewClose = ViewBindings.findChildViewById(rootView, id);
      if (photoViewClose == null) {
        break missingId;
      }

      id = R.id.photo_view_page;
      FontTextView photoViewPage = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPage == null) {
        break missingId;
      }

      id = R.id.photo_view_pager;
      ViewPager2 photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.photo_view_toolbar;
      ConstraintLayout photoViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (photoViewToolbar == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ActivityPhotoViewBinding((ConstraintLayout) rootView, photoViewClose, photoViewPage,
          photoViewPager, photoViewToolbar);
    }
    // Resolves the id left in id to its package:type/name string, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
