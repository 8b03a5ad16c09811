/*
 * Abstract binding for fragment_airtime_introduction that exposes its continue button as a public
 * field and provides static factories. Every inflate and bind overload ends in inflateInternal or
 * bind with this layout id. The overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * Binding for fragment_airtime_introduction: the airtime introduction and its continue button.
 */
public abstract class IntroductionBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  protected IntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button comes from the subclass constructor, which takes it from slot 1 of the mapped
    // views.
    this.continueButton = continueButton;
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntroductionBinding>inflateInternal(inflater, R.layout.fragment_airtime_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated without a parent and is
    // not attached to one.
    return ViewDataBinding.<IntroductionBinding>inflateInternal(inflater, R.layout.fragment_airtime_introduction, null, false, component);
  }

  public static IntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_airtime_introduction.
    return (IntroductionBinding)bind(component, view, R.layout.fragment_airtime_introduction);
  }
}
