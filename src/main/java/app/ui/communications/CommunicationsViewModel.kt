/*
 * Loads pages of communications and exposes unread state to the screen through LiveData.
 * loadCommunications maps each domain item to its UI form and keeps the page metadata. It switches
 * to the main thread, toggles the page's loading state around the request and pushes the result
 * into pageSource. A badge-count stream is subscribed once from init and mirrored into badgeCount.
 * markCommunicationAsRead only reports failures. Every subscription is added to disposables, and
 * each error path passes a retry that repeats the same call.
 */
package app.ui.communications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.PaginatedViewModel
import app.communication.CommunicationMapper
import app.communication.CommunicationUI
import app.communication2.CommunicationIdHelper
import app.communication2.CommunicationPageParams
import app.communication2.GetCommunicationsUseCase
import app.communication2.MarkCommunicationReadUseCase
import app.communication2.UnreadCommunicationCountUseCase
import com.gartara.domain.entity.base.PaginationObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class CommunicationsViewModel(
    private val getCommunicationsUseCase: GetCommunicationsUseCase,
    private val markCommunicationAsReadUseCase: MarkCommunicationReadUseCase,
    private val getCommunicationBadgeUpdatesUseCase: UnreadCommunicationCountUseCase
) : PaginatedViewModel<CommunicationUI>() {

    private val mutableUnreadCount = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = mutableUnreadCount

    private val mutableBadgeCount = MutableLiveData<Int>()
    val badgeCount: LiveData<Int> = mutableBadgeCount

    init {
        observeBadgeUpdates()
    }

    fun loadCommunications(page: Int, refresh: Boolean, unreadCommunications: Int) {
        getCommunicationsUseCase.getCommunications(CommunicationPageParams(page, unreadCommunications))
            .map { communications ->
                val uiCommunications = communications.list
                    .map { CommunicationMapper().toUi(it) }
                // The mapped list keeps the server's meta, so paging fields such as lastPage
                // survive the mapping.
                PaginationObject(uiCommunications, communications.meta)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { postToggle(true, page) }
            .doAfterTerminate { postToggle(false, page) }
            .subscribe(
                { communications ->
                    val isLastPage = page == communications.meta.lastPage
                    // The triple carries the page, whether it is the last one, and whether the
                    // list should be replaced rather than appended.
                    pageSource.setValue(Triple(communications, isLastPage, refresh))
                },
                { error ->
                    postFailure(error, page, retryAction = {
                        loadCommunications(page, refresh, unreadCommunications)
                    })
                }
            )
            .addTo(disposables)
    }

    /**
     * Returns 0 until the badge stream has emitted at least once.
     */
    fun getCurrentBadgeCount() = badgeCount.value ?: 0

    fun markCommunicationAsRead(communication: Int) {
        markCommunicationAsReadUseCase.markRead(CommunicationIdHelper(communication))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error ->
                    mutableUnreadCount.setValue(communication)
                    // Before the failure is handled, the id of the communication that failed is
                    // posted to unreadCount.
                    handleFailure(error) { markCommunicationAsRead(communication) }
                }
            )
            .addTo(disposables)
    }

    /**
     * On error the retry resubscribes to the whole stream, not just a single value.
     */
    private fun observeBadgeUpdates() {
        getCommunicationBadgeUpdatesUseCase.observeUnreadCount(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { badgeCount -> mutableBadgeCount.setValue(badgeCount) },
                { e -> handleFailure(e) { observeBadgeUpdates() } }
            )
            .addTo(disposables)
    }
}
