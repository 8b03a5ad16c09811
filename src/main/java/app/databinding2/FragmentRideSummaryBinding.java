/*
 * Binds a layout whose only views are the root and one child found by id, with no variables or
 * expressions to evaluate. The constructor maps two slots, hands both views to the superclass,
 * clears the slot-0 tag and schedules a first bind. executeBindings only clears the dirty bits, so
 * hasPendingBindings turns false after that pass and stays false until invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.ride_flow.price_estimate.SBPriceEstimation;

import app.R;

public class FragmentRideSummaryBinding extends PriceEstimateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The child is placed by its id into slot 1; slot 0 is the root, which gives mapBindings a
        // size of 2.
        sViewsWithIds.put(R.id.priceEstimation, 1);
    }

    /**
     * All bits are set at construction, so a bind counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public FragmentRideSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRideSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircularRevealLinearLayout) bindings[0]
                , (SBPriceEstimation) bindings[1]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            // Every variable id is reported as set, and the value is not stored anywhere.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the bits is what ends the pending state that
            // invalidateAll began.
            mDirtyFlags = 0;
        }
    }
}
