/*
 * Declares the payment method screen's views and four variables for layout
 * fragment_send_select_payment_method: three Strings and a WalletType. A concrete subclass
 * supplies the views through the protected constructor and implements the four setters. inflate
 * and bind go through the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.gartara.domain.entity.wallet.WalletType;

/**
 * Base of FragmentSendSelectPaymentMethodBinding (layout fragment_send_select_payment_method): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class WalletBindingBase extends ViewDataBinding {
  /**
   * Declared as a LinearLayout. The RecyclerView field of this class is walletActionButton.
   */
  public final LinearLayout walletRecycler;

  public final TextView secondaryLabel;

  public final CircularRevealCardView card;

  public final Button walletFooter;

  public final TextView walletAmount;

  public final RecyclerView walletActionButton;

  public final ProgressBar walletProgress;

  public final FrameLayout walletHeader;

  public final TextView walletCard;

  /**
   * This field and the three below are protected, so the subclass can reach them directly; as Java
   * fields they hold null until assigned.
   */
  protected String name;

  protected String balance;

  protected WalletType walletType;

  protected String address;

  /**
   * Parameter order is the contract with the subclass. secondaryLabel, walletAmount and walletCard
   * are all TextViews, so passing two of them swapped still compiles.
   */
  protected WalletBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout walletRecycler, TextView secondaryLabel, CircularRevealCardView card, Button walletFooter, TextView walletAmount, RecyclerView walletActionButton, ProgressBar walletProgress, FrameLayout walletHeader, TextView walletCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletRecycler = walletRecycler;
    this.secondaryLabel = secondaryLabel;
    this.card = card;
    this.walletFooter = walletFooter;
    this.walletAmount = walletAmount;
    this.walletActionButton = walletActionButton;
    this.walletProgress = walletProgress;
    this.walletHeader = walletHeader;
    this.walletCard = walletCard;
  }

  /**
   * Abstract here, so the subclass decides how the value reaches the views.
   */
  public abstract void setName(String name);

  public abstract void setBalance(String balance);

  public abstract void setWalletType(WalletType walletType);

  public abstract void setAddress(String address);

  public static WalletBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Returns whichever binding class the library generated for this layout, seen through this
    // base type.
    return ViewDataBinding.<WalletBindingBase>inflateInternal(inflater, R.layout.fragment_send_select_payment_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletBindingBase bind(View view) {
    // The cast relies on the binding for fragment_send_select_payment_method extending this class.
    return (WalletBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_send_select_payment_method);
  }
}
