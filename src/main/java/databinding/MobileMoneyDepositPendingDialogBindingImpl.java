/*
 * Ties a dialog layout's five views to the superclass fields and runs the data binding cycle on a
 * single dirty bit. The public constructor has mapBindings fill a five-slot array, with slot 0 for
 * the root and the sViewsWithIds table placing the four children. The private constructor then
 * casts each slot into the superclass. invalidateAll sets the bit and requests a rebind, and
 * executeBindings later takes and clears it under the same lock; hasPendingBindings reports it in
 * between.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.R;

/**
 * No variables or expressions: binding only clears the dirty flag; the root LinearLayout is contentLayout.
 */
public class MobileMoneyDepositPendingDialogBindingImpl extends MobileMoneyDepositPendingDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array; slot 0 has no entry because it
    // holds the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.descriptionText, 3);
    sViewsWithIds.put(R.id.iconImage, 1);
    sViewsWithIds.put(R.id.itemTitleText, 2);
    sViewsWithIds.put(R.id.submitButton, 4);
  }

  // views

  public MobileMoneyDepositPendingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length, the root plus four children, so it must stay one above the highest
    // index used here, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MobileMoneyDepositPendingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the superclass there are no observable fields to track, which matches
    // onFieldChange returning false for every field.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        );
    // Clears the tag the root carried during mapping; setRootTag then stores this binding on the
    // root so later lookups from the view find it.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // The field starts all ones; this narrows it to the single flag 0x1 so the first
    // executeBindings pass has something to consume.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Every variableId is rejected, because the layout declares no variables to set.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means an invalidateAll from another thread after
      // this point sets the flag again rather than being lost.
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
}
