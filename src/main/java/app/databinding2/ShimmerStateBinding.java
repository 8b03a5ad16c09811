/*
 * Switches a loading area between three states by visibility: a shimmer on LoadState.Loading, the
 * content container on Success and an image on NoData. Any other value, null included, hides all
 * three. setViewModel stores the state, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings snapshots and clears the flags and applies all three visibilities whenever
 * either bit is set. Two nested layouts are bound straight from their views rather than as
 * included layouts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.presentation.ui.customview.LoadState;

import app.BR;
import app.R;

public class ShimmerStateBinding extends ShimmerHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bound from slot 4 only if mapBindings filled that slot; otherwise null.
     */
    private final LinearRootBinding headerBinding;
    /**
     * 0x1 marks a view model change and 0x2 a full invalidation; higher bits only record branches
     * during executeBindings.
     */
    private long dirtyFlags;

    public ShimmerStateBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ShimmerStateBinding.sIncludes, ShimmerStateBinding.sViewsWithIds));
    }

    @Override
    public void setViewModel(final LoadState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a state set during the pass triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoadState viewModel = this.viewModel;
        boolean viewModelNoData = false;
        int shimmerLayoutViewGONEShimmerLayoutViewVISIBLE = 0;
        int containerViewGONEContainerViewVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // These are identity tests against enum constants, so a null view model makes all
            // three false.
            viewModelNoData = (viewModel == LoadState.NoData);
            final boolean viewModelLoading = viewModel == LoadState.Loading;
            final boolean viewModelSuccess = viewModel == LoadState.Success;
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (viewModelNoData) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (viewModelLoading) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (viewModelSuccess) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Example: Loading shows the shimmer and hides
            // the container and the image.
            shimmerLayoutViewGONEShimmerLayoutViewVISIBLE = (viewModelLoading ? 0 : 8);
            containerViewGONEContainerViewVISIBLE = (viewModelSuccess ? 0 : 8);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.container.setVisibility(containerViewGONEContainerViewVISIBLE);
            this.shimmerLayout.setVisibility(shimmerLayoutViewGONEShimmerLayoutViewVISIBLE);
            // All three views are set together, and the states are distinct constants, so at most
            // one view is visible.
            this.imageView.setVisibility((viewModelNoData ? 0 : 8));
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
            // 0x2 falls inside mask 0x3, so the next pass applies every visibility.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isvar = false;
        // Only the view model id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            this.setViewModel((LoadState)variable);
            isvar = true;
        }
        return isvar;
    }

    private ShimmerStateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The pekItem view in slot 5 is wrapped in its own binding only when present; otherwise
        // null is passed.
        super(bindingComponent, root, 0, (bindings[5] != null) ? ShimmerPlaceholderBinding.bind((View)bindings[5]) : null, (LinearLayout)bindings[2], (ShimmerFrameLayout)bindings[1], (ImageView)bindings[3]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.shimmerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.headerBinding = (bindings[4] != null) ? LinearRootBinding.bind((View)bindings[4]) : null;
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Must follow the field assignments; it schedules the first pass.
        this.invalidateAll();
    }

    static {
        // No layouts are included; only pekItem is mapped by id, to slot 5.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.pekItem, 5);
    }
}
