/*
 * Binds a layout whose only bound part is an included toolbar. The constructor sorts the views
 * into 10 slots, keeps the root ConstraintLayout, and observes the toolbar binding as local field
 * 0. No variables are stored, so executeBindings only clears its own bits and runs the toolbar's
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

import app.BR;
import app.R;

public class PhoneEntryBindingImpl extends PhoneEntryBinding  {

    /**
     * Slot 0 hosts the included item_toolbar, which is bound at slot 1 of a 10-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The remaining views are found by id and placed in slots 2 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{1}, new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.headerText, 3);
        sViewsWithIds.put(R.id.edtPhoneNumber, 4);
        sViewsWithIds.put(R.id.hintText, 5);
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.helperText, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root view from slot 0; the constructor only clears its tag.
     */
    private final ConstraintLayout container;

    public PhoneEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 is the single observed field, the toolbar, which matches case 0 of onFieldChange.
     */
    private PhoneEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (Button) bindings[9]
                , (BodaPhoneNumberEditTextItem) bindings[4]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[8]
                , (TextInputEditText) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (ItemToolbarBinding) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the invalidate-all bit and invalidates the toolbar. executeBindings tests none of its
     * own bits, so the visible effect is that the toolbar rebinds on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own bits are set or the toolbar has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    /**
     * Gives the toolbar the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field 0, the toolbar, exists; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object toolbar change sets bit 0x1, which keeps hasPendingBindings true until the
     * next pass clears it.
     */
    private boolean onChangeToolbar(ItemToolbarBinding Toolbar, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the bits under the lock, then runs the toolbar's pending bindings, the only binding
     * work this layout has.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
