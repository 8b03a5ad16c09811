/*
 * Default wiring for a screen that shows a paged list from a PaginatedViewModel through a
 * StateAdapter. The implementer supplies the views, adapter, view model and scroll listener.
 * bindViews looks up the RecyclerView and SwipeRefreshLayout, then runs initViews, observeState,
 * initListeners and observeViewModel in that order. Pages from pageLive are appended through
 * addPage, the EndlessScrollListener requests further pages through scrollToPosition, and that
 * listener is detached once the last page arrives.
 */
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

interface PaginatedListView<T : ViewState, VM : PaginatedViewModel<T>, A : StateAdapter<T>> {

    /**
     * The views are looked up first because setupList and the observers read recyclerView and
     * swipeRefreshLayout.
     */
    fun bindViews(rootView: View) {
        with(rootView){
            recyclerView = findViewById(R.id.rv_list)
            swipeRefreshLayout = findViewById(R.id.srl_items)
        }
        initViews()
        observeState()
        initListeners()
        observeViewModel()
    }

    var recyclerView: RecyclerView

    var swipeRefreshLayout: SwipeRefreshLayout

    val listContext: Context?

    var scrollListener: EndlessScrollListener

    var viewModel: VM

    val lifecycleOwner: LifecycleOwner

    var adapter: A

    fun observeState()

    fun initViews()

    fun initListeners()

    fun addPage(page: PaginationObject<T>)

    /**
     * A FailureWithMessage shows its own message, and any other failure shows the generic error
     * string; in both cases the retry calls the failure's retryAction.
     */
    fun showError(failure: Failure, isFullScreen: Boolean, resources: Resources) {
        when (failure) {
            is Failure.FailureWithMessage -> adapter
                .showErrorState(isFullScreen, failure.msg) { failure.retryAction() }
            else -> adapter.showErrorState(isFullScreen, resources.getString(R.string.error_generic)) {
                failure.retryAction()
            }
        }
    }

    fun reloadData(autoScroll: Boolean) {
        scrollListener.reset()
        // Resetting the page counter before the list is touched makes the optional scroll target
        // the first page; the scroll listener comes back with the next page.
        recyclerView.clearOnScrollListeners()
        if (autoScroll) {
            scrollToPosition(scrollListener.currentPage, true)
        }
    }

    fun scrollToPosition(position: Int, capped: Boolean)

    fun setScrollListenerEnabled(enabled: Boolean = true)

    /**
     * Needs recyclerView and swipeRefreshLayout already assigned. Pull to refresh re-enables the
     * scroll listener. The divider is added only when listContext is non-null. scrollListener is
     * replaced only if a layout manager is set, and each page it requests goes to scrollToPosition
     * uncapped.
     */
    fun setupList(){
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshAction {
            setScrollListenerEnabled()
        }
        listContext?.also {
            recyclerView.addItemDecoration(DividerItemDecoration(it))
        }
        recyclerView.layoutManager?.also { layoutManager ->
            scrollListener = EndlessScrollListener(layoutManager) { page ->
                scrollToPosition(page, false)
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // When the first value is true, the content is shown full screen only if the second
            // value equals the listener's current page; when it is false, only the refresh spinner
            // is stopped.
            lifecycleOwner.observeNonNull(toggleLive) { (t, d) ->
                val isFullscreen = d == scrollListener.currentPage
                if (t) adapter.showContent(isFullscreen)
                else swipeRefreshLayout.isRefreshing = false
            }

            lifecycleOwner.observeNonNull(pageLive) { triple ->
                val (page, isLastPage, loadMore) = triple
                Logger2.log("Triple Test: $triple")
                // With loadMore set, the list starts over: the page counter is reset and the
                // existing items are cleared before the new page is added.
                if (loadMore) {
                    scrollListener.reset()
                    adapter.clearItems()
                }
                // Any earlier registration of the listener is removed first, so the same
                // listener is registered only once.
                recyclerView.removeOnScrollListener(scrollListener)
                recyclerView.addOnScrollListener(scrollListener)
                addPage(page)
                // After the last page no scroll asks for another.
                if (isLastPage)
                    recyclerView.clearOnScrollListeners()
            }

            lifecycleOwner.observeNonNull(failureLive2) { (f, c) ->
                val isFullscreen = c == scrollListener.currentPage
                showError(f, isFullscreen, resourcesProvider.get())
            }
        }
        // Requests the listener's current page once the observers are registered, so
        // scrollListener must hold a value by this point.
        scrollToPosition(scrollListener.currentPage, false)
    }
}
