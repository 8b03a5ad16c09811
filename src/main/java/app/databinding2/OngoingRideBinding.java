/*
 * Locates twelve views of a layout in one mapBindings pass and hands them, typed, to
 * OngoingRideBindingBase. These are a MaterialToolbar, circular-reveal linear layouts and a card,
 * several custom buttons, two passenger-detail views, a phone-number field and a text field. The
 * private constructor casts the slots into the base constructor's argument order, clears a
 * leftover tag, sets the root tag and schedules a first pass. There are no variables or observed
 * fields, so a rebind only resets mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class OngoingRideBinding extends OngoingRideBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11. Slot 0 has no id entry and is cast below to a
        // CircularRevealLinearLayout.
        sViewsWithIds.put(R.id.rideToolbar, 1);
        sViewsWithIds.put(R.id.rideHeaderLayout, 2);
        sViewsWithIds.put(R.id.passengerDetails, 3);
        sViewsWithIds.put(R.id.otherPassengerDetails, 4);
        sViewsWithIds.put(R.id.detailsButton, 5);
        sViewsWithIds.put(R.id.detailsLayout, 6);
        sViewsWithIds.put(R.id.phoneNumberField, 7);
        sViewsWithIds.put(R.id.textField, 8);
        sViewsWithIds.put(R.id.actionCard, 9);
        sViewsWithIds.put(R.id.cardButton, 10);
        sViewsWithIds.put(R.id.actionButton, 11);
    }

    public OngoingRideBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 is the slot count, one more than the highest index, 11. A smaller count would
        // overflow the array when slot 11 is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OngoingRideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 11 comes first and slot 0 comes eighth. A cast that does not match the inflated
        // view throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[11]
            , (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[9]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[10]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[5]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[6]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0]
            , (com.gartara.presentation.ui.customview.ride_flow.SBOngoingPassengerDetails) bindings[4]
            , (com.gartara.presentation.ui.customview.ride_flow.SBOngoingPassengerDetails) bindings[3]
            , (com.gartara.presentation.ui.customview.SBPhoneNumberTextField) bindings[7]
            , (com.gartara.presentation.ui.customview.SBTextField) bindings[8]
            );
        // Clears the binding tag left on contentLayout after mapBindings used it to find the view.
        this.contentLayout.setTag(null);
        // Stores this binding as the root's tag so that DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and calls requestRebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
            // Declares no variables. Every id is accepted with its value ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since zero local fields were given to super, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so the cleared value is seen
        // by those methods on any thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
