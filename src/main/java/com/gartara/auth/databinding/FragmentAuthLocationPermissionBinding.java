/*
 * Holds direct references to the views of the location-permission screen: two images, the confirm
 * button and the prompt text. inflate builds the layout and hands it to bind. bind finds each view
 * by id and fails fast with a NullPointerException naming the first id it cannot find. The root
 * must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.auth.R;

public final class FragmentAuthLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cityAndSunImv;

  @NonNull
  public final AppCompatImageView markerImv;

  @NonNull
  public final Button okPermissionAndGpsBtn;

  @NonNull
  public final TextView whereAreYouTxv;

  private FragmentAuthLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cityAndSunImv, @NonNull AppCompatImageView markerImv,
      @NonNull Button okPermissionAndGpsBtn, @NonNull TextView whereAreYouTxv) {
    this.rootView = rootView;
    this.cityAndSunImv = cityAndSunImv;
    this.markerImv = markerImv;
    this.okPermissionAndGpsBtn = okPermissionAndGpsBtn;
    this.whereAreYouTxv = whereAreYouTxv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. Attaching is left to the explicit addView,
    // so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_auth_location_permission, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLocationPermissionBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error below can name it.
    int id;
    // Breaking out of this block skips the constructor call. Reaching the return means all four
    // views were found.
    missingId: {
      id = R.id.cityAndSunImv;
      AppCompatImageView cityAndSunImv = rootView.findViewById(id);
      if (cityAndSunImv == null) {
        break missingId;
      }

      id = R.id.markerImv;
      AppCompatImageView markerImv = rootView.findViewById(id);
      if (markerImv == null) {
        break missingId;
      }

      // okPermissionAndGpsBtn is looked up as a plain Button, so any Button subclass in the layout
      // also matches.
      id = R.id.okPermissionAndGpsBtn;
      Button okPermissionAndGpsBtn = rootView.findViewById(id);
      if (okPermissionAndGpsBtn == null) {
        break missingId;
      }

      id = R.id.whereAreYouTxv;
      TextView whereAreYouTxv = rootView.findViewById(id);
      if (whereAreYouTxv == null) {
        break missingId;
      }

      return new FragmentAuthLocationPermissionBinding((ConstraintLayout) rootView, cityAndSunImv,
          markerImv, okPermissionAndGpsBtn, whereAreYouTxv);
    }
    // Example: if markerImv is missing, the loop breaks after the second lookup, and the message
    // ends in id/markerImv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
