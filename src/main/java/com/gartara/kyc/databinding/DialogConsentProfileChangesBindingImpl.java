/*
 * Tracks changed variables in a bitmask, mDirtyFlags: 0x1 for isLoading, 0x2 for isConsenting and
 * 0x4 for a full invalidation. Each setter stores its value, sets its bit, notifies listeners and
 * requests a rebind. executeBindings later takes and clears the mask under a lock. If any of the
 * three bits is set, it recomputes both buttons' enabled state from the current values.
 * setVariable routes variables by their BR id.
 */
package com.gartara.kyc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartara.kyc.BR;
import com.gartara.kyc.R;

/**
 * Binds the consent dialog's variables: while loading, both buttons are disabled; while the
 * consent request runs (isConsenting), proceed stays disabled so it is not sent twice.
 */
public class DialogConsentProfileChangesBindingImpl extends DialogConsentProfileChangesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps each view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so mapBindings is asked for 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 1);
        sViewsWithIds.put(R.id.btnProceed, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
    }

    private final LinearLayout mboundView0;

    /**
     * The field starts with all bits set, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public DialogConsentProfileChangesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogConsentProfileChangesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x4 alone lies inside the 0x7 mask, so the next pass
            // rebinds both buttons.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        } else if (BR.isConsenting == variableId) {
            setIsConsenting((Boolean) variable);
        } else {
            // Returning false tells the caller this layout declares no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setIsConsenting(Boolean IsConsenting) {
        this.mIsConsenting = IsConsenting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isConsenting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the same lock the setters take. A value set during the
            // pass sets its bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Boolean.TRUE.equals counts null as false. Example: isLoading null and isConsenting
            // true give cancel enabled and proceed disabled; isLoading true disables both buttons.
            boolean loading = Boolean.TRUE.equals(mIsLoading);
            boolean consenting = Boolean.TRUE.equals(mIsConsenting);
            this.btnCancel.setEnabled(!loading);
            this.btnProceed.setEnabled(!loading && !consenting);
        }
    }
}
