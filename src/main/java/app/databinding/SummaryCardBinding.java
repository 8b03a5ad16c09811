/*
 * Declares the typed view references and bindable state for the confirmation screen inflated from
 * R.layout.fragment_syberel_confirmation. The constructor stores twenty-six views, one of them the
 * included toolbar binding, and the static inflate methods create an instance through
 * ViewDataBinding.inflateInternal. Five bindable values (an AmountData summary, a label, an
 * amount, a selected flag and a loading flag) are set only through abstract setters that a
 * concrete subclass implements. No getters for them are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.amount.AmountData;
import app.R;

public abstract class SummaryCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAmount;

  @NonNull
  public final TextView addNote;

  @NonNull
  public final TextView addScheduleLabel;

  @NonNull
  public final TextView addScheduleValue;

  @NonNull
  public final TextView balanceInfo;

  @NonNull
  public final TextView bank;

  @NonNull
  public final CardView button;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final BalanceView balance;

  @NonNull
  public final TextView feeDescription;

  @NonNull
  public final TextView feesAmount;

  @NonNull
  public final TextView feesLabel;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button confirmButton;

  /**
   * The two card containers have different types: cardViewLayout is a plain CardView, while
   * cardViewLayout2 is a MaterialCardView, so code that casts or styles them must not mix them up.
   */
  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final MaterialCardView cardViewLayout2;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView paymentDetailsLabel;

  @NonNull
  public final TextView paymentDetailsLabel2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is a nested binding for the included toolbar rather than a view; callers reach its views
   * and variables through that binding.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPaymentLabel2;

  @NonNull
  public final View topDivider2;

  /**
   * The bindable fields are protected so the subclass can write them in its setters; outside code
   * changes them only through those setters or setVariable.
   */
  @Bindable
  protected AmountData mSummary;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Double mAmount;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mIsLoading;

  /**
   * The parameter order is the contract with the subclass constructor, which passes views cast
   * from its binding array in exactly this order; reordering here without matching it there
   * assigns views to the wrong fields.
   */
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAmount, TextView addNote, TextView addScheduleLabel, TextView addScheduleValue,
      TextView balanceInfo, TextView bank, CardView button, ImageView bankLogo, BalanceView balance,
      TextView feeDescription, TextView feesAmount, TextView feesLabel, Button okButton,
      Button confirmButton, CardView cardViewLayout, MaterialCardView cardViewLayout2,
      LinearLayout buttonsLayout, TextView paymentDetailsLabel, TextView paymentDetailsLabel2,
      ProgressBar progressBar, View topDivider, SwipeRefreshLayout swipeRefreshLayout,
      ToolbarTitleBinding toolbarLayout, TextView tvPaymentLabel, TextView tvPaymentLabel2,
      View topDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAmount = addAmount;
    this.addNote = addNote;
    this.addScheduleLabel = addScheduleLabel;
    this.addScheduleValue = addScheduleValue;
    this.balanceInfo = balanceInfo;
    this.bank = bank;
    this.button = button;
    this.bankLogo = bankLogo;
    this.balance = balance;
    this.feeDescription = feeDescription;
    this.feesAmount = feesAmount;
    this.feesLabel = feesLabel;
    this.okButton = okButton;
    this.confirmButton = confirmButton;
    this.cardViewLayout = cardViewLayout;
    this.cardViewLayout2 = cardViewLayout2;
    this.buttonsLayout = buttonsLayout;
    this.paymentDetailsLabel = paymentDetailsLabel;
    this.paymentDetailsLabel2 = paymentDetailsLabel2;
    this.progressBar = progressBar;
    this.topDivider = topDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPaymentLabel2 = tvPaymentLabel2;
    this.topDivider2 = topDivider2;
  }

  /**
   * Each setter is abstract so the subclass can record which value changed and schedule a rebind;
   * the nullable annotations allow a value to be cleared.
   */
  public abstract void setSummary(@Nullable AmountData summary);

  public abstract void setLabel(@Nullable String label);

  public abstract void setAmount(@Nullable Double amount);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @NonNull
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself; with true, the inflated view is added to root.
    return ViewDataBinding.<SummaryCardBinding>inflateInternal(inflater, R.layout.fragment_syberel_confirmation, root, attachToRoot, component);
  }
}
