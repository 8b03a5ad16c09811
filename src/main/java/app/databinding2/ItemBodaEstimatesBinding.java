/*
 * Fills the payment methods base binding from a layout with six slots: the root and five rows
 * found by id. Each row is wrapped in a private Row binding that binds nothing. The base
 * constructor receives null for every other view or binding. The paymentMethod variable is stored,
 * but no view reads it, and executeBindings only clears the dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;

/**
 * Binding for item_boda_estimates, the payment methods layout (PaymentMethodsBinding inflates it):
 * the option rows that BodaEstimatesItem reads, each a row binding with no variables of its own.
 */
public class ItemBodaEstimatesBinding extends PaymentMethodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 1 to 5 in this order: walletOption, optionOne, optionTwo, optionThree,
    // optionFive. The constructor hands each slot to its own Row.
    sViewsWithIds.put(app.R.id.walletOption, 1);
    sViewsWithIds.put(app.R.id.optionOne, 2);
    sViewsWithIds.put(app.R.id.optionTwo, 3);
    sViewsWithIds.put(app.R.id.optionThree, 4);
    sViewsWithIds.put(app.R.id.optionFive, 5);
  }

  // views
  @NonNull
  private final android.view.View mboundView0;

  public ItemBodaEstimatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 for the root, plus the five option rows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBodaEstimatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The positional arguments must follow PaymentMethodsBinding's constructor order. null is
    // passed where this layout supplies no view or binding.
    super(bindingComponent, root, 0, null, null, new Row(bindingComponent, (View) bindings[1]), null,
        new Row(bindingComponent, (View) bindings[2]), new Row(bindingComponent, (View) bindings[3]),
        new Row(bindingComponent, (View) bindings[4]), null, new Row(bindingComponent, (View) bindings[5]),
        null, null, null, null, null, null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 exists, and it is raised by invalidation; the all-ones initial value is
      // overwritten here during construction.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.paymentMethod == variableId) {
      // A value of another type makes this cast throw ClassCastException.
      setPaymentMethod((app.inject.fragments.EstimatesItemData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPaymentMethod(@Nullable app.inject.fragments.EstimatesItemData paymentMethod) {
    // The value is only stored. No dirty bit, property notification or rebind follows, and
    // executeBindings never reads it.
    this.paymentMethod = paymentMethod;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

  /** One payment option row; it binds no variables of its own. */
  private static final class Row extends PaymentOptionItemView {
    /**
     * Each Row is built with zero local fields. Its overrides report no pending work and do
     * nothing on a pass, so only the wrapped view matters.
     */
    Row(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      return false;
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }
}
