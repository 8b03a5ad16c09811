/*
 * Abstract data binding for the dialog_get_promo layout with one variable, a VehicleTierType item,
 * whose setter a subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.VehicleTierType;
import app.R;

public abstract class ItemBinding extends ViewDataBinding {
  protected VehicleTierType item;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable VehicleTierType item);

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the returned class is the binding registered
    // for that layout.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.dialog_get_promo, null, false, component);
  }
}
