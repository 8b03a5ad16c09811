/*
 * A concrete binding for drop_off_list in which two dirty bits drive rebinding. setExpanded stores
 * the value and sets 0x1, invalidateAll sets 0x2, and each then requests a rebind. executeBindings
 * takes and clears the flags under lock and, if either bit is set, sets the list's visibility from
 * expanded. The static table lets mapBindings place the list and the toggle into slots 1 and 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.BR;
import app.R;

/**
 * drop_off_list: slot 0 is the root, 1 the list and 2 the toggle, found by id. The list shows only
 * while expanded is true.
 */
public class DropOffListBindingImpl extends DropOffListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.toggle, 2);
  }

  /**
   * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1;

  public DropOffListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DropOffListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (View) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR: a full invalidate drops any earlier bits, since 0x2 alone already
      // forces every binding.
      mDirtyFlags = 0x2L;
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
    if (BR.expanded == variableId) {
      // The cast throws ClassCastException when a non-Boolean value arrives for this id; other ids
      // return false.
      setExpanded((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(@Nullable Boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      // OR keeps 0x2 if a full invalidate is still pending.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the change before the rebind is requested.
    notifyPropertyChanged(BR.expanded);
    super.requestRebind();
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
      // Clearing under the lock means a setExpanded arriving after this point sets its bit again
      // and triggers another pass.
      mDirtyFlags = 0;
    }
    Boolean expanded = this.expanded;
    // 0x3 covers both bits, so a full invalidate rebinds visibility even if expanded never
    // changed.
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into false: expanded true shows the list, while false or null gives
      // GONE and removes it from layout.
      this.recyclerView.setVisibility(ViewDataBinding.safeUnbox(expanded) ? View.VISIBLE : View.GONE);
    }
  }
}
