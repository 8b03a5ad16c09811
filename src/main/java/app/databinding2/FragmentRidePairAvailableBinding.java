/*
 * Concrete binding for the confirm dialog layout with two included layouts, a dialog indicator and
 * a button. It has no expressions of its own; its work is keeping the two child bindings in step
 * with it. Invalidation, pending checks, binding passes and the lifecycle owner are all passed
 * down to both children. onFieldChange maps a whole-object change of local field 0 or 1 to a dirty
 * bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ride2.FlagHolder;
import app.BR;
import app.R;

public class FragmentRidePairAvailableBinding extends ConfirmDialogBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Six slots. The view in slot 0 (root) holds the indicator include, whose binding lands in
        // slot 2; the view in slot 1 (root2) holds the button include, in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
            0, new String[]{"gartara_new_dialog_indicator"}, new int[]{2}, new int[]{R.layout.gartara_new_dialog_indicator});
        includes.setIncludes(
            1, new String[]{"gartara_new_button"}, new int[]{3}, new int[]{R.layout.gartara_new_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconImage, 4);
        viewsWithIds.put(R.id.messageText, 5);
    }
    @NonNull
    private final com.google.android.material.circularreveal.CircularRevealLinearLayout root2;

    private long dirtyFlags = -1L;
    public FragmentRidePairAvailableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FragmentRidePairAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 and 1, matched by the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (InnerInfoBinding) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (GartaraNewDialogIndicatorBinding) bindings[2]
            );
        this.root.setTag(null);
        this.root2 = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[1];
        this.root2.setTag(null);
        // Links each child to this binding so that a child's rebind goes through this binding's
        // pass instead of running on its own.
        setContainedBinding(this.newButton);
        setContainedBinding(this.dialogIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Children are invalidated too, so the next pass redraws all three bindings.
        dialogIndicator.invalidateAll();
        newButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, since executeBindings runs their passes through
        // executeBindingsOn.
        if (dialogIndicator.hasPendingBindings()) {
            return true;
        }
        if (newButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialogViewModel == variableId) {
            setViewModel((FlagHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FlagHolder ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNewButtonChanged((InnerInfoBinding) object, fieldId);
            case 1 :
                return onDialogIndicatorChanged((GartaraNewDialogIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNewButtonChanged(InnerInfoBinding newButton, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change of a single property returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDialogIndicatorChanged(GartaraNewDialogIndicatorBinding indicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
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
        // Runs each child's pending bindings in the same pass, indicator first.
        executeBindingsOn(dialogIndicator);
        executeBindingsOn(newButton);
    }
    /**
     * Passes the owner on so each child observes with the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dialogIndicator.setLifecycleOwner(lifecycleOwner);
        this.newButton.setLifecycleOwner(lifecycleOwner);
    }
}
