package app.di.injectors

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.base.PaginatedViewModel
import app.decoration2.DividerItemDecoration
import app.helpers.observeNonNull
import app.helpers.setOnRefreshAction
import app.pagination.EndlessScrollListener
import app.ui.state.ViewState
import app.ui.stateadapter.StateAdapter
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import logging.Logger2

/**
 * A paginated list screen that expects the layout ids rv_list and srl_items.
 */
interface PaginatedListView<T : ViewState, VM : PaginatedViewModel<T>, A : StateAdapter<T>> {

    /**
     * The views must be set before initViews and the observers run, since all of them read the
     * recycler and refresh views through the getters.
     */
    fun bindViews(rootView: View) {
        with(rootView){
            setRecyclerView(findViewById(R.id.rv_list))
            setSwipeRefreshLayout(findViewById(R.id.srl_items))
        }
        initViews()
        observeState()
        initListeners()
        observeViewModel()
    }

    fun setRecyclerView(recyclerView: RecyclerView)

    fun getRecyclerView(): RecyclerView

    fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout)

    fun getSwipeRefreshLayout(): SwipeRefreshLayout

    fun getContext2(): Context?

    fun getPaginationState(): EndlessScrollListener

    fun setScrollHelper(helper: EndlessScrollListener)

    fun getViewModel(): VM

    fun getLifecycleOwner(): LifecycleOwner

    fun getAdapter(): A

    fun observeState()

    fun initViews()

    fun initListeners()

    fun addPage(page: PaginationObject<T>)

    fun showError(failure: Failure, isFullScreen: Boolean, resources: Resources) {
        when (failure) {
            is Failure.FailureWithMessage -> getAdapter()
                .showErrorState(isFullScreen, failure.msg) { failure.retryAction() }
            else -> getAdapter().showErrorState(isFullScreen, resources.getString(R.string.error_generic)) {
                failure.retryAction()
            }
        }
    }

    fun reloadData(autoScroll: Boolean) {
        getPaginationState().reset()
        // Resetting the page counter before the list is touched makes the optional scroll target
        // the first page.
        getRecyclerView().stopScroll()
        if (autoScroll) {
            scrollToPosition(getPaginationState().currentPage, true)
        }
    }

    fun scrollToPosition(position: Int, capped: Boolean)

    fun resetScrollListener(enabled: Boolean = true)

    /**
     * The scroll helper is created only when a layout manager is already attached, so the layout
     * manager must be set before this is called.
     */
    fun setupList(){
        getRecyclerView().adapter = getAdapter()
        getSwipeRefreshLayout().setOnRefreshAction {
            // A pull to refresh restarts the scroll listener with its default enabled value of
            // true.
            resetScrollListener()
        }
        getContext2()?.also {
            getRecyclerView().addItemDecoration(DividerItemDecoration(it))
        }
        getRecyclerView().layoutManager?.also { layoutManager ->
            setScrollHelper(EndlessScrollListener(layoutManager) { page ->
                scrollToPosition(page, false)
            })
        }
    }

    private fun observeViewModel() {
        with(getViewModel()) {
            getLifecycleOwner().observeNonNull(toggleLive) { (t, d) ->
                val isFullscreen = d == getPaginationState().currentPage
                if (t) getAdapter().showContent(isFullscreen)
                else getSwipeRefreshLayout().isRefreshing = false
            }

            getLifecycleOwner().observeNonNull(pageLive) { triple ->
                val (page, fromStart, loadMore) = triple
                Logger2.log("Triple Test: $triple")
                // With loadMore set, the pagination state and the items are cleared, so the new
                // page replaces the list instead of being appended.
                if (loadMore) {
                    getPaginationState().reset()
                    getAdapter().clearItems()
                }
                // The listener is added again on every page, so the same listener can be
                // registered more than once.
                getRecyclerView().addOnScrollListener(getPaginationState())
                addPage(page)
                if (fromStart)
                    getRecyclerView().stopScroll()
            }

            getLifecycleOwner().observeNonNull(failureLive2) { (f, c) ->
                val isFullscreen = c == getPaginationState().currentPage
                showError(f, isFullscreen, resourcesProvider.get())
            }
        }
        scrollToPosition(getPaginationState().currentPage, false)
    }
}
