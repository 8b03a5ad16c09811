/*
 * Binds the ride-flow screen layout, which has no variables or expressions: it only locates
 * sixteen views and hands them to the base class. mapBindings fills the array from tags and the id
 * table below, and the private constructor passes the slots on. invalidateAll then sets bit 0x1 so
 * that one empty pass runs. executeBindings merely clears that bit, which is all
 * hasPendingBindings ever checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;
import com.gartara.presentation.ui.customview.ride_flow.SBPlaceWithPlaceholder;
import com.gartara.presentation.ui.customview.ride_flow.SBSelectPlaces;

import app.R;

public class RideFlowBinding2 extends RideFlowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is used. It stays set from invalidateAll until the next executeBindings.
     */
    private long dirtyFlags;

    public RideFlowBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, RideFlowBinding2.sIncludes, RideFlowBinding2.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flags, so hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables, yet every id is reported as accepted and then ignored.
        return true;
    }

    private RideFlowBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 1 to 15 are the views named in the id table below; slot 0 is not in that table.
        super(bindingComponent, root, 0, (SBCustomButton)bindings[5], (CircularRevealFrameLayout)bindings[0], (CircularRevealLinearLayout)bindings[1], (CircularRevealLinearLayout)bindings[2], (CircularRevealLinearLayout)bindings[14], (CircularRevealCardView)bindings[3], (SBPlaceWithPlaceholder)bindings[9], (SBPlaceWithPlaceholder)bindings[10], (SBPlaceWithPlaceholder)bindings[11], (SBPlaceWithPlaceholder)bindings[12], (SBPlaceWithPlaceholder)bindings[13], (RecyclerView)bindings[15], (SBSelectPlaces)bindings[6], (CircularRevealLinearLayout)bindings[8], (CircularRevealFrameLayout)bindings[7], (CircularRevealFrameLayout)bindings[4]);
        // The -1 is replaced by 0x1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        this.mainFrame.setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Maps each view id to its slot. No layouts are included, so sIncludes stays null.
        sViewsWithIds = new SparseIntArray();
        RideFlowBinding2.sViewsWithIds.put(R.id.footerLayout, 1);
        RideFlowBinding2.sViewsWithIds.put(R.id.middleLayout, 2);
        RideFlowBinding2.sViewsWithIds.put(R.id.summaryCard, 3);
        RideFlowBinding2.sViewsWithIds.put(R.id.loadingFrame, 4);
        RideFlowBinding2.sViewsWithIds.put(R.id.confirmButton, 5);
        RideFlowBinding2.sViewsWithIds.put(R.id.selectPlaces, 6);
        RideFlowBinding2.sViewsWithIds.put(R.id.overlayFrame, 7);
        RideFlowBinding2.sViewsWithIds.put(R.id.bottomPanel, 8);
        RideFlowBinding2.sViewsWithIds.put(R.id.pickupPlace, 9);
        RideFlowBinding2.sViewsWithIds.put(R.id.dropoffPlace, 10);
        RideFlowBinding2.sViewsWithIds.put(R.id.stopPlaceOne, 11);
        RideFlowBinding2.sViewsWithIds.put(R.id.stopPlaceTwo, 12);
        RideFlowBinding2.sViewsWithIds.put(R.id.stopPlaceThree, 13);
        RideFlowBinding2.sViewsWithIds.put(R.id.bottomLayout, 14);
        RideFlowBinding2.sViewsWithIds.put(R.id.placesList, 15);
    }
}
