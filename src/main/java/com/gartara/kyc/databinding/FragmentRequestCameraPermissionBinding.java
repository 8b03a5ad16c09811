/*
 * Binds the fragment_request_camera_permission layout, which has no data variables. It inflates
 * the layout, finds four required children (app bar, proceed button, toolbar and title text), and
 * holds them with the ConstraintLayout root in final fields. The factories funnel into bind, which
 * checks each child in turn. The first child not found stops binding with a NullPointerException
 * naming its resource id, so a caller never receives a holder with null views.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gartara.kyc.R;

public final class FragmentRequestCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPermissionTitle;

  private FragmentRequestCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btnProceed, @NonNull Toolbar toolbar,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnProceed = btnProceed;
    this.toolbar = toolbar;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_request_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestCameraPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // Lookups run appbarLayout, btnProceed, toolbar, tvPermissionTitle. Example: with both toolbar
    // and tvPermissionTitle absent, the search stops at toolbar, and only toolbar is named in the
    // message.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = (TextView) rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRequestCameraPermissionBinding((ConstraintLayout) rootView, appbarLayout,
          btnProceed, toolbar, tvPermissionTitle);
    }
    // getResourceName gives the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
