/*
 * Creates the scroll layout binding from an inflated tree whose root is a ScrollView. mapBindings
 * places the root at slot 0 and four id-mapped views at slots 1 to 4, and the constructor routes
 * them into the parent's fields. The dirty flag has a single meaning, a pending pass, and
 * executeBindings only clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.R;

public class ScrollLayoutBindingImpl extends ScrollLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.m, 1);
    viewsWithIds.put(R.id.i, 2);
    viewsWithIds.put(R.id.n, 3);
    viewsWithIds.put(R.id.j, 4);
  }
  private long dirtyFlags = -1;
  /**
   * Root ScrollView taken from slot 0. It is kept in a private field and is not exposed by the
   * parent class.
   */
  private final ScrollView scroll;

  public ScrollLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private ScrollLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots to fields: 2 logo, 4 submitButton, 1 form, 3 footer. A view whose type does not match
    // its cast throws ClassCastException here.
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[2]
        , (Button) _bindings[4]
        , (LinearLayout) _bindings[1]
        , (TextView) _bindings[3]
        );
    this.scroll = (ScrollView) _bindings[0];
    this.scroll.setTag(null);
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
    // Clears the flag under the same lock that hasPendingBindings uses to read it.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
