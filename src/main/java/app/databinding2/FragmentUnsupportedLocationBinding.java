/*
 * Concrete binding for the unsupported-location layout, with one included layout, the dialog
 * indicator, and no variables or expressions of its own. It maps eight views and hands them to the
 * parent in its constructor order. It forwards invalidation, pending checks, binding passes and
 * the lifecycle owner to the indicator's binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class FragmentUnsupportedLocationBinding extends UnsupportedLocationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eight slots. The view in slot 0 (topPanel) contains the indicator include, whose binding
        // is placed in slot 1; the other six views are found by id in slots 2 to 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
            0, new String[]{"gartara_new_dialog_indicator"}, new int[]{1}, new int[]{R.layout.gartara_new_dialog_indicator});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottomPanel, 2);
        viewsWithIds.put(R.id.avatar, 3);
        viewsWithIds.put(R.id.bodyText, 4);
        viewsWithIds.put(R.id.headlineText, 5);
        viewsWithIds.put(R.id.secondaryButton, 6);
        viewsWithIds.put(R.id.primaryButton, 7);
    }

    private long dirtyFlags = -1L;
    public FragmentUnsupportedLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private FragmentUnsupportedLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, 0, which onFieldChange maps to the indicator. The headlineText view
        // (slot 5) becomes the parent's titleText, and bodyText (slot 4) its bodyText.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (GartaraNewDialogIndicatorBinding) bindings[1]
            );
        this.topPanel.setTag(null);
        setContainedBinding(this.dialogIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 marks an indicator change.
                dirtyFlags = 0x2L;
        }
        dialogIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dialogIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id without storing it, so every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDialogIndicatorChanged((GartaraNewDialogIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDialogIndicatorChanged(GartaraNewDialogIndicatorBinding indicator, int fieldId) {
        // Only a whole-object change of the indicator (BR._all) sets a bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Only the indicator has bindings to run; this binding's own pass just clears its flags.
        executeBindingsOn(dialogIndicator);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dialogIndicator.setLifecycleOwner(lifecycleOwner);
    }
}
