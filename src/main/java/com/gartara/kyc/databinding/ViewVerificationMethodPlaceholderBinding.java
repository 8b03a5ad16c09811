/*
 * Binds the view_verification_method_placeholder layout, holding its ConstraintLayout root, a
 * TextView tvTitle and a plain View viewIcon. inflate creates the layout and hands it to bind,
 * which resolves both children by ID and throws if one is missing.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartara.kyc.R;

public final class ViewVerificationMethodPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewIcon;

  private ViewVerificationMethodPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull View viewIcon) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationMethodPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationMethodPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_verification_method_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationMethodPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the block exits with id naming that view. The root
    // itself must be a ConstraintLayout for the cast to succeed.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View viewIcon = rootView.findViewById(id);
      if (viewIcon == null) {
        break missingId;
      }

      return new ViewVerificationMethodPlaceholderBinding((ConstraintLayout) rootView, tvTitle,
          viewIcon);
    }
    // Turns the numeric ID into its resource name for the message. For example, if tvTitle is
    // absent, the message names the tvTitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
