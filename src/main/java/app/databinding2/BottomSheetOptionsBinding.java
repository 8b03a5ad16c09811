/*
 * Binds a bottom-sheet layout that has no expressions of its own but owns one included header
 * layout, whose binding it drives. mapBindings fills a nine-slot array from the view tree, and the
 * private constructor casts those slots into view fields and the header binding. Bit 0x1 of
 * dirtyFlags marks a header change and 0x2 a full invalidation. Each pass clears the flags and
 * then runs the header's bindings in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

import app.BR;
import app.R;

public class BottomSheetOptionsBinding extends BottomSheetOptionsBindingBase {
    /**
     * Filled in the static block: slot 1, the options layout, hosts the included header layout,
     * whose binding takes slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views found by id: the title, both option rows with their check
     * boxes, and the action button take slots 3 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CircularRevealCardView headerCard;
    private final CircularRevealLinearLayout optionsLayout;
    private long dirtyFlags;

    public BottomSheetOptionsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, BottomSheetOptionsBinding.sIncludes, BottomSheetOptionsBinding.sViewsWithIds));
    }

    /**
     * Only a whole-object change (BR._all) of the header marks this binding dirty; any other field
     * id reports false.
     */
    private boolean onHeaderChanged(final HeaderInfoBinding headerInfoBinding, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // With no expressions here, the pass only resets the flags and runs the included header's
        // bindings.
        ViewDataBinding.executeBindingsOn(this.headerInfoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding's pass is what
        // executes it.
        if (this.headerInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier header bit is dropped; executeBindings never
            // reads the flags, so nothing is lost.
            this.dirtyFlags = 2L;
        }
        this.headerInfoBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the header binding, matching the field count of 1 passed to the super
        // constructor.
        switch (localFieldId) {
            case 0: {
                return this.onHeaderChanged((HeaderInfoBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings observe one lifecycle.
        this.headerInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables, yet every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    private BottomSheetOptionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialCheckBox)bindings[7], (CircularRevealLinearLayout)bindings[6], (MaterialCheckBox)bindings[5], (CircularRevealLinearLayout)bindings[4], (SBCustomButton)bindings[8], (MaterialTextView)bindings[3], (HeaderInfoBinding)bindings[2]);
        this.dirtyFlags = -1L;
        // Links the header as a child binding of this one.
        this.setContainedBinding(this.headerInfoBinding);
        this.headerCard = (CircularRevealCardView)bindings[0];
        // Clears the tags mapBindings used to find these two views.
        this.headerCard.setTag(null);
        this.optionsLayout = (CircularRevealLinearLayout)bindings[1];
        this.optionsLayout.setTag(null);
        this.setRootTag(root);
        // Must come after every field assignment, because it calls invalidateAll on the header
        // binding.
        this.invalidateAll();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(9)).setIncludes(1, new String[] { "sb_bottom_sheet_header" }, new int[] { 2 }, new int[] { R.layout.sb_bottom_sheet_header });
        sViewsWithIds = new SparseIntArray();
        BottomSheetOptionsBinding.sViewsWithIds.put(R.id.titleText, 3);
        BottomSheetOptionsBinding.sViewsWithIds.put(R.id.firstOptionLayout, 4);
        BottomSheetOptionsBinding.sViewsWithIds.put(R.id.firstOptionCheckBox, 5);
        BottomSheetOptionsBinding.sViewsWithIds.put(R.id.secondOptionLayout, 6);
        BottomSheetOptionsBinding.sViewsWithIds.put(R.id.secondOptionCheckBox, 7);
        BottomSheetOptionsBinding.sViewsWithIds.put(R.id.actionButton, 8);
    }
}
