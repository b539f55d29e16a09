/*
 * Gives typed, non-null access to the views of the fragment_introduction layout, so callers can
 * drive its animations and texts without looking each one up. Either inflate overload builds the
 * tree from R.layout.fragment_introduction and hands its root to bind. Bind finds every required
 * child by ID, stops at the first absent one, and otherwise passes all of them to the private
 * constructor. Each field is final and assigned once. The root must be a ConstraintLayout, and all
 * ten emotion groups of animation, message and name must be present, along with the close image,
 * scroll view, title image and guideline.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;

/**
 * Created only through bind, because the constructor is private, so each instance reflects one
 * complete lookup over a single view tree and keeps references to that tree's views.
 */
public final class FragmentIntroductionBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout because bind casts the root to that type;
   * rootLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each emotion has three views in one pattern: a LottieAnimationView named after the emotion,
   * then a TextView with the suffix Message and one with the suffix Name; the angry group here is
   * the first of ten.
   */
  @NonNull
  public final LottieAnimationView introductionAngry;

  @NonNull
  public final TextView introductionAngryMessage;

  @NonNull
  public final TextView introductionAngryName;

  @NonNull
  public final LottieAnimationView introductionAnxious;

  @NonNull
  public final TextView introductionAnxiousMessage;

  @NonNull
  public final TextView introductionAnxiousName;

  @NonNull
  public final LottieAnimationView introductionCalm;

  @NonNull
  public final TextView introductionCalmMessage;

  @NonNull
  public final TextView introductionCalmName;

  /**
   * An ImageView outside the emotion groups, which bind requires just like the others.
   */
  @NonNull
  public final ImageView introductionClose;

  @NonNull
  public final LottieAnimationView introductionDepressed;

  @NonNull
  public final TextView introductionDepressedMessage;

  @NonNull
  public final TextView introductionDepressedName;

  @NonNull
  public final LottieAnimationView introductionHappy;

  @NonNull
  public final TextView introductionHappyMessage;

  @NonNull
  public final TextView introductionHappyName;

  @NonNull
  public final LottieAnimationView introductionJoy;

  @NonNull
  public final TextView introductionJoyMessage;

  @NonNull
  public final TextView introductionJoyName;

  @NonNull
  public final LottieAnimationView introductionProud;

  @NonNull
  public final TextView introductionProudMessage;

  @NonNull
  public final TextView introductionProudName;

  @NonNull
  public final LottieAnimationView introductionSad;

  @NonNull
  public final TextView introductionSadMessage;

  @NonNull
  public final TextView introductionSadName;

  @NonNull
  public final LottieAnimationView introductionSoso;

  @NonNull
  public final TextView introductionSosoMessage;

  @NonNull
  public final TextView introductionSosoName;

  @NonNull
  public final LottieAnimationView introductionTired;

  @NonNull
  public final TextView introductionTiredMessage;

  @NonNull
  public final TextView introductionTiredName;

  /**
   * Found through R.id.movie_detail_contents_scroll_view; bind depends only on that layout ID, not
   * on the field name.
   */
  @NonNull
  public final ScrollView movieDetailContentsScrollView;

  /**
   * The root view itself rather than a child found by ID, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Despite its name this is an ImageView, and the view found under R.id.title is cast to that
   * type when assigned in bind.
   */
  @NonNull
  public final ImageView title;

  /**
   * A ConstraintLayout Guideline; because it is a View, findViewById can locate it like any other
   * child, even though it draws nothing itself.
   */
  @NonNull
  public final Guideline verticalCenterGuideline;

  /**
   * Copies each argument into its matching field without checks. The parameters follow the field
   * order, and bind's call must match it argument by argument, because many share the type
   * TextView and a swap would still compile.
   */
  private FragmentIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView introductionAngry, @NonNull TextView introductionAngryMessage,
      @NonNull TextView introductionAngryName, @NonNull LottieAnimationView introductionAnxious,
      @NonNull TextView introductionAnxiousMessage, @NonNull TextView introductionAnxiousName,
      @NonNull LottieAnimationView introductionCalm, @NonNull TextView introductionCalmMessage,
      @NonNull TextView introductionCalmName, @NonNull ImageView introductionClose,
      @NonNull LottieAnimationView introductionDepressed,
      @NonNull TextView introductionDepressedMessage, @NonNull TextView introductionDepressedName,
      @NonNull LottieAnimationView introductionHappy, @NonNull TextView introductionHappyMessage,
      @NonNull TextView introductionHappyName, @NonNull LottieAnimationView introductionJoy,
      @NonNull TextView introductionJoyMessage, @NonNull TextView introductionJoyName,
      @NonNull LottieAnimationView introductionProud,
      @NonNull TextView introductionProudMessage, @NonNull TextView introductionProudName,
      @NonNull LottieAnimationView introductionSad, @NonNull TextView introductionSadMessage,
      @NonNull TextView introductionSadName, @NonNull LottieAnimationView introductionSoso,
      @NonNull TextView introductionSosoMessage, @NonNull TextView introductionSosoName,
      @NonNull LottieAnimationView introductionTired,
      @NonNull TextView introductionTiredMessage, @NonNull TextView introductionTiredName,
      @NonNull ScrollView movieDetailContentsScrollView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView title, @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.introductionAngry = introductionAngry;
    this.introductionAngryMessage = introductionAngryMessage;
    this.introductionAngryName = introductionAngryName;
    this.introductionAnxious = introductionAnxious;
    this.introductionAnxiousMessage = introductionAnxiousMessage;
    this.introductionAnxiousName = introductionAnxiousName;
    this.introductionCalm = introductionCalm;
    this.introductionCalmMessage = introductionCalmMessage;
    this.introductionCalmName = introductionCalmName;
    this.introductionClose = introductionClose;
    this.introductionDepressed = introductionDepressed;
    this.introductionDepressedMessage = introductionDepressedMessage;
    this.introductionDepressedName = introductionDepressedName;
    this.introductionHappy = introductionHappy;
    this.introductionHappyMessage = introductionHappyMessage;
    this.introductionHappyName = introductionHappyName;
    this.introductionJoy = introductionJoy;
    this.introductionJoyMessage = introductionJoyMessage;
    this.introductionJoyName = introductionJoyName;
    this.introductionProud = introductionProud;
    this.introductionProudMessage = introductionProudMessage;
    this.introductionProudName = introductionProudName;
    this.introductionSad = introductionSad;
    this.introductionSadMessage = introductionSadMessage;
    this.introductionSadName = introductionSadName;
    this.introductionSoso = introductionSoso;
    this.introductionSosoMessage = introductionSosoMessage;
    this.introductionSosoName = introductionSosoName;
    this.introductionTired = introductionTired;
    this.introductionTiredMessage = introductionTiredMessage;
    this.introductionTiredName = introductionTiredName;
    this.movieDetailContentsScrollView = movieDetailContentsScrollView;
    this.rootLayout = rootLayout;
    this.title = title;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  /**
   * Part of the ViewBinding contract; returns the top of the inflated tree for callers to place or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so inflation and lookup share one path and failures surface the
   * same way.
   */
  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; false stops
    // the inflater from attaching, which the next lines handle themselves.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment, so a layout missing a view throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere, as long as its root is a
   * ConstraintLayout holding the required IDs; findViewById checks the root itself as well as all
   * its descendants.
   */
  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // IDs are tried in the alphabetical order of the field names, so if several are absent the
      // exception names the earliest of them in this sequence.
      id = R.id.introduction_angry;
      LottieAnimationView introductionAngry = rootView.findViewById(id);
      if (introductionAngry == null) {
        break missingId;
      }

      id = R.id.introduction_angry_message;
      TextView introductionAngryMessage = rootView.findViewById(id);
      if (introductionAngryMessage == null) {
        break missingId;
      }

      id = R.id.introduction_angry_name;
      TextView introductionAngryName = rootView.findViewById(id);
      if (introductionAngryName == null) {
        break missingId;
      }

      id = R.id.introduction_anxious;
      LottieAnimationView introductionAnxious = rootView.findViewById(id);
      if (introductionAnxious == null) {
        break missingId;
      }

      id = R.id.introduction_anxious_message;
      TextView introductionAnxiousMessage = rootView.findViewById(id);
      if (introductionAnxiousMessage == null) {
        break missingId;
      }

      id = R.id.introduction_anxious_name;
      TextView introductionAnxiousName = rootView.findViewById(id);
      if (introductionAnxiousName == null) {
        break missingId;
      }

      id = R.id.introduction_calm;
      LottieAnimationView introductionCalm = rootView.findViewById(id);
      if (introductionCalm == null) {
        break missingId;
      }

      id = R.id.introduction_calm_message;
      TextView introductionCalmMessage = rootView.findViewById(id);
      if (introductionCalmMessage == null) {
        break missingId;
      }

      id = R.id.introduction_calm_name;
      TextView introductionCalmName = rootView.findViewById(id);
      if (introductionCalmName == null) {
        break missingId;
      }

      // The close image is checked between the calm and depressed groups only because of that
      // alphabetical order; its position affects nothing except which missing ID gets reported.
      id = R.id.introduction_close;
      ImageView introductionClose = rootView.findViewById(id);
      if (introductionClose == null) {
        break missingId;
      }

      id = R.id.introduction_depressed;
      LottieAnimationView introductionDepressed = rootView.findViewById(id);
      if (introductionDepressed == null) {
        break missingId;
      }

      id = R.id.introduction_depressed_message;
      TextView introductionDepressedMessage = rootView.findViewById(id);
      if (introductionDepressedMessage == null) {
        break missingId;
      }

      id = R.id.introduction_depressed_name;
      TextView introductionDepressedName = rootView.findViewById(id);
      if (introductionDepressedName == null) {
        break missingId;
      }

      id = R.id.introduction_happy;
      LottieAnimationView introductionHappy = rootView.findViewById(id);
      if (introductionHappy == null) {
        break missingId;
      }

      id = R.id.introduction_happy_message;
      TextView introductionHappyMessage = rootView.findViewById(id);
      if (introductionHappyMessage == null) {
        break missingId;
      }

      id = R.id.introduction_happy_name;
      TextView introductionHappyName = rootView.findViewById(id);
      if (introductionHappyName == null) {
        break missingId;
      }

      id = R.id.introduction_joy;
      LottieAnimationView introductionJoy = rootView.findViewById(id);
      if (introductionJoy == null) {
        break missingId;
      }

      id = R.id.introduction_joy_message;
      TextView introductionJoyMessage = rootView.findViewById(id);
      if (introductionJoyMessage == null) {
        break missingId;
      }

      id = R.id.introduction_joy_name;
      TextView introductionJoyName = rootView.findViewById(id);
      if (introductionJoyName == null) {
        break missingId;
      }

      id = R.id.introduction_proud;
      LottieAnimationView introductionProud = rootView.findViewById(id);
      if (introductionProud == null) {
        break missingId;
      }

      id = R.id.introduction_proud_message;
      TextView introductionProudMessage = rootView.findViewById(id);
      if (introductionProudMessage == null) {
        break missingId;
      }

      id = R.id.introduction_proud_name;
      TextView introductionProudName = rootView.findViewById(id);
      if (introductionProudName == null) {
        break missingId;
      }

      id = R.id.introduction_sad;
      LottieAnimationView introductionSad = rootView.findViewById(id);
      if (introductionSad == null) {
        break missingId;
      }

      id = R.id.introduction_sad_message;
      TextView introductionSadMessage = rootView.findViewById(id);
      if (introductionSadMessage == null) {
        break missingId;
      }

      id = R.id.introduction_sad_name;
      TextView introductionSadName = rootView.findViewById(id);
      if (introductionSadName == null) {
        break missingId;
      }

      id = R.id.introduction_soso;
      LottieAnimationView introductionSoso = rootView.findViewById(id);
      if (introductionSoso == null) {
        break missingId;
      }

      id = R.id.introduction_soso_message;
      TextView introductionSosoMessage = rootView.findViewById(id);
      if (introductionSosoMessage == null) {
        break missingId;
      }

      id = R.id.introduction_soso_name;
      TextView introductionSosoName = rootView.findViewById(id);
      if (introductionSosoName == null) {
        break missingId;
      }

      id = R.id.introduction_tired;
      LottieAnimationView introductionTired = rootView.findViewById(id);
      if (introductionTired == null) {
        break missingId;
      }

      id = R.id.introduction_tired_message;
      TextView introductionTiredMessage = rootView.findViewById(id);
      if (introductionTiredMessage == null) {
        break missingId;
      }

      id = R.id.introduction_tired_name;
      TextView introductionTiredName = rootView.findViewById(id);
      if (introductionTiredName == null) {
        break missingId;
      }

      id = R.id.movie_detail_contents_scroll_view;
      ScrollView movieDetailContentsScrollView = rootView.findViewById(id);
      if (movieDetailContentsScrollView == null) {
        break missingId;
      }

      // The root is taken as rootLayout by a cast rather than a lookup; a root of another type
      // throws ClassCastException here, which can happen only after all thirty-two lookups above
      // have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Title is a short, general ID; findViewById returns the first view carrying it in a
      // depth-first search, so a second view with the same ID inside this tree could be bound
      // instead.
      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local assigned in this block is non-null.
      id = R.id.vertical_center_guideline;
      Guideline verticalCenterGuideline = rootView.findViewById(id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly; the compiler cannot
      // catch a swap between two TextViews or two LottieAnimationViews.
      return new FragmentIntroductionBinding((ConstraintLayout) rootView, introductionAngry,
          introductionAngryMessage, introductionAngryName, introductionAnxious,
          introductionAnxiousMessage, introductionAnxiousName, introductionCalm,
          introductionCalmMessage, introductionCalmName, introductionClose, introductionDepressed,
          introductionDepressedMessage, introductionDepressedName, introductionHappy,
          introductionHappyMessage, introductionHappyName, introductionJoy, introductionJoyMessage,
          introductionJoyName, introductionProud, introductionProudMessage, introductionProudName,
          introductionSad, introductionSadMessage, introductionSadName, introductionSoso,
          introductionSosoMessage, introductionSosoName, introductionTired,
          introductionTiredMessage, introductionTiredName, movieDetailContentsScrollView,
          rootLayout, title, verticalCenterGuideline);
    }
    // Reached only by a break out of the labeled block, with id still holding the failed lookup.
    // The message reads, for example, "Missing required view with ID:
    // com.cyritec.haema:id/introduction_joy_name".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so the binding's non-null promise holds; a partly filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
