/*
 * Holds the four views shared by list bindings with a shimmer placeholder: a progress bar, a list,
 * a shimmer layout and a swipe-refresh layout, as public final fields that subclass constructors
 * set once.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBaseBinding
        extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the subclasses shown pass 0 because
     * they observe no fields.
     */
    protected ShimmerListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , ShimmerFrameLayout shimmerLayout
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
    }

}
