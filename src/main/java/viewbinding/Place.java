/*
 * Abstract data binding for the fragment_amount layout; a generated subclass fills the view fields
 * and implements the two loading setters. Each static inflate or bind method ends in
 * ViewDataBinding's internal inflate or bind with that layout id. Methods that take no component
 * pass DataBindingUtil's default component.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import app.R;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

/**
 * Binding for fragment_amount (airtime): the balance, the phone number with its error, the amount tiles with their error, the save-number box; isLoading and buyLoading show the progress bars.
 */
public abstract class Place extends ViewDataBinding {
  @NonNull
  public final TextView amountError;

  @NonNull
  public final GridLayout amountsGrid;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final BodaPhoneNumberEditTextItem phoneNumberInput;

  @NonNull
  public final CheckBox saveNumberCheckBox;

  /**
   * Bindable state for the buy progress bar; it is null until setBuyLoading is called, and
   * getBuyLoading reads it back.
   */
  @Bindable
  protected Boolean mBuyLoading;

  /**
   * Bindable state for the loading progress bar, following the same null-until-set rule as
   * mBuyLoading.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Called by the generated subclass with views already found in the root; _localFieldCount is
   * passed up to ViewDataBinding for its observed fields.
   */
  protected Place(Object _bindingComponent, View _root, int _localFieldCount, TextView amountError, GridLayout amountsGrid, BalanceView balanceView, TextView phoneNumberError, BodaPhoneNumberEditTextItem phoneNumberInput, CheckBox saveNumberCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountError = amountError;
    this.amountsGrid = amountsGrid;
    this.balanceView = balanceView;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberInput = phoneNumberInput;
    this.saveNumberCheckBox = saveNumberCheckBox;
  }

  public abstract void setBuyLoading(@Nullable Boolean buyLoading);

  @Nullable
  public Boolean getBuyLoading() {
    return mBuyLoading;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static Place inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the component used is whatever
    // DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Place inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Place>inflateInternal(inflater, R.layout.fragment_amount, root, attachToRoot, component);
  }

  @NonNull
  public static Place inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Place inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root
    // view itself.
    return ViewDataBinding.<Place>inflateInternal(inflater, R.layout.fragment_amount, null, false, component);
  }

  public static Place bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Place bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_amount.
    return (Place)bind(component, view, R.layout.fragment_amount);
  }
}
