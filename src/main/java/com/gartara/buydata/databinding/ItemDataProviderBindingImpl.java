/*
 * Fills a provider card from one variable, source. setSource stores the provider, raises dirty bit
 * 0x1 and requests a rebind, while invalidateAll raises the full-refresh bit 0x2. executeBindings
 * takes and clears both bits under the lock. If either was set, it sends the provider's image url
 * to the imageUrlCircular adapter and its display name to the title.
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
 * Shows the source provider's display name and loads its logo into the round image.
 */
public class ItemDataProviderBindingImpl extends ItemDataProviderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The three ids fill slots 1 to 3; slot 0, the root LinearLayout, makes up the 4 slots
    // requested from mapBindings.
    sViewsWithIds.put(R.id.cardBackground, 1);
    sViewsWithIds.put(R.id.ivProviderLogo, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemDataProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDataProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a first full binding, so the logo adapter and the title receive null values before
    // any provider is set.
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
    // Accepts only BR.source; other ids return false and leave the binding unchanged.
    if (BR.source == variableId) {
      setSource((DataProviderUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSource(@Nullable DataProviderUI Source) {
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
      // Copying and resetting under the lock keeps a setSource made during the update from being
      // lost, because its bit is raised again for the next pass.
      mDirtyFlags = 0;
    }
    DataProviderUI source = mSource;
    String sourceDisplayName = null;
    String sourceImageUrl = null;
    // Bits 0x1 and 0x2 both pass the 0x3 mask; with a null source, both the url and the name stay
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (source != null) {
        // read source.displayName
        sourceDisplayName = source.getDisplayName();
        // read source.imageUrl
        sourceImageUrl = source.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The adapter is called even when the url is null.
      com.gartara.buydata.core.util.BindingAdaptersKt.imageUrlCircular(this.ivProviderLogo, sourceImageUrl);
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
