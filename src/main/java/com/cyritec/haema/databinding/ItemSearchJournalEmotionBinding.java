/*
 * Binds a layout whose root is the single ImageView, so getRoot and itemSearchJournalEmotionView
 * return the same view and bind needs no child lookups.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritec.haema.R;

public final class ItemSearchJournalEmotionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemSearchJournalEmotionView;

  private ItemSearchJournalEmotionBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemSearchJournalEmotionView) {
    this.rootView = rootView;
    this.itemSearchJournalEmotionView = itemSearchJournalEmotionView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchJournalEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchJournalEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_journal_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchJournalEmotionBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this explicit check makes a null argument fail
    // at once with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is done twice, for the field and the root; a root of another type throws
    // ClassCastException here.
    ImageView itemSearchJournalEmotionView = (ImageView) rootView;

    return new ItemSearchJournalEmotionBinding((ImageView) rootView, itemSearchJournalEmotionView);
  }
}
