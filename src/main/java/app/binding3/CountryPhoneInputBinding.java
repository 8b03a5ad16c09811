/*
 * Declares the binding class for a country-and-phone input layout. It exposes the icon, label,
 * CountryCodePicker, a plain divider View, error and hint texts, and the Material phone field with
 * its TextInputLayout. A subclass passes all eight views to the protected constructor. The inflate
 * overloads route to ViewDataBinding.inflateInternal with this layout's binding id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class CountryPhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * phoneInput and phoneLayout are separate arguments, so the subclass must supply the edit text
   * and its TextInputLayout as two distinct views.
   */
  protected CountryPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, CountryCodePicker countryPicker, View divider,
      TextView errorText, TextView hintText, TextInputEditText phoneInput,
      TextInputLayout phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.countryPicker = countryPicker;
    this.divider = divider;
    this.errorText = errorText;
    this.hintText = hintText;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static CountryPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed through untouched, along with parent and attach flag.
   */
  @Deprecated
  @NonNull
  public static CountryPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CountryPhoneInputBinding>inflateInternal(inflater, res.BindingIds.country_phone_input, parent, attachToParent, component);
  }
}
