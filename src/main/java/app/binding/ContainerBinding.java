/*
 * Concrete data binding for a layout whose root LinearLayout holds nine id-tagged child views. The
 * constructor has mapBindings fill a ten-slot array from the id table, casts the slots into the
 * FooterBinding fields, and marks the binding dirty. It declares no bindable variables, so
 * setVariable stores nothing and executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ContainerBinding extends FooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports work before the constructor's invalidateAll runs.
     * After that it is 1 until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;

    static {
        // Slot 0 is the root LinearLayout; ids map to slots 1 to 9, which the 10 in mapBindings
        // must cover.
        sViewsWithIds.put(R.id.publicityIcon, 1);
        sViewsWithIds.put(R.id.testEnvironment, 2);
        sViewsWithIds.put(R.id.btnScheduleSending, 3);
        sViewsWithIds.put(R.id.negativeButton, 4);
        sViewsWithIds.put(R.id.btnSendEnvelope, 5);
        // The result layout's own views (fragment_result shares this binding): slots 6 to 9.
        sViewsWithIds.put(R.id.positiveButton, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.message, 9);
    }

    public ContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs, so the super call can take its
        // views before any field of this class is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the super constructor's parameter order, not the slot numbers. For example,
     * slot 3 (btnScheduleSending) goes first and slot 5 (btnSendEnvelope) second.
     */
    private ContainerBinding(DataBindingComponent component, View root, @NonNull Object[] views) {
        super(component, root, 0,
                (android.widget.TextView) views[3],
                (android.widget.Button) views[5],
                (android.widget.Button) views[4],
                (android.widget.ImageView) views[1],
                (android.widget.TextView) views[2],
                (android.widget.Button) views[6],
                (android.widget.ImageView) views[7],
                (android.widget.TextView) views[8],
                (android.widget.TextView) views[9]);
        this.container = (LinearLayout) views[0];
        // The root's tag is cleared before setRootTag ties the root to this binding, and
        // invalidateAll then schedules the first rebind.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted even though no variable is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
