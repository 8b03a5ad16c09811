/*
 * Abstract data-binding base for the payment-confirmation fragment. It exposes the layout's
 * buttons, bill-details view, included toolbar binding, progress bar, gross-amount texts,
 * confirmation card and balance view as final fields. It also declares two bindable variables, an
 * Invoice and a nullable Boolean loading flag, whose setters are abstract; the getters return
 * whatever a subclass last stored. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with fragment_payment_confirmation, using the default binding component
 * when none is given.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.buydata.R;
import com.gartara.buydata.presentation.views.BillDetailsView;
import com.gartara.buydata_api.domain.Invoice;

public abstract class FragmentPaymentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final BillDetailsView layoutBillDetails;

  /**
   * The included toolbar is held as its own binding, not as a view.
   */
  @NonNull
  public final LayoutDataToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvGrossAmountTitle;

  @NonNull
  public final MaterialCardView vgConfirmation;

  @NonNull
  public final BalanceView viewBalance;

  @Bindable
  protected Invoice mInvoice;

  /**
   * A boxed Boolean, so getIsLoading can return null until a value is set.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Only stores references; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentPaymentConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNegative, Button btnPositive, BillDetailsView layoutBillDetails,
      LayoutDataToolbarBinding layoutToolbar, ProgressBar progressBar, TextView tvGrossAmount,
      TextView tvGrossAmountTitle, MaterialCardView vgConfirmation, BalanceView viewBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layoutBillDetails = layoutBillDetails;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.tvGrossAmount = tvGrossAmount;
    this.tvGrossAmountTitle = tvGrossAmountTitle;
    this.vgConfirmation = vgConfirmation;
    this.viewBalance = viewBalance;
  }

  /**
   * Subclasses store into mInvoice and schedule a rebind.
   */
  public abstract void setInvoice(@Nullable Invoice invoice);

  @Nullable
  public Invoice getInvoice() {
    return mInvoice;
  }

  /**
   * Subclasses store into mIsLoading and schedule a rebind.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root (attaching only if attachToRoot is set) and
    // returns the matching binding.
    return ViewDataBinding.<FragmentPaymentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_payment_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching.
    return ViewDataBinding.<FragmentPaymentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_payment_confirmation, null, false, component);
  }

  public static FragmentPaymentConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view of this layout; the library's result is cast to this type.
    return (FragmentPaymentConfirmationBinding)bind(component, view, R.layout.fragment_payment_confirmation);
  }
}
