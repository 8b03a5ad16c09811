/*
 * Builds the list item binding from an inflated tree whose root is the LinearLayout itself, and
 * wraps one located view in a RootViewBinding for the embedded field. With no variables or
 * observed fields, its single dirty bit only marks that an empty binding pass is pending.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding3.RootViewBinding;
import app.R;

public class ListItemBindingImpl extends ListItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * These ids fill slots 1 to 4. The root takes slot 0 and becomes the content field.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.t, 1);
    viewsWithIds.put(R.id.i, 2);
    viewsWithIds.put(R.id.M, 3);
    viewsWithIds.put(R.id.K, 4);
  }
  private long dirtyFlags = -1;

  public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private ListItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The view in slot 1 is bound through RootViewBinding.bind only when it is present, so
    // embedded is null if that id is absent. Slot 4 goes to primaryText and slot 3 to
    // secondaryText.
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[2]
        , (LinearLayout) _bindings[0]
        , (_bindings[1] != null) ? RootViewBinding.bind((View) _bindings[1]) : null
        , (TextView) _bindings[4]
        , (TextView) _bindings[3]
        );
    // content is the root, so clearing its tag and calling setRootTag both act on the same view.
    this.content.setTag(null);
    setRootTag(_root);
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
      dirtyFlags = 0;
    }
  }
}
