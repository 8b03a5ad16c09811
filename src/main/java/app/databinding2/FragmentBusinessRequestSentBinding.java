/*
 * Concrete data binding for a bottom-sheet layout whose content container includes
 * sb_bottom_sheet_header. It maps six view slots, hands the included header binding and three
 * id-found views to ActionCardBinding, and keeps the card root and inner container itself. The
 * header is registered as a contained binding, and the lifecycle owner, pending-binding checks,
 * invalidation and execution are each forwarded to it, so the header rebinds together with this
 * layout. Local field 0 watches the header binding and a whole-object change sets bit 0x1, while
 * invalidateAll uses bit 0x2; executeBindings writes no views of its own.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

import app.BR;
import app.databinding.br.LayoutIds;
import app.R;

public class FragmentBusinessRequestSentBinding extends ActionCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CircularRevealCardView cardView;
    private final CircularRevealLinearLayout contentContainer;

    private long mDirtyFlags = -1L;

    static {
        // Slot 1, the content container, includes sb_bottom_sheet_header, and that included
        // binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"sb_bottom_sheet_header"}, new int[]{2},
                new int[]{R.layout.sb_bottom_sheet_header});
        // These views are found by id rather than by binding tag: closeButton goes to slot 3,
        // actionMessage to slot 4 and actionButton to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.actionMessage, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings now, so one executePendingBindings call on this
        // layout also refreshes the header.
        executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderViewModel((HeaderInfoBinding) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderViewModel(
            HeaderInfoBinding HeaderViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks this binding dirty; returning false for
        // other ids requests no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public FragmentBusinessRequestSentBinding(DataBindingComponent bindingComponent,
                                              View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }

    private FragmentBusinessRequestSentBinding(DataBindingComponent bindingComponent,
                                               View view, Object[] bindings) {
        // The parent receives the included header binding from slot 2, the message text from slot
        // 4, the close view from slot 3 and the custom button from slot 5; localFieldCount 1
        // reserves field 0 for onFieldChange.
        super(bindingComponent, view, 1
                , (HeaderInfoBinding) bindings[2],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3],
                (SBCustomButton) bindings[5]
        );
        // Registers the header as a child of this binding before the first invalidateAll.
        setContainedBinding(this.headerLayout);
        this.cardView = (CircularRevealCardView)
                bindings[0];
        // Clears the binding tags that the layout puts on tagged views, once those views have been
        // collected.
        this.cardView.setTag(null);
        this.contentContainer =
                (CircularRevealLinearLayout)
                        bindings[1];
        this.contentContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
