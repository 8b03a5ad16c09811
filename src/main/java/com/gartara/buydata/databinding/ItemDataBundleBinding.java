/*
 * Declares the three text views and the bindable source bundle for item_data_bundle, plus static
 * factories that either inflate that layout or attach a binding to a view already inflated from
 * it. The concrete subclass implements setSource and pushes the bundle's values into the views;
 * the factories here only create and return the binding.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartara.buydata.R;
import com.gartara.buydata_api.domain.DataBundle;

/**
 * Binding for item_data_bundle: a bundle row with its name, description and price, from the source bundle.
 */
public abstract class ItemDataBundleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setSource writes it; getSource returns null until then.
   */
  @Bindable
  protected DataBundle mSource;

  protected ItemDataBundleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDescription, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setSource(@Nullable DataBundle source);

  @Nullable
  public DataBundle getSource() {
    return mSource;
  }

  @NonNull
  public static ItemDataBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDataBundleBinding>inflateInternal(inflater, R.layout.item_data_bundle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDataBundleBinding>inflateInternal(inflater, R.layout.item_data_bundle, null, false, component);
  }

  /**
   * The view must come from item_data_bundle, since the result is cast to this binding type.
   */
  public static ItemDataBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataBundleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDataBundleBinding)bind(component, view, R.layout.item_data_bundle);
  }
}
