/*
 * Declares typed handles for the views of the fragment_select_verification_method layout,
 * including a country picker, a card of verification methods and a shimmer loading container. It
 * also declares two bindable loading flags, one for countries and one for methods. Instances come
 * from the inflate or bind factories, which pass the layout id to ViewDataBinding and cast what
 * comes back. The flag setters are abstract and left to a subclass. The getters only return what
 * the protected fields currently hold.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;
import com.gartara.kyc.R;

public abstract class FragmentSelectVerificationMethodBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cardVerificationMethods;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPickVerificationMethod;

  @NonNull
  public final FrameLayout vgCountryPicker;

  @NonNull
  public final LinearLayout vgVerificationMethods;

  @NonNull
  public final ShimmerFrameLayout vgVerificationMethodsLoading;

  /**
   * Nullable, and null until something stores a value, so callers of getIsCountriesLoading must
   * handle null.
   */
  @Bindable
  protected Boolean mIsCountriesLoading;

  /**
   * Nullable, and null until something stores a value, so callers of getIsMethodsLoading must
   * handle null.
   */
  @Bindable
  protected Boolean mIsMethodsLoading;

  /**
   * The view arguments are stored unchanged, so each public field is non-null only if the caller
   * passes a non-null view. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentSelectVerificationMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, MaterialCardView cardVerificationMethods,
      CountryCodePicker countryPicker, Toolbar toolbar, TextView tvHeader,
      TextView tvPickVerificationMethod, FrameLayout vgCountryPicker,
      LinearLayout vgVerificationMethods, ShimmerFrameLayout vgVerificationMethodsLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardVerificationMethods = cardVerificationMethods;
    this.countryPicker = countryPicker;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvPickVerificationMethod = tvPickVerificationMethod;
    this.vgCountryPicker = vgCountryPicker;
    this.vgVerificationMethods = vgVerificationMethods;
    this.vgVerificationMethodsLoading = vgVerificationMethodsLoading;
  }

  /**
   * Abstract: what a new value does to the views depends on the implementing subclass.
   */
  public abstract void setIsCountriesLoading(@Nullable Boolean isCountriesLoading);

  @Nullable
  public Boolean getIsCountriesLoading() {
    return mIsCountriesLoading;
  }

  public abstract void setIsMethodsLoading(@Nullable Boolean isMethodsLoading);

  @Nullable
  public Boolean getIsMethodsLoading() {
    return mIsMethodsLoading;
  }

  @NonNull
  public static FragmentSelectVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. root is declared non-null here,
    // although the four-argument form accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectVerificationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_select_verification_method through
    // ViewDataBinding.inflateInternal and casts the result, so that layout must yield a binding of
    // this type.
    return (FragmentSelectVerificationMethodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_verification_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSelectVerificationMethodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_verification_method, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one, using the default component.
   */
  public static FragmentSelectVerificationMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectVerificationMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_select_verification_method, because that layout id drives
    // the lookup and the result is cast to this type.
    return (FragmentSelectVerificationMethodBinding)bind(component, view, R.layout.fragment_select_verification_method);
  }
}
