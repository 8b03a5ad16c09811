/*
 * Finds the country picker layout's views by id in an inflated tree, hands them to the abstract
 * parent's fields, and keeps the ConstraintLayout root in a private field. It has no variables or
 * observed fields, so its dirty flag only records that one empty binding pass is due.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.R;

import com.hbb20.CountryCodePicker;

public class CountryPickerBindingImpl extends CountryPickerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * These ids map to slots 1 to 5 of the bindings array. Slot 0 is reserved for the root.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.L, 1);
    viewsWithIds.put(R.id.y, 2);
    viewsWithIds.put(R.id.o, 3);
    viewsWithIds.put(R.id.D, 4);
    viewsWithIds.put(R.id.w, 5);
  }
  private long dirtyFlags = -1;
  private final ConstraintLayout root;

  public CountryPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus five id-mapped views. The count must stay one more than the highest
    // slot used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private CountryPickerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots to fields: 3 countryPicker, 5 selectedCode, 2 container, 4 phoneInput, 1 errorText.
    super(_bindingComponent, _root, 0
        , (CountryCodePicker) _bindings[3]
        , (AppCompatTextView) _bindings[5]
        , (FrameLayout) _bindings[2]
        , (AppCompatEditText) _bindings[4]
        , (TextView) _bindings[1]
        );
    this.root = (ConstraintLayout) _bindings[0];
    // Clears the root's mapping tag. setRootTag then attaches this binding to the root so that
    // DataBindingUtil.getBinding can find it.
    this.root.setTag(null);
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
    // There are no variables to store, so every id is reported as accepted.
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
