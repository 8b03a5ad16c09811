/*
 * Shows a paged list of communications. The paging base class calls initViews to build the adapter
 * and observeState to obtain CommunicationsViewModel. It calls scrollToPosition whenever a page is
 * needed, which asks the view model to load that page together with the current badge count, and
 * addPage pushes loaded pages into the adapter. Tapping an item may mark it read and then opens
 * its detail screen, while unread and badge count changes update the adapter and analytics.
 */
package com.gartara.presentation.ui.main.contents.myaccount.communications

import app.analytics3.MyAccountEvents
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.presentation.R
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailsActivity
import app.communication.CommunicationUI
import app.ui.communications.CommunicationAdapter
import app.ui.communications.CommunicationsViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import kotlinx.android.synthetic.main.fragment_communications.*

class CommunicationsFragment :
    BasePagingFragment<CommunicationUI, CommunicationsViewModel, CommunicationAdapter>() {
    companion object {
        fun newInstance(): CommunicationsFragment = CommunicationsFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_communications

    override val screenNameForAnalytics: String get() = "my_account_communications_screen"

    override val lifecycleOwner: androidx.lifecycle.LifecycleOwner get() = this

    override fun scrollToPosition(page: Int, isRefresh: Boolean) {
        // This relies on viewModel already being assigned in observeState, and passes the badge
        // count along with the page number and refresh flag.
        viewModel.loadCommunications(page, isRefresh, viewModel.getCurrentBadgeCount())
    }

    override fun addPage(paginationObject: PaginationObject<CommunicationUI>) {
        // Only this page's list reaches setItems, so whether pages accumulate is decided inside
        // CommunicationAdapter.
        adapter.setItems(paginationObject.list)
    }

    override fun initViews() {
        // itemClickListener is a property initialized when the fragment is constructed, so it
        // already exists when the adapter is created here.
        adapter = CommunicationAdapter(itemClickListener)
    }

    override fun observeState() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(CommunicationsViewModel::class.java)
            .apply {
                // The bound reference captures the adapter instance at this moment, so initViews
                // must already have assigned it.
                observeNonNull(unreadCount, adapter::deselectItem)
                // Each badge count emission is recorded as a user property for the communications
                // screen.
                observeNonNull(badgeCount) {
                    analyticsService.get().setUserProperty(MyAccountEvents.communicationsScreenEvent(it))
                }
                observeNonNull(progressLive, StartWithToastLauncher(this@CommunicationsFragment))
                observeNonNull(sessionExpiredLive, StartActivityLauncher(this@CommunicationsFragment))
                observeNonNull(houstonLive, StartActivityOnEvent(this@CommunicationsFragment))
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    // Receives the tapped item and a flag: only when the flag is true is the item marked read
    // first, and the detail screen is skipped while the fragment has no context.
    private val itemClickListener: (CommunicationUI, Boolean) -> Unit = { communication, reported ->
        if (reported) {
            viewModel.markCommunicationAsRead(communication.getCommunicationId())
        }
        context?.let {
            startActivity(CommunicationDetailsActivity.newIntent(it, communication))
        }
    }

    private fun setupToolbar() {
        // Back navigation is delegated to the host activity and does nothing when the fragment is
        // detached.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }
}
