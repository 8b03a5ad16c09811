/*
 * Binds a vehicle item layout that has no variables of its own but includes a child action-button
 * binding, and it drives that child's lifecycle, invalidation and rebinding. onFieldChange routes
 * local field 0 to the child handler, so a BR._all change there sets bit 0x1 here. executeBindings
 * clears the flags and runs the child's pending bindings. hasPendingBindings and invalidateAll
 * also consult or reset the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem;
import com.gartara.presentation.ui.customview.component.SBButtonLayout;

import app.BR;
import app.R;

public class VehicleItemBinding3 extends VehicleItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 2 holds an include of new_outline_button, identified by the given name,
        // whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2
            , new String[] {"gartara_new_outline_button"}
            , new int[] {4}
            , new int[] {R.layout.new_outline_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicleTitle, 5);
        sViewsWithIds.put(R.id.vehicleCard, 6);
        sViewsWithIds.put(R.id.vehicleSafeItem, 7);
        sViewsWithIds.put(R.id.vehicleDetails, 8);
        sViewsWithIds.put(R.id.vehicleFirstLabel, 9);
        sViewsWithIds.put(R.id.vehicleSecondLabel, 10);
        sViewsWithIds.put(R.id.vehicleButtons, 11);
        sViewsWithIds.put(R.id.vehicleBadgeCard, 12);
        sViewsWithIds.put(R.id.vehicleBadgeText, 13);
    }

    private final CircularRevealFrameBinding vehicleItem;
    private final CircularRevealLinearLayout rootLayout;
    /**
     * 0x1 marks a child change and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public VehicleItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included child uses the same lifecycle owner as this binding.
        vehicleOptions.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChildChange(ActionButtonBinding2 child, int fieldId) {
        // Only a BR._all change marks this binding dirty. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass so that parent and child update
        // together.
        executeBindingsOn(vehicleOptions);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending even when mDirtyFlags is 0.
        if (vehicleOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind reaches the included layout.
        vehicleOptions.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChildChange((ActionButtonBinding2) object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private VehicleItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which onFieldChange hands to onChildChange.
        super(bindingComponent, root, 1
            , (SBButtonLayout) bindings[11]
            , (CircularRevealCardView) bindings[12]
            , (MaterialTextView) bindings[13]
            , (ActionButtonBinding2) bindings[4]
            , (CircularRevealLinearLayout) bindings[0]
            , (CircularRevealLinearLayout) bindings[8]
            , (CircularRevealCardView) bindings[6]
            , (CircularRevealFrameLayout) bindings[2]
            , (MaterialTextView) bindings[5]
            , (BodaSafeVehicleItem) bindings[7]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            );
        // Registers the child as contained in this binding before the first invalidateAll reaches
        // it.
        setContainedBinding(this.vehicleOptions);
        this.leftPanel.setTag(null);
        this.badgeFrame.setTag(null);
        this.rootLayout = (CircularRevealLinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 3 is wrapped in its own binding only when that view exists; otherwise the field is
        // null.
        this.vehicleItem = bindings[3] != null ? CircularRevealFrameBinding.bind((View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

}
