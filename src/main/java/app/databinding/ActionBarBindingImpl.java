/*
 * Concrete binding for the action-bar layout: it maps six id-bearing views into a seven-slot
 * array, with slot 0 holding the root ConstraintLayout, and hands them to the parent constructor.
 * The layout binds no variables, so the dirty flag only tracks the initial bind. invalidateAll
 * sets bit 1, executeBindings clears it, and hasPendingBindings reports whether that has happened
 * yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ActionBarBindingImpl extends ActionBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings builds; these slots must match the
   * casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.action_bar_title, 2);
    sViewsWithIds.put(R.id.dark_divider, 3);
    sViewsWithIds.put(R.id.close_button, 4);
    sViewsWithIds.put(R.id.action_bar_ok_button, 5);
    sViewsWithIds.put(R.id.confirm_button, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActionBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageButton) bindings[1]
        , (TextView) bindings[4]
        , (Button) bindings[6]
        , (View) bindings[3]
        , (Button) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing a pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}
