/*
 * Declares the abstract binding for the toolbar layout: the toolbar view, three bindable values
 * (showBack, showShadow, title), and their getters and abstract setters. Subclasses implement the
 * setters so that a change marks the binding dirty and updates the views. The static inflate and
 * bind overloads either resolve the default component or take one, and all of them use the layout
 * layout_w2mm_toolbar.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for layout_w2mm_toolbar: a toolbar with a title, a back arrow shown by showBack and a shadow view under it shown by showShadow.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  /**
   * The shadow view is not exposed; it is bound only inside the subclass.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Starts null. The getter returns it as stored, so a caller cannot tell an unset value from a
   * null one.
   */
  @Bindable
  protected Boolean mShowBack;

  @Bindable
  protected Boolean mShowShadow;

  @Bindable
  protected String mTitle;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value and request a rebind; a null value is shown as false.
   */
  public abstract void setShowBack(@Nullable Boolean showBack);

  @Nullable
  public Boolean getShowBack() {
    return mShowBack;
  }

  public abstract void setShowShadow(@Nullable Boolean showShadow);

  @Nullable
  public Boolean getShowShadow() {
    return mShowShadow;
  }

  /**
   * Implementations apply the title on the next binding pass rather than at once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root, if given, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.layout_w2mm_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout parameters from the XML are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.layout_w2mm_toolbar, null, false, component);
  }

  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result of the base bind is cast down to this type.
    return (ToolbarLayoutBinding)bind(component, view, R.layout.layout_w2mm_toolbar);
  }
}
