/*
 * Declares the views and the action variable of the other amount dialog layout as a data binding,
 * and leaves to a concrete subclass how the variable reaches the views. Every inflate and bind
 * overload ends in ViewDataBinding's own helpers with the layout id fragment_other_amount_dialog.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * Binding for fragment_other_amount_dialog: the title, the amount field with its keyboard icon and the action button; action shows the progress while the amount is checked.
 */
public abstract class FragmentOtherAmountDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleView;

  /**
   * getAction returns this field as it stands, which is null until something sets it.
   */
  @Bindable
  protected Boolean mAction;

  protected FragmentOtherAmountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageView iconView, EditText inputField, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.inputField = inputField;
    this.titleView = titleView;
  }

  /**
   * This is abstract here; a subclass decides how the value is stored in mAction and applied to
   * the views.
   */
  public abstract void setAction(@Nullable Boolean action);

  @Nullable
  public Boolean getAction() {
    return mAction;
  }

  @NonNull
  public static FragmentOtherAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is passed through to inflateInternal rather
    // than handled by a manual addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherAmountDialogBinding>inflateInternal(inflater, R.layout.fragment_other_amount_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no root and without attaching, using the given component.
    return ViewDataBinding.<FragmentOtherAmountDialogBinding>inflateInternal(inflater, R.layout.fragment_other_amount_dialog, null, false, component);
  }

  public static FragmentOtherAmountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherAmountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the component, the view and this layout's id, and its result
    // is cast to this class.
    return (FragmentOtherAmountDialogBinding)bind(component, view, R.layout.fragment_other_amount_dialog);
  }
}
