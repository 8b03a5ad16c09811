/*
 * Concrete binding for a trip fare item that shows the pending last bill. The view model exposes
 * the bill as LiveData. executeBindings reads it from the view model, registers it as local field
 * 0 and writes its current value into amountText2 through a binding adapter. A new LiveData value
 * reaches onFieldChange, which sets a dirty bit and so triggers another pass. Setting a new view
 * model does the same through its own bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewBindings;
import app.BR;
import app.R;
import trip.TripBillViewModel;

public class TripFarePendingLastBillBinding extends AbstractTripFareItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Four views by id in slots 2 to 5; slot 0 is the root and slot 1 amountText2, found by
        // their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fareTitle, 2);
        viewsWithIds.put(R.id.fareSubtitle, 3);
        viewsWithIds.put(R.id.fareSecondaryButton, 4);
        viewsWithIds.put(R.id.farePrimaryButton, 5);
    }
    @NonNull
    private final com.google.android.material.circularreveal.CircularRevealLinearLayout root;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView amountText2;

    // 0x1: pending bill LiveData, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;
    public TripFarePendingLastBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private TripFarePendingLastBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 for the bill LiveData.
        super(bindingComponent, root, 1
            , (com.gartara.presentation.ui.customview.component.SBButton) bindings[5]
            , (com.gartara.presentation.ui.customview.component.SBButton) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.root = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0];
        this.root.setTag(null);
        this.amountText2 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.amountText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TripBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TripBillViewModel ViewModel) {
        // mViewModel is the inherited field; this override stores into it and then marks bit 0x2.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTripBillChanged((androidx.lifecycle.LiveData<com.gartara.domain.entity.ratingseriver.TripFareData.TripBillPending>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), such as the LiveData emitting a new value, sets bit
     * 0x1.
     */
    private boolean onTripBillChanged(androidx.lifecycle.LiveData<com.gartara.domain.entity.ratingseriver.TripFareData.TripBillPending> TripBill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gartara.domain.entity.ratingseriver.TripFareData.TripBillPending> tripBill = null;
        com.gartara.domain.entity.ratingseriver.TripFareData.TripBillPending tripBillGetValue = null;
        TripBillViewModel viewModel = this.mViewModel;

        // 0x7 covers all three bits, so any change (view model, LiveData value or full rebind)
        // redoes both the read and the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPendingBill()
                    tripBill = viewModel.getPendingBill();
                }
                // Re-registers on every pass, so a new view model's LiveData replaces the old one
                // as field 0. With no view model, tripBill is null and the old registration is
                // dropped. Its changes are observed only while a lifecycle owner is set.
                updateLiveDataRegistration(0, tripBill);


                if (tripBill != null) {
                    // read viewModel.getPendingBill().getValue()
                    tripBillGetValue = tripBill.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData or no value yet.
            ViewBindings.setTripBillPendingText(this.amountText2, tripBillGetValue);
        }
    }
}
