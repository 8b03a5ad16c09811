/*
 * Shows a bottom sheet step that draws the trip route on the map, takes a whole number typed by
 * the user and sends the order. The host view model from getViewModel() supplies trip details, the
 * map manager and the trip store, while a separate TripSendViewModel scoped to this fragment sends
 * the order and reports loading, results and failures. onViewCreated runs the steps in a fixed
 * order: setupUI, then observeViewModel, which assigns tripSendViewModel, then setupListeners,
 * whose send button reads that field.
 */
package com.gartara.presentation.ui.services.send.fragments.send_pair

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding2.TextInputBinding
import app.geo.PolylineDecoder
import app.helpers.hideKeyboard
import app.helpers.safeLet
import app.helpers.showKeyboard
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import logging.Logger2
import app.map.AddPolyLineDataHolder
import app.map.marker.SendState
import app.trip.TripSendViewModel
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import io.reactivex.Single

class SendPairFragment : SendBaseBottomSheetFragment() {

    companion object Factory {
        fun newInstance(): SendPairFragment {
            return SendPairFragment()
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_send_pair

    private val screenName: String
        get() = SendPairFragment::class.java.simpleName

    override val screenNameForAnalytics: String
        get() = screenName

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TextInputBinding
    private lateinit var tripSendViewModel: TripSendViewModel

    // Emits the bottom sheet height once the container has been laid out.
    override fun getStateObservable(): Single<Int> =
        Single.create { e ->
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                // Layout passes can report a height of 0 before the container is measured, so
                // those are skipped and the listener waits for the first nonzero height.
                override fun onGlobalLayout() {
                    val height = binding.container.height
                    Logger2.appLogWriter.log("calculateBottomSheetHeight $height")
                    if (height != 0) {
                        // The listener is removed before emitting, so later layout passes cannot
                        // call onSuccess a second time.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        e.onSuccess(height)
                    }
                }
            }
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // If the subscriber disposes before a height arrives, the listener is detached so it
            // does not keep firing.
            e.setCancellable { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = TextInputBinding.inflate(inflater, container, false)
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
    }

    private fun setupUI() {
        drawRoute()
        // Uses the same ETA value of 3 that the input's focus and click handlers set.
        getViewModel()?.setEtaMinutes(3)
        binding.setText("")

        setupDragListener(binding.container)
        // The tab starts in the unselected style until the input gains focus.
        updatePairTabStyle(false)
    }

    private fun drawRoute() {
        getViewModel()?.let { model ->
            val tripDetails = model.tripDetails
            // With no encoded polyline, or one that decodes to no points, nothing is drawn.
            val encoded = tripDetails.polyLine ?: return

            val decoded = PolylineDecoder.decode(encoded)
            if (decoded.isEmpty()) return

            // Endpoints fall back to the route itself. For decoded points [A, B, C] with no pickup
            // and no drop-offs, pickup becomes A and the drop-off becomes C. Because decoded is
            // non-empty here, both end up non-null.
            val pickup = tripDetails.pickup?.location
                ?: decoded.firstOrNull()?.let { Location(it.latitude, it.longitude, "") }

            val dropOff = tripDetails.multiDropOffs.lastOrNull()
                ?.placeDetails?.location
                ?: decoded.lastOrNull()?.let { Location(it.latitude, it.longitude, "") }

            safeLet(pickup, dropOff, encoded) { pick, drop, poly ->
                val dest = model.mapManager.createDestinationMarker(drop, "SEND_PAIR_POLYLINE_DROP_OFF")
                val driver = model.mapManager.createOriginMarker(pick, "SEND_PAIR_POLYLINE_PICKUP")
                // The route and both markers go to the map as one stop, tagged with the
                // SEND_PAIR_* strings.
                getViewModel()?.mapManager?.setStop(
                    AddPolyLineDataHolder(poly, "SEND_PAIR_POLYLINE", dest, driver)
                )
            }
        }
    }

    private fun observeViewModel() {

        withViewModel {
            // A passenger count of 4 dismisses the keyboard.
            this@SendPairFragment.observeNonNull(passengerCount) { count ->
                if (count == 4) {
                    this@SendPairFragment.hideKeyboard()
                }
            }

        }

        val factory = viewModelFactory.get() as ViewModelProvider.Factory

        // This is scoped to this fragment, so it is a different instance from the host view model
        // returned by getViewModel().
        val vm = ViewModelProvider(this@SendPairFragment, factory)[TripSendViewModel::class.java]
        with(vm) {
            // While loading, the progress indicator replaces the send button, so it cannot be
            // tapped again.
            this@SendPairFragment.observeNonNull(loadingLive) { loading ->
                binding.button.setVisibleOrGone(!loading)
                binding.progress.setVisibleOrGone(loading)
            }

            this@SendPairFragment.observeNonNull(sendResult) { order ->
                getViewModel()?.observeOrderEvents(order.obtainOrderId())

                getViewModel()?.tripStore?.publishSend(order)
            }

            this@SendPairFragment.observeNonNull(failureLive) { failure ->
                if (failure is Failure.DriverNotFound)
                    getViewModel()?.navigateTo(
                        SendState.PairUnavailableState(false, true)
                    )
                else {
                    showSnackbar(
                        failure.message ?: getString(R.string.server_error),
                        getString(R.string.ok),
                        action = failure.retryAction
                    )
                }
            }

            this@SendPairFragment.observeNonNull(progressLive, StartWithToastLauncher(this@SendPairFragment))
            this@SendPairFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SendPairFragment))
            this@SendPairFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@SendPairFragment))

        }

        tripSendViewModel = vm
    }

    private fun setupListeners() {
        binding.button.setOnClickListener {
            this@SendPairFragment.hideKeyboard()
            // Text that is not a whole number ends the click without feedback: "12" gives 12,
            // while "1.5" or "" gives null and nothing is sent.
            val amount = binding.text?.toIntOrNull() ?: return@setOnClickListener
            // The number is stored before tripDetails is checked, so it is kept even if the order
            // is not sent.
            getViewModel()?.tripStore?.setSbNumber(amount)
            val body = getViewModel()?.tripDetails ?: return@setOnClickListener
            tripSendViewModel.sendOrder(body)
        }

        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                this@SendPairFragment.hideKeyboard()
            } else {
                this@SendPairFragment.showKeyboard()

                getViewModel()?.setEtaMinutes(3)
            }
            updatePairTabStyle(hasFocus)
        }

        // Tapping an input that already has focus does not trigger the focus listener, so the ETA
        // is reset here as well.
        binding.input.setOnClickListener {
            getViewModel()?.setEtaMinutes(3)
        }
    }

    private fun updatePairTabStyle(selected: Boolean) {
        // Each branch sets the background, typeface and text colour, so the tab never keeps a mix
        // of the two styles.
        if (selected) {
            binding.frame.setBackgroundResource(R.drawable.bg_pair_tab_selected)
            binding.label.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.label.setTextColor(ContextCompat.getColor(requireContext(), R.color.pair_tab_text_selected))
        } else {
            binding.label.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.frame.setBackgroundResource(R.drawable.bg_pair_tab_default)
            binding.label.setTextColor(ContextCompat.getColor(requireContext(), R.color.pair_tab_text_default))
        }
    }
}
