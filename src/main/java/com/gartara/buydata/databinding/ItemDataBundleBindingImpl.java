/*
 * Fills a data bundle row from one variable, source. setSource stores the bundle, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets the full-refresh bit 0x2. executeBindings
 * clears the bits under the lock. When either bit was set, it reads the name, description,
 * description flag and price from the bundle and writes them to the three text views. mSource and
 * mDirtyFlags carry all the state between these calls.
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
import com.gartara.buydata_api.domain.DataBundle;
import ui.binding.VisibilityMapper;

/**
 * Shows the source bundle's display name, its description (hidden when it has none) and its price.
 */
public class ItemDataBundleBindingImpl extends ItemDataBundleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids fill slots 1 to 3; slot 0, the root LinearLayout, makes up the 4 slots requested
    // from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDescription, 1);
    sViewsWithIds.put(R.id.tvPrice, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemDataBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDataBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a first full binding, so the row is written even before a bundle arrives, with null
    // texts and a false description flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than BR.source returns false; a value that is not a DataBundle fails the cast.
    if (BR.source == variableId) {
      setSource((DataBundle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSource(@Nullable DataBundle Source) {
    this.mSource = Source;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.source);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 local fields, so no observed field can change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DataBundle source = mSource;
    String sourceDisplayName = null;
    String sourceDescription = null;
    String sourcePriceDisplay = null;
    // These defaults stand for a null source: every text is null and the description visibility is
    // computed from false.
    boolean sourceHasDescription = false;
    // Either bit in 0x3 triggers the reads; for example, flags of 0x2 from invalidateAll still
    // read the current source, if there is one.
    if ((dirtyFlags & 0x3L) != 0) {
      if (source != null) {
        // read source.displayName
        sourceDisplayName = source.getDisplayName();
        // read source.description
        sourceDescription = source.getDescription();
        // read source.hasDescription
        sourceHasDescription = source.getHasDescription();
        // read source.priceDisplay
        sourcePriceDisplay = source.getPriceDisplay();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, sourceDescription);
      // Visibility follows the bundle's hasDescription flag, not whether the description text is
      // empty.
      this.tvDescription.setVisibility(VisibilityMapper.toVisibility(sourceHasDescription));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, sourcePriceDisplay);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sourceDisplayName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): source
      flag 1 (0x2L): null
  flag mapping end*/
}
