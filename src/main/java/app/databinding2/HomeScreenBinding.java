/*
 * Maps a fourteen-view screen layout with no bound variables and hands the views to the
 * ScreenLayoutBinding constructor. mapBindings fills slots 2 to 13 from the id table. Slots 0 and
 * 1, the coordinator root and a ConstraintLayout, are not in the table, and the constructor clears
 * their tags. The included toolbar in slot 2 is wrapped in its own MapContainerBinding2. Since
 * there are no variables, executeBindings only clears the dirty flags, which keeps
 * hasPendingBindings accurate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HomeScreenBinding extends ScreenLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor. Slot 2 is an included
        // layout that gets its own binding, not a plain view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarInclude, 2);
        viewsWithIds.put(R.id.primaryFab, 3);
        viewsWithIds.put(R.id.anchorView, 4);
        viewsWithIds.put(R.id.overlayFrame, 5);
        viewsWithIds.put(R.id.secondaryFab, 6);
        viewsWithIds.put(R.id.retryButton, 7);
        viewsWithIds.put(R.id.contentFrame, 8);
        viewsWithIds.put(R.id.progressBar, 9);
        viewsWithIds.put(R.id.infoCard, 10);
        viewsWithIds.put(R.id.bottomPanel, 11);
        viewsWithIds.put(R.id.cancelButton, 12);
        viewsWithIds.put(R.id.confirmButton, 13);
    }

    /**
     * Starts at -1 so pending work is reported until the first pass. invalidateAll sets it to 1,
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public HomeScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, includedLayouts, viewsWithIds));

    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so reordering them
        // pairs views with the wrong fields or fails a cast. A null toolbar slot yields a null
        // nested binding instead of calling bind.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[3]
                , (CircularRevealFrameLayout) bindings[8]
                , bindings[2] != null ? MapContainerBinding2.bind((View) bindings[2]) : null
                , (CircularRevealLinearLayout) bindings[11]
                , (FloatingActionButton) bindings[6]
                , (CircularRevealFrameLayout) bindings[5]
                , (CircularRevealCardView) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (ProgressBar) bindings[9]
                , (Button) bindings[7]
                , (MaterialButton) bindings[13]
                , (MaterialButton) bindings[12]);
        // rootLayout and coordinator are superclass fields taken from slots 1 and 0. Clearing
        // their tags removes the binding tags mapBindings read.
        this.rootLayout.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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

    /**
     * This layout observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This layout declares no variables; any id is accepted without being stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /**
     * Clears the dirty flags; this layout has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
