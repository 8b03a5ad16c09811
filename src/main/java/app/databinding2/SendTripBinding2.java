/*
 * Binds the send-trip screen layout, which has no variables or expressions. mapBindings locates
 * eleven views by tag and id, and the private constructor hands ten of them to the base class and
 * keeps the root frame. invalidateAll sets bit 0x1, so one empty pass runs just to clear it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.customview.BodaSafeVehicleItem;
import com.gartara.presentation.ui.customview.SendTripProgressHorizontalView;

import app.R;

public class SendTripBinding2 extends SendTripBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root frame at slot 0; only its tag is cleared, and nothing is bound to it.
     */
    private final FrameLayout rootLayout;
    private long dirtyFlags;

    public SendTripBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, SendTripBinding2.sIncludes, SendTripBinding2.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so nothing here can dirty the binding.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The layout has no variables, so every id is accepted and ignored.
        return true;
    }

    private SendTripBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[9], (LinearLayout)bindings[2], (Button)bindings[10], (LinearLayout)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[6], (ProgressBar)bindings[8], (BodaSafeVehicleItem)bindings[5], (RecyclerView)bindings[7], (SendTripProgressHorizontalView)bindings[4]);
        // The -1 is replaced by 0x1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs after all fields are set and schedules the first pass.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Slots 1 to 10 are found by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        SendTripBinding2.sViewsWithIds.put(R.id.footerLayout, 1);
        SendTripBinding2.sViewsWithIds.put(R.id.headerLayout, 2);
        SendTripBinding2.sViewsWithIds.put(R.id.middleLayout, 3);
        SendTripBinding2.sViewsWithIds.put(R.id.tripProgress, 4);
        SendTripBinding2.sViewsWithIds.put(R.id.vehicleItem, 5);
        SendTripBinding2.sViewsWithIds.put(R.id.bottomLayout, 6);
        SendTripBinding2.sViewsWithIds.put(R.id.vehicleList, 7);
        SendTripBinding2.sViewsWithIds.put(R.id.progressBar, 8);
        SendTripBinding2.sViewsWithIds.put(R.id.cancelButton, 9);
        SendTripBinding2.sViewsWithIds.put(R.id.sendButton, 10);
    }
}
