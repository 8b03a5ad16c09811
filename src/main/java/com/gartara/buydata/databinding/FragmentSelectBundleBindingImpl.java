/*
 * Connects the select-bundle layout to one variable, the selected provider. The constructor maps
 * ten views into the slots declared by the base class and then queues a full refresh.
 * setSelectedProvider raises its own bit and schedules a rebind, and executeBindings later
 * consumes the bits to update the header text. The flags are shared by the setter, invalidateAll
 * and executeBindings, and each of them touches the flags only under the instance lock.
 */
package com.gartara.buydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartara.buydata.BR;
import com.gartara.buydata.R;
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI;

/**
 * Shows the selected provider's display name in the header; a null provider clears it.
 */
public class FragmentSelectBundleBindingImpl extends FragmentSelectBundleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: slots 2 to 9 come from ids, while slot 0 (the
    // root LinearLayout) and slot 1 (the bound TextView) are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.balanceContainer, 2);
    sViewsWithIds.put(R.id.ivNavigationIcon, 3);
    sViewsWithIds.put(R.id.rvBundles, 4);
    sViewsWithIds.put(R.id.rvProviders, 5);
    sViewsWithIds.put(R.id.tvNavigationTitle, 6);
    sViewsWithIds.put(R.id.tvSelectProviderTitle, 7);
    sViewsWithIds.put(R.id.vgHeader, 8);
    sViewsWithIds.put(R.id.viewUserBalance, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentSelectBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 10 slots, one for each index 0 to 9 read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentSelectBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Queues a full refresh, so the first executeBindings writes the text even if no provider is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of OR-ing them, leaving only the full-refresh bit 0x2; either
      // bit is enough for executeBindings to rewrite the text.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from any setter or invalidateAll call until executeBindings clears the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.selectedProvider is accepted: other ids return false and leave the binding
    // untouched, and a value of another type fails the cast.
    boolean variableSet = true;
    if (BR.selectedProvider == variableId) {
      setSelectedProvider((DataProviderUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedProvider(@Nullable DataProviderUI SelectedProvider) {
    this.mSelectedProvider = SelectedProvider;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selectedProvider);
    // Schedules executeBindings rather than running it now, so several quick sets can be handled
    // by one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declares 0 observable local fields, so there is never a field change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setter running during the update
      // raises a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DataProviderUI selectedProvider = mSelectedProvider;
    String selectedProviderDisplayName = null;
    // Mask 0x3 covers both bits. For example, after setSelectedProvider alone the flags are 0x1,
    // and 0x1 & 0x3 is non-zero, so the text is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (selectedProvider != null) {
        // read selectedProvider.displayName
        selectedProviderDisplayName = selectedProvider.getDisplayName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, selectedProviderDisplayName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedProvider
      flag 1 (0x2L): null
  flag mapping end*/
}
