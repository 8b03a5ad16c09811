/*
 * Declares the typed handles and bindable variables of the fragment_recipient layout. It keeps
 * public final references to ten views and the included toolbar binding. It also has four
 * protected variable fields, which a concrete subclass writes through the abstract setters; the
 * getters only return those fields. The static inflate and bind factories pass the layout id to
 * the data binding library, so the object returned is the implementation that the library's mapper
 * creates for that layout.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.buydata.R;
import com.gartara.buydata_api.domain.DataBundle;
import com.gartara.buydata_api.domain.DataProvider;

/**
 * The fields are final and are assigned once in the constructor from the view tree the library has
 * mapped, so they cannot be reassigned after binding.
 */
public abstract class FragmentRecipientBinding extends androidx.databinding.ViewDataBinding {
  public final TextView bundleDescriptionTextView;

  public final TextView bundleNameTextView;

  public final TextView changeTextView;

  public final Button continueButton;

  public final TextView errorTextView;

  public final LayoutDataToolbarBinding layoutToolbar;

  public final ImageView providerImageView;

  public final BodaPhoneNumberEditTextItem recipientNumberEditText;

  public final AppCompatCheckBox saveAsNewMobileCheckBox;

  public final ConstraintLayout selectedBundleLayout;

  public final TextView tvRecipientNumber;

  /**
   * Holds the last value passed to setBundle; it stays null until a bundle is set.
   */
  protected DataBundle mBundle;

  protected Boolean mIsLoading;

  protected Boolean mIsValidNumber;

  protected DataProvider mProvider;

  /**
   * _localFieldCount is the number of observed child slots that the subclass handles in
   * onFieldChange. The view arguments come in the order that the subclass constructor passes them.
   */
  protected FragmentRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bundleDescriptionTextView, TextView bundleNameTextView, TextView changeTextView,
      Button continueButton, TextView errorTextView, LayoutDataToolbarBinding layoutToolbar,
      ImageView providerImageView, BodaPhoneNumberEditTextItem recipientNumberEditText,
      AppCompatCheckBox saveAsNewMobileCheckBox, ConstraintLayout selectedBundleLayout,
      TextView tvRecipientNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleDescriptionTextView = bundleDescriptionTextView;
    this.bundleNameTextView = bundleNameTextView;
    this.changeTextView = changeTextView;
    this.continueButton = continueButton;
    this.errorTextView = errorTextView;
    this.layoutToolbar = layoutToolbar;
    this.providerImageView = providerImageView;
    this.recipientNumberEditText = recipientNumberEditText;
    this.saveAsNewMobileCheckBox = saveAsNewMobileCheckBox;
    this.selectedBundleLayout = selectedBundleLayout;
    this.tvRecipientNumber = tvRecipientNumber;
  }

  /**
   * Implementations must store the value in mBundle and schedule a rebind. The getter below does
   * no more than read that field.
   */
  public abstract void setBundle(DataBundle Bundle);

  public DataBundle getBundle() {
    return mBundle;
  }

  /**
   * As with setBundle, the value is kept in mIsLoading, and null is allowed.
   */
  public abstract void setIsLoading(Boolean IsLoading);

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsValidNumber(Boolean IsValidNumber);

  public Boolean getIsValidNumber() {
    return mIsValidNumber;
  }

  public abstract void setProvider(DataProvider Provider);

  public DataProvider getProvider() {
    return mProvider;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated root is added
   * to the given parent.
   */
  public static FragmentRecipientBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipientBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // The layout id selects which binding the library builds. The cast type is given as a type
    // argument of inflateInternal.
    return androidx.databinding.ViewDataBinding.<FragmentRecipientBinding>inflateInternal(inflater, R.layout.fragment_recipient, root, attachToRoot, component);
  }

  public static FragmentRecipientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipientBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return androidx.databinding.ViewDataBinding.<FragmentRecipientBinding>inflateInternal(inflater, R.layout.fragment_recipient, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as a fragment's view, using the default component.
   */
  public static FragmentRecipientBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipientBinding bind(View view, Object component) {
    // The cast depends on the view having been inflated from fragment_recipient.
    return (FragmentRecipientBinding)bind(component, view, R.layout.fragment_recipient);
  }
}
