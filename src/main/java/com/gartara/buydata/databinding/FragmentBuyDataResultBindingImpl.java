/*
 * Concrete binding for the buy-data result screen: it maps the layout's views into the base-class
 * fields, forwards invalidation and lifecycle to the included toolbar binding, and turns the
 * success variable into a title top margin and a positive-button bottom margin. Setters and
 * field-change callbacks set bits in mDirtyFlags and request a rebind, and executeBindings later
 * copies and clears those bits under the object lock and applies only the changed parts. Bit 0x1
 * tracks the toolbar, 0x2 the success variable, and 0x4 a full invalidation.
 */
package com.gartara.buydata.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.gartara.buydata.BR;
import com.gartara.buydata.R;

public class FragmentBuyDataResultBindingImpl extends FragmentBuyDataResultBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all; the root at slot 0 holds the included layout_data_toolbar in
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_toolbar"},
            new int[] {3},
            new int[] {com.gartara.buydata.R.layout.layout_data_toolbar});
        // Id-only views take fixed slots 4 to 6, while the bound title and positive button take
        // slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gartara.buydata.R.id.resultImv, 4);
        sViewsWithIds.put(com.gartara.buydata.R.id.messageTxv, 5);
        sViewsWithIds.put(com.gartara.buydata.R.id.negativeBtn, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentBuyDataResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBuyDataResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, watched as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.gartara.buydata.databinding.LayoutDataToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positiveBtn.setTag(null);
        this.titleTxv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both the toolbar text and the
        // margins.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit 0x4 rather than OR-ing it; since both checks
                // in executeBindings include 0x4, every part is applied again.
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
        // Pending work inside the included toolbar also counts, so a caller that waits on this
        // binding also waits on its child.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.success == variableId) {
            setSuccess((java.lang.Boolean) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuccess(java.lang.Boolean Success) {
        this.mSuccess = Success;
        synchronized(this) {
            // Bit 0x2 marks a change of success; it triggers the margin pass but not the toolbar
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.success);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeLayoutToolbar(LayoutDataToolbarBinding LayoutToolbar, int fieldId) {
        // Only a change of the whole toolbar binding, BR._all, marks bit 0x1; other field ids from
        // it are ignored.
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
            // Copying and clearing under the lock means a change arriving during binding sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean success = mSuccess;
        float successPositiveBtnMarginBottom = 0;
        float successTitleTxvMarginTop = 0;

        // Example: success true gives the title a margin_0 top margin and the button a margin_24
        // bottom margin; false or null gives margin_24 and margin_8.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read success
                    boolean success_ = safeUnbox(success);
                // read success ? @dimen/margin_0 : @dimen/margin_24
                successTitleTxvMarginTop = titleTxv.getResources().getDimension(success_ ? R.dimen.margin_0 : R.dimen.margin_24);
                // read success ? @dimen/margin_24 : @dimen/margin_8
                successPositiveBtnMarginBottom = positiveBtn.getResources().getDimension(success_ ? R.dimen.margin_24 : R.dimen.margin_8);
                if((dirtyFlags & 0x6L) != 0) {
                        if(success_) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                }
            }
        if ((dirtyFlags & 0x4L) != 0) {

            // The toolbar shadow and title never change, so they are set only on full
            // invalidation, not on each success change.
            this.layoutToolbar.setShowShadow(java.lang.Boolean.FALSE);
            this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.result_buy_data_confirmation));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gartara.buydata.core.util.BindingAdaptersKt.setLayoutMarginBottom(this.positiveBtn, successPositiveBtnMarginBottom);
            com.gartara.buydata.core.util.BindingAdaptersKt.setLayoutMarginTop(this.titleTxv, successTitleTxvMarginTop);
        }
        // Runs the toolbar's pending bindings after this layout's, so the shadow and title set
        // above take effect in the same pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
