/*
 * Gives typed access to the chip group in item_data_categories, either by inflating the layout or
 * by finding the chip group in an existing view. Both inflate overloads end in bind, so the same
 * lookup, and the same failure, applies to each.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.gartara.buydata.R;

/**
 * View binding for item_data_categories: the row of category chips.
 */
public final class ItemDataCategoriesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChipGroup chipsGroup;

  private ItemDataCategoriesBinding(@NonNull View rootView, @NonNull ChipGroup chipsGroup) {
    this.rootView = rootView;
    this.chipsGroup = chipsGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout parameters but attaches separately, so the returned
    // root is always the inflated layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_data_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCategoriesBinding bind(@NonNull View rootView) {
    int id = R.id.chipsGroup;
    ChipGroup chipsGroup = (ChipGroup) rootView.findViewById(id);
    // A view without the chipsGroup id fails at once, with the resource name in the message,
    // rather than yielding a binding with a null field.
    if (chipsGroup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemDataCategoriesBinding(rootView, chipsGroup);
  }
}
