/*
 * Binds a ComponentData to the single MaterialButton of its layout. setData, or setVariable with
 * BR.data, stores the value, raises dirty bit 0x1 and requests a rebind. invalidateAll raises bit
 * 0x2 instead. executeBindings later takes and clears the bits under the object lock. When either
 * bit was set and data is non-null, it copies the text, click action, visibility and enabled state
 * onto the button.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.R;
import app.inject.fragments.ComponentData;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for gartara_new_button: its button shows the data variable (text, click, visibility, enabled).
 */
public class GartaraNewButtonBinding extends InnerInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with id button goes to slot 1 of the bindings array, and the root takes slot 0.
    sViewsWithIds.put(R.id.button, 1);
  }

  // views
  @NonNull
  private final android.view.View mboundView0;

  public GartaraNewButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: the root and the button. sIncludes is null because no layout is
    // included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GartaraNewButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The all-ones initial value of mDirtyFlags is replaced here by 0x2, so the first pass applies
    // whatever data has been set by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 on its own still passes the 0x3 test in executeBindings, so a full invalidation
      // reapplies the current data.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any set bit counts, so this stays true from construction until the first binding pass.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // A value of another type makes the cast in the next line throw ClassCastException.
    if (BR.data == variableId) {
      setData((ComponentData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the same lock means a bit raised by setData afterwards stays
      // set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ComponentData data = this.data;
    // With null data the button keeps whatever it showed before, because nothing is reset.
    if ((dirtyFlags & 0x3L) != 0 && data != null) {
      this.button.setText(data.getText());
      // The listener captures the data of this pass, so a later setData changes the click action
      // only after the next rebind.
      this.button.setOnClickListener(v -> data.getOnClick().invoke());
      // A false isVisible gives GONE, not INVISIBLE, so the button also gives up its space in the
      // layout.
      this.button.setVisibility(data.isVisible() ? View.VISIBLE : View.GONE);
      this.button.setEnabled(data.isEnabled());
    }
  }

  @Override
  public void setData(@Nullable ComponentData data) {
    this.data = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
