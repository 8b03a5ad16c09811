/*
 * Binds the ride place-drag layout, which has no bound variables. It only collects four views for
 * the superclass and clears its pending state when bindings execute. Three of the views are found
 * by id and the root is found by its binding tag. setVariable accepts any id, and executeBindings
 * only resets the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.component.SBCustomButton;
import com.gartara.presentation.ui.customview.ride_flow.SBPlaceDrag;

public class FragmentRideSelectPlaceDragBinding extends PlaceSelectBinding  {

    @Nullable
    private static final IncludedLayouts STATUS_INCLUDE =  null;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    private long dirtyFlags = -1;
    static {
        sparseViewIds = new SparseIntArray();
        // These ids fill slots 1 to 3. Slot 0 is the tagged root view, which the superclass
        // receives as its first view.
        sparseViewIds.put(R.id.footer, 1);
        sparseViewIds.put(R.id.placeDrag, 2);
        sparseViewIds.put(R.id.confirmButton, 3);
    }

    public FragmentRideSelectPlaceDragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, matching the four views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, STATUS_INCLUDE, sparseViewIds));
    }
    private FragmentRideSelectPlaceDragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularRevealLinearLayout) bindings[0]
            , (CircularRevealLinearLayout) bindings[1]
            , (SBCustomButton) bindings[3]
            , (SBPlaceDrag) bindings[2]
            );
        // header is the root view from slot 0. Its mapping tag is cleared just as it is for views
        // tagged in other bindings.
        this.header.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses. It marks the initial bind as pending until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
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
            // Reports every id as handled and ignores the value, because the layout has no
            // variables to store.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is enough to make
            // hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }
}
