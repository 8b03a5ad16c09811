/*
 * Binds the bill-details fragment layout to its views and to an isLoading flag. The constructor
 * maps the inflated tree into six slots, passes the button, bill-details view, included toolbar
 * binding and progress bar to the parent class, and keeps the root ConstraintLayout and the
 * ScrollView itself. Changes are recorded as bits in mDirtyFlags: setIsLoading sets 0x2,
 * invalidateAll sets 0x4 and a whole-object change in the toolbar sets 0x1. executeBindings takes
 * and clears those bits under the lock, applies only the branches they select, and then runs the
 * toolbar's own pending bindings.
 */
package com.gartara.buydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gartara.buydata.BR;
import com.gartara.buydata.R;

import ui.binding.VisibilityMapper;

public class FragmentDataBillDetailsBindingImpl extends FragmentDataBillDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count given to mapBindings; slot 0, the root, holds the included
        // layout_data_toolbar in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_data_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, so they get fixed slots 4 and 5, which the
        // constructor casts to their types.
        sViewsWithIds.put(R.id.btnPositive, 4);
        sViewsWithIds.put(R.id.layoutBillDetails, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ScrollView mboundView2;

    public FragmentDataBillDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDataBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the toolbar binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.gartara.buydata.presentation.views.BillDetailsView) bindings[5]
            , (com.gartara.buydata.databinding.LayoutDataToolbarBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Registers the included toolbar binding as a child of this one, so its changes are
        // reported through onFieldChange.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings sets the toolbar title and shadow as well
        // as both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A lone 0x4 still satisfies the 0x6 test in
                // executeBindings, so a full invalidate refreshes every expression.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still pending in the included toolbar also count as pending here.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isLoading is known. Any other id returns false, so the caller can tell the variable
        // was not set.
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 triggers only the visibility branch and leaves the toolbar title alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included toolbar binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.gartara.buydata.databinding.LayoutDataToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.gartara.buydata.databinding.LayoutDataToolbarBinding LayoutToolbar, int fieldId) {
        // Only a whole-object change (_all) marks this binding dirty. Any other field id returns
        // false and is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so changes made while binding runs
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = mIsLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        boolean isNotLoading = false;

        // 0x6 means isLoading changed or everything was invalidated. For example, a null isLoading
        // unboxes to false, which gives isNotLoading true: the scroll view shows and the progress
        // bar hides.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(isLoading)
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            // read safeUnbox(!isLoading)
            isNotLoading = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutToolbar.setShowShadow(false);
            // The title string is read from the root's resources each time this branch runs.
            this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.buy_data_details_title));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Content and spinner always receive opposite visibilities.
            this.mboundView2.setVisibility(VisibilityMapper.toVisibility(isNotLoading));
            this.progressBar.setVisibility(VisibilityMapper.toVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoading));
        }
        // Runs every time, whatever the dirty bits, so the toolbar's own bindings execute within
        // this pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
