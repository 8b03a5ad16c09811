/*
 * Wraps the root of item_data_provider_loading so it can be handled like the other view bindings;
 * both inflate overloads end in bind.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartara.buydata.R;

/**
 * View binding for item_data_provider_loading: a placeholder provider row with no views to bind.
 */
public final class ItemDataProviderLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDataProviderLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataProviderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataProviderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters and attached separately, so the returned root
    // is always the layout's own; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_data_provider_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataProviderLoadingBinding bind(@NonNull View rootView) {
    // Performs no lookup, so unlike bindings with child views it cannot fail on a view from
    // another layout.
    return new ItemDataProviderLoadingBinding(rootView);
  }
}
