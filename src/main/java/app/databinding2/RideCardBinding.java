/*
 * Gathers eleven views of a card layout with a ConstraintLayout root. They are a LinearLayout,
 * three ImageViews, three TextViews, a ProgressBar, a CardView and a plain separator View. Ten of
 * them are located by id and passed to ShareLiveLocationTripDetailsFragmentBinding in its
 * parameter order, while the root from slot 0 is kept in this class. There are no variables or
 * observed fields, so invalidateAll only sets a dirty bit and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class RideCardBinding extends ShareLiveLocationTripDetailsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 10. Slot 0 has no id entry and is the ConstraintLayout cast below.
        sViewsWithIds.put(R.id.infoLayout, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.avatarImage, 4);
        sViewsWithIds.put(R.id.statusImage, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.labelText, 8);
        sViewsWithIds.put(R.id.detailText, 9);
        sViewsWithIds.put(R.id.separator, 10);
    }

    /**
     * Holds slot 0, which is not among the base constructor's arguments.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RideCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is one more than the highest slot, 10, so every index used below fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RideCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. For example, slot 10, the separator View,
        // comes second and slot 7, the CardView, comes last. A mismatched cast throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root layout before setRootTag marks the root view with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules executeBindings, so hasPendingBindings is true
        // until that pass.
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
            // Declares no variables. Any id is accepted and its value ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The same lock guards invalidateAll and hasPendingBindings, so the reset is seen
        // consistently by both.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
