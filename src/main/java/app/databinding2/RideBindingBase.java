/*
 * Abstract data-binding base for the fragment_ride_started layout. It holds a TripBillViewModel
 * item that a concrete subclass binds through setItem, and it exposes no view fields. inflate
 * obtains that subclass from the data-binding runtime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import trip.TripBillViewModel;

import app.R;

public abstract class RideBindingBase extends ViewDataBinding {

  /**
   * Stays null until something assigns it; the annotation allows null.
   */
  @Nullable
  protected TripBillViewModel item;

  protected RideBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RideBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime's binding for fragment_ride_started is returned, typed as this class.
    return ViewDataBinding.<RideBindingBase>inflateInternal(inflater, app.R.layout.fragment_ride_started, root, attachToRoot, component);
  }

  /**
   * Abstract, so the concrete binding decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable TripBillViewModel item);
}
