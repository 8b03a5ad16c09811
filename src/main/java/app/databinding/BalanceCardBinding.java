/*
 * Gives typed access to the amount-entry screen inflated from R.layout.fragment_syberel_amount. It
 * exposes nineteen view fields, one of them the nested toolbar binding, plus bindable state for a
 * label, a bank account, min and max amounts and a loading flag. Subclasses implement the abstract
 * setters, record which state changed and refresh the views on the next binding pass; the getters
 * here read the stored fields back. The four accessors near the end expose the balance label, the
 * amount input and the two buttons under generic names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText;

import app.R;
import bankaccount.BankAccount;

public abstract class BalanceCardBinding extends ViewDataBinding {
  @NonNull
  public final BalanceView balance;

  @NonNull
  public final CardView button;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout cardViewLayout;

  @NonNull
  public final BodaAmountInputEditText inputAmount;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final View topDivider;

  /**
   * This is a binding of its own for the included toolbar layout, not a plain view; the subclass
   * sets its title and runs its bindings along with this one.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final View topDivider2;

  @NonNull
  public final TextView tvEnvelopeTypeLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerDarkPlaceHolderLayout;

  /**
   * In BalanceCardBindingImpl this text is shown in tvBank.
   */
  @Bindable
  protected String mLabel;

  /**
   * The subclass reads getBank() from it, shows the bank name in tvBalanceValue and passes the
   * bank logo to an ImageView; when the account or its bank is null, both values passed on are
   * null.
   */
  @Bindable
  protected BankAccount mItem;

  /**
   * Declared here, but the setters for the min and max amounts exist only on
   * BalanceCardBindingImpl, so callers holding this abstract type set them through setVariable.
   */
  @Bindable
  protected Double mMaxAmount;

  @Bindable
  protected Double mMinAmount;

  /**
   * The subclass unboxes null as false, which hides the shimmer placeholder.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Views arrive in a fixed order that the subclass constructor must match when it casts its
   * binding array; _localFieldCount is how many observables the subclass watches.
   */
  protected BalanceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BalanceView balance, CardView button, Button cancelButton, LinearLayout cardViewLayout,
      BodaAmountInputEditText inputAmount, Button okButton, TextView paymentMethodTitle,
      ProgressBar progressBar, TextInputLayout textInputLayoutAmount, View topDivider,
      ToolbarTitleBinding toolbarLayout, TextView tvBalanceLabel, TextView tvBalanceValue,
      TextView tvBank, View topDivider2, TextView tvEnvelopeTypeLabel, LinearLayout contentLayout,
      LinearLayout bottomLayout, ShimmerFrameLayout shimmerDarkPlaceHolderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.button = button;
    this.cancelButton = cancelButton;
    this.cardViewLayout = cardViewLayout;
    this.inputAmount = inputAmount;
    this.okButton = okButton;
    this.paymentMethodTitle = paymentMethodTitle;
    this.progressBar = progressBar;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.topDivider = topDivider;
    this.toolbarLayout = toolbarLayout;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceValue = tvBalanceValue;
    this.tvBank = tvBank;
    this.topDivider2 = topDivider2;
    this.tvEnvelopeTypeLabel = tvEnvelopeTypeLabel;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.shimmerDarkPlaceHolderLayout = shimmerDarkPlaceHolderLayout;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setItem(@Nullable BankAccount item);

  @Nullable
  public BankAccount getItem() {
    return mItem;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @NonNull
  public static BalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BalanceCardBinding>inflateInternal(inflater, R.layout.fragment_syberel_amount, root, attachToRoot, component);
  }

  /** The balance label (tvBalanceLabel), under the name the amount screen uses. */
  public TextView getBalanceLabel() {
    return tvBalanceLabel;
  }

  /** The amount input (inputAmount). */
  public BodaAmountInputEditText getAmountInput() {
    return inputAmount;
  }

  /** The confirming button (okButton). */
  public Button getPrimaryButton() {
    return okButton;
  }

  /** The other button (cancelButton). */
  public Button getSecondaryButton() {
    return cancelButton;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }
}
