/*
 * Holds typed references to the views of the fragment_journal layout. The inflate overloads build
 * the tree and pass its root to bind. bind looks up nine child views by id, in the order of the
 * fields, and passes them with the root to the private constructor. The first id not found ends
 * the lookups with a NullPointerException that names it. The root must be a ConstraintLayout and
 * has no public field of its own, so it is reached only through getRoot.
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
import com.cyritec.haema.view.FontTextView;

public final class FragmentJournalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View journalDivider;

  @NonNull
  public final ConstraintLayout journalEmptyLayout;

  @NonNull
  public final FontTextView journalEmptyMessage;

  @NonNull
  public final RecyclerView journalRecyclerView;

  @NonNull
  public final ImageView journalSearchButton;

  @NonNull
  public final ImageView journalTextureBackground;

  @NonNull
  public final ConstraintLayout journalToolbar;

  @NonNull
  public final ImageView journalToolbarTextureBackground;

  @NonNull
  public final FontTextView journalYearTextView;

  /**
   * Only bind calls this. Several ImageView and ConstraintLayout parameters sit side by side, so a
   * swapped argument in bind would compile unnoticed.
   */
  private FragmentJournalBinding(@NonNull ConstraintLayout rootView, @NonNull View journalDivider,
      @NonNull ConstraintLayout journalEmptyLayout, @NonNull FontTextView journalEmptyMessage,
      @NonNull RecyclerView journalRecyclerView, @NonNull ImageView journalSearchButton,
      @NonNull ImageView journalTextureBackground, @NonNull ConstraintLayout journalToolbar,
      @NonNull ImageView journalToolbarTextureBackground,
      @NonNull FontTextView journalYearTextView) {
    this.rootView = rootView;
    this.journalDivider = journalDivider;
    this.journalEmptyLayout = journalEmptyLayout;
    this.journalEmptyMessage = journalEmptyMessage;
    this.journalRecyclerView = journalRecyclerView;
    this.journalSearchButton = journalSearchButton;
    this.journalTextureBackground = journalTextureBackground;
    this.journalToolbar = journalToolbar;
    this.journalToolbarTextureBackground = journalToolbarTextureBackground;
    this.journalYearTextView = journalYearTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the layout root as the return value while a given parent
    // still shapes its layout params; the root is attached by hand just below.
    View root = inflater.inflate(R.layout.fragment_journal, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups follow the field order, so when several ids are missing the error names the earliest
    // one, for example journal_divider before journal_toolbar.
    missingId: {
      id = R.id.journal_divider;
      View journalDivider = ViewBindings.findChildViewById(rootView, id);
      if (journalDivider == null) {
        break missingId;
      }

      id = R.id.journal_empty_layout;
      ConstraintLayout journalEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalEmptyLayout == null) {
        break missingId;
      }

      id = R.id.journal_empty_message;
      FontTextView journalEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (journalEmptyMessage == null) {
        break missingId;
      }

      id = R.id.journal_recycler_view;
      RecyclerView journalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (journalRecyclerView == null) {
        break missingId;
      }

      id = R.id.journal_search_button;
      ImageView journalSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (journalSearchButton == null) {
        break missingId;
      }

      id = R.id.journal_texture_background;
      ImageView journalTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (journalTextureBackground == null) {
        break missingId;
      }

      id = R.id.journal_toolbar;
      ConstraintLayout journalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbar == null) {
        break missingId;
      }

      id = R.id.journal_toolbar_texture_background;
      ImageView journalToolbarTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbarTextureBackground == null) {
        break missingId;
      }

      id = R.id.journal_year_text_view;
      FontTextView journalYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalYearTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast. The cast
      // runs only after all nine lookups succeed, so a missing child is reported first.
      return new FragmentJournalBinding((ConstraintLayout) rootView, journalDivider,
          journalEmptyLayout, journalEmptyMessage, journalRecyclerView, journalSearchButton,
          journalTextureBackground, journalToolbar, journalToolbarTextureBackground,
          journalYearTextView);
    }
    // getResourceName turns the kept id into its full package:type/entry name for the message, for
    // example one ending in id/journal_year_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
