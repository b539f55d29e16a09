/*
 * Binds the views of R.layout.fragment_search_journal to typed fields that are final and declared
 * non-null. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, and then pass the root to bind. bind checks each id in a fixed order and returns a
 * fully filled binding, or it throws as soon as one lookup fails. The root view is stored twice,
 * as rootView and as searchJournalRootLayout, so getRoot and that field refer to the same object.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class FragmentSearchJournalBinding implements ViewBinding {
  /**
   * Holds the same object as searchJournalRootLayout, because bind passes the cast root for both.
   * getRoot exposes it only through this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchJournalBackground;

  @NonNull
  public final ImageView searchJournalClearQueryImageView;

  @NonNull
  public final View searchJournalDivider;

  @NonNull
  public final RecyclerView searchJournalEmotionRecyclerView;

  @NonNull
  public final ConstraintLayout searchJournalEmotionSearchLayout;

  @NonNull
  public final ImageView searchJournalEmptyBackground;

  @NonNull
  public final ImageView searchJournalEmptyIcon;

  @NonNull
  public final ConstraintLayout searchJournalEmptyLayout;

  @NonNull
  public final FontTextView searchJournalEmptyMessage;

  /**
   * Declared as the app's FontEditText. The lookup for it in bind fails with ClassCastException,
   * not with the missing-view error, when the view under that id is a plain EditText.
   */
  @NonNull
  public final FontEditText searchJournalQueryEditText;

  @NonNull
  public final RecyclerView searchJournalRecyclerView;

  @NonNull
  public final View searchJournalResultDimLayout;

  @NonNull
  public final ConstraintLayout searchJournalResultLayout;

  @NonNull
  public final FontTextView searchJournalResultTextView;

  /**
   * Not found by id. bind fills it with the root view itself, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout searchJournalRootLayout;

  @NonNull
  public final ConstraintLayout searchJournalSearchBarLayout;

  @NonNull
  public final ImageView searchJournalSearchButton;

  @NonNull
  public final FontTextView searchJournalSearchByEmotionText;

  private FragmentSearchJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchJournalBackground, @NonNull ImageView searchJournalClearQueryImageView,
      @NonNull View searchJournalDivider, @NonNull RecyclerView searchJournalEmotionRecyclerView,
      @NonNull ConstraintLayout searchJournalEmotionSearchLayout,
      @NonNull ImageView searchJournalEmptyBackground, @NonNull ImageView searchJournalEmptyIcon,
      @NonNull ConstraintLayout searchJournalEmptyLayout,
      @NonNull FontTextView searchJournalEmptyMessage,
      @NonNull FontEditText searchJournalQueryEditText,
      @NonNull RecyclerView searchJournalRecyclerView, @NonNull View searchJournalResultDimLayout,
      @NonNull ConstraintLayout searchJournalResultLayout,
      @NonNull FontTextView searchJournalResultTextView,
      @NonNull ConstraintLayout searchJournalRootLayout,
      @NonNull ConstraintLayout searchJournalSearchBarLayout,
      @NonNull ImageView searchJournalSearchButton,
      @NonNull FontTextView searchJournalSearchByEmotionText) {
    this.rootView = rootView;
    this.searchJournalBackground = searchJournalBackground;
    this.searchJournalClearQueryImageView = searchJournalClearQueryImageView;
    this.searchJournalDivider = searchJournalDivider;
    this.searchJournalEmotionRecyclerView = searchJournalEmotionRecyclerView;
    this.searchJournalEmotionSearchLayout = searchJournalEmotionSearchLayout;
    this.searchJournalEmptyBackground = searchJournalEmptyBackground;
    this.searchJournalEmptyIcon = searchJournalEmptyIcon;
    this.searchJournalEmptyLayout = searchJournalEmptyLayout;
    this.searchJournalEmptyMessage = searchJournalEmptyMessage;
    this.searchJournalQueryEditText = searchJournalQueryEditText;
    this.searchJournalRecyclerView = searchJournalRecyclerView;
    this.searchJournalResultDimLayout = searchJournalResultDimLayout;
    this.searchJournalResultLayout = searchJournalResultLayout;
    this.searchJournalResultTextView = searchJournalResultTextView;
    this.searchJournalRootLayout = searchJournalRootLayout;
    this.searchJournalSearchBarLayout = searchJournalSearchBarLayout;
    this.searchJournalSearchButton = searchJournalSearchButton;
    this.searchJournalSearchByEmotionText = searchJournalSearchByEmotionText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * constraint-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. The layout's root then gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The add is done by hand below, so bind always receives the bare
    // root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_search_journal, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchJournalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_journal_background;
      // findChildViewById returns null instead of throwing when the id is absent. The null check
      // turns that into a jump out of the block, with id still holding the failed lookup.
      ImageView searchJournalBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalBackground == null) {
        break missingId;
      }

      id = R.id.search_journal_clear_query_image_view;
      ImageView searchJournalClearQueryImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalClearQueryImageView == null) {
        break missingId;
      }

      id = R.id.search_journal_divider;
      View searchJournalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalDivider == null) {
        break missingId;
      }

      id = R.id.search_journal_emotion_recycler_view;
      RecyclerView searchJournalEmotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalEmotionRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_journal_emotion_search_layout;
      ConstraintLayout searchJournalEmotionSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalEmotionSearchLayout == null) {
        break missingId;
      }

      id = R.id.search_journal_empty_background;
      ImageView searchJournalEmptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalEmptyBackground == null) {
        break missingId;
      }

      id = R.id.search_journal_empty_icon;
      ImageView searchJournalEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalEmptyIcon == null) {
        break missingId;
      }

      id = R.id.search_journal_empty_layout;
      ConstraintLayout searchJournalEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalEmptyLayout == null) {
        break missingId;
      }

      id = R.id.search_journal_empty_message;
      FontTextView searchJournalEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalEmptyMessage == null) {
        break missingId;
      }

      id = R.id.search_journal_query_edit_text;
      // The generic result is cast to the declared type at this assignment. A view with this id of
      // another type throws ClassCastException here rather than taking the missing-id path.
      FontEditText searchJournalQueryEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalQueryEditText == null) {
        break missingId;
      }

      id = R.id.search_journal_recycler_view;
      RecyclerView searchJournalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_journal_result_dim_layout;
      View searchJournalResultDimLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalResultDimLayout == null) {
        break missingId;
      }

      id = R.id.search_journal_result_layout;
      ConstraintLayout searchJournalResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalResultLayout == null) {
        break missingId;
      }

      id = R.id.search_journal_result_text_view;
      FontTextView searchJournalResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalResultTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up. The cast sits after fourteen lookups and before the last
      // three. So when those fourteen succeed and the root is not a ConstraintLayout, bind throws
      // ClassCastException here, and the last three ids are never checked.
      ConstraintLayout searchJournalRootLayout = (ConstraintLayout) rootView;

      id = R.id.search_journal_search_bar_layout;
      ConstraintLayout searchJournalSearchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalSearchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_journal_search_button;
      ImageView searchJournalSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalSearchButton == null) {
        break missingId;
      }

      id = R.id.search_journal_search_by_emotion_text;
      FontTextView searchJournalSearchByEmotionText = ViewBindings.findChildViewById(rootView, id);
      if (searchJournalSearchByEmotionText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast again and passed to
      // the constructor twice, first as rootView and then as searchJournalRootLayout.
      return new FragmentSearchJournalBinding((ConstraintLayout) rootView, searchJournalBackground,
          searchJournalClearQueryImageView, searchJournalDivider, searchJournalEmotionRecyclerView,
          searchJournalEmotionSearchLayout, searchJournalEmptyBackground, searchJournalEmptyIcon,
          searchJournalEmptyLayout, searchJournalEmptyMessage, searchJournalQueryEditText,
          searchJournalRecyclerView, searchJournalResultDimLayout, searchJournalResultLayout,
          searchJournalResultTextView, searchJournalRootLayout, searchJournalSearchBarLayout,
          searchJournalSearchButton, searchJournalSearchByEmotionText);
    }
    // id still holds the lookup that failed. getResourceName returns the full "package:type/entry"
    // form, e.g. "com.cyritec.haema:id/search_journal_divider".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id fails here at bind time, so no field of a returned
    // binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
