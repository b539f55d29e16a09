/*
 * Gives typed access to the views of the R.layout.activity_app_widget_configure layout, so callers
 * can reach them without their own lookups. Both inflate methods end in bind, and a caller holding
 * an already inflated root can call bind directly. bind looks up each required view by resource id
 * in a fixed order and builds the object only when every lookup returns a view. The first id that
 * is not found stops the lookups with an exception naming that id. The finished object holds the
 * root and its children for as long as the caller keeps it.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * Only bind creates instances, through the private constructor, and it first checks every
 * looked-up view for null. So each public field is non-null whenever an instance exists. The
 * fields are final, so one binding always refers to the views of a single inflated hierarchy.
 */
public final class ActivityAppWidgetConfigureBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy, returned by getRoot. bind passes the same cast root for this
   * field and for appWidgetConfigureRootLayout, so the two refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appWidgetConfigureCalendarBackground;

  @NonNull
  public final ConstraintLayout appWidgetConfigureCalendarLayout;

  @NonNull
  public final FontTextView appWidgetConfigureCancel;

  @NonNull
  public final FontTextView appWidgetConfigureConfirm;

  @NonNull
  public final ConstraintLayout appWidgetConfigureContentsLayout;

  @NonNull
  public final TextView appWidgetConfigureMonthTextView;

  @NonNull
  public final ImageView appWidgetConfigureNextMonthButton;

  @NonNull
  public final ImageView appWidgetConfigurePlusButton;

  @NonNull
  public final ImageView appWidgetConfigurePreviousMonthButton;

  @NonNull
  public final RecyclerView appWidgetConfigureRecyclerView;

  /**
   * No id lookup fills this field. bind assigns the root view itself here, which makes it an alias
   * of rootView.
   */
  @NonNull
  public final ConstraintLayout appWidgetConfigureRootLayout;

  @NonNull
  public final ImageView appWidgetConfigureSettingButton;

  @NonNull
  public final FontTextView appWidgetConfigureStyle;

  @NonNull
  public final LinearLayout appWidgetConfigureStyleDark;

  @NonNull
  public final RadioButton appWidgetConfigureStyleDarkRadioButton;

  @NonNull
  public final FontTextView appWidgetConfigureStyleDarkTextView;

  @NonNull
  public final LinearLayout appWidgetConfigureStyleLight;

  @NonNull
  public final RadioButton appWidgetConfigureStyleLightRadioButton;

  @NonNull
  public final FontTextView appWidgetConfigureStyleLightTextView;

  @NonNull
  public final FontTextView appWidgetConfigureTitle;

  @NonNull
  public final ConstraintLayout appWidgetConfigureToolbar;

  @NonNull
  public final FontTextView appWidgetConfigureTransparency;

  @NonNull
  public final SeekBar appWidgetConfigureTransparencySeekBar;

  @NonNull
  public final FontTextView appWidgetConfigureTransparencyTextView;

  @NonNull
  public final ImageView appWidgetConfigureWallpaper;

  /**
   * The constructor only stores references and checks nothing itself, because bind has already
   * rejected nulls before calling it. The parameter order must match the argument order in bind's
   * call. Several parameters share a type, such as eight FontTextView ones and five ImageView
   * ones. A swap there would still compile but would put views into the wrong fields.
   */
  private ActivityAppWidgetConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView appWidgetConfigureCalendarBackground,
      @NonNull ConstraintLayout appWidgetConfigureCalendarLayout,
      @NonNull FontTextView appWidgetConfigureCancel, @NonNull FontTextView appWidgetConfigureConfirm,
      @NonNull ConstraintLayout appWidgetConfigureContentsLayout,
      @NonNull TextView appWidgetConfigureMonthTextView,
      @NonNull ImageView appWidgetConfigureNextMonthButton,
      @NonNull ImageView appWidgetConfigurePlusButton,
      @NonNull ImageView appWidgetConfigurePreviousMonthButton,
      @NonNull RecyclerView appWidgetConfigureRecyclerView,
      @NonNull ConstraintLayout appWidgetConfigureRootLayout,
      @NonNull ImageView appWidgetConfigureSettingButton,
      @NonNull FontTextView appWidgetConfigureStyle,
      @NonNull LinearLayout appWidgetConfigureStyleDark,
      @NonNull RadioButton appWidgetConfigureStyleDarkRadioButton,
      @NonNull FontTextView appWidgetConfigureStyleDarkTextView,
      @NonNull LinearLayout appWidgetConfigureStyleLight,
      @NonNull RadioButton appWidgetConfigureStyleLightRadioButton,
      @NonNull FontTextView appWidgetConfigureStyleLightTextView,
      @NonNull FontTextView appWidgetConfigureTitle,
      @NonNull ConstraintLayout appWidgetConfigureToolbar,
      @NonNull FontTextView appWidgetConfigureTransparency,
      @NonNull SeekBar appWidgetConfigureTransparencySeekBar,
      @NonNull FontTextView appWidgetConfigureTransparencyTextView,
      @NonNull ImageView appWidgetConfigureWallpaper) {
    this.rootView = rootView;
    this.appWidgetConfigureCalendarBackground = appWidgetConfigureCalendarBackground;
    this.appWidgetConfigureCalendarLayout = appWidgetConfigureCalendarLayout;
    this.appWidgetConfigureCancel = appWidgetConfigureCancel;
    this.appWidgetConfigureConfirm = appWidgetConfigureConfirm;
    this.appWidgetConfigureContentsLayout = appWidgetConfigureContentsLayout;
    this.appWidgetConfigureMonthTextView = appWidgetConfigureMonthTextView;
    this.appWidgetConfigureNextMonthButton = appWidgetConfigureNextMonthButton;
    this.appWidgetConfigurePlusButton = appWidgetConfigurePlusButton;
    this.appWidgetConfigurePreviousMonthButton = appWidgetConfigurePreviousMonthButton;
    this.appWidgetConfigureRecyclerView = appWidgetConfigureRecyclerView;
    this.appWidgetConfigureRootLayout = appWidgetConfigureRootLayout;
    this.appWidgetConfigureSettingButton = appWidgetConfigureSettingButton;
    this.appWidgetConfigureStyle = appWidgetConfigureStyle;
    this.appWidgetConfigureStyleDark = appWidgetConfigureStyleDark;
    this.appWidgetConfigureStyleDarkRadioButton = appWidgetConfigureStyleDarkRadioButton;
    this.appWidgetConfigureStyleDarkTextView = appWidgetConfigureStyleDarkTextView;
    this.appWidgetConfigureStyleLight = appWidgetConfigureStyleLight;
    this.appWidgetConfigureStyleLightRadioButton = appWidgetConfigureStyleLightRadioButton;
    this.appWidgetConfigureStyleLightTextView = appWidgetConfigureStyleLightTextView;
    this.appWidgetConfigureTitle = appWidgetConfigureTitle;
    this.appWidgetConfigureToolbar = appWidgetConfigureToolbar;
    this.appWidgetConfigureTransparency = appWidgetConfigureTransparency;
    this.appWidgetConfigureTransparencySeekBar = appWidgetConfigureTransparencySeekBar;
    this.appWidgetConfigureTransparencyTextView = appWidgetConfigureTransparencyTextView;
    this.appWidgetConfigureWallpaper = appWidgetConfigureWallpaper;
  }

  /**
   * Narrowing the return type from View to ConstraintLayout lets callers use the root as its
   * concrete layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With a null parent, LayoutInflater cannot build layout
   * params for the root from a parent, so the root's layout_ attributes in the XML go unused until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the root gets layout params that fit it. attachToRoot is
    // always false here, so inflate returns the layout root itself and not the parent. That keeps
    // bind receiving the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_app_widget_configure, parent, false);
    // When attachToParent is true, parent must be non-null, or addView runs on null and throws
    // NullPointerException. Attaching happens before bind, so if a lookup later fails, the root
    // has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById finds nothing. The first lookup then fails
   * and the error names app_widget_configure_calendar_background.
   */
  @NonNull
  public static ActivityAppWidgetConfigureBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // A break from this labelled block skips the return and falls through to the error after the
    // block. Once one view is missing, the ids after it are never checked, so only the first
    // missing id in this order is reported.
    missingId: {
      id = R.id.app_widget_configure_calendar_background;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result is typed by the variable it is assigned to. A view of a different class
      // carrying this id therefore throws ClassCastException here and never reaches the missing-id
      // error.
      CardView appWidgetConfigureCalendarBackground = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureCalendarBackground == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_calendar_layout;
      ConstraintLayout appWidgetConfigureCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureCalendarLayout == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_cancel;
      FontTextView appWidgetConfigureCancel = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureCancel == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_confirm;
      FontTextView appWidgetConfigureConfirm = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureConfirm == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_contents_layout;
      ConstraintLayout appWidgetConfigureContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureContentsLayout == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_month_text_view;
      TextView appWidgetConfigureMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureMonthTextView == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_next_month_button;
      ImageView appWidgetConfigureNextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureNextMonthButton == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_plus_button;
      ImageView appWidgetConfigurePlusButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigurePlusButton == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_previous_month_button;
      ImageView appWidgetConfigurePreviousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigurePreviousMonthButton == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_recycler_view;
      RecyclerView appWidgetConfigureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureRecyclerView == null) {
        break missingId;
      }

      // The root layout comes from a plain cast because findChildViewById searches below the root,
      // not the root itself. No id is set at this step, so a root that is not a ConstraintLayout
      // fails with ClassCastException and not with the missing-id message. That can only happen
      // after the ten lookups above have all succeeded.
      ConstraintLayout appWidgetConfigureRootLayout = (ConstraintLayout) rootView;

      // Lookups resume after the cast. Each one overwrites id first, so id always holds the id of
      // the view currently being checked when a break occurs.
      id = R.id.app_widget_configure_setting_button;
      ImageView appWidgetConfigureSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureSettingButton == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_style;
      FontTextView appWidgetConfigureStyle = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureStyle == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_style_dark;
      LinearLayout appWidgetConfigureStyleDark = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureStyleDark == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_style_dark_radio_button;
      RadioButton appWidgetConfigureStyleDarkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureStyleDarkRadioButton == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_style_dark_text_view;
      FontTextView appWidgetConfigureStyleDarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureStyleDarkTextView == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_style_light;
      LinearLayout appWidgetConfigureStyleLight = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureStyleLight == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_style_light_radio_button;
      RadioButton appWidgetConfigureStyleLightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureStyleLightRadioButton == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_style_light_text_view;
      FontTextView appWidgetConfigureStyleLightTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureStyleLightTextView == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_title;
      FontTextView appWidgetConfigureTitle = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureTitle == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_toolbar;
      ConstraintLayout appWidgetConfigureToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureToolbar == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_transparency;
      FontTextView appWidgetConfigureTransparency = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureTransparency == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_transparency_seek_bar;
      SeekBar appWidgetConfigureTransparencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureTransparencySeekBar == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_transparency_text_view;
      FontTextView appWidgetConfigureTransparencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureTransparencyTextView == null) {
        break missingId;
      }

      // This is the last of the 24 id lookups. Getting past this check means every required view
      // was found.
      id = R.id.app_widget_configure_wallpaper;
      ImageView appWidgetConfigureWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureWallpaper == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is passed twice: once
      // cast as rootView, and once as appWidgetConfigureRootLayout.
      return new ActivityAppWidgetConfigureBinding((ConstraintLayout) rootView,
          appWidgetConfigureCalendarBackground, appWidgetConfigureCalendarLayout,
          appWidgetConfigureCancel, appWidgetConfigureConfirm, appWidgetConfigureContentsLayout,
          appWidgetConfigureMonthTextView, appWidgetConfigureNextMonthButton,
          appWidgetConfigurePlusButton, appWidgetConfigurePreviousMonthButton,
          appWidgetConfigureRecyclerView, appWidgetConfigureRootLayout,
          appWidgetConfigureSettingButton, appWidgetConfigureStyle, appWidgetConfigureStyleDark,
          appWidgetConfigureStyleDarkRadioButton, appWidgetConfigureStyleDarkTextView,
          appWidgetConfigureStyleLight, appWidgetConfigureStyleLightRadioButton,
          appWidgetConfigureStyleLightTextView, appWidgetConfigureTitle,
          appWidgetConfigureToolbar, appWidgetConfigureTransparency,
          appWidgetConfigureTransparencySeekBar, appWidgetConfigureTransparencyTextView,
          appWidgetConfigureWallpaper);
    }
    // id holds the id whose lookup failed. For example, if the title view is absent, id is
    // R.id.app_widget_configure_title. getResourceName then returns a name in package:type/entry
    // form, ending in id/app_widget_configure_title. That readable name is put in the message
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException and not as a checked exception, so callers
    // of bind and inflate are not required to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
