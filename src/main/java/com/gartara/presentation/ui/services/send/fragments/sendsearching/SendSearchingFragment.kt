/*
 * Shows a bottom sheet for a send that is waiting to be picked up. The Service.Send handed to
 * newInstance is stored in the arguments and read back by both setupUI and the retry dialog.
 * onViewCreated runs four steps in order: it builds the UI and route, observes the loading and
 * failure state, wires the retry button, and sets the starting ETA. The pickup and the first two
 * stops go into one list, and any further stops go into a second list. Once layout has finished,
 * the sheet's measured height is passed to the view model.
 */
package com.gartara.presentation.ui.services.send.fragments.sendsearching

import ride.address.AddressAdapter
import ride.address.AddressType
import ride.address.SearchOrderedAddress
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.databinding2.ActivityHistoryBinding
import app.cache.di.DialogConfig
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.show
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import logging.Logger2
import app.R.layout as ResourceIds
import app.R.string as StringRes

class SendSearchingFragment : SendBaseBottomSheetFragment() {
    companion object {
        fun newInstance(send: Service.Send) =
            SendSearchingFragment().apply {
                arguments = Bundle().apply {
                    // The key is the fully qualified class name of Service.Send, and both readers
                    // use this same key to get the send back.
                    putParcelable(Service.Send::class.java.name, send)
                }
            }
    }

    override val screenNameForAnalytics: String = SendSearchingFragment::class.java.simpleName
    override fun getLayoutId(): Int = ResourceIds.fragmentSendSearching

    /**
     * Passing true enables the callback as soon as it is created. A back press then shows a dialog
     * and sets the ETA to 3 instead of running the default back navigation.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showGartaRaDialog(
                DialogConfig.ResourceDialogConfig(
                    titleRes = StringRes.backPressDialogTitle,
                    negativeButtonRes = null,
                    positiveButtonRes = StringRes.backPressDialogNegative,
                ),
                null,
            )
            getViewModel()?.setEtaMinutes(3)
        }
    }
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHistoryBinding

    /**
     * Both adapters are created lazily, on first use inside setupUI.
     */
    private val stopsAdapter: AddressAdapter by lazy { AddressAdapter() }
    private val extraStopsAdapter: AddressAdapter by lazy { AddressAdapter() }

    // Emits the bottom sheet height once the content has been laid out
    override fun getStateObservable(): Single<Int> = Single.create { emitter ->
        binding.contentContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The header is hidden again on every layout pass until a usable height exists,
                // and is shown only after that height is emitted.
                binding.headerLayout.setGone()
                // The value is the empty container's height plus 20. For example, a 300 px
                // container gives 320.
                val bHeight = binding.emptyContainer.height + 20
                Logger2.d("calculateBottomSheetHeight $bHeight")
                // A height of zero means the container has not been measured yet. The listener
                // stays attached and waits for a later pass, so the Single may never emit if the
                // height stays zero.
                if (binding.emptyContainer.height != 0) {
                    binding.contentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(bHeight)
                    binding.headerLayout.show()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActivityHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
        setupListeners()
        setInitialEta()
    }

    private fun setInitialEta() {
        // Runs last in onViewCreated, so the ETA starts at 4 after the route and lists are set up.
        getViewModel()?.setEtaMinutes(4)
    }

    private fun setupListeners() {
        binding.retryButton.setOnClickListener {
            showServicesDialog(
                preset = DialogPreset.RideReasonPreset(
                    withReason = true,
                    rideType = RideType.BODA,
                    isRideAccepted = false,
                ),
                listener = object : ExtendedTextDialogListener {
                    override fun onTextInput(input: String) {
                        // The reason text typed into the dialog is passed to cancelSend together
                        // with the send from the arguments.
                        getViewModel()?.cancelSend(
                            send = run {
                                val s = "${this@SendSearchingFragment::class.java.simpleName} " +
                                        "needs a ${Service.Send::class.java.simpleName} to populate"
                                // Null arguments raise an IOException. Arguments without the send
                                // key fail at the cast to the non-null Service.Send.
                                if (arguments == null) throw IOException(s)
                                arguments?.getParcelable<Parcelable>(Service.Send::class.java.name) as Service.Send
                            },
                            reason = input,
                        )
                    }
                }
            )
        }
    }

    private fun setupUI() {
        // The text is set only when the view model, trip details and sbNumber are all present. The
        // number itself is not used in the text.
        getViewModel()?.tripDetails?.sbNumber?.toInt()?.let {
            binding.emptyText.text = getString(StringRes.emptyStateText)
        }
        getViewModel()?.drawSendRoute(
            send = run {
                val s = "${this@SendSearchingFragment::class.java.simpleName} " +
                        "needs a ${Service.Send::class.java.simpleName} to populate"
                if (arguments == null) throw IOException(s)
                arguments?.getParcelable<Parcelable>(Service.Send::class.java.name) as Service.Send
            },
        )

        binding.itemsList.adapter = stopsAdapter

        binding.historyList.adapter = extraStopsAdapter

        getViewModel()?.let { viewModel ->
            val destinations = viewModel.tripStore.getOrdersCopy()
            val addressesList = mutableListOf<SearchOrderedAddress>()
            val historyAddressesList = mutableListOf<SearchOrderedAddress>()
            viewModel.tripStore.getOrigin()?.let {
                val previousAddress = SearchOrderedAddress(
                    addressType = AddressType.PICKUP,
                    address = it.location.address,
                    order = 0,
                )
                // The origin, when present, becomes the PICKUP entry with order 0 at the head of
                // the main list.
                addressesList.add(0, previousAddress)
            }

            // With two or more destinations, every shown stop is typed STEP. A single destination
            // is typed DESTINATION.
            val destinationsType =
                if (destinations.size > 1) AddressType.STEP else AddressType.DESTINATION
            // Only the first two destinations go into the main list. For example, with 5
            // destinations, indices 0 and 1 appear here and indices 2 to 4 go to the history list
            // as STEP entries.
            val destinationStops = destinations.take(2).map {
                SearchOrderedAddress(
                    addressType = destinationsType,
                    address = it.placeDetails.location.address,
                    order = it.order)
            }
            addressesList.addAll(destinationStops)
            stopsAdapter.setItems(addressesList)
            // The sublist comes from a fresh getOrdersCopy call, sliced from index 2 up to the
            // size of the earlier copy.
            if (destinations.size > 2)
                historyAddressesList.addAll(
                    viewModel.tripStore.getOrdersCopy().subList(2, destinations.size)
                        .map { destination ->
                            SearchOrderedAddress(
                                addressType = AddressType.STEP,
                                address = destination.placeDetails.location.address,
                                order = destination.order)
                        }
                )
            extraStopsAdapter.setItems(historyAddressesList)

            // Posting waits until the list is attached. Each post creates its own Single with its
            // own layout listener, and both pass their height to setSelectedPassengers. The
            // subscriptions are held in disposables.
            binding.itemsList.post {
                getStateObservable().subscribe { height ->
                    viewModel.setSelectedPassengers(height)
                }.addTo(disposables)
            }

            binding.historyList.post {
                getStateObservable().subscribe { height ->
                    viewModel.setSelectedPassengers(height)
                }.addTo(disposables)
            }
        }
        setupDragListener(binding.contentContainer)
        // The callback is stored on the navigator's current state value. If that value is null,
        // nothing is stored and the next step registers nothing.
        getViewModel()?.navigator?.stateLiveData?.value?.backCallback = backCallback
        getViewModel()?.navigator?.stateLiveData?.value?.backCallback?.let {
            // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                it
            )
        }
    }

    private fun observeViewModel() {
        withViewModel {
            this@SendSearchingFragment.observeNonNull(loading) { showLoading ->
                binding.retryButton.setVisibleOrGone(!showLoading)
                binding.progressBar.setVisibleOrGone(showLoading)
            }
            // When the failure has no message, the generic error text is shown, and the Snackbar's
            // button runs the failure's retryAction.
            this@SendSearchingFragment.observeNonNull(failureLive) { failure ->
                showSnackbar(
                    text = failure.message ?: getString(StringRes.genericErrorMessage),
                    buttonText = getString(StringRes.retryLabel),
                    action = failure.retryAction,
                )
            }
        }
    }
}
