/*
 * View binding for the activity_buy_data layout, whose root is a FrameLayout. inflate builds the
 * view tree without attaching it, adds it to the parent only when asked, and then bind wraps the
 * root; that root also serves as parentContainer.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.buydata.R;

public final class ActivityBuyDataBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout parentContainer;

  private ActivityBuyDataBinding(FrameLayout rootView, FrameLayout parentContainer) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBuyDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBuyDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards returns the inflated view, not the parent;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_buy_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBuyDataBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the root layout itself is the parent container
    FrameLayout parentContainer = (FrameLayout) rootView;

    // Both fields refer to the same FrameLayout; a root of any other view type makes the cast
    // throw a ClassCastException.
    return new ActivityBuyDataBinding((FrameLayout) rootView, parentContainer);
  }
}
