/*
 * Binds the payment confirmation screen to an invoice, a loading flag and an included toolbar
 * binding. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes a snapshot of those bits, clears them and writes
 * only the views whose inputs changed. The invoice drives the gross amount text. The loading flag
 * shows the two buttons and hides the progress bar, or the reverse. The initial bit sets the
 * toolbar title and shadow. The toolbar binding is invalidated, checked and executed together with
 * this one.
 */
package com.gartara.buydata.databinding;

import android.view.View;

import com.gartara.buydata.BR;

import ui.binding.ImageViewBinder;
import ui.binding.VisibilityMapper;

public class FragmentPaymentConfirmationBindingImpl extends FragmentPaymentConfirmationBinding {

    /**
     * sIncludes puts the toolbar layout, included in the root, at slot 5. sViewsWithIds puts four
     * views that are found only by id at slots 6 to 9 of the 10-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"layout_data_toolbar"}, new int[] {5}, new int[] {com.gartara.buydata.R.layout.layout_data_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gartara.buydata.R.id.vgConfirmation, 6);
        sViewsWithIds.put(com.gartara.buydata.R.id.tvGrossAmountTitle, 7);
        sViewsWithIds.put(com.gartara.buydata.R.id.viewBalance, 8);
        sViewsWithIds.put(com.gartara.buydata.R.id.layoutBillDetails, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPaymentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the 10-slot array: slot 0 is the root,
        // slots 1 to 4 are the tagged bound views, slot 5 is the toolbar binding and slots 6 to 9
        // are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the toolbar binding, which is observed as local field 0 in
        // onFieldChange. The casts depend on the slot numbers fixed by sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.gartara.buydata.presentation.views.BillDetailsView) bindings[9]
            , (com.gartara.buydata.databinding.LayoutDataToolbarBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[8]
            );
        // Clears the view tags that mapBindings used to find the bound views.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        // Links the toolbar binding to this one as its container, so the toolbar's rebinds go
        // through this binding.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.tvGrossAmount.setTag(null);
        setRootTag(root);
        // Sets the initial bit so the first executeBindings pass writes every view, including the
        // toolbar's constant title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any pending bits. 0x8 is inside
                // every mask that executeBindings checks (0xa, 0xc and 0x8), so every block runs
                // on the next pass.
                mDirtyFlags = 0x8L;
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
        // Bindings are pending while either this binding or the included toolbar still has dirty
        // bits.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.invoice == variableId) {
            setInvoice((com.gartara.buydata_api.domain.Invoice) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoice(com.gartara.buydata_api.domain.Invoice Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invoice);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
    private boolean onChangeLayoutToolbar(com.gartara.buydata.databinding.LayoutDataToolbarBinding LayoutToolbar, int fieldId) {
        // Only a change to all fields (BR._all) marks bit 0x1 and reports a change. Changes to
        // single fields of the toolbar are ignored here.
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
        // Copies and clears the bits under the lock, so a setter that runs during this pass marks
        // a new pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartara.buydata_api.domain.Invoice invoice = mInvoice;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String invoiceCurrency = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoadingInvertIsLoadingBooleanTrue = false;
        double invoiceGrossAmount = 0.0;

        // Mask 0xa is the invoice bit 0x2 or the initial bit 0x8. With a null invoice, the
        // currency stays null and the amount stays 0.0.
        if ((dirtyFlags & 0xaL) != 0) {



                if (invoice != null) {
                    // read invoice.currency
                    invoiceCurrency = invoice.getCurrency();
                    // read invoice.grossAmount
                    invoiceGrossAmount = invoice.getGrossAmount();
                }
        }
        // Mask 0xc is the loading bit 0x4 or the initial bit 0x8. Both booleans are computed
        // together because the buttons and the progress bar use opposite values.
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsLoadingInvertIsLoadingBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The buttons show only while not loading. For example, isLoading true gives the
            // buttons toVisibility(false) and the progress bar toVisibility(true). A null flag
            // shows the buttons.
            this.btnNegative.setVisibility(VisibilityMapper.toVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingInvertIsLoadingBooleanTrue));
            this.btnPositive.setVisibility(VisibilityMapper.toVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingInvertIsLoadingBooleanTrue));
            this.progressBar.setVisibility(VisibilityMapper.toVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoading));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when the initial bit is set, through the constructor or invalidateAll,
            // because these toolbar values never change.
            this.layoutToolbar.setShowShadow(java.lang.Boolean.FALSE);
            this.layoutToolbar.setTitle(getRoot().getResources().getString(com.gartara.buydata.R.string.buy_data_confirmation_title));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Formats the amount together with its currency. After a null invoice it receives 0.0
            // and a null currency.
            ImageViewBinder.setAmountText(this.tvGrossAmount, invoiceGrossAmount, invoiceCurrency);
        }
        // Runs the toolbar's own pending bindings in the same pass, so the title and shadow set
        // above take effect.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): invoice
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
