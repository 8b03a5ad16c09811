/*
 * Binds the account-details form: three setters store the enabled, bank and ready values, each
 * setting its own dirty bit and requesting a rebind. executeBindings turns those bits into the
 * input backgrounds, input enablement, the bank name text and the confirm button's state. A full
 * invalidation also sets the toolbar title from a string resource. The toolbar binding is
 * registered as local field 0, so its changes mark this binding dirty, and its bindings run at the
 * end of each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.BR;
import app.R;
import bankaccount.Bank;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import resources.DrawableLoader;

public class WalletFormBindingImpl extends WalletFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are ten slots; the root (slot 0) includes toolbar_syberel, whose binding goes to slot
    // 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"toolbar_syberel"}, new int[] {5}, new int[] {R.layout.toolbar_syberel});
    // Views with ids and no bound expression take slots 6 to 9, and form_divider fills the
    // darkDivider field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bank_title, 6);
    sViewsWithIds.put(R.id.error_text, 7);
    sViewsWithIds.put(R.id.autocomplete_list, 8);
    sViewsWithIds.put(R.id.form_divider, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The bits are 0x1 for the toolbar, 0x2 for enabled, 0x4 for the bank, 0x8 for ready and 0x10
   * for a full invalidation (16); -1 leaves everything pending until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public WalletFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WalletFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[3]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (Button) bindings[4]
        , (View) bindings[9]
        , (TextView) bindings[7]
        , (ToolbarTitleBinding) bindings[5]
        );
    // Clears the binding tags on the bound views once they have been mapped.
    this.accountNumberInput.setTag(null);
    this.agentIdInput.setTag(null);
    this.bankNameText.setTag(null);
    this.confirmButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as the one watched field (local field count 1), so its changes reach
    // onFieldChange as id 0.
    setContainedBinding(this.onboardingToolbar);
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
    // Unexecuted work in the nested toolbar also counts as pending.
    if (onboardingToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 16L;
    }
    onboardingToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // BR.bank routes to setItem; an unknown id returns false and stores nothing.
      if (BR.enabled == variableId) {
        setEnabled((Boolean) variable);
      }
      else if (BR.bank == variableId) {
        setItem((Bank) variable);
      }
      else if (BR.ready == variableId) {
        setReady((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable Bank Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.bank);
    super.requestRebind();
  }
  @Override
  public void setReady(@Nullable Boolean Ready) {
    this.mReady = Ready;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.ready);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.onboardingToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onboardingToolbar((ToolbarTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onboardingToolbar(
    ToolbarTitleBinding OnboardingToolbar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // Marks this binding dirty when the toolbar reports a change to all its properties,
            // after which hasPendingBindings returns true.
            mDirtyFlags |= 0x1L;
          return true;
        }
      }
    }
      return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the snapshot and clearing it under the lock means a setter running during this pass
    // re-marks its bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = mEnabled;
    Bank item = mItem;
    Boolean ready = mReady;
    boolean safeUnboxReady = false;
    java.lang.String itemBankName = null;
    Drawable accountNumberInputBackground;
    Drawable agentIdInputBackground;
    boolean inputsEnabled;

    if ((dirtyFlags & 0x12L) != 0) {
        // For example, setEnabled(true) sets 0x2, so both inputs get the focused background and
        // inputsEnabled becomes false; null or false gives the normal background and editable
        // inputs.
        boolean safeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
        if ((dirtyFlags & 0x12L) != 0) {
            if (safeUnboxEnabled) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
        }
        agentIdInputBackground = DrawableLoader.getDrawable(this.agentIdInput.getContext(),
            safeUnboxEnabled ? R.drawable.bg_material_input_focused_normal : R.drawable.bg_material_input_normal);
        accountNumberInputBackground = DrawableLoader.getDrawable(this.accountNumberInput.getContext(),
            safeUnboxEnabled ? R.drawable.bg_material_input_focused_normal : R.drawable.bg_material_input_normal);
        // the inputs accept editing while "enabled" is false
        inputsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxEnabled));
    } else {
        // Java needs these locals assigned on every path, but they are applied only under the same
        // 0x12 test, so these defaults never reach the views.
        accountNumberInputBackground = null;
        agentIdInputBackground = null;
        inputsEnabled = false;
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (item != null) {
            itemBankName = item.getBankName();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // A null ready flag unboxes to false, which leaves the confirm button disabled.
        safeUnboxReady = ViewDataBinding.safeUnbox(ready);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      ViewBindingAdapter.setBackground(this.accountNumberInput, accountNumberInputBackground);
        this.accountNumberInput.setEnabled(inputsEnabled);
      ViewBindingAdapter.setBackground(this.agentIdInput, agentIdInputBackground);
        this.agentIdInput.setEnabled(inputsEnabled);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.bankNameText, itemBankName);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.confirmButton.setEnabled(safeUnboxReady);
    }
    // Bit 0x10 comes from invalidateAll and the initial -1, so the title string is looked up on a
    // full invalidation and not on each setter change.
    if ((dirtyFlags & 0x10L) != 0) {
      this.onboardingToolbar.setTitle(getRoot().getResources().getString(R.string.wallet_form_title));
    }
    // Runs after this layout's own updates, so the toolbar title set above is applied in the same
    // pass.
    executeBindingsOn(this.onboardingToolbar);
  }
}
