/*
 * Concrete binding for the deposit form. It locates the root and the ten views with ids in one
 * pass and hands them to AmountPhoneFormBinding. The layout has no binding expressions, so
 * executeBindings only clears the dirty flag. setVariable routes BR.viewModel to setViewModel,
 * which just stores the holder. A cycle runs like this: invalidateAll sets the flag and requests a
 * rebind, then executeBindings resets the flag to zero, and hasPendingBindings then reports false.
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

public class AmountPhoneFormBindingImpl extends AmountPhoneFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and the ids use
        // slots 1 to 10, so the array built by mapBindings needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.amountField, 4);
        sViewsWithIds.put(R.id.phoneField, 5);
        sViewsWithIds.put(R.id.formTitleText, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.formLayout, 8);
        sViewsWithIds.put(R.id.actionButton, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * This constructor will also find all the child
     * views and set them on this binding.
     *
     * @param root The root view that we'll be binding.
     * @param component The DataBindingComponent.
     */
    public AmountPhoneFormBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private AmountPhoneFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects. Ids and field names differ:
        // formTitleText at slot 6 becomes titleText, formLayout at slot 8 becomes rootLayout, and
        // actionButton at slot 9 becomes submitButton. Any slot change in the static block must be
        // matched here.
        super(bindingComponent, root, 0
                , (com.gartara.mobile_money_deposit.presentation.custom_views.CustomAmountFieldView) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (com.gartara.mobile_money_deposit.presentation.custom_views.CustomPhoneFieldView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ScrollView) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
                );
        // root view of the layout
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // set root, then invalidate all (so to trigger all pending rebinds)
        this.setRootTag(root);
        // Sets the flag and requests the first pass. Until that pass runs, hasPendingBindings
        // reports true; the starting value of -1 already counts as pending.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable deposit.model.MobileMoneyDepositFormDataHolder ViewModel) {
        // Stores the holder only. mDirtyFlags and the rebind schedule are left as they are.
        this.mViewModel = ViewModel;
    }

    /**
     * This method will execute all the expressions for this layout.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only clears the flag. It uses the
            // same lock that hasPendingBindings reads under.
            mDirtyFlags = 0L;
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
                // Any nonzero value marks work as pending. The lock keeps this write from racing
                // with executeBindings clearing the flag.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the layout has no such variable.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((deposit.model.MobileMoneyDepositFormDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change ever asks
        // for a rebind.
        return false;
    }
}
