/*
 * Abstract binding for the viewholder_bank row. It holds the Bank in mBank and provides inflate
 * and bind factories, while setBank is left to the subclass to write mBank and schedule a redraw.
 * Each factory without a component argument forwards to its deprecated twin using
 * DataBindingUtil's default component. That twin then calls the data-binding library's
 * inflateInternal or bind for R.layout.viewholder_bank.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;
import bankaccount.Bank;

/**
 * Binding for viewholder_bank: one bank of the list, its logo and name, from the bank variable.
 */
public abstract class BankItemBinding extends ViewDataBinding {
  @Bindable
  protected Bank mBank;

  protected BankItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBank(@Nullable Bank bank);

  @Nullable
  public Bank getBank() {
    return mBank;
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankItemBinding>inflateInternal(inflater, R.layout.viewholder_bank, root, attachToRoot, component);
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated row is not attached and takes no
    // layout params from any parent.
    return ViewDataBinding.<BankItemBinding>inflateInternal(inflater, R.layout.viewholder_bank, null, false, component);
  }

  public static BankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from viewholder_bank instead of inflating a new one.
    return (BankItemBinding)bind(component, view, R.layout.viewholder_bank);
  }
}
