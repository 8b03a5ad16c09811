/*
 * Concrete data binding with no variables and no observed fields. The constructor maps the
 * layout's views into a ten-slot array, passes them to the DialogHeaderBinding constructor and
 * schedules one bind pass. Because executeBindings only clears the dirty flags, a bind pass
 * changes nothing on screen; the flags just track whether a pass is pending, which
 * hasPendingBindings reports.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.R;

public class InsufficientBalanceDialogBinding extends DialogHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root and slot 1
     * the header include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_include, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.close_icon, 4);
        sViewsWithIds.put(R.id.dialog_header_text, 5);
        sViewsWithIds.put(R.id.dialog_header_close_icon, 6);
        sViewsWithIds.put(R.id.dialog_header_title, 7);
        sViewsWithIds.put(R.id.dialog_header_subtitle, 8);
        sViewsWithIds.put(R.id.dialog_header_cancel_button, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InsufficientBalanceDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count and must exceed the largest index in sViewsWithIds, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private InsufficientBalanceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is turned into a RootViewBinding only when the include was found; otherwise null
        // is passed on.
        super(bindingComponent, root, 0
        , (Button) bindings[9]
        , bindings[1] != null ? RootViewBinding.bind((View) bindings[1]) : null
        , (Guideline) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the data binding tag from the root layout now that it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs. This overwrites the all-ones initial
        // value of dirtyFlags, since field initializers run right after the super constructor
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag this binding uses: full rebind.
            dirtyFlags = 0x1L;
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
     * Accepts any variable id and reports it as set without storing anything, as this binding has
     * no variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private  long dirtyFlags = 0xffffffffffffffffL;
}
