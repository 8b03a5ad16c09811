/*
 * Implements the summary binding for a layout with no bindable variables. mapBindings locates the
 * three public views by id, and executeBindings has nothing to apply beyond clearing the dirty
 * flag. The flag still lets hasPendingBindings report true until the first binding pass runs.
 */
package com.gartara.kyc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.kyc.R;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three ids to slots 1 to 3; slot 0 holds the ConstraintLayout kept in mboundView0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProcessing, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.btnProceed, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    // bit 0: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        setRootTag(root);
        // Sets the single full-rebind bit, so hasPendingBindings is true until executeBindings
        // clears it.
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the pass's only effect, since no view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
