/*
 * Binds a drop-off row in which a title string and an integer iconRes, inherited from
 * IconLabelBinding, drive two text views; the ImageView found by id and the included layout are
 * only wired up. Setters set bit 0x1 (title) or 0x2 (iconRes) and request a rebind, and
 * invalidateAll sets 0x4. executeBindings copies and clears the bits. It writes title into
 * subtitleView under mask 0x5 and a formatted drop-off string into titleView under mask 0x6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class ViewDropOffListItemBinding extends IconLabelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id; it fills slot 4, the last of the five slots sized in
    // mapBindings.
    sViewsWithIds.put(R.id.drop_off_icon, 4);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout container;

  private final ToolbarBinding passengerDetails;

  public ViewDropOffListItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewDropOffListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        );
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    Object includeddetails = bindings[3];
    // The included layout at slot 3 may be absent; passengerDetails is then null, and callers must
    // check before using it.
    this.passengerDetails = includeddetails != null ? ToolbarBinding.from((View) includeddetails) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(String text) {
    this.title = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies BR.text, matching setVariable, which routes BR.text to this setter.
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setIconRes(Integer iconRes) {
    this.iconRes = iconRes;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.iconRes);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed; 0x4 alone triggers both writes because it is in both masks.
      mDirtyFlags = 0x4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.text == variableId) {
      setTitle((String) variable);
    }
    else if (BR.iconRes == variableId) {
      setIconRes((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = title;
    Integer iconRes = this.iconRes;
    String javaLangStringIconRes = null;

    // Example: if only setIconRes(3) ran, the flags are 0x2. Since 0x2 & 0x6 is nonzero,
    // drop_off_number is formatted with 3 and set on titleView; since 0x2 & 0x5 is 0, subtitleView
    // is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      javaLangStringIconRes = titleView.getResources().getString(R.string.drop_off_number, iconRes);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, text);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, javaLangStringIconRes);
    }
  }
}
