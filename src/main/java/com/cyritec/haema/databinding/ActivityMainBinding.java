/*
 * Binds the main layout's root ConstraintLayout, its two FrameLayout containers, a background
 * ImageView and a ViewPager2. inflate inflates without attaching, optionally adds the root to a
 * parent, then hands it to bind. bind checks each child ID in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyritec.haema.R;

/**
 * Each public view field is set once, from a lookup that bind has already checked for null. The
 * root is reachable both through getRoot and through mainRootLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final ConstraintLayout mainRootLayout;

  @NonNull
  public final FrameLayout mainSplashFragmentContainer;

  @NonNull
  public final ImageView mainTextureBackground;

  @NonNull
  public final ViewPager2 mainViewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainFragmentContainer, @NonNull ConstraintLayout mainRootLayout,
      @NonNull FrameLayout mainSplashFragmentContainer, @NonNull ImageView mainTextureBackground,
      @NonNull ViewPager2 mainViewPager) {
    this.rootView = rootView;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainRootLayout = mainRootLayout;
    this.mainSplashFragmentContainer = mainSplashFragmentContainer;
    this.mainTextureBackground = mainTextureBackground;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID lookup. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout mainRootLayout = (ConstraintLayout) rootView;

      id = R.id.main_splash_fragment_container;
      FrameLayout mainSplashFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSplashFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_texture_background;
      ImageView mainTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainTextureBackground == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, mainFragmentContainer,
          mainRootLayout, mainSplashFragmentContainer, mainTextureBackground, mainViewPager);
    }
    // Reached only through a break, with id set to the first ID that was not found. For example, a
    // missing view pager yields a message ending in id/main_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
