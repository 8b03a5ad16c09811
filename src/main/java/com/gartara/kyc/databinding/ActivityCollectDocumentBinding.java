/*
 * Wraps the root FrameLayout of the document flow's activity layout so callers can reach it typed.
 * The layout has no child views with ids, so binding is only a cast of the root. Both inflate
 * overloads end in bind, the one place the root is turned into the binding.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartara.kyc.R;

/**
 * View binding for layout/activity_collect_document.xml: the nav host of the document flow (its graph set by the activity).
 */
public final class ActivityCollectDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCollectDocumentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added afterwards. This keeps every path
    // through bind, while a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_collect_document, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectDocumentBinding bind(@NonNull View rootView) {
    // A view that is not a FrameLayout, such as the root of another layout, throws
    // ClassCastException here.
    return new ActivityCollectDocumentBinding((FrameLayout) rootView);
  }
}
