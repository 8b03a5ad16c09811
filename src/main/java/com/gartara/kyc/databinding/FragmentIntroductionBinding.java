/*
 * Binds the fragment_introduction layout, which has no data variables. It inflates the layout,
 * finds a dismiss button, a proceed button and a header text, and holds them with the
 * ConstraintLayout root in final fields. bind checks the three children in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.kyc.R;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextView tvHeader;

  private FragmentIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull Button btnProceed, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnProceed = btnProceed;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // Lookup order is btnDismiss, btnProceed, tvHeader. Example: if only tvHeader is missing, both
    // buttons are found, id ends as R.id.tvHeader, and the message names tvHeader.
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = (Button) rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentIntroductionBinding((ConstraintLayout) rootView, btnDismiss, btnProceed,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
