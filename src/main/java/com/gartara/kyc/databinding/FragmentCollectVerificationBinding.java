/*
 * Binds the fragment_collect_verification layout, which has no data variables. It inflates the
 * layout, looks up its one required child, navHost, and holds both in final fields. If the child
 * is missing, bind throws instead of returning a partial object.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.gartara.kyc.R;

public final class FragmentCollectVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  private FragmentCollectVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout's root layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_collect_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectVerificationBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // Each failed lookup breaks out of the labelled block to one shared error path. id holds the
    // id last tried, and getResourceName turns it into a name such as one ending in id/navHost.
    missingId: {
      id = R.id.navHost;
      FragmentContainerView navHost = (FragmentContainerView) rootView.findViewById(id);
      if (navHost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCollectVerificationBinding((ConstraintLayout) rootView, navHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
