/*
 * Declares the abstract binding for item_auth_gender with two bindable values, a Drawable in
 * mImageResId and a String in mTitle, which the implementation class writes to the icon and text.
 * Every static inflate and bind method routes to ViewDataBinding's inflateInternal or bind with
 * the R.layout.item_auth_gender layout. Each uses the default DataBindingComponent unless one is
 * passed.
 */
package com.gartara.auth.databinding;

import android.graphics.drawable.Drawable;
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
 * Binding for item_auth_gender: one gender choice, an icon and a title set by the screen that includes it.
 */
public abstract class ItemAuthGenderBinding extends ViewDataBinding {
  /**
   * Holds a Drawable. The implementation's setter stores it here and executeBindings hands it to
   * the ImageView.
   */
  @Bindable
  protected Drawable mImageResId;

  @Bindable
  protected String mTitle;

  protected ItemAuthGenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageResId(@Nullable Drawable imageResId);

  @Nullable
  public Drawable getImageResId() {
    return mImageResId;
  }

  /**
   * Abstract: the implementation stores the title, marks it dirty and requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAuthGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the non-deprecated ones call it with the
    // default component.
    return ViewDataBinding.<ItemAuthGenderBinding>inflateInternal(inflater, R.layout.item_auth_gender, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached and without parent layout params.
    return ViewDataBinding.<ItemAuthGenderBinding>inflateInternal(inflater, R.layout.item_auth_gender, null, false, component);
  }

  public static ItemAuthGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_auth_gender.
    return (ItemAuthGenderBinding)bind(component, view, R.layout.item_auth_gender);
  }
}
