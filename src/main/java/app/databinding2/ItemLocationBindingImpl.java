/*
 * Shows the address string in the address TextView. setAddress raises bit 0x1 and requests a
 * rebind. setOrder raises bit 0x2 but requests no rebind, and invalidateAll sets bit 0x4.
 * executeBindings takes and clears the bits and applies the text when 0x1 or 0x4 was set. A change
 * of order alone never touches the view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;

/**
 * item_location: slot 0 is the root (the row container), 1 the address text (tag binding_1),
 * which shows the address variable.
 */
public class ItemLocationBindingImpl extends ItemLocationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public ItemLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sViewsWithIds is null, so both slots are found through binding tags rather than ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
    // Once mapBindings has found the views, their binding tags are no longer needed, so they are
    // cleared.
    this.container.setTag(null);
    this.addressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate bit; it passes the 0x5 test in executeBindings, so a full
      // invalidation reapplies the address.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first pass clears the bits, and again after any setter or
      // invalidateAll.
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
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddress(@Nullable String address) {
    this.address = address;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.address);
    // The rebind runs executeBindings later, not here, so addressText changes only after that
    // pass.
    super.requestRebind();
  }

  @Override
  public void setOrder(@Nullable Integer order) {
    this.order = order;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Unlike setAddress, this requests no rebind. Bit 0x2 also lies outside the 0x5 mask, so the
    // order is kept only for getOrder.
    notifyPropertyChanged(BR.order);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String address = this.address;
    // Example: setAddress("x") makes the bits 0x1, and 0x1 & 0x5 is non-zero, so the text becomes
    // x. A null address is handed to the adapter as is.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.addressText, address);
    }
  }
}
