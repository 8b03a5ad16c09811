/*
 * Applies the two bound Booleans of the complete-profile layout to its primary button. A bit mask
 * tracks which values changed since the last pass. Each setter stores its value, sets its bit
 * under the object lock and asks for a rebind. executeBindings later swaps the mask to zero and
 * updates only the views whose inputs are flagged. Bit 0x4 marks a full refresh and is set by
 * invalidateAll, so the first pass after construction writes every bound view. Slot numbers in the
 * bindings array tie the lookup table to the constructor's casts.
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

import com.gartara.auth.BR;
import com.gartara.auth.R;
import com.gartara.auth.presentation.core.GartaRaCircularLoadingCTAButton;
import com.gartara.auth.presentation.core.GartaRaEditText;
import com.gartara.auth.presentation.core.binding.BindingAdaptersKt;

public class FragmentAuthCompleteProfileBindingImpl extends FragmentAuthCompleteProfileBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 and 1, the root and
        // the button, are not listed here, so they are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackNavigation, 2);
        sViewsWithIds.put(R.id.barrierToolbar, 3);
        sViewsWithIds.put(R.id.ivHeader, 4);
        sViewsWithIds.put(R.id.tvHeader, 5);
        sViewsWithIds.put(R.id.etSurname, 6);
        sViewsWithIds.put(R.id.etGivenName, 7);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentAuthCompleteProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slots 0 to 7 cover the root, the button and the six views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable objects are bound. Each cast must match the
        // slot number used for that view in sViewsWithIds.
        super(bindingComponent, root, 0
            , (Barrier) bindings[3]
            , (GartaRaCircularLoadingCTAButton) bindings[1]
            , (GartaRaEditText) bindings[7]
            , (GartaRaEditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // Lookup is over, so the binding tags on the bound views are cleared.
        this.btnPrimary.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes both the enabled state
        // and the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-refresh bit already covers both
                // variable bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which is from a setter or invalidateAll call until the
            // next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A non-Boolean value for a known id
        // fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.isValid == variableId) {
            setIsValid((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 marks isLoading as changed. The lock guards the mask against an
            // executeBindings running on another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    public void setIsValid(@Nullable Boolean IsValid) {
        this.mIsValid = IsValid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Reads and clears the mask in one locked step, so a setter that arrives during this
            // pass sets a bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean IsLoading = mIsLoading;
        Boolean IsValid = mIsValid;
        boolean isValidIsValid = false;
        boolean isLoadingIsValid = false;

        // 0x5 means isLoading changed or a full refresh is due. safeUnbox turns null into false.
        if ((dirtyFlags & 0x5L) != 0) {
                isLoadingIsValid = ViewDataBinding.safeUnbox(IsLoading);
        }
        // 0x6 means isValid changed or a full refresh is due. Example: after only setIsValid(true)
        // the mask is 0x2, so this branch and the setEnabled one run, while both 0x5 branches skip
        // the loading state.
        if ((dirtyFlags & 0x6L) != 0) {
                isValidIsValid = ViewDataBinding.safeUnbox(IsValid);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnPrimary.setEnabled(isValidIsValid);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.setLoading(this.btnPrimary, isLoadingIsValid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): isValid
        flag 2 (0x4L): null
    flag mapping end*/
}
