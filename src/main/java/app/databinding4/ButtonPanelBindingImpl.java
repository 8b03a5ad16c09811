/*
 * Concrete binding for the button panel. It finds the panel's views by id in an already inflated
 * tree and passes them to the parent constructor. Because it declares no variables, it tracks only
 * a single dirty bit, which each binding pass clears.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.R;

public class ButtonPanelBindingImpl extends ButtonPanelBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the array that mapBindings builds. Slot 0 is the root, so these ids
   * fill slots 1 to 3.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.i, 1);
    viewsWithIds.put(R.id.L, 2);
    viewsWithIds.put(R.id.u, 3);
  }
  private long dirtyFlags = -1;

  public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 4 sizes the bindings array: the root plus the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private ButtonPanelBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slot order decides which view lands in which field: the root LinearLayout becomes container,
    // slot 1 becomes icon, slot 2 title and slot 3 actionButton. Changing viewsWithIds without
    // updating these casts makes them fail at runtime.
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[1]
        , (LinearLayout) _bindings[0]
        , (Button) _bindings[3]
        , (TextView) _bindings[2]
        );
    this.container.setTag(null);
    setRootTag(_root);
    // Sets the dirty bit and schedules the first binding pass.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the dirty bit so that hasPendingBindings reports false. No view is updated
      // here.
      dirtyFlags = 0;
    }
  }
}
