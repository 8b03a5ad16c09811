/*
 * Holds three label and value text pairs, a footer text and the card that holds them. It inflates
 * or binds layout fragment_ride_summary_info through the default binding component. DetailBinding
 * keeps an instance of this type as its account field.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of CardTextBinding (layout fragment_ride_summary_info): the views its subclass hands in, in the order of its constructor.
 */
public abstract class AccountNameBalanceBinding extends ViewDataBinding {
  public final TextView account_label;

  public final TextView account_value;

  public final TextView balance_label;

  public final TextView balance_value;

  public final TextView card_footer;

  public final TextView name_label;

  public final TextView name_value;

  public final MaterialCardView cardView;

  /**
   * Seven TextViews come first, with cardView last. Swapping any two TextViews still compiles, so
   * the subclass must pass them exactly in this order.
   */
  protected AccountNameBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView account_label, TextView account_value, TextView balance_label, TextView balance_value, TextView card_footer, TextView name_label, TextView name_value, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account_label = account_label;
    this.account_value = account_value;
    this.balance_label = balance_label;
    this.balance_value = balance_value;
    this.card_footer = card_footer;
    this.name_label = name_label;
    this.name_value = name_value;
    this.cardView = cardView;
  }

  public static AccountNameBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its generated binding, typed as this base
    // class.
    return ViewDataBinding.<AccountNameBalanceBinding>inflateInternal(inflater, R.layout.fragment_ride_summary_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountNameBalanceBinding bind(View view) {
    // The cast expects the view's binding for this layout id to extend this class.
    return (AccountNameBalanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ride_summary_info);
  }
}
