/*
 * Concrete binding for the collect-feedback fragment that maps views to slots and pushes the
 * isLoading and isValid variables into them. The setters store a value, mark a dirty bit under the
 * object lock and request a rebind. executeBindings later reads and clears the dirty bits, then
 * updates only the views those bits affect. isLoading controls the visibility of the progress bar
 * and the positive button. isValid controls whether the positive button is enabled.
 */
package com.gartara.dradavel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.gartara.dradavel.BR;
import com.gartara.dradavel.R;

import ui.binding.VisibilityMapper;

public class FragmentCollectFeedbackBindingImpl extends FragmentCollectFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids to fixed slots in the bindings array: slots 3 through 7. Slots 0, 1
        // and 2 hold the root, the positive button and the progress bar, which are looked up by
        // tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgActionbar, 3);
        sViewsWithIds.put(R.id.imvBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.etMessage, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCollectFeedbackBindingImpl(DataBindingComponent component, View root) {
        // 8 is the total number of slots, 0 to 7, that mapBindings fills.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCollectFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; the slot indices here
        // must match the map above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags on the bound views once they have been resolved.
        this.btnPositive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces the first bind so every view reflects the initial variable values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty flags to exactly 0x4. That bit falls within both the 0x5 and 0x6
                // masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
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

    @Override
    public void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Marks bit 0x1 so that only the loading-related views are refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsValid(Boolean IsValid) {
        this.mIsValid = IsValid;
        synchronized(this) {
            // Marks bit 0x2. For example, after setIsValid(true), 0x2 & 0x5 is 0 and 0x2 & 0x6 is
            // nonzero, so only setEnabled runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isValid);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since this binding watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // after this point marks its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isValid = mIsValid;
        boolean isLoadingGetValue = false;
        boolean isXIsLoadingGetValueIsFalse = false;
        boolean isValidGetValue = false;

        // Mask 0x5 means isLoading changed or everything was invalidated. safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x5L) != 0) {
            isLoadingGetValue = ViewDataBinding.safeUnbox(isLoading);
        isXIsLoadingGetValueIsFalse = ViewDataBinding.safeUnbox(!isLoadingGetValue);
        }
        // Mask 0x6 means isValid changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            isValidGetValue = ViewDataBinding.safeUnbox(isValid);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnPositive.setEnabled(isValidGetValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The button receives the negation of isLoading and the progress bar receives
            // isLoading itself, so with isLoading true they get opposite inputs to toVisibility.
            this.btnPositive.setVisibility(VisibilityMapper.toVisibility(isXIsLoadingGetValueIsFalse));
            this.progressBar.setVisibility(VisibilityMapper.toVisibility(isLoadingGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): isValid
        flag 2 (0x4L)  : null
    flag mapping end*/
}
