/*
 * Declares the card, logo image and title views and the bindable source provider for
 * item_data_provider, with static factories that inflate the layout or bind a view already
 * inflated from it. The subclass implements setSource and fills the views. Every factory here ends
 * in inflateInternal or bind with item_data_provider as the layout.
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
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_data_provider: a provider's card with its logo and name, from the source provider.
 */
public abstract class ItemDataProviderBinding extends ViewDataBinding {
  /**
   * Exposed for callers to use directly; the subclass's bindings never write to it.
   */
  @NonNull
  public final MaterialCardView cardBackground;

  @NonNull
  public final ShapeableImageView ivProviderLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setSource assigns it; getSource returns the last value set, or null before
   * any call.
   */
  @Bindable
  protected DataProviderUI mSource;

  protected ItemDataProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardBackground, ShapeableImageView ivProviderLogo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.ivProviderLogo = ivProviderLogo;
    this.tvTitle = tvTitle;
  }

  public abstract void setSource(@Nullable DataProviderUI source);

  @Nullable
  public DataProviderUI getSource() {
    return mSource;
  }

  @NonNull
  public static ItemDataProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDataProviderBinding>inflateInternal(inflater, R.layout.item_data_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDataProviderBinding>inflateInternal(inflater, R.layout.item_data_provider, null, false, component);
  }

  /**
   * The view must have been inflated from item_data_provider, since the result is cast to this
   * type.
   */
  public static ItemDataProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataProviderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDataProviderBinding)bind(component, view, R.layout.item_data_provider);
  }
}
