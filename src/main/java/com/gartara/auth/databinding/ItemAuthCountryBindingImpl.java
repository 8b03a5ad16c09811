/*
 * Binds one CountryUI, the source variable, to a country row's flag image, code text and name
 * text. setSource stores the value, sets bit 0x1 and requests a rebind. executeBindings then reads
 * the three properties and writes them to the three views whenever bit 0x1 or the invalidate bit
 * 0x2 is set.
 */
package com.gartara.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartara.auth.BR;
import com.gartara.auth.R;
import com.gartara.auth.presentation.login.countrypicker.CountryUI;

/**
 * Shows the source country's flag, calling code and name.
 */
public class ItemAuthCountryBindingImpl extends ItemAuthCountryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 match the casts in the private constructor; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.ivFlag, 1);
    sViewsWithIds.put(R.id.tvCode, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemAuthCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAuthCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the invalidate bit from the flag table. It passes the 0x3 test, so the first
      // pass writes all views.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false; a non-CountryUI value throws ClassCastException at the cast.
    if (BR.source == variableId) {
      setSource((CountryUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSource(@Nullable CountryUI Source) {
    this.mSource = Source;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.source);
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
    CountryUI source = mSource;
    // With a null source these defaults stay, so the views get resource id 0 and null texts rather
    // than keeping the previous country's values.
    int sourceFlagResId = 0;
    String sourceCountryCode = null;
    String sourceCountryName = null;
    // Properties are read only when a bit is set. The write test below uses the same 0x3 mask, so
    // the views are written exactly when the values were read.
    if ((dirtyFlags & 0x3L) != 0) {
      if (source != null) {
        // read source.flagResId
        sourceFlagResId = source.getFlagResId();
        // read source.countryCode
        sourceCountryCode = source.getCountryCode();
        // read source.countryName
        sourceCountryName = source.getCountryName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivFlag.setImageResource(sourceFlagResId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, sourceCountryCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, sourceCountryName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): source
      flag 1 (0x2L): null
  flag mapping end*/
}
