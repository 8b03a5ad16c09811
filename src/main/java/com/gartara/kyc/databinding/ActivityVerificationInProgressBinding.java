/*
 * Wraps the root FrameLayout of the verification-in-progress activity layout. Construction is
 * private, so callers go through inflate, which inflates unattached and may add the root to a
 * parent, or through bind on a view they already hold. No child ids are resolved.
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
 * View binding for layout/activity_verification_in_progress.xml: the nav host of the verification-in-progress screen.
 */
public final class ActivityVerificationInProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityVerificationInProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_verification_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationInProgressBinding bind(@NonNull View rootView) {
    // There are no required children to look up, so binding cannot fail on a missing id, only on
    // the cast.
    return new ActivityVerificationInProgressBinding((FrameLayout) rootView);
  }
}
