/*
 * Binds a layout made of a root LinearLayout, an inner LinearLayout, a button and an optional
 * included header, and passes the typed views up to ButtonLayoutBinding. The public constructor
 * collects the views into a four-slot array with mapBindings, and the private one casts each slot
 * into place and then marks the binding dirty. With no variables or observed fields,
 * executeBindings only clears mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ActionButtonBinding extends ButtonLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button is located by its id into slot 3. Slots 0 to 2 have no id entry here.
        sViewsWithIds.put(R.id.button, 3);
    }

    private final LinearLayout container;
    private final HeaderBinding buttonLayout;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // If slot 2 is empty, buttonLayout stays null, so any code that reads it must check for
        // null.
        this.buttonLayout = bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super returns, before this body. The value
        // 1 written here is therefore not overwritten by the all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, and hasPendingBindings returns true until that
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No variables are declared. The id and value are ignored, and true is returned for
            // every call.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
