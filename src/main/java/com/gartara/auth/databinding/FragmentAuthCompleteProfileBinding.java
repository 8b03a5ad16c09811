/*
 * Declares the data-binding contract for the complete-profile layout: typed references to its
 * seven views, plus two nullable Boolean variables, isValid and isLoading, that drive the primary
 * button. Callers get an instance through inflate or bind, which pass the layout resource to the
 * data-binding runtime. That runtime returns the concrete subclass, which implements the setters
 * and applies the values to the views. The getters only read back the last stored value, so the
 * views change only after the subclass runs its rebind.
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

import com.gartara.auth.R;
import com.gartara.auth.presentation.core.GartaRaCircularLoadingCTAButton;
import com.gartara.auth.presentation.core.GartaRaEditText;

public abstract class FragmentAuthCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierToolbar;

  @NonNull
  public final GartaRaCircularLoadingCTAButton btnPrimary;

  @NonNull
  public final GartaRaEditText etGivenName;

  @NonNull
  public final GartaRaEditText etSurname;

  @NonNull
  public final ImageView ivBackNavigation;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * Backing value for isValid. It stays null until setIsValid is called, and getIsValid returns it
   * unchanged, null included.
   */
  @Bindable
  protected Boolean mIsValid;

  @Bindable
  protected Boolean mIsLoading;

  protected FragmentAuthCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierToolbar, GartaRaCircularLoadingCTAButton btnPrimary,
      GartaRaEditText etGivenName, GartaRaEditText etSurname, ImageView ivBackNavigation,
      ImageView ivHeader, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierToolbar = barrierToolbar;
    this.btnPrimary = btnPrimary;
    this.etGivenName = etGivenName;
    this.etSurname = etSurname;
    this.ivBackNavigation = ivBackNavigation;
    this.ivHeader = ivHeader;
    this.tvHeader = tvHeader;
  }

  /**
   * Implementations store the value and schedule a rebind. When the value is applied to the views,
   * null counts as false.
   */
  public abstract void setIsValid(@Nullable Boolean isValid);

  @Nullable
  public Boolean getIsValid() {
    return mIsValid;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentAuthCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_complete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_complete_profile, null, false, component);
  }

  public static FragmentAuthCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthCompleteProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree of this layout that is already inflated, instead of inflating a new one.
    return (FragmentAuthCompleteProfileBinding)bind(component, view, R.layout.fragment_auth_complete_profile);
  }
}
