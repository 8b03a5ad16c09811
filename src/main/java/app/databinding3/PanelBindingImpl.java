/*
 * Binds one variable, action, to the visibility of the layout's progress bar. setAction stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings then takes the bits under the lock
 * and unboxes the value, reading null as false. It sets the visibility through VisibilityMapper
 * when either bit 0x1 or the full refresh bit 0x2 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.R;
import ui.binding.VisibilityMapper;

/**
 * Shows the progress bar while action (the check of the amount) runs.
 */
public class PanelBindingImpl extends com.gartara.bills_payments.databinding.FragmentOtherAmountDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The progress bar is not listed here. It reaches slot 1 through its binding tag, which the
    // constructor clears, and the root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionButton, 2);
    sViewsWithIds.put(R.id.iconView, 3);
    sViewsWithIds.put(R.id.inputField, 4);
    sViewsWithIds.put(R.id.titleView, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;

  public PanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold the root, the progress bar and the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets only bit 0x2, so the first pass applies the visibility even before setAction is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BR.action == variableId) {
      // The cast throws ClassCastException for a value that is not a Boolean; null passes through.
      setAction((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAction(@Nullable Boolean Action) {
    this.mAction = Action;
    synchronized(this) {
      // Or-ing the bit keeps a pending 0x2, so an earlier full refresh is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners about BR.action before the rebind runs.
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean action = mAction;
    // safeUnbox turns null into false, so an unset action gives the same visibility as false.
    boolean actionUnboxed = ViewDataBinding.safeUnbox(action);
    // The 0x3 mask covers both bits. For example, after setAction(true) the bits are 0x1, 0x1 &
    // 0x3 is nonzero, and the visibility is set from true.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(VisibilityMapper.toVisibility(actionUnboxed));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): action
      flag 1 (0x2L): null
  flag mapping end*/
}
