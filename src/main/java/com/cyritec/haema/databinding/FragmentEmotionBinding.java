/*
 * Gives typed access to the views of the fragment_emotion layout: ten Lottie animation views, two
 * ConstraintLayouts, a date text, images for introduction, message, selection, texture and
 * twinkle, and a FrameLayout root. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up every child by ID in the order of the field names, casts the root for
 * emotionRootLayout partway through, and builds the binding through the private constructor. Names
 * are ordered as text, so emotionAnimationView10 sits between 1 and 2 in fields, lookups and
 * constructor arguments.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class FragmentEmotionBinding implements ViewBinding {
  /**
   * Same FrameLayout as emotionRootLayout; both come from the one rootView handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of ten animation views with suffixes 1 to 10. bind requires all ten, so a layout with
   * fewer cannot be bound.
   */
  @NonNull
  public final LottieAnimationView emotionAnimationView1;

  /**
   * Placed directly after emotionAnimationView1: fields, lookups and arguments sort the names as
   * text, so 10 precedes 2.
   */
  @NonNull
  public final LottieAnimationView emotionAnimationView10;

  @NonNull
  public final LottieAnimationView emotionAnimationView2;

  @NonNull
  public final LottieAnimationView emotionAnimationView3;

  @NonNull
  public final LottieAnimationView emotionAnimationView4;

  @NonNull
  public final LottieAnimationView emotionAnimationView5;

  @NonNull
  public final LottieAnimationView emotionAnimationView6;

  @NonNull
  public final LottieAnimationView emotionAnimationView7;

  @NonNull
  public final LottieAnimationView emotionAnimationView8;

  @NonNull
  public final LottieAnimationView emotionAnimationView9;

  @NonNull
  public final ConstraintLayout emotionCollectionLayout;

  @NonNull
  public final ConstraintLayout emotionContentsLayout;

  @NonNull
  public final FontTextView emotionDateTextView;

  /**
   * Both this and emotionIntroductionUpdated are required, and bind fails if either is absent from
   * the layout.
   */
  @NonNull
  public final ImageView emotionIntroduction;

  @NonNull
  public final ImageView emotionIntroductionUpdated;

  @NonNull
  public final ImageView emotionMessageImageView;

  /**
   * Not a child lookup: bind fills it by casting rootView, since findChildViewById never matches
   * the view it starts from.
   */
  @NonNull
  public final FrameLayout emotionRootLayout;

  @NonNull
  public final ImageView emotionSelectButton;

  @NonNull
  public final ImageView emotionTextureBackground;

  @NonNull
  public final ImageView emotionTwinkleImageView;

  /**
   * Private, so bind is the only caller. Arguments are positional and many share a type, so
   * swapping two LottieAnimationView arguments still compiles but binds the wrong view to a field;
   * for example, view10 must stay the third argument.
   */
  private FragmentEmotionBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView emotionAnimationView1,
      @NonNull LottieAnimationView emotionAnimationView10,
      @NonNull LottieAnimationView emotionAnimationView2,
      @NonNull LottieAnimationView emotionAnimationView3,
      @NonNull LottieAnimationView emotionAnimationView4,
      @NonNull LottieAnimationView emotionAnimationView5,
      @NonNull LottieAnimationView emotionAnimationView6,
      @NonNull LottieAnimationView emotionAnimationView7,
      @NonNull LottieAnimationView emotionAnimationView8,
      @NonNull LottieAnimationView emotionAnimationView9,
      @NonNull ConstraintLayout emotionCollectionLayout,
      @NonNull ConstraintLayout emotionContentsLayout, @NonNull FontTextView emotionDateTextView,
      @NonNull ImageView emotionIntroduction, @NonNull ImageView emotionIntroductionUpdated,
      @NonNull ImageView emotionMessageImageView, @NonNull FrameLayout emotionRootLayout,
      @NonNull ImageView emotionSelectButton, @NonNull ImageView emotionTextureBackground,
      @NonNull ImageView emotionTwinkleImageView) {
    this.rootView = rootView;
    this.emotionAnimationView1 = emotionAnimationView1;
    this.emotionAnimationView10 = emotionAnimationView10;
    this.emotionAnimationView2 = emotionAnimationView2;
    this.emotionAnimationView3 = emotionAnimationView3;
    this.emotionAnimationView4 = emotionAnimationView4;
    this.emotionAnimationView5 = emotionAnimationView5;
    this.emotionAnimationView6 = emotionAnimationView6;
    this.emotionAnimationView7 = emotionAnimationView7;
    this.emotionAnimationView8 = emotionAnimationView8;
    this.emotionAnimationView9 = emotionAnimationView9;
    this.emotionCollectionLayout = emotionCollectionLayout;
    this.emotionContentsLayout = emotionContentsLayout;
    this.emotionDateTextView = emotionDateTextView;
    this.emotionIntroduction = emotionIntroduction;
    this.emotionIntroductionUpdated = emotionIntroductionUpdated;
    this.emotionMessageImageView = emotionMessageImageView;
    this.emotionRootLayout = emotionRootLayout;
    this.emotionSelectButton = emotionSelectButton;
    this.emotionTextureBackground = emotionTextureBackground;
    this.emotionTwinkleImageView = emotionTwinkleImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With false passed to the inflater, the returned view is the layout's root, which bind expects.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Traced example: if emotion_animation_view2 and emotion_animation_view10 are both missing,
    // the view10 lookup runs first and breaks out with id set to its ID, so the error names
    // view10. The check for view2 never runs.
    missingId: {
      id = R.id.emotion_animation_view1;
      // findChildViewById searches the root's descendants and returns null when none has the ID. A
      // match of another class throws ClassCastException at this typed assignment instead of
      // reaching the error path.
      LottieAnimationView emotionAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView1 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view10;
      LottieAnimationView emotionAnimationView10 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView10 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view2;
      LottieAnimationView emotionAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView2 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view3;
      LottieAnimationView emotionAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView3 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view4;
      LottieAnimationView emotionAnimationView4 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView4 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view5;
      LottieAnimationView emotionAnimationView5 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView5 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view6;
      LottieAnimationView emotionAnimationView6 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView6 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view7;
      LottieAnimationView emotionAnimationView7 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView7 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view8;
      LottieAnimationView emotionAnimationView8 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView8 == null) {
        break missingId;
      }

      id = R.id.emotion_animation_view9;
      LottieAnimationView emotionAnimationView9 = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnimationView9 == null) {
        break missingId;
      }

      id = R.id.emotion_collection_layout;
      ConstraintLayout emotionCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionCollectionLayout == null) {
        break missingId;
      }

      id = R.id.emotion_contents_layout;
      ConstraintLayout emotionContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionContentsLayout == null) {
        break missingId;
      }

      id = R.id.emotion_date_text_view;
      FontTextView emotionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emotionDateTextView == null) {
        break missingId;
      }

      id = R.id.emotion_introduction;
      ImageView emotionIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (emotionIntroduction == null) {
        break missingId;
      }

      id = R.id.emotion_introduction_updated;
      ImageView emotionIntroductionUpdated = ViewBindings.findChildViewById(rootView, id);
      if (emotionIntroductionUpdated == null) {
        break missingId;
      }

      id = R.id.emotion_message_image_view;
      ImageView emotionMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (emotionMessageImageView == null) {
        break missingId;
      }

      // This cast sets no id. If the root is not a FrameLayout, ClassCastException is thrown after
      // sixteen lookups have succeeded, and the three later lookups are never reached.
      FrameLayout emotionRootLayout = (FrameLayout) rootView;

      id = R.id.emotion_select_button;
      ImageView emotionSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (emotionSelectButton == null) {
        break missingId;
      }

      id = R.id.emotion_texture_background;
      ImageView emotionTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (emotionTextureBackground == null) {
        break missingId;
      }

      // Last lookup; once it passes, all nineteen children have been found and only the
      // constructor call remains.
      id = R.id.emotion_twinkle_image_view;
      ImageView emotionTwinkleImageView = ViewBindings.findChildViewById(rootView, id);
      if (emotionTwinkleImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here, so rootView and emotionRootLayout end
      // up as the same object.
      return new FragmentEmotionBinding((FrameLayout) rootView, emotionAnimationView1,
          emotionAnimationView10, emotionAnimationView2, emotionAnimationView3,
          emotionAnimationView4, emotionAnimationView5, emotionAnimationView6,
          emotionAnimationView7, emotionAnimationView8, emotionAnimationView9,
          emotionCollectionLayout, emotionContentsLayout, emotionDateTextView, emotionIntroduction,
          emotionIntroductionUpdated, emotionMessageImageView, emotionRootLayout,
          emotionSelectButton, emotionTextureBackground, emotionTwinkleImageView);
    }
    // id holds the last value assigned before break, which is the first missing view. An example
    // result is "com.cyritec.haema:id/emotion_select_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
