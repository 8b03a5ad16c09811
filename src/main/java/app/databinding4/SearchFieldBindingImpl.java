/*
 * Builds the search field binding from an inflated tree with a ConstraintLayout root. Six ids map
 * to slots 1 to 6 of a seven-slot array, and the constructor casts each slot into one of the
 * parent's fields. It declares no variables, so setVariable, onFieldChange and executeBindings do
 * no view work and only the pending-pass flag changes.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.R;

public class SearchFieldBindingImpl extends SearchFieldBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.L, 1);
    viewsWithIds.put(R.id.c, 2);
    viewsWithIds.put(R.id.y, 3);
    viewsWithIds.put(R.id.A, 4);
    viewsWithIds.put(R.id.a, 5);
    viewsWithIds.put(R.id.p, 6);
  }
  private long dirtyFlags = -1;
  private final ConstraintLayout root;

  public SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 plus the six id-mapped views. A higher slot number in
    // viewsWithIds would need a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private SearchFieldBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots to fields: 5 input, 2 hint, 6 error, 3 container, 4 clearButton, 1 counter.
    super(_bindingComponent, _root, 0
        , (AppCompatEditText) _bindings[5]
        , (TextView) _bindings[2]
        , (TextView) _bindings[6]
        , (FrameLayout) _bindings[3]
        , (ImageView) _bindings[4]
        , (TextView) _bindings[1]
        );
    this.root = (ConstraintLayout) _bindings[0];
    this.root.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the lone dirty bit and schedules a pass. The constructor calls this, so the binding
    // starts out pending.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
