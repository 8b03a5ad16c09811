/*
 * Abstract data binding for the entry dialog fragment layout. It exposes the dialog's buttons,
 * images, title and root layout as fields, along with one bound variable of type EntryDialogUI.
 * Subclasses implement setUi to store the value and refresh the views. The inflate and bind
 * overloads without a component use DataBindingUtil's default component. Every overload ends in
 * ViewDataBinding's inflateInternal or bind, keyed to R.layout.fragment_entry_dialog.
 */
package com.gartara.dradavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.dradavel.R;
import com.gartara.dradavel.presentation.entry.EntryDialogUI;

public abstract class FragmentEntryDialogBinding extends ViewDataBinding {
  public final Button btnAdditionalAction;

  public final Button btnNegative;

  public final Button btnPositive;

  public final ImageView imvDismiss;

  public final ImageView ivGraphics;

  public final TextView tvTitle;

  public final ConstraintLayout vgRoot;

  /**
   * Last value given to setUi; it stays null until set, and getUi returns it unchanged.
   */
  protected EntryDialogUI mUi;

  protected FragmentEntryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdditionalAction, Button btnNegative, Button btnPositive, ImageView imvDismiss,
      ImageView ivGraphics, TextView tvTitle, ConstraintLayout vgRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdditionalAction = btnAdditionalAction;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imvDismiss = imvDismiss;
    this.ivGraphics = ivGraphics;
    this.tvTitle = tvTitle;
    this.vgRoot = vgRoot;
  }

  /**
   * Implementations decide how the fields of EntryDialogUI map onto the views.
   */
  public abstract void setUi(EntryDialogUI ui);

  public EntryDialogUI getUi() {
    return mUi;
  }

  public static FragmentEntryDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with the default component and without a parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEntryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed here; passing a different component changes only the binding
    // component used, not the layout.
    return ViewDataBinding.<FragmentEntryDialogBinding>inflateInternal(inflater, R.layout.fragment_entry_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentEntryDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentEntryDialogBinding>inflateInternal(inflater, R.layout.fragment_entry_dialog, null, false, component);
  }

  public static FragmentEntryDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntryDialogBinding bind(View view, Object component) {
    // The cast assumes the view came from the entry dialog layout; any other view would fail the
    // cast.
    return (FragmentEntryDialogBinding)bind(component, view, R.layout.fragment_entry_dialog);
  }
}
