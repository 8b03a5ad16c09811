/*
 * Abstract binding for item_location. It exposes the container layout and the address text, and
 * holds the address and order values. Subclasses implement the setters, which store into the
 * protected fields that the getters return. The static factories inflate or bind item_location
 * through the default DataBindingComponent and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binding of item_location, one drop-off row of the send flow: the row container and the text
 * showing the drop-off's address; order is the drop-off's position.
 */
public abstract class ItemLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView addressText;

  /**
   * Holds the last value given to setAddress. null is allowed and is returned unchanged by
   * getAddress.
   */
  protected String address;

  /**
   * Boxed so it can be null while no order has been set.
   */
  protected Integer order;

  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.addressText = addressText;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return address;
  }

  public abstract void setOrder(@Nullable Integer order);

  @Nullable
  public Integer getOrder() {
    return order;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; root may be null when nothing is
   * to be attached.
   */
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View view) {
    // For a view already inflated from item_location; the runtime's binding is narrowed to this
    // base type.
    return (ItemLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_location);
  }
}
