/*
 * Data binding for the airtime amount screen, where two ProgressBars follow two Boolean variables.
 * setVariable routes the BR ids to setBuyLoading and setIsLoading. Each setter stores its value,
 * raises its dirty bit and requests a rebind, and executeBindings then snapshots and clears the
 * bits and updates both bars. The other views (error texts, amount grid, balance, phone input,
 * save checkbox) are only passed through the constructor to viewbinding.Place.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.R;
import ui.binding.VisibilityMapper;

/**
 * Shows the progress bar while the screen loads (isLoading) and the one of the purchase while it runs (buyLoading).
 */
public class AmountFragmentBinding extends viewbinding.Place {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 3 to 8. Slots 0 to 2 are the root ScrollView and the two progress
    // bars, which gives 9 slots in mapBindings.
    sViewsWithIds.put(R.id.amountError, 3);
    sViewsWithIds.put(R.id.amountsGrid, 4);
    sViewsWithIds.put(R.id.balanceView, 5);
    sViewsWithIds.put(R.id.phoneNumberError, 6);
    sViewsWithIds.put(R.id.phoneNumberInput, 7);
    sViewsWithIds.put(R.id.saveNumberCheckBox, 8);
  }

  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;
  @NonNull
  private final android.widget.ProgressBar mboundView2;

  public AmountFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AmountFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.gridlayout.widget.GridLayout) bindings[4]
        , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is the bar driven by isLoading and slot 2 the one driven by buyLoading, as
    // executeBindings shows.
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit reserved for a full invalidation. On its own it is enough to make
      // executeBindings update both bars.
      mDirtyFlags = 0x4L;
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
    if (BR.buyLoading == variableId) {
      // The cast expects a Boolean or null for this id. Null later unboxes to false, and a value
      // of any other type fails with ClassCastException.
      setBuyLoading((Boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBuyLoading(@Nullable Boolean BuyLoading) {
    // The value is stored before the bit is set, so the next executeBindings reads the new value.
    this.mBuyLoading = BuyLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.buyLoading);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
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
    Boolean buyLoading = mBuyLoading;
    Boolean isLoading = mIsLoading;
    // safeUnbox maps a null Boolean to false, so an unset variable counts as false.
    boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
    boolean buyLoadingUnboxed = ViewDataBinding.safeUnbox(buyLoading);
    // The mask 0x7 covers all three bits, so a change to either variable updates both bars. For
    // example, setIsLoading(true) sets 0x2, and this pass then also rewrites bar 2 from the stored
    // buyLoading.
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView1.setVisibility(VisibilityMapper.toVisibility(isLoadingUnboxed));
      this.mboundView2.setVisibility(VisibilityMapper.toVisibility(buyLoadingUnboxed));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): buyLoading
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): null
  flag mapping end*/
}
