/*
 * Concrete AmountInputBinding. The constructor maps the layout into an eleven-slot array, converts
 * the header include into a RootViewBinding, fills the base class's view fields and schedules one
 * bind pass. It has no variables and observes no fields, so executeBindings only clears the dirty
 * flags, and hasPendingBindings reports whether such a pass is still owed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.R;

import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText;

public class OtherAmountBinding extends AmountInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views found by id; slot 0 is the LinearLayout root and slot 1 the header
     * include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_include, 1);
        sViewsWithIds.put(R.id.amount_input_icon, 2);
        sViewsWithIds.put(R.id.hint_text, 3);
        sViewsWithIds.put(R.id.label_text, 4);
        sViewsWithIds.put(R.id.amount_input, 5);
        sViewsWithIds.put(R.id.amount_input_title, 6);
        sViewsWithIds.put(R.id.amount_input_subtitle, 7);
        sViewsWithIds.put(R.id.amount_input_balance, 8);
        sViewsWithIds.put(R.id.amount_input_submit_button, 9);
        sViewsWithIds.put(R.id.loading, 10);
    }

    public OtherAmountBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots cover indices 0 through 10, the highest being the loading progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OtherAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: e.g. the amount field is slot 5 but the first
        // view argument. A missing header include becomes null.
        super(bindingComponent, root, 0
        , (BodaAmountInputEditText) bindings[5]
        , (BalanceView) bindings[8]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (Button) bindings[9]
        , (TextView) bindings[4]
        , bindings[1] != null ? RootViewBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (ProgressBar) bindings[10]
        , (TextView) bindings[3]
        );
        // container is slot 0, the root, so this clears the root's binding tag.
        this.container.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests a rebind; the all-ones initializer has already run
        // and is replaced here.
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
            // Every variable id is reported as set and nothing is stored, as the binding holds no
            // variables.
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

    /**
     * After construction only bit 0x1 is ever set, and executeBindings resets it to 0.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
