/*
 * Concrete binding for a card dialog layout with no bound variables. It pulls four views out of
 * the root, hands the button, text and card to CardActionBinding, and keeps the root frame itself.
 * Its dirty flag only records whether a rebind is pending, because executeBindings sets nothing on
 * any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;

public class NewDialogIndicatorBinding extends CardActionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are located by view id and slot 0 is the root frame; the 4 passed to
    // mapBindings sizes the array to hold all four.
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.message_text, 2);
    sViewsWithIds.put(R.id.action_button, 3);
  }

  /**
   * Starts at -1, with all bits set, so a pending rebind is reported until invalidateAll replaces
   * it with 0x1.
   */
  private long mDirtyFlags = -1L;

  private final CircularRevealFrameLayout mboundView0;

  public NewDialogIndicatorBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NewDialogIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[3], [2] and [1] are passed as button, text and card, and this order must match
    // CardActionBinding's constructor parameters.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (MaterialTextView) bindings[2]
        , (CircularRevealCardView) bindings[1]
        );
    this.mboundView0 = (CircularRevealFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any id without storing the value; executeBindings reads no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass, so hasPendingBindings stays false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
