/*
 * Shows a trip's fare summary and payment actions, driven by the tripFareState held by
 * TripFareViewModel. newInstance stores isPastOrder and TripFareData in the arguments, keyed by
 * class names. onViewCreated reads the flag, then observeViewModel loads the fare data into the
 * state, binds the sub-views and buttons, and registers LiveData observers. Those observers turn
 * state changes into UI: a countdown on the mobile money button, navigation to the receipt,
 * failure messages, retry results, and finishing the host activity when payment completes. The
 * viewModel field is assigned only after all binding and registration, so handlers that read it
 * rather than the local instance depend on that order.
 */
package com.gartara.presentation.ui.tripfare

import analytics.CompositeAnalyticsProvider
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ui.button.SBButtonData
import ui.button.SBButtonStyle
import ui.button.SBButtonType
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.RetryBillResult
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.activity.orders.info.OrderInfoFragment
import app.inject.fragments.ComponentData
import app.databinding2.TripFareSummaryBinding
import app.analytics3.OrderEvents
import app.helpers.formatAmount
import app.helpers.hideKeyboard
import app.helpers.orderPaymentLabel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.showFailure
import app.request.model.OrderSummary
import app.R.color as ColorRes
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as Strings
import app.ui.helpers.showToast
import trip.TripFareViewModel
import java.io.IOException
import java.util.Locale

class TripFareFragment : BaseFragment() {

    private var screenTitleRes: Int = ResourceIds.fragment_trip_fare
    private var statusBarColorRes = ColorRes.trip_fare_status_bar

    private lateinit var viewModel: TripFareViewModel

    private lateinit var binding: TripFareSummaryBinding
    private val screenName = ""
    private var isPastOrder  = false

    override fun getLayoutId(): Int = screenTitleRes

    override val screenNameForAnalytics: String
        get() = screenName

    override fun getStatusBarColor(): Int = statusBarColorRes


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The host's container is passed only as the parent for layout parameters; attachToRoot is
        // false, so the fragment machinery attaches the returned root itself.
        val viewGroup = activity?.findViewById<ViewGroup>(IdRes.container)

        binding = TripFareSummaryBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
        // Lets LiveData referenced from the layout's binding expressions update the views while
        // this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val message = "${javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"
        // The key must match the one newInstance writes. If the argument is missing, an
        // IOException is thrown and no view model wiring happens.
        arguments?.getSerializable("${Boolean::class.javaObjectType.name}")?.let {
            isPastOrder = it as Boolean
            observeViewModel()
        } ?: throw IOException(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {

        // The view model is scoped to this fragment and created by the injected factory.
        val tripFareViewModel = ViewModelProvider(this, viewModelFactory.get()).get(TripFareViewModel::class.java)

        tripFareViewModel.run {
            val message = "${this@TripFareFragment.javaClass.simpleName} needs a ${TripFareData::class.java.simpleName} to populate"
            if (arguments == null) {
                throw IOException(message)
            }
            val tripFareData = arguments?.getParcelable<Parcelable>("${TripFareData::class.java.name}") as TripFareData
            // The fare data goes into the state before any view is bound to that state.
            tripFareState.updateTripData(tripFareData)

            binding.setTripFare(tripFareState)
            // In the pending bill view, the primary action auto-selects a payment method and the
            // secondary action pays in cash.
            binding.pendingBill.bindData(
                viewModel = tripFareState,
                owner = viewLifecycleOwner,
                onPrimaryButtonClick = tripFareState::autoSelectPaymentMethod,
                onSecondaryButtonClick = tripFareState::payWithCash
            )

            binding.promoView.bindData(viewModel = tripFareState, owner = viewLifecycleOwner)

            binding.reviewView.bindData(viewModel = tripFareState, owner = viewLifecycleOwner)
            binding.fareDetails.bindData(viewModel = tripFareState, owner = viewLifecycleOwner)

            // The report view's action hides the keyboard and then pays in cash through the same
            // state method as the cash buttons.
            binding.reportView.bindData(
                viewModel = tripFareState, componentData =  ComponentData(
                    text = getString(Strings.pay_with_cash),
                    onClick = {
                        this@TripFareFragment.hideKeyboard()
                        viewModel.tripFareState.payWithCash()
                    }
                ), owner = viewLifecycleOwner
            )

            binding.rateButton.setButtonData(
                SBButtonData(
                    getString(Strings.pay_mobile_money),
                    onClick = tripFareState::autoSelectPaymentMethod,
                    sbButtonStyle = SBButtonStyle.LessHighMoreRadius,
                    sbButtonType = SBButtonType.UnElevated
                )
            )
            binding.doneButton.setButtonData(
                SBButtonData(
                    getString(Strings.report_driver),
                    onClick = tripFareState::showReportDriver,
                    sbButtonStyle = SBButtonStyle.LessHighMoreRadius,
                    sbButtonType = SBButtonType.UnElevated
                )
            )

            binding.payButton.setButtonData(
                SBButtonData(
                    getString(Strings.pay_as_cash),
                    onClick = tripFareState::payWithCash,
                    sbButtonStyle = SBButtonStyle.LessHighMoreRadius,
                    sbButtonType = SBButtonType.Outline
                )
            )

            // A positive count shows a loading state with the count in the label, for example 3
            // gives the countdown text with "3". A count of 0 restores the plain mobile money
            // label.
            observeNonNull(tripFareState.ratingCountdown) { count ->
                binding.rateButton.setLoading(count > 0)
                binding.rateButton.setText(if (count > 0) getString(Strings.pay_mobile_money_countdown, count.toString()) else getString(Strings.pay_mobile_money))
            }

            // The id is cleared before navigating, so the receipt screen is pushed once per
            // emitted id; the non-null assertion relies on observeNonNull skipping nulls.
            observeNonNull(tripFareState.tripOrderId) { orderId: String? ->
                tripFareState.clearTripOrderId()
                pushStack(OrderInfoFragment.newInstance(orderId!!, OrderInfoFragment.Tab.RECEIPT))
            }

            observeNonNull(failureLive) {
                this@TripFareFragment.showFailure(it)
            }

            // Analytics are logged before finishing. In TripFareActivity, finish may open
            // MainActivity instead of closing.
            observeNonNull(tripFareState.payCompleted){
                logOrderAnalytics()
                activity?.finish()
            }


            // An invalid ride state closes the screen; every other failure is shown to the user.
            observeNonNull(failure) { failure ->
                when (failure) {
                    is Failure.InvalidRideState -> {
                        activity?.finish()
                    }
                    else -> this@TripFareFragment.showFailure(failure)
                }
            }

            // The pending bill row shows only when the ride cost exceeds the prepayable money. For
            // example, a cost of 12.0 with 5.0 prepayable shows the row, labels the button with
            // the currency and the formatted 5.0, and hides the pay-for-all button. A cost of 5.0
            // with 5.0 prepayable hides the row.
            observeNonNull(billAmount) { (rideCost, prepayableAmount) ->
                binding.pendingBill.tripFarePendingLastBillBinding.pendingBill.setVisibleOrGone(rideCost > prepayableAmount.money)
                if (rideCost > prepayableAmount.money) {
                    binding.pendingBill.tripFarePendingLastBillBinding.payForPending.apply {
                        setText(getString(
                            Strings.pay_pending_bill,
                            prepayableAmount.currency,
                            prepayableAmount.money.formatAmount()
                        ))
                        binding.pendingBill.tripFarePendingLastBillBinding.payForAll.setGone()

                    }
                }
            }

            observeNonNull(retryBillResult) {
                when (it) {
                    RetryBillResult.AlreadyPaid -> {
                        // A bill that is already paid is treated as a finished ride.
                        viewModel.tripFareState.markRideCompleted()
                    }
                    is RetryBillResult.WaitFewTime -> {
                       showToast(requireContext(), it.message)
                    }
                    is RetryBillResult.Other -> {
                        // A null message becomes an empty snackbar text.
                        showSnackbar(it.message ?: "", "")
                    }
                    RetryBillResult.Success -> {

                    }
                }
            }

            observeNonNull(tripFareState.selectedRatingBreakDown) {
                // The details layout's current width is the available width, and each word view is
                // sized with measureWidth.
                binding.reportView.bindWords(
                    word = it,
                    owner = viewLifecycleOwner,
                    screenWidth = binding.detailsLayout.width,
                    measureViewWidth = { view -> measureWidth(view) }
                )
            }

            // Progress, session expiry and other events are handed to launchers that act on this
            // fragment.
            observeNonNull(progressLive, StartWithToastLauncher(this@TripFareFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@TripFareFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@TripFareFragment))
        }

        viewModel = tripFareViewModel
    }



    private fun measureWidth(view: View): Int {
        // activity.display is available from API 30 (R); older releases use the window manager's
        // default display.
        val display : Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            activity?.windowManager?.defaultDisplay
        }

        val point = Point()

        // With no activity, the display is null and the point stays at 0 by 0.
        display?.getSize(point)

        // The display size in pixels is passed directly as the two measure specs, and the
        // resulting measured width is returned.
        view.measure(point.x, point.y)
        return view.measuredWidth
    }


    private fun logOrderAnalytics(){

        // Analytics are sent only when the state returns a five-star order. The provider is cast
        // to CompositeAnalyticsProvider to set the user property.
        val order = viewModel.tripFareState.getFiveStarOrder()
        if (order != null) {
            (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(OrderEvents.firstPurchaseEvent(buildAnalyticsEvent(order)))
        }

    }

    private fun buildAnalyticsEvent(order: Order): OrderSummary {
        val receipt = order.receipt
        // A missing receipt gives a total of 0.0. The payment label is upper-cased using the
        // default locale.
        return OrderSummary(
            order.id,
            order.toKnownServiceType().name,
            receipt?.total ?: 0.0,
            order.orderPaymentLabel(resources).toUpperCase(Locale.getDefault())
        )
    }

    companion object {
        fun newInstance(isPastOrder: Boolean, tripFareData: TripFareData): TripFareFragment {
            // A new fragment has no arguments, so the first block creates the Bundle and the
            // second reuses it. Both keys match the reads in onViewCreated and observeViewModel.
            val confirmationFragment = TripFareFragment()
            (confirmationFragment.arguments ?: run {
                confirmationFragment.arguments = Bundle()
                confirmationFragment.arguments
            })?.apply { putSerializable("${Boolean::class.javaObjectType.name}", isPastOrder) }

            (confirmationFragment.arguments ?: run {
                confirmationFragment.arguments = Bundle()
                confirmationFragment.arguments
            })?.apply { putParcelable("${TripFareData::class.java.name}", tripFareData) }

            return confirmationFragment
        }
    }
}
