/*
 * Binds a card layout that has five view slots and no variables: slot 0 is the card root, and
 * slots 1 to 5 are views found by ID. No view here has a binding expression, so the dirty state
 * only records whether a pass is due, and executeBindings simply clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.R;

public class BalanceCardBinding extends BalanceSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private final MaterialCardView cardView;
    /**
     * 0 means no pass is pending; invalidateAll sets it to 1.
     */
    private long dirtyFlags;

    public BalanceCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private BalanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (BalanceView) bindings[1], (MaterialTextView) bindings[5], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only clears the flag that
            // hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }

    static {
        // There are no included layouts, so mapBindings receives null for them.
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.balance_view, 1);
        viewIdMap.put(R.id.card_label, 2);
        viewIdMap.put(R.id.card_value, 3);
        viewIdMap.put(R.id.continue_button, 4);
        viewIdMap.put(R.id.card_title, 5);
    }
}
