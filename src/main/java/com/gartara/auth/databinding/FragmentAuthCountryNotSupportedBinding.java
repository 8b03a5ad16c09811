/*
 * Holds direct references to the four views of the unsupported-country screen: a button, two
 * images and a title. inflate builds the layout and hands it to bind, which looks up each view by
 * id in a fixed order. If a lookup fails, bind throws naming the first missing id. The root must
 * be a ConstraintLayout for the final cast to hold.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.auth.R;

public final class FragmentAuthCountryNotSupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final ImageView gartaraImv;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageView worldImv;

  private FragmentAuthCountryNotSupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrimary, @NonNull ImageView gartaraImv, @NonNull TextView titleTxt,
      @NonNull ImageView worldImv) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.gartaraImv = gartaraImv;
    this.titleTxt = titleTxt;
    this.worldImv = worldImv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCountryNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCountryNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root instead of the parent, and bind
    // always gets the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_auth_country_not_supported, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCountryNotSupportedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that failed.
    int id;
    // Any null lookup jumps past the return to the exception below. Lookups run in field order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.gartaraImv;
      ImageView gartaraImv = rootView.findViewById(id);
      if (gartaraImv == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.worldImv;
      ImageView worldImv = rootView.findViewById(id);
      if (worldImv == null) {
        break missingId;
      }

      return new FragmentAuthCountryNotSupportedBinding((ConstraintLayout) rootView, btnPrimary,
          gartaraImv, titleTxt, worldImv);
    }
    // The resource name, not the number, goes into the message. For example, a missing titleTxt is
    // reported as package:id/titleTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
