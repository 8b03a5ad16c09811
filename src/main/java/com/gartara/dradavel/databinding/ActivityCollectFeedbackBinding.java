/*
 * View binding for the collect-feedback activity layout, whose root is a FrameLayout. inflate
 * reads the layout and, when asked, attaches it to the parent itself. bind wraps the root view.
 * The parentContainer field refers to the same FrameLayout object as the root.
 */
package com.gartara.dradavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.dradavel.R;

public final class ActivityCollectFeedbackBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout parentContainer;

  private ActivityCollectFeedbackBinding(FrameLayout rootView,
      FrameLayout parentContainer) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCollectFeedbackBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  public static ActivityCollectFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment happens on the next line instead. A null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_collect_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCollectFeedbackBinding bind(View rootView) {
    // Rejects a null root, throwing a NullPointerException that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the parent container.
    FrameLayout parentContainer = (FrameLayout) rootView;

    // The cast throws ClassCastException if the given root is not a FrameLayout.
    return new ActivityCollectFeedbackBinding((FrameLayout) rootView, parentContainer);
  }
}
