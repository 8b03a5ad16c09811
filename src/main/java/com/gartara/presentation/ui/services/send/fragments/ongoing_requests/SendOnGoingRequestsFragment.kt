/*
 * Shows the user's ongoing send requests in a list and routes each action to one of two view
 * models. The activity-scoped SendRideViewModel is shared with the hosting activity. When the view
 * is created, its draft is reset and its subscriptions are cancelled. After that, list clicks and
 * root-layout taps drive it toward order observation or the drop-off step. The fragment-scoped
 * ServiceListViewModel loads a trip limit first and then the services, and the results feed the
 * adapter and the loading flag. A rideId emission closes the activity and opens the trip fare
 * screen.
 */
package com.gartara.presentation.ui.services.send.fragments.ongoing_requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.tripfare.TripFareActivity
import app.databinding2.ImageListBinding
import ui.decoration.SpacingDecoration
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import app.ride.list2.ServiceAdapter
import app.ride.list2.ServiceListViewModel
import logging.Logger2
import app.map.marker.SendState
import app.R.dimen as Dimens
import app.R.layout as ResourceIds
import app.factories.wiring.SendRideViewModel

internal class SendOnGoingRequestsFragment : BaseFragment() {

    /**
     * Created on first access in setupUI. The click callback reads tripViewModel at click time, so
     * a click does nothing if observeViewModels has not assigned it yet or if no activity was
     * available then.
     */
    private val adapterLazy: Lazy<ServiceAdapter> = lazy {
        ServiceAdapter { serviceItem ->
            tripViewModel?.let {
                it.cancelSubscriptions()
                // Earlier subscriptions are cancelled first, so only the tapped service's order
                // events stay observed.
                it.observeOrderEvents(serviceItem.serviceId)
            }
        }
    }
    private val titleRes: Int = ResourceIds.fragment_ongoing_send_requests
    private val screenName: String = SendOnGoingRequestsFragment::class.java.simpleName
    private lateinit var binding: ImageListBinding
    /**
     * Stays null until observeViewModels runs, and remains null if the fragment had no activity at
     * that moment.
     */
    private var tripViewModel: SendRideViewModel? = null
    /**
     * Assigned only at the end of observeViewModels; reading it before onViewCreated throws
     * because it is lateinit.
     */
    lateinit var ongoingRequestsViewModel: ServiceListViewModel

    override fun getLayoutId(): Int = titleRes

    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The binding from onCreateView must exist here, and the UI, listeners and observers are wired
     * in this order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        observeViewModels()
    }

    private fun setupListeners() {
        // A tap on the root layout, outside the list items, clears subscriptions and moves the
        // shared send flow to the drop-off place step.
        binding.rootLayout.setOnClickListener {
            tripViewModel?.let { viewModel ->
                viewModel.cancelSubscriptions()
                viewModel.navigateTo(SendState.DropOffPlaceState)
            }
        }
        binding.iconImage.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun observeViewModels() {
        val factory = viewModelFactory.get()
        activity?.let { activity ->
            tripViewModel = ViewModelProvider(activity, factory)[SendRideViewModel::class.java].apply {
                tripStore.resetDraft()
                cancelSubscriptions()

                this@SendOnGoingRequestsFragment.observeNonNull(progressLive, StartWithToastNotifier(this@SendOnGoingRequestsFragment))
                this@SendOnGoingRequestsFragment.observeNonNull(sessionExpiredLive, StartActivityNotifier(this@SendOnGoingRequestsFragment))
                this@SendOnGoingRequestsFragment.observeNonNull(houstonLive, StartActivityOnUnit(this@SendOnGoingRequestsFragment))
            }
        } ?: run {
            tripViewModel = null
        }

        // Scoped to this fragment, unlike the trip view model above, so it is created anew with
        // the fragment.
        ViewModelProvider(this, viewModelFactory.get())[ServiceListViewModel::class.java].apply {
            // Only the trip limit is requested here; services are loaded once the maxTrips
            // observer below fires.
            loadMaxTrips()

            this@SendOnGoingRequestsFragment.observeNonNull(services) { services ->
                Logger2.debug("Received Services: $services")
                // The loading flag stays true while fewer services than the limit are listed. For
                // example, maxTrips 3 with 2 services gives true, and 3 services gives false. If
                // maxTrips has no value yet, the flag is left as it was.
                maxTrips.value?.let { maxTrips ->
                    binding.loading = maxTrips > services.size
                }
                adapterLazy.value.setItems(services)
            }

            // Each new maxTrips value triggers another services load, which then reaches the
            // services observer above.
            this@SendOnGoingRequestsFragment.observeNonNull(maxTrips) {
                loadServices()
            }

            // When a ride id arrives, the host activity is finished and the trip fare screen is
            // opened with bill details for that order.
            this@SendOnGoingRequestsFragment.observeNonNull(rideId) { orderId ->
                activity?.let { activity ->
                    activity.finish()
                    startActivity(
                        TripFareActivity.createIntent(
                            activity,
                            tripFareData = TripFareData.TripBillDetails(orderId)
                        )
                    )
                }
            }

            // The list view model's progress, session-expiry and houston streams get their own
            // handler types, separate from the ones attached to the trip view model.
            this@SendOnGoingRequestsFragment.observeNonNull(progressLive, StartWithToastLauncher(this@SendOnGoingRequestsFragment))
            this@SendOnGoingRequestsFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SendOnGoingRequestsFragment))
            this@SendOnGoingRequestsFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@SendOnGoingRequestsFragment))
        }.also {
            ongoingRequestsViewModel = it
        }
    }

    private fun setupUI() {
        binding.recyclerView.addItemDecoration(SpacingDecoration(resources.getDimensionPixelOffset(Dimens.list_item_spacing), 0))
        binding.recyclerView.adapter = adapterLazy.value
    }

    // region Companion Object
    companion object {
        fun create() = SendOnGoingRequestsFragment()
    }
    // endregion
}
