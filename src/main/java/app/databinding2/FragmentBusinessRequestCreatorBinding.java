/*
 * Binds a dialog layout whose container embeds an included header layout with its own binding; it
 * has no variables of its own. The constructor locates seven views with mapBindings, hands them to
 * ConfirmDialogBinding, and registers the header as a contained binding. Invalidation,
 * pending-bind checks, binding and the lifecycle owner all pass through to the header. mDirtyFlags
 * uses bit 0x1 for a change signalled by the header and bit 0x2 for a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.R;
import app.databinding.br.ResourceIds;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

public class FragmentBusinessRequestCreatorBinding extends ConfirmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots. Slot 1, the container, includes sb_bottom_sheet_header, and that
        // layout's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"sb_bottom_sheet_header"}
                , new int[]{2}
                , new int[]{R.layout.sb_bottom_sheet_header});
        // Views found by id go to slots 3 to 6. Slots 0 and 1 have no id entry and are located by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.businessRequestMessage, 3);
        sViewsWithIds.put(R.id.businessRequestCheckBox, 4);
        sViewsWithIds.put(R.id.businessRequestPrimaryButton, 5);
        sViewsWithIds.put(R.id.businessRequestSecondaryButton, 6);
    }

    private final CircularRevealCardView cardView;
    private final CircularRevealLinearLayout container;
    private long mDirtyFlags = -1L;

    public FragmentBusinessRequestCreatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBusinessRequestCreatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, and onFieldChange routes slot 0 to
        // onHeaderChanged.
        super(bindingComponent, root, 1
                , (HeaderInfoBinding) bindings[2]
                , (MaterialTextView) bindings[3]
                , (SBCustomButton) bindings[6]
                , (SBCustomButton) bindings[5]
                , (MaterialCheckBox) bindings[4]
        );
        // Makes this binding the header's container, so a rebind requested by the header is
        // forwarded here.
        setContainedBinding(this.headerView);
        this.cardView = (CircularRevealCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (CircularRevealLinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings also runs the
        // header's bindings.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the header binds, so a change arriving during that bind sets
        // them again and is not lost.
        executeBindingsOn(headerView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onHeaderChanged((HeaderInfoBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onHeaderChanged(HeaderInfoBinding HeaderView, int fieldId) {
        // Only BR._all, a change of every header property, marks this binding dirty. Any other
        // fieldId returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

}
