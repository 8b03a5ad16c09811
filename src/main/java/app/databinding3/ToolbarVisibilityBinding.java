/*
 * Data binding subclass for a list screen that hosts an included toolbar binding. It shows either
 * an error icon or the list and its type text, depending on the error value of a
 * MerchantsViewModel.ViewState. setState stores the state, marks it dirty and requests a rebind.
 * executeBindings updates visibility only when the state or a full refresh is pending, then always
 * runs the toolbar's own bindings. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the toolbar binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.merchants.ui.MerchantsViewModel;
import app.BR;
import app.R;
import ui.binding.VisibilityMapper;

public class ToolbarVisibilityBinding extends RecyclerListBinding {
    /**
     * Describes one included layout: item_toolbar sits inside slot 0, the root, and its binding
     * lands in slot 4 of the seven-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        includes.setIncludes(
                0,
                new String[]{"item_toolbar"},
                new int[]{4},
                new int[]{R.layout.item_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom_guideline, 5);
        viewsWithIds.put(R.id.top_guideline, 6);
    }

    public ToolbarVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ToolbarVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved, and onFieldChange treats slot 0 as the toolbar
        // binding.
        super(bindingComponent, root, 1
                , (Guideline) bindings[6]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[2]
                , (Guideline) bindings[5]
                , (TextView) bindings[1]
                , (ItemToolbarBinding) bindings[4]
        );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerview.setTag(null);
        this.typeText.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onToolbarChange(ItemToolbarBinding toolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1. Other property ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setState(MerchantsViewModel.ViewState state) {
        this.mState = state;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MerchantsViewModel.ViewState state = mState;

        // Mask 6 is the state bit (2) plus the full-refresh bit (4). A toolbar-only change (1)
        // skips this block but still reaches executeBindingsOn below.
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null state or a null error into false. With no state, the icon
            // gets the mapper's visibility for false, and the list and type text get the one for
            // true.
            boolean error = safeUnbox(state != null ? state.getError() : null);
            boolean isDataPresent = safeUnbox(!error);
            icon.setVisibility(VisibilityMapper.toVisibility(error));
            recyclerview.setVisibility(VisibilityMapper.toVisibility(isDataPresent));
            typeText.setVisibility(VisibilityMapper.toVisibility(isDataPresent));
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough to run the visibility block, and the toolbar is invalidated
            // too so its own bindings rerun.
            dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object field, int index) {
        switch (fieldId) {
            case 0:
                return onToolbarChange((ItemToolbarBinding) field, index);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner bindingComponent) {
        super.setLifecycleOwner(bindingComponent);
        this.toolbar.setLifecycleOwner(bindingComponent);
    }

    @Override
    public boolean setVariable(int id, Object arg) {
        boolean result = false;
        if (BR.state == id) {
            setState((MerchantsViewModel.ViewState) arg);
            result = true;
        }
        return result;
    }
}
