/*
 * Declares the views of fragment_syberel_insufficient_wallet_balance_dialog and a bindable
 * TitleDescriptionOption for subclasses to bind. Unlike the other bases here, its inflate
 * overloads take no parent: both inflate with a null root and attachToRoot false, so the caller
 * attaches the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.R;
import syberel.confirmation.TitleDescriptionOption;

public abstract class InsufficientWalletBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RootViewBinding includedLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  /**
   * Written by the subclass's setIndicatorModel and read in its executeBindings; null is allowed
   * and yields resource id 0 there.
   */
  @Bindable
  protected TitleDescriptionOption mIndicatorModel;

  /**
   * Views are stored as given; includedLayout is whatever binding the subclass built for the
   * included view.
   */
  protected InsufficientWalletBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, RootViewBinding includedLayout,
      Guideline startGuideline, ImageView leftIcon, ImageView rightIcon, Guideline endGuideline,
      TextView titleText, TextView subtitleText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.includedLayout = includedLayout;
    this.startGuideline = startGuideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }

  public abstract void setIndicatorModel(@Nullable TitleDescriptionOption indicatorModel);

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static InsufficientWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InsufficientWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root element's layout params from the
    // XML.
    return ViewDataBinding.<InsufficientWalletBalanceBinding>inflateInternal(inflater, R.layout.fragment_syberel_insufficient_wallet_balance_dialog, null, false, component);
  }
}
