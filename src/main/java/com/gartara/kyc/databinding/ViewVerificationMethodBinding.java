/*
 * Declares the data-binding base for the view_verification_method layout: three view references,
 * the bindable VerificationMethod value and static factories. The factories inflate or bind that
 * layout through ViewDataBinding. The concrete subclass for the layout implements
 * setVerificationMethod and pushes the value into the views. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.kyc.R;
import com.gartara.kyc_api.domain.VerificationMethod;

public abstract class ViewVerificationMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected VerificationMethod mVerificationMethod;

  protected ViewVerificationMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind of the views.
   */
  public abstract void setVerificationMethod(@Nullable VerificationMethod verificationMethod);

  @Nullable
  public VerificationMethod getVerificationMethod() {
    return mVerificationMethod;
  }

  @NonNull
  public static ViewVerificationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the new root is not attached anywhere.
    return ViewDataBinding.<ViewVerificationMethodBinding>inflateInternal(inflater, R.layout.view_verification_method, null, false, component);
  }

  @NonNull
  public static ViewVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ViewVerificationMethodBinding>inflateInternal(inflater, R.layout.view_verification_method, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVerificationMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVerificationMethodBinding bind(@NonNull View view, Object component) {
    // The view must be the root of view_verification_method, because the layout ID selects which
    // binding is built for it.
    return (ViewVerificationMethodBinding)bind(component, view, R.layout.view_verification_method);
  }
}
