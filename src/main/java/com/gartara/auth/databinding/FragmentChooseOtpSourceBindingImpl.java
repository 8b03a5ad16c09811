/*
 * Has no values of its own and only keeps its two included source items in step with it.
 * mapBindings fills five slots from the static tables. The private constructor casts those slots
 * into the parent's fields and registers the includes as children. mDirtyFlags holds one bit per
 * child plus a setup bit, and executeBindings clears the flags and runs each child's bindings.
 */
package com.gartara.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.gartara.auth.BR;
import com.gartara.auth.R;

public class FragmentChooseOtpSourceBindingImpl extends FragmentChooseOtpSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: 0 is the card root, 1 is the linear container holding includes at
        // slots 2 and 3, and slot 4 is the dismiss button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"item_auth_otp_source","item_auth_otp_source"}, new int[] {2,3}, new int[] {R.layout.item_auth_otp_source,R.layout.item_auth_otp_source});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dismissButton, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.circularreveal.cardview.CircularRevealCardView mboundView0;
    @NonNull
    private final com.google.android.material.circularreveal.CircularRevealLinearLayout mboundView1;

    public FragmentChooseOtpSourceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChooseOtpSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per include, matching ids 0 and 1 in onFieldChange; slot
        // 2 becomes otPViaWhatsapp and slot 3 becomes otpViaSms.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.gartara.auth.databinding.ItemAuthOtpSourceBinding) bindings[2]
            , (com.gartara.auth.databinding.ItemAuthOtpSourceBinding) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[0];
        // Clears the tag that marked this view for mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.otPViaWhatsapp);
        setContainedBinding(this.otpViaSms);
        setRootTag(root);
        // Sets the setup bit so the first pass runs both children's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier child bits are dropped; each child is
                // invalidated next anyway.
                mDirtyFlags = 0x4L;
        }
        otPViaWhatsapp.invalidateAll();
        otpViaSms.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the own flags first under the lock, then each child; any pending work returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otPViaWhatsapp.hasPendingBindings()) {
            return true;
        }
        if (otpViaSms.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        otPViaWhatsapp.setLifecycleOwner(lifecycleOwner);
        otpViaSms.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is otpViaSms and id 1 is otPViaWhatsapp, the reverse of their slot order; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOtpViaSms((com.gartara.auth.databinding.ItemAuthOtpSourceBinding) object, fieldId);
            case 1 :
                return onChangeOtPViaWhatsapp((com.gartara.auth.databinding.ItemAuthOtpSourceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtPViaWhatsapp(com.gartara.auth.databinding.ItemAuthOtpSourceBinding OtPViaWhatsapp, int fieldId) {
        // Only BR._all marks the child dirty; a change to a specific field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpViaSms(com.gartara.auth.databinding.ItemAuthOtpSourceBinding OtpViaSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values depend on the flags, so they are just cleared under the lock, and every pass
        // runs both children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(otPViaWhatsapp);
        executeBindingsOn(otpViaSms);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpViaSms
        flag 1 (0x2L): otPViaWhatsapp
        flag 2 (0x4L): null
    flag mapping end*/
}
