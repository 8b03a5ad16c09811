/*
 * Binding for a screen with a coordinator layout, three floating action buttons, overlay and
 * reveal frames, a bottom sheet and a fragment container. It binds no variables. The constructor
 * maps fourteen slots through viewsWithIds, hands most of them to the base class, binds the
 * included overlay when it is present and starts one binding pass. Because nothing is bound,
 * executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

public class FabBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent here: they hold
     * the coordinator root, the inner constraint layout and the included view.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.firstFab, 3);
        viewsWithIds.put(R.id.secondFab, 4);
        viewsWithIds.put(R.id.thirdFab, 5);
        viewsWithIds.put(R.id.overlayView, 6);
        viewsWithIds.put(R.id.revealFrame, 7);
        viewsWithIds.put(R.id.contentFrame, 8);
        viewsWithIds.put(R.id.bottomSheet, 9);
        viewsWithIds.put(R.id.locationButton, 10);
        viewsWithIds.put(R.id.routeButton, 11);
        viewsWithIds.put(R.id.backButton, 12);
        viewsWithIds.put(R.id.fragmentContainer, 13);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final MapOverlayBinding includedBinding;

    /**
     * Starts at -1, so hasPendingBindings reports true until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public FabBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots are asked for, one more than the highest index used (13), so every cast below
        // has a slot to read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private FabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[3]
                , (CircularRevealFrameLayout) bindings[7]
                , (FrameLayout) bindings[8]
                , (FloatingActionButton) bindings[4]
                , (View) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (FloatingActionButton) bindings[5]
                , (FrameLayout) bindings[9]
                , (FloatingActionButton) bindings[10]
                , (FloatingActionButton) bindings[11]
                , (ImageButton) bindings[12]
                , (FrameLayout) bindings[13]
        );
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // The included view may be absent from the inflated tree; includedBinding is then null,
        // and any code that reads it must check for that.
        this.includedBinding = bindings[2] != null ? MapOverlayBinding.bind((View) bindings[2]) : null;
        // Slot 0, which was handed to the base class as the coordinator layout, also has its tag
        // cleared.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to read, so clearing the flags is the whole pass, and it
            // makes hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
