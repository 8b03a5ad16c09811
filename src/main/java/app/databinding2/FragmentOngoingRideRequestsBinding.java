/*
 * Binds a layout of four views: root container, toolbar, new-request view and list. It has no
 * variables and no observed fields, so binding only tracks whether the full invalidate is still
 * pending. The constructor locates the views, passes them to OngoingRideBinding2 and schedules a
 * bind. executeBindings then only clears mDirtyFlags, after which hasPendingBindings returns
 * false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.ride_flow.SBOngoingRideNewRequest;

public class FragmentOngoingRideRequestsBinding extends OngoingRideBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. The ids map the toolbar, new-request view and list to slots 1 to 3,
        // and slot 0, the root, is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ongoingRequestsToolbar, 1);
        sViewsWithIds.put(R.id.ongoingRequestsNewRequest, 2);
        sViewsWithIds.put(R.id.ongoingRequestsList, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentOngoingRideRequestsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOngoingRideRequestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the list in slot 3 is passed before the
        // new-request view in slot 2.
        super(bindingComponent, root, 0
                , (CircularRevealLinearLayout) bindings[0]
                , (MaterialToolbar) bindings[1]
                , (RecyclerView) bindings[3]
                , (SBOngoingRideNewRequest) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports it as set, though there are no variables to store.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
