/*
 * Binds a small layout with two views, an icon and a button, for a caller to set listeners on.
 * inflate builds the layout and ends in bind, which casts the root to ConstraintLayout and fetches
 * both views by id.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * View binding for fragment_no_balance_enough_for_loan: the close icon and the panel button.
 */
public final class FragmentNoBalanceEnoughForLoanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  /**
   * The field is named actionButton but is looked up by the id panel_button, so the layout's id,
   * not this name, is what must match.
   */
  @NonNull
  public final Button actionButton;

  private FragmentNoBalanceEnoughForLoanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoBalanceEnoughForLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoBalanceEnoughForLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. With attachToParent true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_no_balance_enough_for_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoBalanceEnoughForLoanBinding bind(@NonNull View view) {
    // Throws if the given view is not a ConstraintLayout.
    ConstraintLayout rootView = (ConstraintLayout) view;
    ImageView leftIcon = rootView.findViewById(R.id.left_icon);
    Button actionButton = rootView.findViewById(R.id.panel_button);
    return new FragmentNoBalanceEnoughForLoanBinding(rootView, leftIcon, actionButton);
  }
}
