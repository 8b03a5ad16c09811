/*
 * View binding for the activity_data_bill_details layout: inflate creates the view tree detached,
 * attaches it to the given parent only when attachToParent is true, and bind wraps the root
 * FrameLayout, which is also exposed as parentContainer.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.buydata.R;

public final class ActivityDataBillDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout parentContainer;

  private ActivityDataBillDetailsBinding(FrameLayout rootView, FrameLayout parentContainer) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityDataBillDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDataBillDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating, so the method always gets the inflated root
    // itself; a true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_data_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDataBillDetailsBinding bind(View rootView) {
    // A null view fails at once with "rootView" as the message instead of failing later inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the root layout itself is the parent container
    FrameLayout parentContainer = (FrameLayout) rootView;

    // rootView and parentContainer end up as one object, and a root that is not a FrameLayout
    // makes the cast throw.
    return new ActivityDataBillDetailsBinding((FrameLayout) rootView, parentContainer);
  }
}
