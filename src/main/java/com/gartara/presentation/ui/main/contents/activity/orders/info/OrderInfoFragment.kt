/*
 * Shows one order's summary header, a tabbed card area with details and (when a receipt exists) a
 * receipt, and a call-support button. newInstance packs the order id and the initial tab into
 * arguments. onViewCreated unpacks them, wires the toolbar and call button, then gets an
 * activity-scoped MainViewModel and a fragment-scoped HelpViewModel. Each order emission rebuilds
 * the tabs, which swap an OrderInfoCardFragment into the card container, while the country code
 * emission fills the header from the loaded order. The call button runs a CALL_PHONE permission
 * request; on grant it asks the view model for the help number, which its observer dials.
 */
package com.gartara.presentation.ui.main.contents.activity.orders.info

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.analytics3.OrderEvents
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.dialPhone
import app.helpers.formatTimestampWithDay
import app.helpers.showFailure
import app.helpers.observeNonNull
import app.helpers.orderPaymentLabel
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.help2.HelpViewModel
import app.main.MainViewModel
import app.request.model.OrderSummary
import app.helpers.formatAmount
import analytics.CompositeAnalyticsProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.R
import java.io.IOException
import java.util.Locale

class OrderInfoFragment : BaseFragment() {

    override val screenNameForAnalytics: String = "order_info_screen"
    override fun getLayoutId(): Int = R.layout.fragment_order_info
    override fun getStatusBarColor(): Int = R.color.order_info_status_bar

    /**
     * Assigned in setUpViewModels, so the click listeners, ratingListener and ratingLive must run
     * after onViewCreated or they throw UninitializedPropertyAccessException.
     */
    private lateinit var helpViewModel: HelpViewModel
    /**
     * Null when the fragment had no activity at setup; its users then skip the rating submission
     * and fall back to an empty tier list.
     */
    private var mainViewModel: MainViewModel? = null

    //region fields
    private var orderId: String? = null
    /**
     * Filled from arguments in onViewCreated and read by setUpTabs on every order emission to pick
     * the tab to select.
     */
    private var selectedTab: Tab? = null
    //endregion

    companion object {
        /**
         * Both keys are class names, of String and of Tab, and onViewCreated builds the same
         * strings to read them back; changing one side without the other makes onViewCreated
         * throw.
         */
        fun newInstance(orderId: String, selectedTab: Tab = Tab.DETAILS) =
            OrderInfoFragment().apply {

                arguments = (arguments ?: Bundle()).apply {
                    putSerializable("" + String::class.java.name, orderId)
                }

                arguments = (arguments ?: Bundle()).apply {
                    putSerializable("" + Tab::class.java.name, selectedTab)
                }
            }
    }

    /**
     * Pops back first, then submits the rating against the order that helpViewModel currently
     * holds. If no order is loaded or mainViewModel is null, the rating is dropped without notice.
     * The lambda is built once, on first use.
     */
    val ratingListener: (Float) -> Unit by lazy {
        { rating ->
            onBackPressed()
            helpViewModel.order.value?.also {
                mainViewModel?.rideTripViewModel?.submitRating(rating, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        "${this::class.java.simpleName} needs a ${Tab::class.java.simpleName} to populate".apply {
            arguments?.getSerializable("${Tab::class.java.name}")?.also {
                selectedTab = it as Tab
            } ?: throw IOException(this)
        }

        "${this::class.java.simpleName} needs a ${String::class.java.simpleName} to populate".apply {
            arguments?.getSerializable("${String::class.java.name}")?.also {
                orderId = it as String
            } ?: throw IOException(this)
        }

        // Listeners can be set first because their lambdas read helpViewModel only at click time.
        // setUpViewModels must follow argument parsing because it needs orderId.
        setUpListeners()
        setUpViewModels()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Reached from the base class, the call button and the snackbar retry. On grant it loads the
     * help phone; on denial it offers a retry that comes back here.
     */
    override fun onRequestCodeResult() {
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            ::getNumber,
            ::permissionDenied
        )
    }

    private fun getNumber() {
        helpViewModel.loadHelpPhone()
    }

    private fun permissionDenied(deniedPermissions: List<String>, neverAskAgain: Boolean) {
        showSnackbar(
            getString(R.string.call_permission_denied),
            getString(R.string.call_permission_retry),
            action = { onRequestCodeResult() })
    }

    private fun setUpListeners() {
        requireView().findViewById<MaterialToolbar>(R.id.order_info_toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // One click both starts the permission request and records a contact-support user
        // property. The property is set only once an order is loaded, since buildOrderSummary
        // returns null before that.
        requireView().findViewById<Button>(R.id.call_button).setThrottledClickListener {
            onRequestCodeResult()
            buildOrderSummary()?.apply {
                (analyticsService.get() as CompositeAnalyticsProvider)
                    .setUserProperty(OrderEvents.orderContactSupportEvent(this))
            }
        }
    }

    /**
     * Returns null until the order LiveData has a value. An order without a receipt reports an
     * amount of 0.0, and the payment label is upper-cased in the default locale.
     */
    private fun buildOrderSummary(): OrderSummary? {
        return helpViewModel.order.value?.let { order ->
            OrderSummary(
                orderId = order.id,
                orderType = order.toKnownServiceType().name,
                orderAmount = order.receipt?.total ?: 0.0,
                orderPaymentMethod = order.orderPaymentLabel(resources).toUpperCase(Locale.getDefault())
            )
        }
    }

    private fun setUpViewModels() {
        // Scoped to the activity, so this is the same MainViewModel instance, with the same
        // rideTripViewModel, that other users of that activity scope get.
        mainViewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory.get())[MainViewModel::class.java].apply {
                observeNonNull(progressLive, StartWithToastNotifier(this@OrderInfoFragment))
                observeNonNull(sessionExpiredLive, StartActivityNotifier(this@OrderInfoFragment))
                observeNonNull(houstonLive, StartActivityOnUnit(this@OrderInfoFragment))
            }
        }

        helpViewModel = ViewModelProvider(this, viewModelFactory.get())[HelpViewModel::class.java].apply {
            // Loading starts before the observers attach. LiveData still delivers its latest value
            // to an observer registered later, so an early result is not lost.
            loadOrderAndRating(orderId!!)

            observeNonNull(order) { onOrderLoaded() }

            observeNonNull(helpPhone) {
                context?.also { context ->
                    dialPhone(context, it)
                }
            }

            // The header is filled only from this emission and reads the order value at that
            // moment. If no order is loaded yet, the call changes nothing.
            observeNonNull(countryIso) { countryIso ->
                setUpOrderSelectedDetails(countryIso)
            }

            observeNonNull(failureLive, this@OrderInfoFragment::showFailure)

            observeNonNull(progressLive, StartWithToastLauncher(this@OrderInfoFragment))

            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@OrderInfoFragment))

            observeNonNull(houstonLive, StartActivityOnEvent(this@OrderInfoFragment))
        }
    }

    private fun onOrderLoaded() {
        setUpTabs()
        buildOrderSummary()
    }

    private fun showOrderCard(tabPosition: Int, order: Order) {
        // Position 1 is the receipt tab, and every other position, including 0, shows details.
        // This matches the tab order that setUpTabs builds.
        val orderFrag: Fragment = when (tabPosition) {
            1 -> OrderInfoCardFragment.newInstance(order, OrderInfoCardFragment.CardType.RECEIPT)
            else -> OrderInfoCardFragment.newInstance(order, OrderInfoCardFragment.CardType.DETAILS)
        }

        // Skips the transaction when the fragment has no activity or the activity is finishing, so
        // no card is committed during teardown.
        if (activity != null && !requireActivity().isFinishing) {
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .replace(R.id.order_info_card_container, orderFrag)
                .commit()
        }
    }

    private fun setUpOrderSelectedDetails(countryIso: String) {
        helpViewModel.order.value?.also { order ->

            when (order) {
                is Order.Ride -> {
                    requireView().findViewById<ImageView>(R.id.order_type_image).setImageResource(
                        when (order.tierType) {
                            TierType.CAR_STANDARD, TierType.CAR_XL, TierType.CAR_COMFORT -> R.drawable.ic_order_type_car
                            TierType.BIKE_PREMIUM, TierType.BIKE_STANDARD -> R.drawable.ic_order_type_bike
                            TierType.BIKE_EV -> R.drawable.ic_order_type_e_bike
                        }
                    )
                    requireView().findViewById<TextView>(R.id.order_type_name).text = when (order.rideType) {
                        RideType.CAR -> resources.getString(R.string.order_type_car)
                        RideType.BODA -> when {
                            // Nigeria gets its own boda label. The comparison ignores case, so
                            // "ng" and "NG" both match.
                            countryIso.equals(CountryIso2AlphaCode.NIGERIA.code, ignoreCase = true) ->
                                resources.getString(R.string.order_type_boda_nigeria)
                            else -> resources.getString(R.string.order_type_boda)
                        }
                    }
                }

                is Order.Send -> {
                    requireView().findViewById<ImageView>(R.id.order_type_image).setImageResource(R.drawable.ic_order_type_send)
                    requireView().findViewById<TextView>(R.id.order_type_name).text = resources.getString(R.string.order_type_send)
                }

                is Order.Food -> {
                    requireView().findViewById<ImageView>(R.id.order_type_image).setImageResource(R.drawable.ic_order_type_food)
                    requireView().findViewById<TextView>(R.id.order_type_name).text = order.merchant.name
                }
            }

            // With no receipt, the amount and currency views get null text and show empty.
            requireView().findViewById<TextView>(R.id.order_amount).text = order.receipt?.total?.let { total ->
                total.formatAmount()
            }

            requireView().findViewById<TextView>(R.id.order_currency).text = order.receipt?.currency

            requireView().findViewById<TextView>(R.id.order_payment_mode).text = order
                .orderPaymentLabel(resources)
                .let { paymentMode ->
                    when {
                        (order.receipt as? Receipt.GeneralRide)?.paymentMethods?.firstOrNull { it.isMobileMoney } != null ->
                            resources.getString(R.string.payment_mode_mobile_money, paymentMode)
                        else -> paymentMode
                    }
                }

            requireView().findViewById<TextView>(R.id.order_date).text =
                order.requestedAt.formatTimestampWithDay(resources)

            requireView().findViewById<ImageView>(R.id.order_info_icon)
                .setGone()

            (order.receipt as? Receipt.GeneralRide)?.also { ride ->
                ride.paymentMethods
                    .firstOrNull()
                    ?.also { paymentMethod ->
                        if (paymentMethod.isMobileMoney) {
                            requireView().findViewById<TextView>(R.id.payment_status)
                                ?.also { textView ->
                                    val (text, colorResId) = when (ride.paymentProcessState) {
                                        Receipt.PaymentProcessState.COMPLETED -> getString(R.string.payment_completed) to R.color.payment_completed_color
                                        Receipt.PaymentProcessState.PENDING -> getString(R.string.payment_pending) to R.color.payment_pending_color
                                        Receipt.PaymentProcessState.FAILED -> getString(R.string.payment_failed) to R.color.payment_failed_color
                                    }

                                    textView.text = text
                                    textView.setTextColor(ContextCompat.getColor(requireContext(), colorResId))
                                    textView.show()
                                }
                        }
                    }
            }
        }
    }

    private fun setUpTabs() {
        requireView().findViewById<TabLayout>(R.id.order_info_tabs).apply {
            // Each order emission builds the tabs again, so the previous emission's listener and
            // tabs go first.
            clearOnTabSelectedListeners()
            removeAllTabs()
            // The listener is registered before any tab is added. TabLayout selects the first tab
            // added to an empty layout, which fires onTabSelected and shows the details card;
            // registering later would leave the container empty.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Does nothing while no order is loaded. Otherwise it shows the card for the tab's
                // position.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    helpViewModel.order.value?.also { order ->
                        tab?.also {
                            showOrderCard(it.position, order)
                        }
                    }
                }
            })

            // explicitly set tabs
            addTab(newTab().setText(getString(R.string.tab_details)))
            // The receipt tab exists only for orders with a receipt, so when present it is always
            // at index 1.
            if (helpViewModel.order.value?.receipt != null) {
                addTab(newTab().setText(getString(R.string.tab_receipt)))
            }

            // Selecting index 0 again only fires onTabReselected, which does nothing, because the
            // details card already came from the automatic first selection. RECEIPT on an order
            // without a receipt finds no tab at index 1 and stays on details, as does a null
            // selectedTab.
            when (selectedTab) {
                Tab.DETAILS -> getTabAt(0)?.select()
                Tab.RECEIPT -> getTabAt(1)?.select()
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Falls back to an empty mapping list when mainViewModel or its rideTripViewModel is null,
     * then hands the lookup to getTierMapping.
     */
    fun tierMappingFor(vehicleType: String, vehicleSubtype: String, serviceType: KnownServiceTypes): String {
        return (mainViewModel?.rideTripViewModel?.getTierVehicleMappings() ?: listOf()).getTierMapping(
            vehicleType,
            vehicleSubtype,
            serviceType
        )
    }

    /**
     * Calling this before onViewCreated throws, because helpViewModel is lateinit.
     */
    fun ratingLive(): LiveData<Int?> = helpViewModel.rating

    /**
     * Declaration order matches the tab indices: DETAILS is 0 and RECEIPT is 1.
     */
    enum class Tab {
        DETAILS, RECEIPT
    }
}
