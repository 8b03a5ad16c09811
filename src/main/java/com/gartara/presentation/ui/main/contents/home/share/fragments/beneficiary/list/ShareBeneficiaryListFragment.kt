/*
 * Shows a screen where the user picks who to share with, from a list of recent beneficiaries and a
 * list of device contacts, with search and manual entry. onViewCreated binds the view model and
 * its observers, and setupViews runs once contact permission is granted. setupViews wires the
 * adapters, fetches recents and streams contacts into the view model. View model outputs drive
 * placeholders, the refresh spinner, error rows, the limit dialog, the sync button and navigation
 * to the amount screen. Any tap in either list goes through the same country check before
 * selection.
 */
package com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.list

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.gartara.analytics.events.ShareEvents
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.R
import shareui.ShareBeneficiaryUI
import com.gartara.presentation.entity.share.beneficiary.list.ShareBeneficiaryUiMapper
import app.helpers.fadeIn
import app.helpers.fadeOut
import com.gartara.kyc.core.extensions.hide
import com.gartara.presentation.extensions.observe
import app.helpers.setThrottledClickListener as setOnDebouncedClickListener
import app.helpers.show
import com.gartara.presentation.ui.base.fragment.BaseContactFragment
import com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment
import com.gartara.presentation.ui.main.contents.home.share.common.recent.adapter.RecentBeneficiaryAdapter
import com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment
import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.bottomdialog.ShareBeneficiaryIssueType
import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.bottomdialog.ShareBeneficiaryIssuesBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.manual.ShareBeneficiaryByPhoneFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_share_beneficiary_list.*

class ShareBeneficiaryListFragment : BaseContactFragment(),
    SearchView.OnQueryTextListener {

    // Assigned in observeViewModel, so setupViews and the selection handler must not run before
    // onViewCreated.
    private lateinit var viewModel: ShareBeneficiaryViewModel
    override val layoutId: Int = R.layout.fragment_share_beneficiary_list
    override val screenName: String = "share_select_beneficiary_screen"
    // Both adapters send taps to the same country check, so a recent or a contact entry is handled
    // the same way.
    private val contactsAdapter: ContactsAdapter by lazy {
        ContactsAdapter {
            checkIfIsSameCountryAndNavigate(contact = it)
        }
    }
    private val recentAdapter: RecentBeneficiaryAdapter by lazy {
        RecentBeneficiaryAdapter {
            checkIfIsSameCountryAndNavigate(contact = it)
        }
    }

    companion object {
        fun newInstance() = ShareBeneficiaryListFragment()
    }

    // Only same-country contacts reach the view model. Any other contact logs a failed selection
    // with Failure.NotSameCountry and opens the issues bottom sheet instead, so no navigation
    // follows.
    private fun checkIfIsSameCountryAndNavigate(contact: ShareBeneficiaryUI) {
        if (contact.isSameCountry) {
            analyticsTracker.get().track(ShareEvents.beneficiarySelected(contact.phone))
            viewModel.selectBeneficiary(contact)
        } else {
            analyticsTracker.get().track(ShareEvents.beneficiarySelectionFailed(contact.phone, Failure.NotSameCountry))
            safeOpenBottomDialogFragment(
                fragment = ShareBeneficiaryIssuesBottomDialogFragment.newInstance(
                    type = ShareBeneficiaryIssueType.NotSameCountry
                )
            )
        }
    }

    override fun onPermissionGranted(permission: String) {
        setupViews()
    }

    override fun onContactSelected(contact: Contact) {}

    // Contacts are read off the main thread and delivered on it, so the view model call and the
    // snackbars run on the UI thread. Each call, including each retry, adds a new subscription to
    // disposablesOnDestroy.
    private fun loadContacts() {
        contactSelectionStream
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.onContactsLoaded(it, 5)
            }, {
                // A NotFound error shows the permission message and any other error shows the
                // generic one. Both snackbars stay until the user acts, and retry calls this
                // method again.
                if (it is Failure.NotFound) {
                    snackbar(
                        messageRes = R.string.hard_deny_permission_message,
                        actionResText = R.string.retry,
                        duration = Snackbar.LENGTH_INDEFINITE,
                        action = { loadContacts() }
                    )
                } else {
                    snackbar(
                        messageRes = R.string.unknown_error,
                        actionResText = R.string.retry,
                        duration = Snackbar.LENGTH_INDEFINITE,
                        action = { loadContacts() }
                    )
                }
            })
            .addTo(disposablesOnDestroy)
    }

    private fun openAddBeneficiary() {
        safeOpenFragment(fragment = ShareBeneficiaryByPhoneFragment.newInstance())
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Must run before any observe call below, because every observer reads from this instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory.get())[ShareBeneficiaryViewModel::class.java]
        observe(viewModel.loading(), ::showAdaptersPlaceholders)

        observe(viewModel.refreshing(), ::showPullToRefresh)

        observe(viewModel.shareBeneficiaries(), ::setupShareBeneficiary)

        observe(viewModel.recentBeneficiaries(), ::setupRecentBeneficiary)

        observe(viewModel.updatedBeneficiaries(), ::showSyncContactsButton)

        observe(viewModel.failure()) {
            // Any failure stops the pull-to-refresh spinner, including the NotInDatabase case that
            // shows nothing else.
            shareBeneficiaryContactsSwipeRefresh.isRefreshing = false
            val errorMsg = viewModel.resources().get().getString(R.string.unknown_error)
            when (it) {
                is Failure.NotInDatabase -> {
                    // do nothing
                }
                is Failure.FailureWithMessage -> {
                    // Both lists show the same error row and retry handler, so the user can retry
                    // from either list.
                    contactsAdapter.showError(it.msg) {
                        it.retryAction()
                    }
                    recentAdapter.showError(it.msg) {
                        it.retryAction()
                    }
                }
                else -> {
                    contactsAdapter.showError(errorMsg) {
                        it.retryAction()
                    }
                    recentAdapter.showError(errorMsg) {
                        it.retryAction()
                    }
                }
            }
        }

        // Only the daily volume failure is handled here, and any other share failure is ignored by
        // this observer.
        observe(viewModel.shareFailure()) {
            if (it is Failure.MaximumShareVolumeExceeded) {
                val dialog = TransactionLimitDialogFragment.newInstance(
                    TransactionLimitDialogFragment.Params(
                        title = getString(R.string.transaction_limits_title),
                        image = R.drawable.ic_transfer,
                        description = getString(R.string.transaction_limits_share_daily_volume_exceeded),
                        btnText = getString(R.string.okay)
                    )
                )
                safeOpenBottomDialogFragment(dialog)
            }
        }

        // The pair holds the navigate flag and the beneficiary. The mapping and the move to the
        // amount screen happen only when the flag is true.
        observe(viewModel.beneficiarySelected()) { (shouldNavigate, beneficiary) ->
            if (shouldNavigate) {
                val transactionParam = ShareBeneficiaryUiMapper().map(beneficiary)
                safeOpenFragment(ShareAmountFragment.newInstance(transactionParam))
            }
        }

        observe(viewModel.snackbarMessage(), SnackbarObserver(this, true))
        observe(viewModel.loginSnackbar(), LoginSnackbarObserver(this, true))
        observe(viewModel.failureSnackbar(), FailureSnackbarObserver(this, true))
    }

    private fun setupRecentBeneficiary(contacts: List<ShareBeneficiaryUI>) {
        // An empty list hides the section but does not clear the adapter, so old items come back
        // if the section is shown again.
        if (contacts.isNotEmpty()) {
            recentBeneficiaryContainer.show()
            recentAdapter.submitItems(contacts)
        } else {
            recentBeneficiaryContainer.hide()
        }
    }

    private fun setupShareBeneficiary(contacts: List<ShareBeneficiaryUI>) {
        contactsAdapter.setItems(contacts, true)
    }
    private fun setupViews() {
        // Turns off item animations for the contacts list while its items are replaced.
        shareBeneficiaryContactsRecyclerView.itemAnimator = null
        shareBeneficiaryContactsRecyclerView.adapter = contactsAdapter
        recentBeneficiaryRecyclerView.adapter = recentAdapter

        // Recents are requested once per call, while contacts load again on each pull to refresh.
        viewModel.fetchRecentBeneficiaries(5)

        loadContacts()
        // A manual refresh hides any pending sync button before loading again, so a button from an
        // older load cannot apply stale lists.
        shareBeneficiaryContactsSwipeRefresh.setOnRefreshListener {
            refreshContactsBtn.fadeOut()
            loadContacts()
        }
    }

    private fun showAdaptersPlaceholders(isLoading: Boolean) {
        // A false value leaves both adapters unchanged, and content only arrives through the list
        // observers.
        if (isLoading) {
            contactsAdapter.showPlaceholders(6, true)
            recentAdapter.showPlaceholders(5, false)
        }
    }

    private fun showPullToRefresh(isRefreshing: Boolean) {
        shareBeneficiaryContactsSwipeRefresh.isRefreshing = isRefreshing
    }

    private fun showSyncContactsButton(contactsPair: Pair<List<ShareBeneficiaryUI>, List<ShareBeneficiaryUI>>) {
        // The pair order matters: the first list is for recents and the second is for contacts. A
        // click applies the lists captured from this emission and then hides the button.
        refreshContactsBtn.fadeIn()
        val (recentUpdatedList, contactsUpdatedList) = contactsPair
        refreshContactsBtn.setOnDebouncedClickListener {
            // The synced event is built here and passed to the analytics tracker.
            analyticsTracker.get().track(ShareEvents.contactsSynced())
            setupRecentBeneficiary(recentUpdatedList)
            setupShareBeneficiary(contactsUpdatedList)
            refreshContactsBtn.fadeOut()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
        val searchMenuItem = menu.findItem(R.id.action_search)
        // The search view comes from the inflated menu item, so the menu resource must give
        // action_search a SearchView action view.
        val searchView = searchMenuItem?.actionView as SearchView
        searchView.queryHint = getString(R.string.share_menu_search)
        // Plain text input with each word capitalised.
        searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        searchView.setOnQueryTextListener(this)
        searchView.findViewById<ImageView>(R.id.search_close_btn).setImageResource(R.drawable.ic_cancel_circle)
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add action opens manual phone entry, but the result of super is still returned, so
        // the item is not reported as consumed here.
        if (item.itemId == R.id.action_add) {
            openAddBeneficiary()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareBeneficiaryContactsSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
        (activity as? AppCompatActivity)?.setSupportActionBar(view.findViewById(R.id.toolbar))
        setHasOptionsMenu(true)

        observeViewModel()
        setupToolbar()
    }

    // Returning false leaves the submit to the SearchView's default handling.
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // Empty text shows the recents section, while null or any other text hides it. For
        // example, "" shows it, "an" hides it and filters contacts by "an", and null hides it
        // without filtering.
        if (newText?.isEmpty() == true) view?.findViewById<LinearLayout>(R.id.recentBeneficiaryContainer)?.show()
        else view?.findViewById<LinearLayout>(R.id.recentBeneficiaryContainer)?.hide()
        newText?.let { contactsAdapter.filter(it) }
        return true
    }
}
