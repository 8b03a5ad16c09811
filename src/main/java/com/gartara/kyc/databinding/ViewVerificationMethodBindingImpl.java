/*
 * Keeps a VerificationMethod behind one dirty bit and, on rebind, writes its icon URL to ivIcon
 * and its name to tvTitle. setVerificationMethod and invalidateAll only set bits and request a
 * rebind. executeBindings reads and clears the bits under the lock, then writes both views
 * together. A null VerificationMethod writes null into both views.
 */
package com.gartara.kyc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartara.kyc.BR;
import com.gartara.kyc.core.presentation.binding.AdaptersKt;
import com.gartara.kyc_api.domain.VerificationMethod;

public class ViewVerificationMethodBindingImpl extends ViewVerificationMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ivArrow receives no bound value, so it is mapped by ID into slot 3. The root is slot 0,
        // and ivIcon and tvTitle are slots 1 and 2.
        sViewsWithIds.put(com.gartara.kyc.R.id.ivArrow, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks verificationMethod as changed and 0x2 marks a full refresh. The initial -1
     * marks everything until invalidateAll sets 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ViewVerificationMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewVerificationMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views that receive values have their tags reset.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.tvTitle.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of another type throws ClassCastException, and any other ID returns false.
        if (BR.verificationMethod == variableId) {
            setVerificationMethod((com.gartara.kyc_api.domain.VerificationMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerificationMethod(@Nullable VerificationMethod VerificationMethod) {
        this.mVerificationMethod = VerificationMethod;
        // Setting the bit under the lock before requestRebind ensures the coming pass sees the
        // change.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.verificationMethod);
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
            // Because the bits are cleared while the lock is held, a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String iconUrlVerificationMethodNull = null;
        com.gartara.kyc_api.domain.VerificationMethod verificationMethod = mVerificationMethod;
        java.lang.String nameVerificationMethodNull = null;

        // Mask 0x3 matches either a new verificationMethod or a full refresh. Both locals stay
        // null when the value is null, so the views receive null rather than stale data.
        if ((dirtyFlags & 0x3L) != 0) {



                if (verificationMethod != null) {
                    // read verificationMethod.name
                    nameVerificationMethodNull = verificationMethod.getName();
                    // read verificationMethod.iconUrl
                    iconUrlVerificationMethodNull = verificationMethod.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Icon and title are always written together because they share the single dirty bit.
            AdaptersKt.imageUrl(this.ivIcon, iconUrlVerificationMethodNull);
            TextViewBindingAdapter.setText(this.tvTitle, nameVerificationMethodNull);
        }
    }
}
