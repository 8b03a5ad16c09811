/*
 * Binds the no balance layout and writes the outstanding amount and its currency into their text
 * views. inflate builds the layout and goes through bind, which casts the root to ConstraintLayout
 * and looks the views up by id, turning the toolbar view into an ItemToolbarBinding. setBalance
 * and setLabel write straight into the views and keep no copy, so there are no getters for them.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.databinding3.ItemToolbarBinding;
import app.helpers.AppUtilsKt;
import com.gartara.android_core_ui.presentation.views.BalanceView;

/**
 * View binding for fragment_no_balance: the toolbar, the wallet balance, the outstanding amount with its currency and the top-up row.
 */
public final class FragmentNoBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final BalanceView balanceView;

  /**
   * balanceText and balanceAmountText are separate views, and setBalance writes only
   * balanceAmountText.
   */
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView balanceAmountText;

  @NonNull
  public final TextView currencyText;

  private FragmentNoBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ItemToolbarBinding toolbar, @NonNull BalanceView balanceView, @NonNull TextView balanceText, @NonNull LinearLayout contentLayout, @NonNull TextView balanceAmountText, @NonNull TextView currencyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.balanceView = balanceView;
    this.balanceText = balanceText;
    this.contentLayout = contentLayout;
    this.balanceAmountText = balanceAmountText;
    this.currencyText = currencyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoBalanceBinding bind(@NonNull View view) {
    ConstraintLayout rootView = (ConstraintLayout) view;
    ItemToolbarBinding toolbar = ItemToolbarBinding.inflate(rootView.findViewById(R.id.toolbar));
    // The BalanceView is found by its own id, and setBalance does not touch it.
    BalanceView balanceView = rootView.findViewById(R.id.balance_view);
    TextView balanceText = rootView.findViewById(R.id.balance_text);
    LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
    TextView balanceAmountText = rootView.findViewById(R.id.balance_amount_text);
    TextView currencyText = rootView.findViewById(R.id.currency_text);
    return new FragmentNoBalanceBinding(rootView, toolbar, balanceView, balanceText, contentLayout, balanceAmountText, currencyText);
  }

  /**
   * The outstanding amount; a null balance leaves the text as it is.
   */
  public void setBalance(@Nullable Integer balance) {
    if (balance != null) {
      // The boxed Integer is turned into a double for AppUtilsKt.formatAmount; for example, a
      // balance of 250 goes in as 250.0.
      balanceAmountText.setText(AppUtilsKt.formatAmount(balance.doubleValue()));
    }
  }

  /**
   * The currency shown beside the outstanding amount.
   */
  public void setLabel(@Nullable String label) {
    // Unlike setBalance, this has no null check: a null label goes straight to setText, which on a
    // TextView shows empty text.
    currencyText.setText(label);
  }
}
