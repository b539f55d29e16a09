/*
 * Wraps the item_emotion layout, a ConstraintLayout root holding one LottieAnimationView, in a
 * binding object. inflate builds the view tree and hands its root to bind. bind finds the
 * animation view by id and passes it, with the root, to the private constructor. bind can also be
 * called on a view inflated elsewhere.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;

public final class ItemEmotionBinding implements ViewBinding {
  /**
   * This is the same object as emotionItemRootLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView emotionAnimationView;

  @NonNull
  public final ConstraintLayout emotionItemRootLayout;

  private ItemEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView emotionAnimationView,
      @NonNull ConstraintLayout emotionItemRootLayout) {
    this.rootView = rootView;
    this.emotionAnimationView = emotionAnimationView;
    this.emotionItemRootLayout = emotionItemRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the call returns the inflated root. When the caller asks to
    // attach, addView does it afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emotion_animation_view;
      // findChildViewById returns null when rootView is not a ViewGroup, which also leads to the
      // missing-view error for this id.
      LottieAnimationView emotionAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view is not a ConstraintLayout.
      ConstraintLayout emotionItemRootLayout = (ConstraintLayout) rootView;

      return new ItemEmotionBinding((ConstraintLayout) rootView, emotionAnimationView,
          emotionItemRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
