/*
 * Binds a seven-view layout that declares no variables, so it only maps views and passes them to
 * the VehicleItemBinding constructor. mapBindings fills slots 1 to 6 from the id table below. Slot
 * 0, the ConstraintLayout root, is not in that table. Every executeBindings pass only clears the
 * dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class CardContentBinding extends VehicleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to a slot in the array mapBindings returns, and the constructor casts those
        // slots, so a number changed here must match the cast there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.containerLayout, 1);
        viewsWithIds.put(R.id.iconImage, 2);
        viewsWithIds.put(R.id.cardView, 3);
        viewsWithIds.put(R.id.subtitleText, 4);
        viewsWithIds.put(R.id.titleText, 5);
        viewsWithIds.put(R.id.divider, 6);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings.
     * invalidateAll then sets it to 1, and executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public CardContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));

    }

    private CardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. The superclass receives container, divider, title, icon,
        // subtitle and card in that order, which is not slot order, so a mismatch puts views in
        // the wrong fields or fails a cast.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (View) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (CardView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the binding tag mapBindings read. setRootTag then links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This layout declares no variables; any id is accepted without being stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /**
     * Clears the dirty flags; this layout has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
