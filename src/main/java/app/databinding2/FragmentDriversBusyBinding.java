/*
 * Binds the drivers-busy fragment layout, which declares no variables. It maps the root and one
 * button view and only tracks whether a rebind is pending. Dirty state is a single bit, so
 * executeBindings just clears it.
 */
package app.databinding2;

import android.view.View;

public class FragmentDriversBusyBinding extends CircularButtonBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps drivers_busy_button to slot 1 of the array that mapBindings fills. Slot 0 holds the
     * root, which is why the constructor asks for 2 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.drivers_busy_button, 1);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDriversBusyBinding(@androidx.annotation.NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDriversBusyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[1]
            );
        // Clears the root's binding tag once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
}
