/*
 * Binds a layout whose root is a circular-reveal frame holding one button, with no variables and
 * no expressions. The constructor maps the views, passes the button to the parent type and marks
 * the binding dirty. executeBindings then only clears that flag, so hasPendingBindings turns false
 * after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class BottomSheetHeaderBinding extends HeaderInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts the sheetButton view in slot 1 of the mapped array; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sheetButton, 1);
    }
    @NonNull
    private final com.google.android.material.circularreveal.CircularRevealFrameLayout root;

    private long dirtyFlags = -1L;
    public BottomSheetHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private BottomSheetHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.root = (com.google.android.material.circularreveal.CircularRevealFrameLayout) bindings[0];
        // Clears the plain tag that marked the root for mapping; setRootTag then stores this
        // binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any id and stores nothing, so every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
