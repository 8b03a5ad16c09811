package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the address_item row: the label shows the row's place in the route; address, order
 * and isPickup describe the row.
 */
public abstract class AddressItemBinding extends ViewDataBinding {

  public final TextView label;

  protected String mAddress;
  protected Integer mOrder;
  protected Boolean mIsPickup;

  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setOrder(@Nullable Integer order);

  @Nullable
  public Integer getOrder() {
    return mOrder;
  }

  public abstract void setIsPickup(@Nullable Boolean isPickup);

  @Nullable
  public Boolean getIsPickup() {
    return mIsPickup;
  }
}
