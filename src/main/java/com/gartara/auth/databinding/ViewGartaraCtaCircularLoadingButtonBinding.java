/*
 * Holds the views of the circular loading button layout under a ConstraintLayout root: the CTA
 * button, the FrameLayout loading group and its progress bar. inflate creates the layout and hands
 * it to bind. bind finds each view by id and builds the holder, or throws with the id of the first
 * view it cannot find.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.gartara.auth.R;
import com.gartara.auth.presentation.core.GartaRaCTAButton;

/**
 * View binding for view_gartara_cta_circular_loading_button: the button and the loading group with its progress bar that replaces it.
 */
public final class ViewGartaraCtaCircularLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GartaRaCTAButton button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout vgLoading;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present.
   */
  private ViewGartaraCtaCircularLoadingButtonBinding(@NonNull ConstraintLayout rootView, @NonNull GartaRaCTAButton button, @NonNull ProgressBar progressBar, @NonNull FrameLayout vgLoading) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.vgLoading = vgLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGartaraCtaCircularLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGartaraCtaCircularLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // sees that root; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_gartara_cta_circular_loading_button, parent, false);
    if (attachToParent) {
      // Adds the view by hand when asked. parent must be non-null in that case, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGartaraCtaCircularLoadingButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.button;
      GartaRaCTAButton button = (GartaRaCTAButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vgLoading;
      FrameLayout vgLoading = (FrameLayout) rootView.findViewById(id);
      if (vgLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewGartaraCtaCircularLoadingButtonBinding((ConstraintLayout) rootView, button, progressBar, vgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the id, in the form package:id/name, so the message
    // points to the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
