/*
 * Wraps the root of the item_divider layout. No child views are referenced, so bind() only checks
 * that it was given a view and stores it as a plain View.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;

public final class ItemDividerBinding implements ViewBinding {
  private final View rootView;

  private ItemDividerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout detached and adds it to parent only when asked; attaching requires a
   * non-null parent.
   */
  public static ItemDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDividerBinding bind(View rootView) {
    // With no ids to look up, the only possible failure is a null root, reported with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerBinding(rootView);
  }
}
