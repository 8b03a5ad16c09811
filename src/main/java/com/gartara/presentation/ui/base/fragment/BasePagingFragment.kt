/*
 * Paging list base on BaseFragment that holds the adapter, view model, scroll listener and list
 * views that PaginatedListView works with. After BaseFragment's onViewCreated has set the status
 * bar and tracked the screen, it calls initViews, which binds the views. The interface's hooks are
 * routed into reloadData and setupList.
 */
package com.gartara.presentation.ui.base.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.stateadapter.StateAdapter
import app.pagination.EndlessScrollListener
import app.di.injectors.PaginatedListView
import app.ui.state.ViewState
import app.base.PaginatedViewModel
import com.gartara.domain.entity.base.Failure

abstract class BasePagingFragment<T: ViewState, VM: PaginatedViewModel<T>, A: StateAdapter<T>> : BaseFragment(),
    PaginatedListView<T, VM, A> {

    override lateinit var adapter: A

    /** The adapter under the name the list screens assign it by. */
    var dataSource: A
        get() = adapter
        set(value) {
            // dataSource and adapter share one backing field, so reading either before assignment
            // throws.
            adapter = value
        }

    override lateinit var viewModel: VM

    override lateinit var scrollListener: EndlessScrollListener

    /**
     * Null while the fragment is detached.
     */
    override val listContext: Context?
        get() = context

    override lateinit var recyclerView: RecyclerView

    override lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun setScrollListenerEnabled(enabled: Boolean) {
        // The enabled flag is passed straight to reloadData.
        reloadData(enabled)
    }

    override fun initListeners() {
        setupList()
    }

    override fun showError(failure: Failure, pullToRefresh: Boolean, resources: Resources) {
        super.showError(failure, pullToRefresh, resources)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after status bar and analytics setup; an initViews override that skips super also
        // skips bindViews.
        initViews(view)
    }

    open fun initViews(view: View) {
        bindViews(view)
    }
}
