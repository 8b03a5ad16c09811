/*
 * Holds direct references to the views of the discard-payment dialog, looked up once by id.
 * inflate expands the layout without attaching it, adds it to the parent itself when asked, and
 * then delegates to bind. bind looks up each required view in turn and throws as soon as one is
 * absent, naming the missing resource. The root LinearLayout doubles as the container, and the
 * divider is wrapped in its own RootViewBinding.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.buydata.R;

import app.binding3.RootViewBinding;

public final class FragmentDiscardPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearLayout container;

  /**
   * The divider is a nested binding rather than a plain view.
   */
  @NonNull
  public final RootViewBinding divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentDiscardPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull LinearLayout container, @NonNull RootViewBinding divider,
      @NonNull ImageView ivClose, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.container = container;
    this.divider = divider;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscardPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscardPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates unattached and is added by hand, so the returned binding's root
    // is the layout's root, not the parent. If attachToParent is true while parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_discard_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscardPaymentDialogBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the failure path can name it.
    int id;
    // A break from this labelled block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself; a root of any other type
      // fails this cast.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      RootViewBinding dividerBinding = RootViewBinding.bind(divider);

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDiscardPaymentDialogBinding((LinearLayout) rootView, btnNegative,
          btnPositive, container, dividerBinding, ivClose, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
