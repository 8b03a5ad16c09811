/*
 * Binds the address_item layout: the root LinearLayout is slot 0, and the label TextView is found
 * through sViewsWithIds as slot 1 and passed up to AddressItemBinding. Each setter stores its
 * value, sets one dirty bit (address 0x1, order 0x2, isPickup 0x4) and sends a property-change
 * notification under its BR id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

/**
 * address_item: slot 0 is the root, 1 the label found by id. The layout binds none of the three
 * variables to a view, so they are only kept for the adapter.
 */
public class AddressItemBindingImpl extends AddressItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the view with id R.id.label to binding slot 1, which the private constructor casts to
    // TextView.
    sViewsWithIds.put(R.id.label, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit; the constructor's invalidateAll then replaces it with 0x8.
   */
  private long mDirtyFlags = -1;

  public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is a fourth bit beyond the three variable bits, so hasPendingBindings reports true
      // right after construction.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.address == variableId) {
      setAddress((String) variable);
    } else if (BR.order == variableId) {
      setOrder((Integer) variable);
    } else if (BR.isPickup == variableId) {
      setIsPickup((Boolean) variable);
    } else {
      variableSet = false;
    }
    // False means the id is none of BR.address, BR.order or BR.isPickup.
    return variableSet;
  }

  @Override
  public void setAddress(@Nullable String address) {
    this.mAddress = address;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.address);
  }

  @Override
  public void setOrder(@Nullable Integer order) {
    this.mOrder = order;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.order);
  }

  @Override
  public void setIsPickup(@Nullable Boolean isPickup) {
    this.mIsPickup = isPickup;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isPickup);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing every bit makes hasPendingBindings false until a setter or invalidateAll sets a
      // bit again.
      mDirtyFlags = 0;
    }
  }
}
