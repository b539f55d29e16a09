/*
 * Binds the fragment_calendar layout by resolving its eighteen named child views once and holding
 * them in final public fields. Both inflate overloads lead into bind, which checks the ids in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way to create an instance, and every field is filled
 * before any caller can see the object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as calendarRootLayout,
   * because bind casts rootView for that field instead of looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarArrowImg;

  @NonNull
  public final ImageView calendarBanner;

  @NonNull
  public final LinearLayout calendarHome;

  @NonNull
  public final ImageView calendarHomeImg;

  @NonNull
  public final FontTextView calendarMonth;

  @NonNull
  public final LinearLayout calendarMonthLayout;

  @NonNull
  public final ImageView calendarNavigateAddJournal;

  @NonNull
  public final FontTextView calendarNavigateBook;

  @NonNull
  public final FontTextView calendarNavigateJournal;

  @NonNull
  public final FontTextView calendarNavigateMovie;

  @NonNull
  public final ImageView calendarNavigationBackground;

  @NonNull
  public final ConstraintLayout calendarNavigationDropdown;

  @NonNull
  public final ConstraintLayout calendarNavigationLayout;

  @NonNull
  public final ConstraintLayout calendarRootLayout;

  @NonNull
  public final ImageView calendarSetting;

  @NonNull
  public final ConstraintLayout calendarToolbar;

  @NonNull
  public final ViewPager2 calendarViewPager;

  @NonNull
  public final FontTextView calendarYear;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarArrowImg, @NonNull ImageView calendarBanner,
      @NonNull LinearLayout calendarHome, @NonNull ImageView calendarHomeImg,
      @NonNull FontTextView calendarMonth, @NonNull LinearLayout calendarMonthLayout,
      @NonNull ImageView calendarNavigateAddJournal, @NonNull FontTextView calendarNavigateBook,
      @NonNull FontTextView calendarNavigateJournal, @NonNull FontTextView calendarNavigateMovie,
      @NonNull ImageView calendarNavigationBackground,
      @NonNull ConstraintLayout calendarNavigationDropdown,
      @NonNull ConstraintLayout calendarNavigationLayout,
      @NonNull ConstraintLayout calendarRootLayout, @NonNull ImageView calendarSetting,
      @NonNull ConstraintLayout calendarToolbar, @NonNull ViewPager2 calendarViewPager,
      @NonNull FontTextView calendarYear) {
    this.rootView = rootView;
    this.calendarArrowImg = calendarArrowImg;
    this.calendarBanner = calendarBanner;
    this.calendarHome = calendarHome;
    this.calendarHomeImg = calendarHomeImg;
    this.calendarMonth = calendarMonth;
    this.calendarMonthLayout = calendarMonthLayout;
    this.calendarNavigateAddJournal = calendarNavigateAddJournal;
    this.calendarNavigateBook = calendarNavigateBook;
    this.calendarNavigateJournal = calendarNavigateJournal;
    this.calendarNavigateMovie = calendarNavigateMovie;
    this.calendarNavigationBackground = calendarNavigationBackground;
    this.calendarNavigationDropdown = calendarNavigationDropdown;
    this.calendarNavigationLayout = calendarNavigationLayout;
    this.calendarRootLayout = calendarRootLayout;
    this.calendarSetting = calendarSetting;
    this.calendarToolbar = calendarToolbar;
    this.calendarViewPager = calendarViewPager;
    this.calendarYear = calendarYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot derive layout parameters from a container, and
   * the root is left detached.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can build layout parameters suited to it, while false
   * stops the inflater from attaching. The view is then added by hand only when attachToParent is
   * true. A true flag with a null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Seventeen lookups run inside the labeled block. Any null breaks out while id still holds that
   * lookup's id, and the code after the block turns the id into the exception. Reaching the return
   * means all seventeen lookups succeeded.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.calendar_arrow_img;
      // findChildViewById is generic, so its result is cast to the declared type here. A view of
      // another class under this id throws ClassCastException instead of the missing-view
      // exception.
      ImageView calendarArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrowImg == null) {
        break missingId;
      }

      // Example: if calendar_arrow_img exists but calendar_banner does not, id already holds
      // calendar_banner when the break fires. The message then names calendar_banner, and no later
      // id is checked.
      id = R.id.calendar_banner;
      ImageView calendarBanner = ViewBindings.findChildViewById(rootView, id);
      if (calendarBanner == null) {
        break missingId;
      }

      id = R.id.calendar_home;
      LinearLayout calendarHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarHome == null) {
        break missingId;
      }

      id = R.id.calendar_home_img;
      ImageView calendarHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (calendarHomeImg == null) {
        break missingId;
      }

      id = R.id.calendar_month;
      FontTextView calendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.calendar_month_layout;
      LinearLayout calendarMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthLayout == null) {
        break missingId;
      }

      id = R.id.calendar_navigate_add_journal;
      ImageView calendarNavigateAddJournal = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigateAddJournal == null) {
        break missingId;
      }

      id = R.id.calendar_navigate_book;
      FontTextView calendarNavigateBook = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigateBook == null) {
        break missingId;
      }

      id = R.id.calendar_navigate_journal;
      FontTextView calendarNavigateJournal = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigateJournal == null) {
        break missingId;
      }

      id = R.id.calendar_navigate_movie;
      FontTextView calendarNavigateMovie = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigateMovie == null) {
        break missingId;
      }

      id = R.id.calendar_navigation_background;
      ImageView calendarNavigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigationBackground == null) {
        break missingId;
      }

      id = R.id.calendar_navigation_dropdown;
      ConstraintLayout calendarNavigationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigationDropdown == null) {
        break missingId;
      }

      id = R.id.calendar_navigation_layout;
      ConstraintLayout calendarNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigationLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is assigned and the missing-view message
      // can never name it. A root of another class fails here with ClassCastException, but only
      // after the thirteen earlier lookups have passed.
      ConstraintLayout calendarRootLayout = (ConstraintLayout) rootView;

      id = R.id.calendar_setting;
      ImageView calendarSetting = ViewBindings.findChildViewById(rootView, id);
      if (calendarSetting == null) {
        break missingId;
      }

      id = R.id.calendar_toolbar;
      ConstraintLayout calendarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (calendarToolbar == null) {
        break missingId;
      }

      id = R.id.calendar_view_pager;
      ViewPager2 calendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.calendar_year;
      FontTextView calendarYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarYear == null) {
        break missingId;
      }

      // rootView fills two parameters, the private root and calendarRootLayout, so both fields
      // refer to one object.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, calendarArrowImg,
          calendarBanner, calendarHome, calendarHomeImg, calendarMonth, calendarMonthLayout,
          calendarNavigateAddJournal, calendarNavigateBook, calendarNavigateJournal,
          calendarNavigateMovie, calendarNavigationBackground, calendarNavigationDropdown,
          calendarNavigationLayout, calendarRootLayout, calendarSetting, calendarToolbar,
          calendarViewPager, calendarYear);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. Only a break reaches this line, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with any of its fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
