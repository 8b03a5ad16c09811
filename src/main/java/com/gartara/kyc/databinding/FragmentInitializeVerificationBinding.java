/*
 * Binds the fragment_initialize_verification layout, which has no data variables. It inflates the
 * layout, finds two required children, and holds them with the FrameLayout root in final fields.
 * Lookups run in order, and the first child not found stops binding with a NullPointerException
 * that names it.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.gartara.kyc.R;

public final class FragmentInitializeVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View btnCaptureImage;

  @NonNull
  public final Guideline guideline;

  private FragmentInitializeVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull View btnCaptureImage, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.btnCaptureImage = btnCaptureImage;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitializeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitializeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_initialize_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitializeVerificationBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // id is updated before each lookup, so the error path reports exactly the child that was
    // missing.
    missingId: {
      id = R.id.btnCaptureImage;
      View btnCaptureImage = rootView.findViewById(id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      // Reached only when btnCaptureImage was found, so a layout missing both reports only
      // btnCaptureImage.
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentInitializeVerificationBinding((FrameLayout) rootView, btnCaptureImage,
          guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
