/*
 * Exposes five views from a single layout resource (a CountryCodePicker, an AppCompatTextView, a
 * FrameLayout, an AppCompatEditText and a TextView) and inflates that layout into a binding of
 * this type. inflate passes DataBindingUtil's default component through to inflateWithComponent,
 * which hands the layout id, parent and attach flag to ViewDataBinding.inflateInternal.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

import com.hbb20.CountryCodePicker;

public abstract class CountryPickerBinding extends ViewDataBinding {
  public final CountryCodePicker countryPicker;

  public final AppCompatTextView selectedCode;

  public final FrameLayout container;

  public final AppCompatEditText phoneInput;

  public final TextView errorText;

  /**
   * Only stores the view references. _localFieldCount is forwarded so the base class can size its
   * storage for field observers.
   */
  protected CountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker countryPicker, AppCompatTextView selectedCode, FrameLayout container,
      AppCompatEditText phoneInput, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPicker = countryPicker;
    this.selectedCode = selectedCode;
    this.container = container;
    this.phoneInput = phoneInput;
    this.errorText = errorText;
  }

  public static CountryPickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryPickerBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The concrete type of the returned binding depends on the layout. The cast fails at runtime
    // if that layout's binding does not extend CountryPickerBinding.
    return (CountryPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c, root, attachToRoot, _bindingComponent);
  }
}
