/*
 * Concrete FeeRowBinding. The constructor maps the layout into a seven-slot array, fills the base
 * class's row views, binds the header include into a private RootViewBinding and schedules one
 * bind pass. With no variables and no observed fields, executeBindings only clears the dirty
 * flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.R;

public class ResultDialogBinding extends FeeRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the LinearLayout root and slot 1 the header include; slots 2 to 6 are the row
     * views found by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_icon, 2);
        sViewsWithIds.put(R.id.hint_text, 3);
        sViewsWithIds.put(R.id.row_arrow, 4);
        sViewsWithIds.put(R.id.row_title, 5);
        sViewsWithIds.put(R.id.row_button, 6);
    }

    /**
     * Set from slot 1 when the include is present, else null; it is private and not read anywhere
     * in this class.
     */
    private final RootViewBinding headerBinding;

    public ResultDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResultDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the title is
        // slot 5 and the subtitle slot 3.
        super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (Button) bindings[6]
        );
        this.containerLayout.setTag(null);
        this.headerBinding = bindings[1] != null ? RootViewBinding.bind((View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Any variable id is accepted and reported as set; nothing is stored.
            return true;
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
