/*
 * Holds typed references for the account-details form inflated from
 * R.layout.fragment_syberel_account_details. These are two text inputs, a suggestion list, the
 * bank name and title texts, a confirm button, a divider, an error text and the nested toolbar
 * binding. Three bindable values (an enabled flag, a Bank and a ready flag) are set through
 * abstract setters. WalletFormBindingImpl implements these setters to restyle the inputs, show the
 * bank name and enable the confirm button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.R;
import bankaccount.Bank;

public abstract class WalletFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText accountNumberInput;

  @NonNull
  public final TextInputEditText agentIdInput;

  @NonNull
  public final RecyclerView autocompleteList;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View darkDivider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ToolbarTitleBinding onboardingToolbar;

  /**
   * WalletFormBindingImpl uses this flag to pick the input background and disables the two inputs
   * when it is true; null behaves like false.
   */
  @Bindable
  protected Boolean mEnabled;

  /**
   * Only its bank name is shown, in bankNameText.
   */
  @Bindable
  protected Bank mItem;

  /**
   * Drives confirmButton's enabled state; null leaves the button disabled.
   */
  @Bindable
  protected Boolean mReady;

  /**
   * The argument order must match the casts in WalletFormBindingImpl's private constructor.
   */
  protected WalletFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText accountNumberInput, TextInputEditText agentIdInput,
      RecyclerView autocompleteList, TextView bankNameText, TextView bankTitle, Button confirmButton,
      View darkDivider, TextView errorText, ToolbarTitleBinding onboardingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberInput = accountNumberInput;
    this.agentIdInput = agentIdInput;
    this.autocompleteList = autocompleteList;
    this.bankNameText = bankNameText;
    this.bankTitle = bankTitle;
    this.confirmButton = confirmButton;
    this.darkDivider = darkDivider;
    this.errorText = errorText;
    this.onboardingToolbar = onboardingToolbar;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setItem(@Nullable Bank item);

  public abstract void setReady(@Nullable Boolean ready);

  @NonNull
  public static WalletFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletFormBinding>inflateInternal(inflater, R.layout.fragment_syberel_account_details, root, attachToRoot, component);
  }
}
