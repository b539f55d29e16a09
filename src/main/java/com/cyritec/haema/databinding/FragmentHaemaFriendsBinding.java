/*
 * Turns an inflated fragment_haema_friends layout into one object holding typed references to its
 * views: a close button, a title image, a vertical guideline and, for each of ten emotions (angry,
 * anxious, calm, depressed, happy, joy, proud, sad, soso, tired), a Lottie animation view with a
 * name text view and a message text view. An instance can be made in two ways: inflate builds the
 * view tree and passes its root to bind, or a caller passes an already inflated root to bind. bind
 * finds every required view in a fixed order and only then calls the private constructor, so every
 * field of a finished binding is non-null. If any view is absent, bind throws an exception that
 * names the first missing view by its resource name.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;

public final class FragmentHaemaFriendsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; rootLayout below refers to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id close_button, which is the first view bind looks up, so a layout missing it
   * fails before any other view is checked.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * From here through introductionTiredName the fields come in ten groups of three, one group per
   * emotion in alphabetical order: a LottieAnimationView, then a message TextView, then a name
   * TextView; bind looks them up in this same order.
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
   * Not a separate lookup: bind casts the root view itself, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * An ImageView, despite its name, looked up by the id title.
   */
  @NonNull
  public final ImageView title;

  /**
   * A ConstraintLayout Guideline with the id vertical_center_guideline; it is the last view bind
   * looks up.
   */
  @NonNull
  public final Guideline verticalCenterGuideline;

  private FragmentHaemaFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LottieAnimationView introductionAngry,
      @NonNull TextView introductionAngryMessage, @NonNull TextView introductionAngryName,
      @NonNull LottieAnimationView introductionAnxious,
      @NonNull TextView introductionAnxiousMessage, @NonNull TextView introductionAnxiousName,
      @NonNull LottieAnimationView introductionCalm, @NonNull TextView introductionCalmMessage,
      @NonNull TextView introductionCalmName, @NonNull LottieAnimationView introductionDepressed,
      @NonNull TextView introductionDepressedMessage, @NonNull TextView introductionDepressedName,
      @NonNull LottieAnimationView introductionHappy, @NonNull TextView introductionHappyMessage,
      @NonNull TextView introductionHappyName, @NonNull LottieAnimationView introductionJoy,
      @NonNull TextView introductionJoyMessage, @NonNull TextView introductionJoyName,
      @NonNull LottieAnimationView introductionProud, @NonNull TextView introductionProudMessage,
      @NonNull TextView introductionProudName, @NonNull LottieAnimationView introductionSad,
      @NonNull TextView introductionSadMessage, @NonNull TextView introductionSadName,
      @NonNull LottieAnimationView introductionSoso, @NonNull TextView introductionSosoMessage,
      @NonNull TextView introductionSosoName, @NonNull LottieAnimationView introductionTired,
      @NonNull TextView introductionTiredMessage, @NonNull TextView introductionTiredName,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView title,
      @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.introductionAngry = introductionAngry;
    this.introductionAngryMessage = introductionAngryMessage;
    this.introductionAngryName = introductionAngryName;
    this.introductionAnxious = introductionAnxious;
    this.introductionAnxiousMessage = introductionAnxiousMessage;
    this.introductionAnxiousName = introductionAnxiousName;
    this.introductionCalm = introductionCalm;
    this.introductionCalmMessage = introductionCalmMessage;
    this.introductionCalmName = introductionCalmName;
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
    this.rootLayout = rootLayout;
    this.title = title;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  /**
   * Returns the layout root that bind received, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHaemaFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentHaemaFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets the inflater build layout params
    // from parent but still return the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_haema_friends, parent, false);
    // Attaching is done by hand after inflation, so the root view goes to bind whether or not it
    // was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaemaFriendsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still holding the resource id that was not found. For example, if
    // introduction_calm_message is absent, the seven lookups before it succeed, id is then
    // R.id.introduction_calm_message, and the error names that id.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView rather than matching the root
      // itself, which is why the root is taken by a cast further down instead of by a lookup.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The thirty emotion lookups run in the same order as the fields; if several views are
      // missing, only the first one in this order is reported.
      id = R.id.introduction_angry;
      LottieAnimationView introductionAngry = ViewBindings.findChildViewById(rootView, id);
      if (introductionAngry == null) {
        break missingId;
      }

      id = R.id.introduction_angry_message;
      TextView introductionAngryMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionAngryMessage == null) {
        break missingId;
      }

      id = R.id.introduction_angry_name;
      TextView introductionAngryName = ViewBindings.findChildViewById(rootView, id);
      if (introductionAngryName == null) {
        break missingId;
      }

      id = R.id.introduction_anxious;
      LottieAnimationView introductionAnxious = ViewBindings.findChildViewById(rootView, id);
      if (introductionAnxious == null) {
        break missingId;
      }

      id = R.id.introduction_anxious_message;
      TextView introductionAnxiousMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionAnxiousMessage == null) {
        break missingId;
      }

      id = R.id.introduction_anxious_name;
      TextView introductionAnxiousName = ViewBindings.findChildViewById(rootView, id);
      if (introductionAnxiousName == null) {
        break missingId;
      }

      id = R.id.introduction_calm;
      LottieAnimationView introductionCalm = ViewBindings.findChildViewById(rootView, id);
      if (introductionCalm == null) {
        break missingId;
      }

      id = R.id.introduction_calm_message;
      TextView introductionCalmMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionCalmMessage == null) {
        break missingId;
      }

      id = R.id.introduction_calm_name;
      TextView introductionCalmName = ViewBindings.findChildViewById(rootView, id);
      if (introductionCalmName == null) {
        break missingId;
      }

      id = R.id.introduction_depressed;
      LottieAnimationView introductionDepressed = ViewBindings.findChildViewById(rootView, id);
      if (introductionDepressed == null) {
        break missingId;
      }

      id = R.id.introduction_depressed_message;
      TextView introductionDepressedMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionDepressedMessage == null) {
        break missingId;
      }

      id = R.id.introduction_depressed_name;
      TextView introductionDepressedName = ViewBindings.findChildViewById(rootView, id);
      if (introductionDepressedName == null) {
        break missingId;
      }

      id = R.id.introduction_happy;
      LottieAnimationView introductionHappy = ViewBindings.findChildViewById(rootView, id);
      if (introductionHappy == null) {
        break missingId;
      }

      id = R.id.introduction_happy_message;
      TextView introductionHappyMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionHappyMessage == null) {
        break missingId;
      }

      id = R.id.introduction_happy_name;
      TextView introductionHappyName = ViewBindings.findChildViewById(rootView, id);
      if (introductionHappyName == null) {
        break missingId;
      }

      id = R.id.introduction_joy;
      LottieAnimationView introductionJoy = ViewBindings.findChildViewById(rootView, id);
      if (introductionJoy == null) {
        break missingId;
      }

      id = R.id.introduction_joy_message;
      TextView introductionJoyMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionJoyMessage == null) {
        break missingId;
      }

      id = R.id.introduction_joy_name;
      TextView introductionJoyName = ViewBindings.findChildViewById(rootView, id);
      if (introductionJoyName == null) {
        break missingId;
      }

      id = R.id.introduction_proud;
      LottieAnimationView introductionProud = ViewBindings.findChildViewById(rootView, id);
      if (introductionProud == null) {
        break missingId;
      }

      id = R.id.introduction_proud_message;
      TextView introductionProudMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionProudMessage == null) {
        break missingId;
      }

      id = R.id.introduction_proud_name;
      TextView introductionProudName = ViewBindings.findChildViewById(rootView, id);
      if (introductionProudName == null) {
        break missingId;
      }

      id = R.id.introduction_sad;
      LottieAnimationView introductionSad = ViewBindings.findChildViewById(rootView, id);
      if (introductionSad == null) {
        break missingId;
      }

      id = R.id.introduction_sad_message;
      TextView introductionSadMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionSadMessage == null) {
        break missingId;
      }

      id = R.id.introduction_sad_name;
      TextView introductionSadName = ViewBindings.findChildViewById(rootView, id);
      if (introductionSadName == null) {
        break missingId;
      }

      id = R.id.introduction_soso;
      LottieAnimationView introductionSoso = ViewBindings.findChildViewById(rootView, id);
      if (introductionSoso == null) {
        break missingId;
      }

      id = R.id.introduction_soso_message;
      TextView introductionSosoMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionSosoMessage == null) {
        break missingId;
      }

      id = R.id.introduction_soso_name;
      TextView introductionSosoName = ViewBindings.findChildViewById(rootView, id);
      if (introductionSosoName == null) {
        break missingId;
      }

      id = R.id.introduction_tired;
      LottieAnimationView introductionTired = ViewBindings.findChildViewById(rootView, id);
      if (introductionTired == null) {
        break missingId;
      }

      id = R.id.introduction_tired_message;
      TextView introductionTiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (introductionTiredMessage == null) {
        break missingId;
      }

      id = R.id.introduction_tired_name;
      TextView introductionTiredName = ViewBindings.findChildViewById(rootView, id);
      if (introductionTiredName == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here; the cast throws a ClassCastException,
      // not the missing-view exception, if the layout root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A Guideline is a View subclass, so it can be found like any other view and must be present
      // in the layout.
      id = R.id.vertical_center_guideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups have succeeded; the root is cast again to fill
      // both rootView and rootLayout with the same object.
      return new FragmentHaemaFriendsBinding((ConstraintLayout) rootView, closeButton,
          introductionAngry, introductionAngryMessage, introductionAngryName, introductionAnxious,
          introductionAnxiousMessage, introductionAnxiousName, introductionCalm,
          introductionCalmMessage, introductionCalmName, introductionDepressed,
          introductionDepressedMessage, introductionDepressedName, introductionHappy,
          introductionHappyMessage, introductionHappyName, introductionJoy, introductionJoyMessage,
          introductionJoyName, introductionProud, introductionProudMessage, introductionProudName,
          introductionSad, introductionSadMessage, introductionSadName, introductionSoso,
          introductionSosoMessage, introductionSosoName, introductionTired, introductionTiredMessage,
          introductionTiredName, rootLayout, title, verticalCenterGuideline);
    }
    // Runs only after a break out of the block. getResourceName gives the full resource name in
    // package:type/entry form, which is easier to read in the exception message than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot catch a separate
    // exception type for a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
