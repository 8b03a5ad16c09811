/*
 * Connects the balance_list views to a binding. mapBindings fills eight slots: slot 0 is the root
 * LinearLayout, slot 1 the included toolbar, and slots 2 to 7 views found by ID. This binding has
 * no variables of its own, so its dirty bits only record that a pass is due. Each pass clears them
 * and then runs the toolbar's bindings. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the toolbar, so the include binds together with its host.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.BR;
import app.R;

public class BalanceListBindingImpl extends BalanceListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    private final LinearLayout rootLayout;
    /**
     * Bit 1 means the toolbar reported a full change; bit 2 means a full invalidation.
     */
    private long dirtyFlags = -1L;

    public BalanceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private BalanceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BalanceView) bindings[5], (Button) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[2], (ItemToolbarBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{1}, new int[]{R.layout.item_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.balance_list, 2);
        viewIdMap.put(R.id.list_subtitle, 3);
        viewIdMap.put(R.id.list_title, 4);
        viewIdMap.put(R.id.balance_view, 5);
        viewIdMap.put(R.id.continue_button, 6);
        viewIdMap.put(R.id.progress_bar, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidates the toolbar too, so both rebind in the next pass.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the toolbar still counts as pending.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar, the single local field counted in the call to super.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ItemToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarChanged(ItemToolbarBinding ItemToolbarBinding, int fieldId) {
        // Only BR._all sets bit 1; any other field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here has a binding expression, so the pass just clears the bits and then
        // executes the toolbar's pending work.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
}
