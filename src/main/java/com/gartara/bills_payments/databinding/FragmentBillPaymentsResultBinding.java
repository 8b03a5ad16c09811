/*
 * Holds the views of the bill payment result layout for a screen to fill in. inflate builds the
 * layout and goes through bind, which casts the root to LinearLayout, looks up each view by id and
 * turns the toolbar view into an ItemToolbarBinding. The fields are final and set once in the
 * private constructor, so each inflated view needs a binding of its own.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.databinding3.ItemToolbarBinding;

/**
 * View binding for fragment_bill_payments_result: the toolbar, the result icon, title and subtitle and the two actions.
 */
public final class FragmentBillPaymentsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a view; the toolbar's view is reached through it.
   */
  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private FragmentBillPaymentsResultBinding(@NonNull LinearLayout rootView, @NonNull ItemToolbarBinding toolbarBinding, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. Passing the parent still lets
    // the inflater build matching layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_payments_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentsResultBinding bind(@NonNull View view) {
    LinearLayout rootView = (LinearLayout) view;
    // The toolbar is found under the root by the id toolbar_binding and handed to
    // ItemToolbarBinding.inflate to get its nested binding.
    ItemToolbarBinding toolbarBinding = ItemToolbarBinding.inflate(rootView.findViewById(R.id.toolbar_binding));
    ImageView iconImage = rootView.findViewById(R.id.icon_image);
    TextView titleText = rootView.findViewById(R.id.title_text);
    TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
    Button primaryButton = rootView.findViewById(R.id.primary_button);
    Button secondaryButton = rootView.findViewById(R.id.secondary_button);
    return new FragmentBillPaymentsResultBinding(rootView, toolbarBinding, iconImage, titleText, subtitleText, primaryButton, secondaryButton);
  }
}
