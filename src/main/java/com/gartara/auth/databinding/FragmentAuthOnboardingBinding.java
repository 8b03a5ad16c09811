/*
 * Holds direct references to the onboarding screen's primary button and header image. inflate
 * builds the layout and hands it to bind. bind finds both views by id and throws a
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout for the
 * cast to hold.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.auth.R;
import com.gartara.auth.presentation.core.GartaRaCTAButton;

public final class FragmentAuthOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GartaRaCTAButton btnPrimary;

  @NonNull
  public final ImageView ivHeaderFill;

  private FragmentAuthOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GartaRaCTAButton btnPrimary, @NonNull ImageView ivHeaderFill) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.ivHeaderFill = ivHeaderFill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind needs. A caller
    // asking for attachment must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthOnboardingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing view.
    int id;
    // A null lookup breaks out of this block. The return runs only when both views exist.
    missingId: {
      id = R.id.btnPrimary;
      GartaRaCTAButton btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.ivHeaderFill;
      ImageView ivHeaderFill = rootView.findViewById(id);
      if (ivHeaderFill == null) {
        break missingId;
      }

      return new FragmentAuthOnboardingBinding((ConstraintLayout) rootView, btnPrimary,
          ivHeaderFill);
    }
    // Example: if ivHeaderFill is missing, the message ends in id/ivHeaderFill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
