/*
 * Applies the login layout's isLoading value to its primary button, using a two-bit dirty mask.
 * setIsLoading stores the value, sets bit 0x1 under the object lock and requests a rebind.
 * invalidateAll sets bit 0x2, the full-refresh bit. executeBindings takes and clears the mask,
 * then pushes the loading state to the button when either bit is set. The slot numbers in
 * sViewsWithIds must match the constructor's casts from the bindings array.
 */
package com.gartara.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.auth.BR;
import com.gartara.auth.R;
import com.gartara.auth.presentation.core.GartaRaCircularLoadingCTAButton;
import com.gartara.auth.presentation.core.binding.BindingAdaptersKt;

public class FragmentAuthLoginBindingImpl extends FragmentAuthLoginBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are views found by id. Slot 0, the root, and slot 1, the button, are filled
        // from binding tags.
        sViewsWithIds.put(R.id.ivBackNavigation, 2);
        sViewsWithIds.put(R.id.barrierToolbar, 3);
        sViewsWithIds.put(R.id.ivHeader, 4);
        sViewsWithIds.put(R.id.tvHeader, 5);
        sViewsWithIds.put(R.id.etPhoneNumber, 6);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentAuthLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAuthLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound. The phone-number field comes
        // from slot 6 and the button from slot 1.
        super(bindingComponent, root, 0
            , (Barrier) bindings[3]
            , (GartaRaCircularLoadingCTAButton) bindings[1]
            , (BodaPhoneNumberEditTextItem) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.btnPrimary.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the loading state, even if setIsLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, replacing whatever bits were set before.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.isLoading is accepted. Other ids return false, and a non-Boolean value for it
        // fails the cast.
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // The lock keeps this update from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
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
            // Taking and clearing the mask together means a setter that runs during this pass sets
            // a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean IsLoading = mIsLoading;
        boolean isLoadingIsValid = false;

        // 0x3 means isLoading changed or a full refresh is due.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null IsLoading skips the read, so the value stays false.
                if (IsLoading != null) {
                    // read IsLoading
                    isLoadingIsValid = IsLoading;
                }


                // The input is already a primitive here, so the value comes through unchanged.
                isLoadingIsValid = ViewDataBinding.safeUnbox(isLoadingIsValid);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setIsLoading(true) the mask is 0x1, and 0x1 & 0x3 is non-zero, so the
            // button is set to its loading state.
            BindingAdaptersKt.setLoading(this.btnPrimary, isLoadingIsValid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
