/*
 * Maps the views of a layout that has no bound variables: six views found by id go into the base
 * class fields, and the root ConstraintLayout is kept privately. Because nothing is bound,
 * invalidateAll only schedules a pass, and executeBindings just clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.R;

public class ItemActionBindingImpl extends ItemActionBinding  {
    /**
     * Starts at -1L so the binding reports pending work until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.action_title_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 7-entry array with the root and the six id-mapped views.
     */
    public ItemActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, so onFieldChange is never needed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since there are no variables to track.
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

    public boolean setVariable(int variableId, Object variable)  {
            // Accepts any id, stores nothing, and returns true even for ids this layout does not
            // declare.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update; clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
