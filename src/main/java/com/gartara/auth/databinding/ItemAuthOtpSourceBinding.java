/*
 * Declares the binding for item_auth_otp_source. It exposes the card, icon and title views as
 * public final fields, which the caller fills in itself because the layout binds no variables. The
 * constructor only stores the three views. The static inflate and bind methods resolve the layout
 * through ViewDataBinding, using the default DataBindingComponent unless one is given.
 */
package com.gartara.auth.databinding;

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
import com.gartara.auth.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_auth_otp_source: a card with the icon and title of one way to receive the code; the screen sets them.
 */
public abstract class ItemAuthOtpSourceBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so these fields keep pointing at the views of the
   * inflated layout.
   */
  @NonNull
  public final MaterialCardView otpCard;

  @NonNull
  public final ImageView otpSourceIcon;

  @NonNull
  public final TextView otpSourceTitle;

  protected ItemAuthOtpSourceBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView otpCard, ImageView otpSourceIcon, TextView otpSourceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpCard = otpCard;
    this.otpSourceIcon = otpSourceIcon;
    this.otpSourceTitle = otpSourceTitle;
  }

  @NonNull
  public static ItemAuthOtpSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthOtpSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthOtpSourceBinding>inflateInternal(inflater, R.layout.item_auth_otp_source, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthOtpSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthOtpSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root is returned unattached.
    return ViewDataBinding.<ItemAuthOtpSourceBinding>inflateInternal(inflater, R.layout.item_auth_otp_source, null, false, component);
  }

  public static ItemAuthOtpSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthOtpSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps a view that is already inflated; the cast assumes it came from
    // item_auth_otp_source.
    return (ItemAuthOtpSourceBinding)bind(component, view, R.layout.item_auth_otp_source);
  }
}
