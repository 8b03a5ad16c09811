/*
 * Builds the progress binding from an already inflated tree. mapBindings fills three slots (the
 * ConstraintLayout root at 0, the fragment container at 1 and the progress bar at 2), and the
 * constructor passes them to the parent. Having no variables, it only flips a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import app.R;

public class FragmentProgressBindingImpl extends FragmentProgressBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.C, 1);
    viewsWithIds.put(R.id.G, 2);
  }
  /**
   * The value -1 sets every bit until invalidateAll narrows it to 0x1 in the constructor. Any
   * nonzero value makes hasPendingBindings return true.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout root;

  public FragmentProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private FragmentProgressBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (FragmentContainerView) _bindings[1]
        , (ProgressBar) _bindings[2]
        );
    this.root = (ConstraintLayout) _bindings[0];
    this.root.setTag(null);
    setRootTag(_root);
    // Schedules the first binding pass. Since executeBindings only clears the flag, this changes
    // no view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, because a local field count of 0 means nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
