/*
 * Declares the data-binding contract for the login layout: typed references to its six views, plus
 * one nullable Boolean variable, isLoading, that drives the primary button. Callers get an
 * instance through inflate or bind, which pass the layout resource to the data-binding runtime.
 * That runtime returns the concrete subclass, which implements setIsLoading and applies the value
 * to the button on its next rebind. getIsLoading only reads back the last stored value.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.auth.R;
import com.gartara.auth.presentation.core.GartaRaCircularLoadingCTAButton;

public abstract class FragmentAuthLoginBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierToolbar;

  @NonNull
  public final GartaRaCircularLoadingCTAButton btnPrimary;

  @NonNull
  public final BodaPhoneNumberEditTextItem etPhoneNumber;

  @NonNull
  public final ImageView ivBackNavigation;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * Backing value for isLoading. It is null until setIsLoading is called, and the getter returns
   * it as is.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected FragmentAuthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierToolbar, GartaRaCircularLoadingCTAButton btnPrimary,
      BodaPhoneNumberEditTextItem etPhoneNumber, ImageView ivBackNavigation, ImageView ivHeader,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierToolbar = barrierToolbar;
    this.btnPrimary = btnPrimary;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBackNavigation = ivBackNavigation;
    this.ivHeader = ivHeader;
    this.tvHeader = tvHeader;
  }

  /**
   * Implementations store the value and schedule a rebind. A null value is shown as not loading.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the runtime's generic inflate helper.
    return ViewDataBinding.<FragmentAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_auth_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_auth_login, null, false, component);
  }

  public static FragmentAuthLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree of the login layout that is already inflated, instead of inflating a new
    // one.
    return (FragmentAuthLoginBinding)bind(component, view, R.layout.fragment_auth_login);
  }
}
