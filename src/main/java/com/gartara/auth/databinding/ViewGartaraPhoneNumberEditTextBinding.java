/*
 * Declares the data binding for the phone number field layout, which binds no variables and
 * exposes no views by id. The class therefore holds only its constructor and the static entry
 * points. The inflate overloads go through ViewDataBinding.inflateInternal and bind goes through
 * ViewDataBinding's bind. Each uses R.layout.view_gartara_phone_number_edit_text and the default
 * DataBindingComponent unless one is passed.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartara.auth.R;

/**
 * Binding for view_gartara_phone_number_edit_text; the layout has no ids or variables.
 */
public abstract class ViewGartaraPhoneNumberEditTextBinding extends ViewDataBinding {
  /**
   * The implementation passes 0 local fields, since nothing in the layout is observed.
   */
  protected ViewGartaraPhoneNumberEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewGartaraPhoneNumberEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGartaraPhoneNumberEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGartaraPhoneNumberEditTextBinding>inflateInternal(inflater, R.layout.view_gartara_phone_number_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGartaraPhoneNumberEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGartaraPhoneNumberEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<ViewGartaraPhoneNumberEditTextBinding>inflateInternal(inflater, R.layout.view_gartara_phone_number_edit_text, null, false, component);
  }

  public static ViewGartaraPhoneNumberEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGartaraPhoneNumberEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewGartaraPhoneNumberEditTextBinding)bind(component, view, R.layout.view_gartara_phone_number_edit_text);
  }
}
