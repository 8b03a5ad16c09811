/*
 * Binds one table row to a title string and an integer position. Each setter stores its value in a
 * field inherited from TitledItemBinding, sets a dirty bit and requests a rebind. executeBindings
 * later reads those bits and pushes only the changed values into the views. The parity of the
 * position picks the row background, and the title becomes the text of the single TextView. The
 * dirty word is a bit set: 0x1 marks the title, 0x2 the position and 0x4 a full rebind, while 0x8
 * and 0x10 record which parity branch was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.BR;
import app.R;

public class BusinessHoursTableItemBinding extends TitledItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  // views
  private final TableRow row;

  private final TextView valueView;

  /**
   * Starts with all bits set. The constructor's call to invalidateAll narrows it to the
   * full-rebind bit 4 before any pass runs.
   */
  private long dirtyFlags = -1;

  public BusinessHoursTableItemBinding(DataBindingComponent bindingComponent, View root) {
    // The layout has two bound views, so the bindings array has two slots: index 0 is the row and
    // index 1 the value text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private BusinessHoursTableItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.row = (TableRow) bindings[0];
    this.row.setTag(null);
    this.valueView = (TextView) bindings[1];
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setter running during this pass marks a new
    // change instead of having it wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String titledItemTitle = this.title;
    Integer titledItemPosition = this.position;
    int intValColorE = 0;
    boolean titledItemPositionModTwoEqualsZero = false;
    int titledItemPositionModTwo = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null position into 0, so an unset row counts as even. Example: position
      // 3 gives 3 % 2 = 1, which is not zero, so bit 0x8 is set and colour f is used. Note that -3
      // % 2 is -1, which also counts as odd.
      titledItemPositionModTwo = safeUnbox(titledItemPosition) % 2;

        titledItemPositionModTwoEqualsZero = (titledItemPositionModTwo) == (0);
      if((dirtyFlags & 0x6L) != 0) {
        if(titledItemPositionModTwoEqualsZero) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // even rows use one background colour, odd rows the other
        intValColorE = getColorFromResource(row, titledItemPositionModTwoEqualsZero ? R.color.e : R.color.f);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setBackground(this.row, Converters.convertColorToDrawable(intValColorE));
    }
    // Mask 0x5 means title or full rebind, so a change to the position alone leaves the text
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.valueView, titledItemTitle);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any partial bits because a full rebind covers them.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Ids other than BR.q and BR.j return false. A value of the wrong type for a known id throws
      // ClassCastException at the cast.
      if (BR.q == variableId) {
        setTitle((String) variable);
      }
      else if (BR.j == variableId) {
        setPosition((Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.q);
    super.requestRebind();
  }
  @Override
  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.j);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
