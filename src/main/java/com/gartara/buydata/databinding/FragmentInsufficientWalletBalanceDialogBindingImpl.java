/*
 * Concrete binding for the insufficient-balance dialog. mapBindings fills ten slots, and the
 * constructor passes the nine named views to the base class, wrapping slot 3 in a RootViewBinding,
 * while keeping the root ConstraintLayout. setSource stores the model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears both bits under the lock and, if either was set,
 * passes the source's title and description resource ids through bindSafeText. There are no
 * observed fields, so onFieldChange reports no change.
 */
package com.gartara.buydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.BR;
import com.gartara.buydata.R;
import com.gartara.buydata.presentation.confirmation.InsufficientBalanceUI;

import app.binding3.RootViewBinding;

public class FragmentInsufficientWalletBalanceDialogBindingImpl extends FragmentInsufficientWalletBalanceDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Views without expressions get fixed slots 3 to 9; slots 0 to 2 are the root and the two
        // text views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.start, 4);
        sViewsWithIds.put(R.id.end, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.btnTopUp, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentInsufficientWalletBalanceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInsufficientWalletBalanceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (bindings[3] != null) ? RootViewBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks everything for rebinding, because executeBindings tests 0x3.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.source == variableId) {
            setSource((InsufficientBalanceUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSource(@Nullable InsufficientBalanceUI Source) {
        this.mSource = Source;
        synchronized(this) {
            // Recording 0x1 makes the next executeBindings re-read both resource ids.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.source);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are tracked, so every case falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InsufficientBalanceUI source = mSource;
        // Both ids stay 0 when the source is null, and bindSafeText then receives 0 for both text
        // views.
        int sourceDescriptionResId = 0;
        int sourceTitleResId = 0;

        // 0x3 covers either a new source or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                if (source != null) {
                    // read source.titleResId
                    sourceTitleResId = source.getTitleResId();
                    // read source.descriptionResId
                    sourceDescriptionResId = source.getDescriptionResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gartara.buydata.core.util.BindingAdaptersKt.bindSafeText(this.tvDesc, sourceDescriptionResId);
            // The title resource id goes into tvMessage; tvTitle is not bound here.
            com.gartara.buydata.core.util.BindingAdaptersKt.bindSafeText(this.tvMessage, sourceTitleResId);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): source
        flag 1 (0x2L): null
    flag mapping end*/
}
