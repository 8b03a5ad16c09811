/*
 * Shows a bottom sheet listing the ongoing ride requests for the controller's current ride type.
 * onViewCreated sets the toolbar title and new-request card from that ride type, attaches the
 * adapter, wires the clicks, then subscribes to the view model's trips stream. Each emission
 * refreshes the list and the card's limit state. It then either resets the ride state for a
 * business request or closes the sheet when no requests remain. The sheet height is reported
 * lazily through heightObservable, which reads the inflated binding, so it must be subscribed only
 * after onCreateView.
 */
package com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.WindowInsetsCompat
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.databinding2.OngoingRideBinding2 as OngoingRideBinding
import app.factories.RideViewModel
import app.helpers.getScreenSize
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.ride.list.OnGoingRideAdapter
import app.R.layout as ResourceIds
import app.R.string as StringRes

class OngoingRideRequestsFragment : RideBaseBottomSheetFragment() {

    companion object {
        fun newInstance() = OngoingRideRequestsFragment()
    }

    private lateinit var binding: OngoingRideBinding
    override val layoutResId = ResourceIds.fragment_ongoing_ride_requests
    /**
     * Every subscription builds a new Single and registers its own layout listener, so the height
     * is measured once per subscriber.
     */
    override val heightObservable: Single<Int>
        get() = Single.create {
            waitForLayout(it)
        }

    private val screenName = OngoingRideRequestsFragment::class.simpleName ?: ""

    override val screenNameForAnalytics: String get() = screenName

    /**
     * Created on first access; a tapped item is forwarded to syncRideState, and the tap does
     * nothing while viewModel is null.
     */
    val adapter by lazy {
        OnGoingRideAdapter {
            viewModel?.syncRideState(it)
        }
    }

    // LifeCircle --------------------------------------------------------------------------------------------------------->>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OngoingRideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindListeners()
        viewModel?.apply {
            observeRequests(this)
        }
    }

    // Methods ------------------------------------------------------------------------------------------------------------>>
    // Stretches the root to the screen height plus the window's top and bottom insets, then emits its laid out height
    private fun waitForLayout(emitter: SingleEmitter<Int>) {
        // The listener can fire several times; a height of 0 means the root has not been laid out
        // yet, so it keeps waiting.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only API 30 and above add the system bar insets; older versions use 0. Example:
                // screen height 2000, top inset 60, bottom inset 120 gives a minimum height of
                // 2180.
                val offset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsets = activity?.windowManager?.currentWindowMetrics?.windowInsets
                    (windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0) +
                            (windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0)
                } else
                    0

                binding.rootLayout.minimumHeight = getScreenSize(requireContext()).y + offset
                val height = binding.rootLayout.height
                // The listener is removed before emitting, so the Single succeeds once and later
                // layouts are ignored.
                if (height != 0) {
                    binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(height)
                }
            }
        })
    }

    fun setupViews() {
        controller?.apply {
            binding.apply {
                // rideType!! throws if the controller has no ride type; the when covers BODA and
                // CAR with no else branch.
                newRequestCard.setRideType(rideType!!)
                toolbar.title = when (rideType!!) {
                    RideType.BODA -> {
                        getString(StringRes.ongoing_boda_requests_title)
                    }
                    RideType.CAR -> {
                        getString(StringRes.ongoing_car_requests_title)
                    }
                }
            }
        }
        // The adapter is attached before hideSheet so the list is ready when the sheet is shown
        // again.
        binding.recyclerView.adapter = adapter
        hideSheet()
    }

    fun bindListeners() {
        binding.apply {
            // Tapping the new-request card resets the controller's state, going through the
            // controller rather than the view model.
            newRequestCard.setOnClick { controller?.resetState() }
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    fun observeRequests(viewModel: RideViewModel) {
        // The work runs on the io scheduler and results arrive on the main thread, so adapter and
        // view updates happen there.
        viewModel.getTripsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (data, maxRequests) ->
                    adapter.submitList(data)
                    // maxRequests!! throws if the stream emits a null limit. Example: 3 trips with
                    // a limit of 3 gives reachedMaxRequests = true.
                    val reachedMaxRequests = data.size >= maxRequests!!
                    binding.newRequestCard.setLimitState(reachedMaxRequests)
                    val hasBusinessRequest = viewModel.getRideState().hasBusinessRequest()
                    // With a business request, the ride state is reset only while under the limit.
                    // Without one, an empty list closes the sheet. A non-empty list with no
                    // business request leaves things unchanged.
                    if (hasBusinessRequest) {
                        if (!reachedMaxRequests) viewModel.getRideState().resetState()
                    } else if (!hasBusinessRequest && data.isEmpty())
                        onBackPressed()
                }
                .addTo(disposables)
    }

}
