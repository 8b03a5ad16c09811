/*
 * Binds the nullable isValid flag to both the clickable and the enabled state of the proceed
 * button. setIsValid stores the value, sets dirty bit 0 and requests a rebind. executeBindings
 * snapshots and clears the bits, unboxes the flag with null read as false, and writes it to the
 * button when bit 0 or the full-rebind bit 1 is set. The other views are only located and exposed,
 * never updated.
 */
package com.gartara.kyc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.kyc.BR;
import com.gartara.kyc.R;

public class FragmentVerifyBasicIdentityBindingImpl extends FragmentVerifyBasicIdentityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps eight ids to slots 2 to 9. The proceed button in slot 1 is not listed, and it is the
     * only view that receives a bound value.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.cardPersonalInfo, 5);
        sViewsWithIds.put(R.id.viewFirstName, 6);
        sViewsWithIds.put(R.id.viewLastName, 7);
        sViewsWithIds.put(R.id.viewNickName, 8);
        sViewsWithIds.put(R.id.btnDismiss, 9);
    }
    // views
    private final ConstraintLayout mboundView0;

    // bit 0: isValid, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentVerifyBasicIdentityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyBasicIdentityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.gartara.kyc.presentation.collectbasicverification.KeyValueView) bindings[6]
            , (com.gartara.kyc.presentation.collectbasicverification.KeyValueView) bindings[7]
            , (com.gartara.kyc.presentation.collectbasicverification.KeyValueView) bindings[8]
            );
        // Only the bound button has its tag cleared.
        this.btnProceed.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        setRootTag(root);
        // Requests a first pass with the full-rebind bit so the button state is set even if
        // setIsValid is never called; with mIsValid still null, the button starts disabled and
        // unclickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, because the full-rebind bit alone satisfies
                // the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a non-Boolean value for isValid fails at the cast.
        if (BR.isValid == variableId) {
            setIsValid((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsValid(Boolean IsValid) {
        // Stored before the bit is set, so the scheduled pass reads the new value.
        this.mIsValid = IsValid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isValid);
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
            // Taking and zeroing the flags under the lock means a setIsValid during this pass sets
            // a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isValid = mIsValid;
        boolean isValidJavaLangBooleanFalse = false;

        // 0x3 matches bit 0 or bit 1. After setIsValid(true) the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and both button calls receive true.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read isValid
                    isValidJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isValid);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Clickable and enabled always take the same value, so the button cannot be enabled
            // yet ignore taps.
            this.btnProceed.setClickable(isValidJavaLangBooleanFalse);
            this.btnProceed.setEnabled(isValidJavaLangBooleanFalse);
        }
    }
}
