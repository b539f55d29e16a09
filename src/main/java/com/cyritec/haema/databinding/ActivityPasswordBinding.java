/*
 * Gives typed access to the views of the password layout: a view named delete, four named input1
 * to input4, ten text views named text0 to text9, a message text, a linear layout and a plain
 * view. The inflate overloads build the tree from that layout and hand its root to bind. bind
 * looks up all 18 child ids under the root, and either passes them in one call to the private
 * constructor or throws naming the first id not found. Fields are final and set once, so a
 * constructed binding never holds a null view.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView input1;

  @NonNull
  public final ImageView input2;

  @NonNull
  public final ImageView input3;

  @NonNull
  public final ImageView input4;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final FontTextView passwordMsgText;

  @NonNull
  public final FontTextView text0;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  @NonNull
  public final FontTextView text5;

  @NonNull
  public final FontTextView text6;

  @NonNull
  public final FontTextView text7;

  @NonNull
  public final FontTextView text8;

  @NonNull
  public final FontTextView text9;

  @NonNull
  public final View view;

  /**
   * Fifteen of the parameters are FontTextView or ImageView, so two swapped arguments would
   * compile but bind the wrong views. The order here must match the call in bind.
   */
  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView input1, @NonNull ImageView input2, @NonNull ImageView input3,
      @NonNull ImageView input4, @NonNull LinearLayout passwordLayout,
      @NonNull FontTextView passwordMsgText, @NonNull FontTextView text0,
      @NonNull FontTextView text1, @NonNull FontTextView text2, @NonNull FontTextView text3,
      @NonNull FontTextView text4, @NonNull FontTextView text5, @NonNull FontTextView text6,
      @NonNull FontTextView text7, @NonNull FontTextView text8, @NonNull FontTextView text9,
      @NonNull View view) {
    this.rootView = rootView;
    this.delete = delete;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.passwordLayout = passwordLayout;
    this.passwordMsgText = passwordMsgText;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; attaching, if requested, happens through
    // addView afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it. Every one of the 18
   * ids must resolve under it, or a NullPointerException naming the first missing id is thrown.
   * Each call runs all lookups again and returns a new binding.
   */
  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, starting with delete and ending with view. The first null
    // result leaves the block with id still set, so later ids are never searched. For example,
    // with text_3 and view both absent, only text_3 is reported.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.input_1;
      ImageView input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input_2;
      ImageView input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input_3;
      ImageView input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input_4;
      ImageView input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_msg_text;
      FontTextView passwordMsgText = ViewBindings.findChildViewById(rootView, id);
      if (passwordMsgText == null) {
        break missingId;
      }

      id = R.id.text_0;
      FontTextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text_1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      FontTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_7;
      FontTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text_8;
      FontTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text_9;
      FontTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. A non-ConstraintLayout root therefore
      // fails only after all 18 lookups have succeeded.
      return new ActivityPasswordBinding((ConstraintLayout) rootView, delete, input1, input2,
          input3, input4, passwordLayout, passwordMsgText, text0, text1, text2, text3, text4, text5,
          text6, text7, text8, text9, view);
    }
    // Only a break reaches this line. The stored id is converted to its resource name so the
    // message shows the layout's id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
