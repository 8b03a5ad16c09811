/*
 * Abstract data-binding base for the insufficient-wallet-balance dialog. It exposes the layout's
 * views as final fields and holds one bindable InsufficientBalanceUI source, whose setter is left
 * to a subclass. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with this layout's resource id, using DataBindingUtil's default component when none is given,
 * and the result is typed as this class.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.R;
import com.gartara.buydata.presentation.confirmation.InsufficientBalanceUI;

import app.binding3.RootViewBinding;

public abstract class FragmentInsufficientWalletBalanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final RootViewBinding divider;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass's setSource can store into it; getSource returns whatever was stored
   * last, possibly null.
   */
  @Bindable
  protected InsufficientBalanceUI mSource;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentInsufficientWalletBalanceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTopUp, RootViewBinding divider, Guideline end,
      ImageView ivClose, ImageView ivIcon, Guideline start, TextView tvDesc, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopUp = btnTopUp;
    this.divider = divider;
    this.end = end;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.start = start;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the value and schedule a rebind.
   */
  public abstract void setSource(@Nullable InsufficientBalanceUI source);

  @Nullable
  public InsufficientBalanceUI getSource() {
    return mSource;
  }

  @NonNull
  public static FragmentInsufficientWalletBalanceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInsufficientWalletBalanceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsufficientWalletBalanceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout into root (attaching only if attachToRoot is set) and
    // returns the matching binding.
    return ViewDataBinding.<FragmentInsufficientWalletBalanceDialogBinding>inflateInternal(inflater, R.layout.fragment_insufficient_wallet_balance_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInsufficientWalletBalanceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent and no attaching.
    return ViewDataBinding.<FragmentInsufficientWalletBalanceDialogBinding>inflateInternal(inflater, R.layout.fragment_insufficient_wallet_balance_dialog, null, false, component);
  }

  public static FragmentInsufficientWalletBalanceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsufficientWalletBalanceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view of this layout; the library's result is cast to this type.
    return (FragmentInsufficientWalletBalanceDialogBinding)bind(component, view, R.layout.fragment_insufficient_wallet_balance_dialog);
  }
}
