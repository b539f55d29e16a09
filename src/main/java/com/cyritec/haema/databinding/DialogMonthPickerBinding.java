/*
 * Wraps an inflated month-and-year picker layout so callers get typed references to its views
 * instead of searching by id. Either inflate overload turns the dialog_month_picker layout into a
 * view tree and passes it to bind. bind looks up each required child by id in a fixed order and
 * fails with a NullPointerException naming the first id it cannot find. On success every reference
 * goes into a final field, so a binding stays tied to the one view tree it was built from.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

@SuppressWarnings("unused")
public final class DialogMonthPickerBinding implements ViewBinding {
  /**
   * Same FrameLayout object as yearMonthPickerRootLayout, since bind casts the passed root for
   * both; getRoot returns this one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The twelve month fields are the LinearLayout containers only; January alone also has separate
   * number and text views, so other months' inner views must be reached through their container.
   */
  @NonNull
  public final LinearLayout monthPickerApril;

  @NonNull
  public final LinearLayout monthPickerAugust;

  @NonNull
  public final LinearLayout monthPickerDecember;

  @NonNull
  public final LinearLayout monthPickerFebruary;

  @NonNull
  public final LinearLayout monthPickerJanuary;

  @NonNull
  public final FontTextView monthPickerJanuaryNumber;

  @NonNull
  public final FontTextView monthPickerJanuaryText;

  @NonNull
  public final LinearLayout monthPickerJuly;

  @NonNull
  public final LinearLayout monthPickerJune;

  @NonNull
  public final LinearLayout monthPickerMarch;

  @NonNull
  public final LinearLayout monthPickerMay;

  @NonNull
  public final LinearLayout monthPickerNovember;

  @NonNull
  public final LinearLayout monthPickerOctober;

  @NonNull
  public final LinearLayout monthPickerSeptember;

  /**
   * Nothing in this class links the two arrows to monthPickerYearText, so stepping the year and
   * updating its text are left to the caller.
   */
  @NonNull
  public final AppCompatImageView monthPickerYearArrowLeft;

  @NonNull
  public final AppCompatImageView monthPickerYearArrowRight;

  @NonNull
  public final FontTextView monthPickerYearText;

  @NonNull
  public final ConstraintLayout yearMonthPickerContentsLayout;

  @NonNull
  public final FrameLayout yearMonthPickerRootLayout;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * tree; the constructor does no checks of its own.
   */
  private DialogMonthPickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout monthPickerApril, @NonNull LinearLayout monthPickerAugust,
      @NonNull LinearLayout monthPickerDecember, @NonNull LinearLayout monthPickerFebruary,
      @NonNull LinearLayout monthPickerJanuary, @NonNull FontTextView monthPickerJanuaryNumber,
      @NonNull FontTextView monthPickerJanuaryText, @NonNull LinearLayout monthPickerJuly,
      @NonNull LinearLayout monthPickerJune, @NonNull LinearLayout monthPickerMarch,
      @NonNull LinearLayout monthPickerMay, @NonNull LinearLayout monthPickerNovember,
      @NonNull LinearLayout monthPickerOctober, @NonNull LinearLayout monthPickerSeptember,
      @NonNull AppCompatImageView monthPickerYearArrowLeft,
      @NonNull AppCompatImageView monthPickerYearArrowRight,
      @NonNull FontTextView monthPickerYearText,
      @NonNull ConstraintLayout yearMonthPickerContentsLayout,
      @NonNull FrameLayout yearMonthPickerRootLayout) {
    this.rootView = rootView;
    this.monthPickerApril = monthPickerApril;
    this.monthPickerAugust = monthPickerAugust;
    this.monthPickerDecember = monthPickerDecember;
    this.monthPickerFebruary = monthPickerFebruary;
    this.monthPickerJanuary = monthPickerJanuary;
    this.monthPickerJanuaryNumber = monthPickerJanuaryNumber;
    this.monthPickerJanuaryText = monthPickerJanuaryText;
    this.monthPickerJuly = monthPickerJuly;
    this.monthPickerJune = monthPickerJune;
    this.monthPickerMarch = monthPickerMarch;
    this.monthPickerMay = monthPickerMay;
    this.monthPickerNovember = monthPickerNovember;
    this.monthPickerOctober = monthPickerOctober;
    this.monthPickerSeptember = monthPickerSeptember;
    this.monthPickerYearArrowLeft = monthPickerYearArrowLeft;
    this.monthPickerYearArrowRight = monthPickerYearArrowRight;
    this.monthPickerYearText = monthPickerYearText;
    this.yearMonthPickerContentsLayout = yearMonthPickerContentsLayout;
    this.yearMonthPickerRootLayout = yearMonthPickerRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view is left detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root even when attachToParent
   * is false; attachToParent true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below means bind always receives the layout's
    // own root rather than parent, which its FrameLayout casts rely on.
    View root = inflater.inflate(R.layout.dialog_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast near the end throws ClassCastException even after
   * every lookup has succeeded.
   */
  @NonNull
  public static DialogMonthPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block with its id and is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so when several views are missing only the first
      // is named, for example month_picker_april rather than month_picker_may.
      id = R.id.month_picker_april;
      // findChildViewById searches rootView's descendants and returns null if no view has the id;
      // a view of another class under this id fails with ClassCastException instead of the
      // missing-id path.
      LinearLayout monthPickerApril = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerApril == null) {
        break missingId;
      }

      id = R.id.month_picker_august;
      LinearLayout monthPickerAugust = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerAugust == null) {
        break missingId;
      }

      id = R.id.month_picker_december;
      LinearLayout monthPickerDecember = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerDecember == null) {
        break missingId;
      }

      id = R.id.month_picker_february;
      LinearLayout monthPickerFebruary = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerFebruary == null) {
        break missingId;
      }

      id = R.id.month_picker_january;
      LinearLayout monthPickerJanuary = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerJanuary == null) {
        break missingId;
      }

      // Looked up from rootView, not from inside monthPickerJanuary, so this view only needs to be
      // somewhere in the tree under its id.
      id = R.id.month_picker_january_number;
      FontTextView monthPickerJanuaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerJanuaryNumber == null) {
        break missingId;
      }

      id = R.id.month_picker_january_text;
      FontTextView monthPickerJanuaryText = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerJanuaryText == null) {
        break missingId;
      }

      id = R.id.month_picker_july;
      LinearLayout monthPickerJuly = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerJuly == null) {
        break missingId;
      }

      id = R.id.month_picker_june;
      LinearLayout monthPickerJune = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerJune == null) {
        break missingId;
      }

      id = R.id.month_picker_march;
      LinearLayout monthPickerMarch = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerMarch == null) {
        break missingId;
      }

      id = R.id.month_picker_may;
      LinearLayout monthPickerMay = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerMay == null) {
        break missingId;
      }

      id = R.id.month_picker_november;
      LinearLayout monthPickerNovember = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerNovember == null) {
        break missingId;
      }

      id = R.id.month_picker_october;
      LinearLayout monthPickerOctober = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerOctober == null) {
        break missingId;
      }

      id = R.id.month_picker_september;
      LinearLayout monthPickerSeptember = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerSeptember == null) {
        break missingId;
      }

      id = R.id.month_picker_year_arrow_left;
      AppCompatImageView monthPickerYearArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerYearArrowLeft == null) {
        break missingId;
      }

      id = R.id.month_picker_year_arrow_right;
      AppCompatImageView monthPickerYearArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerYearArrowRight == null) {
        break missingId;
      }

      id = R.id.month_picker_year_text;
      FontTextView monthPickerYearText = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerYearText == null) {
        break missingId;
      }

      id = R.id.year_month_picker_contents_layout;
      ConstraintLayout yearMonthPickerContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthPickerContentsLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself fills this field and id keeps its previous value, so a root
      // of the wrong type surfaces as ClassCastException, not the missing-id message.
      FrameLayout yearMonthPickerRootLayout = (FrameLayout) rootView;

      return new DialogMonthPickerBinding((FrameLayout) rootView, monthPickerApril, monthPickerAugust,
          monthPickerDecember, monthPickerFebruary, monthPickerJanuary, monthPickerJanuaryNumber,
          monthPickerJanuaryText, monthPickerJuly, monthPickerJune, monthPickerMarch, monthPickerMay,
          monthPickerNovember, monthPickerOctober, monthPickerSeptember, monthPickerYearArrowLeft,
          monthPickerYearArrowRight, monthPickerYearText, yearMonthPickerContentsLayout,
          yearMonthPickerRootLayout);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName renders it as
    // "package:id/entry", e.g. ending in id/month_picker_june when June is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field, which the @NonNull fields
    // depend on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
