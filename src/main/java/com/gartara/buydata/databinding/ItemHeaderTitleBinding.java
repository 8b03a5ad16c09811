/*
 * Declares the title text view and the bindable title string for item_header_title, with static
 * factories that inflate that layout or bind a view already inflated from it. The subclass
 * implements setTitle and writes the text; the factories here only create and return the binding.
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

/**
 * Binding for item_header_title: one header row showing the title variable.
 */
public abstract class ItemHeaderTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setTitle sets it; it is null until then, and getTitle returns it
   * unchanged.
   */
  @Bindable
  protected String mTitle;

  protected ItemHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderTitleBinding>inflateInternal(inflater, R.layout.item_header_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderTitleBinding>inflateInternal(inflater, R.layout.item_header_title, null, false, component);
  }

  /**
   * The view must come from item_header_title, since the result is cast to this type.
   */
  public static ItemHeaderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderTitleBinding)bind(component, view, R.layout.item_header_title);
  }
}
