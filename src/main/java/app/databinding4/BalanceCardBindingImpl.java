/*
 * Binds the summary layout. The loading flag toggles the visibility of the balance layout and the
 * progress bar, and the holder's mobile number fills balanceText. Each setter records a bit in
 * mDirtyFlags, notifies listeners for that property and requests a rebind. executeBindings then
 * takes and clears the bits under a lock and updates only the views whose inputs changed. Bit 0x1
 * is isLoading, 0x2 is viewModel and 0x4 is a full invalidation, so the masks 0x5 and 0x6 select
 * the work for each input.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class BalanceCardBindingImpl extends BalanceCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 are views found by id. Slots 1 to 3 hold the views with expressions and
        // have no entry here, and slot 0 is the root, so the array needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.cardTitleText, 6);
        sViewsWithIds.put(R.id.amountText, 7);
        sViewsWithIds.put(R.id.footerText, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.balanceView, 10);
        sViewsWithIds.put(R.id.primaryButton, 11);
        sViewsWithIds.put(R.id.actionButton, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * This constructor will also find all the child
     * views and set them on this binding.
     *
     * @param root The root view that we'll be binding.
     * @param component The DataBindingComponent.
     */
    public BalanceCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private BalanceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. headerLayout is slot 9, balanceLayout is slot 3,
        // primaryButton is slot 11, and secondaryButton is slot 12 (the actionButton id).
        // balanceText is slot 1 and progressBar is slot 2.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
                , (android.widget.TextView) bindings[8]
                );
        this.balanceLayout.setTag(null);
        // root view of the layout
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.balanceText.setTag(null);
        this.progressBar.setTag(null);

        // set root, then invalidate all (so to trigger all pending rebinds)
        this.setRootTag(root);
        // Sets bit 0x4, which lies in both masks, so the first pass sets both visibility and text.
        // With both variables still null, that gives balanceLayout VISIBLE, progressBar GONE and
        // null text in balanceText.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable deposit.model.SummaryDataHolder ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the lock before the rebind request, so the scheduled pass sees 0x2.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the viewModel property right away. The views themselves only
        // change later, in executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 alone limits the next pass to the visibility block, so balanceText is not
            // touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    /**
     * This method will execute all the expressions for this layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags as one locked step. A setter that runs during the pass
            // sets a fresh bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every use in this pass sees the same value.
        java.lang.Boolean isLoading = mIsLoading;
        deposit.model.SummaryDataHolder viewModel = mViewModel;

        int isLoadingViewVISIBLEViewGONE = 0;
        int isLoadingViewINVISIBLEViewVISIBLE = 0;
        boolean safeUnboxIsLoading = false;
        java.lang.String viewModelMoneyMobileNumber = null;

        // Runs when isLoading changed (0x1) or everything is invalid (0x4). Example:
        // setIsLoading(true) gives flags 0x1. Since 0x1 & 0x5 is nonzero, balanceLayout becomes
        // INVISIBLE and progressBar VISIBLE. Since 0x1 & 0x6 is zero, the text stays as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read isLoading, null counts as false
                    safeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
                if((dirtyFlags & 0x5L) != 0) {
                    if(safeUnboxIsLoading) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read isLoading ? View.VISIBLE : View.GONE
                    isLoadingViewVISIBLEViewGONE = (safeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read isLoading ? View.INVISIBLE : View.VISIBLE
                    isLoadingViewINVISIBLEViewVISIBLE = (safeUnboxIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null holder the local stays null, and the text block still runs and sets
                // null text.
                if (viewModel != null) {
                    // read viewModel.moneyMobileNumber
                    viewModelMoneyMobileNumber = viewModel.getMoneyMobileNumber();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // While loading, the balance layout is INVISIBLE rather than GONE, so its space is
            // kept. When not loading, the progress bar is GONE.
            this.balanceLayout.setVisibility(isLoadingViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // Runs for a viewModel change (0x2) or a full invalidation (0x4). For example,
        // setViewModel alone gives 0x2, which updates the text and leaves visibility unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelMoneyMobileNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x4 alone, a value inside both masks, so the next pass
                // recomputes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than BR.isLoading and BR.viewModel return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((deposit.model.SummaryDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
