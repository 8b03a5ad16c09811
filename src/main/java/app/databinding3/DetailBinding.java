/*
 * Exposes the payment options screen's views for layout fragment_payments_options, plus a label
 * String and a Wallet item. Four of these views are bindings of included layouts: account,
 * toolbar, balance and payOption. A subclass passes every view through the protected constructor
 * and implements both setters. inflate and bind reach the subclass through the default binding
 * component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.wallet.Wallet;

/**
 * Base of PayOptionsBindingImpl (layout fragment_payments_options): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class DetailBinding extends ViewDataBinding {
  /**
   * Reuses AccountNameBalanceBinding, so the account card's views are reached as
   * account.account_label, account.name_value and so on.
   */
  public final AccountNameBalanceBinding account;

  public final ItemToolbarBinding toolbar;

  public final BalanceDetailsBinding balance;

  public final Button actionButton;

  public final MaterialCardView payOptionsCard;

  public final ItemHeaderBinding payOption;

  public final ImageView image;

  public final LinearLayout payOptions;

  public final LinearLayout accountContainer;

  public final ProgressBar progress;

  public final RecyclerView payOptionsRecycler;

  public final ConstraintLayout contentLayout;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  public final MaterialTextView descriptionText;

  public final View divider;

  /**
   * This field and mItem are protected and start as null, so the subclass reads and writes them
   * directly.
   */
  protected java.lang.String mLabel;

  protected Wallet mItem;

  /**
   * The assignments below run in a different order from the parameters, which has no effect
   * because each one names its own field. What matters is parameter order. payOptions and
   * accountContainer are both LinearLayouts, and subtitleText, titleText and descriptionText are
   * all MaterialTextViews, so a swap among them compiles.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AccountNameBalanceBinding account, ItemToolbarBinding toolbar, BalanceDetailsBinding balance, Button actionButton, MaterialCardView payOptionsCard, ItemHeaderBinding payOption, ImageView image, LinearLayout payOptions, LinearLayout accountContainer, ProgressBar progress, RecyclerView payOptionsRecycler, ConstraintLayout contentLayout, MaterialTextView subtitleText, MaterialTextView titleText, MaterialTextView descriptionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.payOptions = payOptions;
    this.accountContainer = accountContainer;
    this.actionButton = actionButton;
    this.payOptionsCard = payOptionsCard;
    this.account = account;
    this.toolbar = toolbar;
    this.balance = balance;
    this.payOption = payOption;
    this.progress = progress;
    this.payOptionsRecycler = payOptionsRecycler;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  /**
   * Abstract; the subclass implements how the label is stored and bound.
   */
  public abstract void setLabel(java.lang.String label);

  public abstract void setItem(Wallet item);

  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Returns the layout's generated binding, typed as this base class.
    return ViewDataBinding.<DetailBinding>inflateInternal(inflater, R.layout.fragment_payments_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DetailBinding bind(View view) {
    // The cast expects the view to belong to fragment_payments_options, with a binding that
    // extends this class.
    return (DetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_payments_options);
  }
}
