/*
 * Holds the item_month layout's root ConstraintLayout and the RecyclerView inside it. Callers
 * inflate the layout or bind an existing root, and both paths run bind. bind fails if
 * item_month_recyclerview is absent, so a returned holder always carries a non-null list view.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;

public final class ItemMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held here. Setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView itemMonthRecyclerview;

  private ItemMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemMonthRecyclerview) {
    this.rootView = rootView;
    this.itemMonthRecyclerview = itemMonthRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to the parent itself after inflating unattached, so bind sees the month root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only tracked lookup, so a missing-view error here always names
      // item_month_recyclerview.
      id = R.id.item_month_recyclerview;
      RecyclerView itemMonthRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemMonthRecyclerview == null) {
        break missingId;
      }

      // The cast of rootView happens only after the lookup succeeds, so a missing child is
      // reported ahead of a wrong root type.
      return new ItemMonthBinding((ConstraintLayout) rootView, itemMonthRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
