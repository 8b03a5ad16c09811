/*
 * Shows business requests in a paged list filtered by a BusinessRequestFilter held in a
 * fragment-scoped BusinessRequestViewModel, and lets the user switch the filter through a
 * BusinessRequestTypeFragment sheet opened from the request card. observeState creates that view
 * model, sets the title for each filter value and stores the model as viewModel. scrollToPosition
 * then loads pages for the current filter, and addPage passes each page's items to the adapter.
 * initViews also observes an activity-scoped MainViewModel and builds the adapter, whose click
 * opens ActivityChildActivity for the tapped request.
 */
package com.gartara.presentation.ui.main.contents.activity.business_ride

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import businesstrip.BusinessRequestMapper
import businesstrip.BusinessRequestUi
import businesstrip3.BusinessRequestAdapter
import businesstrip3.BusinessRequestFilter
import businesstrip3.BusinessRequestViewModel
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import app.main.MainViewModel
import app.R

class BusinessRequestsFragment : BasePagingFragment<BusinessRequestUi, BusinessRequestViewModel, BusinessRequestAdapter>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_business_requests
    }

    override val screenNameForAnalytics: String get() = "business_ride_screen"

    override fun getStatusBarColor(): Int = R.color.business_requests_status_bar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CircularRevealCardView>(R.id.card_request).setOnClickListener {
            showRequestTypeDialog(it)
        }


    }

    /**
     * Binds the sheet items to the view model's filter actions in this order: staff, approved,
     * pending, rejected. The method references capture the viewModel instance current when the
     * sheet opens. compact takes isRefreshing() at that moment, so item one appears only if the
     * view model was refreshing then.
     */
    private fun showRequestTypeDialog(view: View) {
        showDialog(
            BusinessRequestTypeFragment.create(
                onTypeOneSelected = viewModel::showStaff,
                onTypeTwoSelected = viewModel::showApproved,
                onTypeThreeSelected = viewModel::showPending,
                onTypeFourSelected = viewModel::showRejected,
                compact = viewModel.isRefreshing()
            )
        )
    }


    override fun scrollToPosition(page: Int, shouldRefresh: Boolean) {
        // If no filter has been set yet, nothing is loaded. Staff requests use loadPage, and any
        // other filter passes its state. For example, REJECTED_REQUEST calls
        // loadPageForState(page, shouldRefresh, REJECTED_REQUEST.state).
        val filter = viewModel.state.value ?: return
        when (filter) {
            BusinessRequestFilter.STAFF_REQUESTS -> viewModel.loadPage(page, shouldRefresh)
            else -> viewModel.loadPageForState(page, shouldRefresh, filter.state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun addPage(data: PaginationObject<BusinessRequestUi>) {
        adapter.submitItems(data.list)
    }

    override fun onResume() {
        super.onResume()
        setScrollListenerEnabled(true)
    }

    override fun initViews() {
        val factory: ViewModelProvider.Factory = viewModelFactory.get() as ViewModelProvider.Factory
        // This local viewModel shadows the fragment's property, which is why the adapter lambdas
        // below write this.viewModel to reach the filter. It is null when the fragment has no
        // activity, and in that case no observers are added and getTierMapping returns null.
        val viewModel = activity?.let { ViewModelProvider(it, factory).get(MainViewModel::class.java) }

        viewModel?.let {
            this.observeNonNull(it.progressLive, StartWithToastNotifier(this))
            this.observeNonNull(it.sessionExpiredLive, StartActivityNotifier(this))
            this.observeNonNull(it.houstonLive, StartActivityOnUnit(this))
        }

        // getBusinessRequestType reads the filter on every call instead of capturing it once, so
        // the adapter follows filter changes. onClick maps the UI item back to an entity and
        // starts the child screen only while an activity is attached, because the safe call skips
        // the arguments when activity is null.
        dataSource = BusinessRequestAdapter(
            getTierMapping = { viewModel?.rideTripViewModel?.getTierVehicleMappings() },
            getBusinessRequestType = { this.viewModel.state.value },
            onClick = {
                val entity = BusinessRequestMapper().toEntity(it)
                this@BusinessRequestsFragment.activity?.startActivity(
                    ActivityChildActivity.createRequestsIntent(
                        requireContext(),
                        entity,
                        this@BusinessRequestsFragment.viewModel.isRefreshing()
                    )
                )
            }
        )

    }

    override fun observeState() {
        val factory: ViewModelProvider.Factory = viewModelFactory.get() as ViewModelProvider.Factory
        val vm = ViewModelProvider(this, factory).get(BusinessRequestViewModel::class.java)
        this.observeNonNull(vm.state, {
            // This when is an expression with no else branch, so it must cover every filter value,
            // and adding a new filter fails compilation until a title is mapped here.
            val title = when (it) {
                BusinessRequestFilter.STAFF_REQUESTS -> R.string.activity_business_staff_label
                BusinessRequestFilter.PENDING_REQUEST -> R.string.activity_business_pending_label
                BusinessRequestFilter.REJECTED_REQUEST -> R.string.activity_business_rejected_label
                BusinessRequestFilter.APPROVED_REQUEST -> R.string.activity_business_approved_label
            }
            val txtTitle = requireView().findViewById<MaterialTextView>(R.id.txt_title)
            txtTitle.text = requireContext().getString(title)

            // Scrolling is enabled again after every filter change so paging can resume for the
            // new list; before the fragment is resumed, onResume loads it (loading it here too gave
            // the list its first page twice).
            if (isResumed) setScrollListenerEnabled(true)
        })
        this.observeNonNull(vm.progressLive, StartWithToastLauncher(this))
        this.observeNonNull(vm.sessionExpiredLive, StartActivityLauncher(this))
        this.observeNonNull(vm.houstonLive, StartActivityOnEvent(this))
        // The filter-dependent members of this fragment reach the view model through this
        // property, so they rely on this assignment having run before they use it.
        this.viewModel = vm
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this
}
