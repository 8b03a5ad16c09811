/*
 * Data binding base for a row showing one previously used bank account, with the account as its
 * single variable. The static inflate and bind methods load or attach the viewholder_account
 * layout through ViewDataBinding and return the result cast to this type; setAccount is left
 * abstract, and getAccount reads the protected mAccount field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;
import bankaccount.BankAccount;

/**
 * Binding for viewholder_account: one account used before, its bank's logo, the account name and number, from the account variable.
 */
public abstract class ItemLastUsedAccountBinding extends ViewDataBinding {
  @Bindable
  protected BankAccount mAccount;

  protected ItemLastUsedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAccount(@Nullable BankAccount account);

  @Nullable
  public BankAccount getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemLastUsedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to their deprecated
    // twins, which take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastUsedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLastUsedAccountBinding>inflateInternal(inflater, R.layout.viewholder_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLastUsedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastUsedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLastUsedAccountBinding>inflateInternal(inflater, R.layout.viewholder_account, null, false, component);
  }

  public static ItemLastUsedAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastUsedAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from viewholder_account for this cast to hold.
    return (ItemLastUsedAccountBinding)bind(component, view, R.layout.viewholder_account);
  }
}
