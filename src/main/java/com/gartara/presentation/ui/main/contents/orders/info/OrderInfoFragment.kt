/*
 * Shows one order's header and a detail or receipt card for it, picking icon, title, price, date
 * and payment status by order type. newInstance stores the order id and preselected tab in the
 * arguments, and onViewCreated reads them back before it wires the toolbar and the view models.
 * OrderViewModel gets the id, and each order emission rebuilds the tabs, while each country
 * emission fills the header from the latest order value. Most methods read
 * orderViewModel.order.value rather than keeping their own copy, so they return early or produce
 * null until an order has arrived.
 */
package com.gartara.presentation.ui.main.contents.orders.info

import analytics.ReceiptSummary
import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.R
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
import events.OrderInfoAnalyticsEvents
import extensions.activityViewModel
import extensions.callPhoneNumber
import extensions.convertToOrderDate
import extensions.getPaymentMethod
import extensions.handleNormalFailure
import com.gartara.kyc.core.extensions.hide
import extensions.observe
import extensions.onClick
import app.helpers.show
import com.gartara.kyc.core.extensions.viewModel
import formatting.formatReceiptNumber
import java.io.IOException
import java.util.Locale
import orders.OrderViewModel
import ride.RideViewModel

class OrderInfoFragment : BaseFragment() {

    /**
     * Read once from the arguments, then reused on every tab rebuild to decide which index is
     * preselected.
     */
    private lateinit var selectedTab: SelectedTab
    private lateinit var orderId: String
    private lateinit var orderViewModel: OrderViewModel
    /**
     * Stays null until setUpViewModels runs, and then resolveTierMapping falls back to an empty
     * mapping list and fareChangeHandler does nothing.
     */
    private var rideViewModel: RideViewModel? = null

    override fun getStatusBarColor(): Int = R.color.white
    override fun getLayoutResId(): Int = R.layout.fragment_order_info
    override fun getScreenNameForAnalytics(): String = SCREEN_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val missingTabMessage = "${javaClass.simpleName} needs a ${SelectedTab::class.java.simpleName} to populate"
        // Both arguments are mandatory: a missing key throws IOException with the message above,
        // and a value of another type fails the cast. The keys are the class names that
        // newInstance writes.
        selectedTab = (arguments?.getSerializable(SelectedTab::class.java.name)
            ?: throw IOException(missingTabMessage)) as SelectedTab
        val missingOrderIdMessage = "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
        orderId = (arguments?.getSerializable(String::class.java.name)
            ?: throw IOException(missingOrderIdMessage)) as String
        // The toolbar needs only the view, but setUpViewModels needs orderId, so the id is
        // assigned before either call.
        setUpToolbarAndButtons()
        setUpViewModels()
    }

    private fun setUpViewModels() {
        // Scoped to the host activity
        rideViewModel = activityViewModel<RideViewModel>(viewModelFactory.get())

        orderViewModel = viewModel<OrderViewModel>(viewModelFactory.get()) { orderVm ->
            orderVm.setOrderId(orderId)
            observe(orderVm.order) { onOrderUpdated() }
            observe(orderVm.callPhone) { phoneNumber ->
                context?.let { context -> context.callPhoneNumber(phoneNumber) }
            }
            // The header depends on the country code because a Boda title differs in Nigeria, so
            // it is filled on country emissions rather than on order emissions.
            observe(orderVm.orderCountry, ::setUpOrderSelectedDetails)
            observe(orderVm.error, this::handleNormalFailure)
        }
    }

    private fun setUpToolbarAndButtons() {
        requireView().findViewById<MaterialToolbar>(R.id.orderInfoToolbar).setNavigationOnClickListener({ view ->
            activity?.onBackPressed()
        })

        // The receipt action first asks for call permission and then records analytics with a
        // summary of the current order.
        requireView().findViewById<Button>(R.id.orderInfoToolbarReceiptAction).onClick(callback = {
            requestCallPermission()
            // Only tracked when the receipt summary can be built
            buildReceiptSummary()?.let {
                analyticsService.get().track(
                    event = OrderInfoAnalyticsEvents.actionClicked(receiptSummary = it)
                )
            }
        })
    }

    private fun setUpTabs() {
        val tabLayout: TabLayout = requireView().findViewById(R.id.orderInfoTabLayout)
        // Each order emission builds the tabs again, so the previous emission's listener and tabs
        // go first.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        tabLayout.d(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.g_2?) {
            }

            override fun b(new: TabLayout.g_2?) {
                // The order is read when the callback runs, so nothing happens if none is loaded.
                val order = orderViewModel.order.value ?: return
                new?.let {
                    // The value goes to showTabContent, where 1 gives the receipt card and any
                    // other value gives the details card.
                    showTabContent(it.g(), order)
                }
            }

            override fun c(tab: TabLayout.g_2?) {}
        })
        tabLayout.e(tabLayout.A().r(getString(R.string.order_info_tab_details)))
        val order = orderViewModel.order.value
        // The receipt tab is only built when the loaded order has a receipt.
        if (order != null && order.receipt != null) {
            tabLayout.e(tabLayout.A().r(getString(R.string.order_info_tab_receipt)))
        }
        // Index 0 goes with DETAILS and 1 with RECEIPT, matching showTabContent's mapping, and the
        // safe call covers a null result.
        when (selectedTab) {
            SelectedTab.DETAILS -> tabLayout.x(0)?.l()
            SelectedTab.RECEIPT -> tabLayout.x(1)?.l()
        }
    }

    private fun showTabContent(position: Int, order: Order) {
        val fragment: Fragment =
            when (position) {
                1 -> OrderInfoCardFragment.newInstance(order, OrderInfoCardFragment.OrdersInfoCardType.RECEIPT)
                else -> OrderInfoCardFragment.newInstance(order, OrderInfoCardFragment.OrdersInfoCardType.DETAILS)
            }
        // The card is only swapped into orderInfoFragmentContainer while an activity is attached
        // and not finishing.
        if (activity != null && activity?.isFinishing != true) {
            childFragmentManager.o().t(android.R.anim.fade_in, android.R.anim.fade_out)
                .r(R.id.orderInfoFragmentContainer, fragment)
                .j()
        }
    }

    /**
     * If the country arrives before any order, this returns early and the header stays unfilled
     * until the next country emission.
     */
    private fun setUpOrderSelectedDetails(isoCode: String?) {
        val order = orderViewModel.order.value ?: return

        when (order) {
            is Order.Ride -> {
                requireView().let { root ->
                    root.findViewById<ImageView>(R.id.orderInfoIconImage)?.let { imageView ->
                        imageView.setImageResource(
                            when (order.tierType) {
                                // Because this when is used as a value, it must cover every
                                // TierType, so a new tier needs its own icon branch here.
                                TierType.CAR_COMFORT,
                                TierType.CAR_XL,
                                TierType.CAR_STANDARD -> R.drawable.ic_mini
                                TierType.BIKE_EV -> R.drawable.ic_ev
                                TierType.BIKE_PREMIUM,
                                TierType.BIKE_STANDARD -> R.drawable.ic_boda
                            }
                        )
                    }
                    root.findViewById<TextView>(R.id.orderInfoNameText)?.let { textView ->
                        textView.text = when (order.rideType) {
                            RideType.BODA -> {
                                // equals with ignoreCase accepts the code in any letter case, and
                                // a null isoCode compares false, so an unknown country gets the
                                // boda title.
                                if (isoCode.equals(CountryIso2AlphaCode.NIGERIA.code, ignoreCase = true)) {
                                    resources.getString(R.string.order_info_okada_ride_title)
                                }
                                else {
                                    resources.getString(R.string.order_info_boda_ride_title)
                                }
                            }
                            RideType.CAR -> resources.getString(R.string.order_info_car_ride_title)
                        }
                    }
                }
            }
            is Order.Send -> {
                requireView().let { root ->
                    root.findViewById<ImageView>(R.id.orderInfoIconImage)?.let { imageView ->
                        imageView.setImageResource(R.drawable.ic_safesend)
                    }
                    root.findViewById<TextView>(R.id.orderInfoNameText)?.let { textView ->
                        textView.text = resources.getString(R.string.order_info_boda_send_title)
                    }
                }
            }
            is Order.Food -> {
                requireView().let { root ->
                    root.findViewById<ImageView>(R.id.orderInfoIconImage)?.let { imageView ->
                        imageView.setImageResource(R.drawable.ic_restaurant)
                    }
                    root.findViewById<TextView>(R.id.orderInfoNameText)?.let { textView ->
                        textView.text = order.merchant.name
                    }
                }
            }
        }
        // With no receipt, price and currency get null text, which a TextView shows as empty.
        requireView().findViewById<TextView>(R.id.orderInfoPriceText)?.text = order.receipt?.total?.formatReceiptNumber()
        requireView().findViewById<TextView>(R.id.orderInfoCurrencyText)?.text = order.receipt?.currency
        requireView().findViewById<TextView>(R.id.orderInfoVehicleNumberPlateText)?.text = order.getPaymentMethod(resources)
        requireView().findViewById<TextView>(R.id.orderInfoDateText)?.text = order.requestedAt.convertToOrderDate(context = resources)
        (requireView().findViewById<ImageView>(R.id.orderInfoDownloadStatementImage))?.hide()

        (order.receipt as? Receipt.GeneralRide)?.let { receipt ->
            val onAllPaymentMethodsMobilePayments = receipt.paymentMethods.all {
                it.name.uppercase(Locale.ROOT) == Receipt.PaymentMethod.Type.MPESA.name ||
                    it.name.uppercase(Locale.ROOT) == Receipt.PaymentMethod.Type.MOBILE_MONEY.name
            }
            if (onAllPaymentMethodsMobilePayments) {
                val estatementPaymentStatusTextView = requireView().findViewById<TextView>(R.id.orderInfoDownloadStatementPaymentStatusText)
                estatementPaymentStatusTextView?.let {
                    receipt.paymentProcessState.let { paymentProcessState ->
                        val (statusText, statusColor) = when (paymentProcessState) {
                            Receipt.PaymentProcessState.COMPLETED -> getString(R.string.order_info_payment_status_completed) to R.color.green
                            Receipt.PaymentProcessState.FAILED -> getString(R.string.order_info_payment_status_failed) to R.color.red
                            Receipt.PaymentProcessState.PENDING -> getString(R.string.order_info_payment_status_pending) to R.color.tangerine_yellow
                        }
                        estatementPaymentStatusTextView.text = statusText
                        estatementPaymentStatusTextView.setTextColor(ContextCompat.getColor(requireContext(), statusColor))
                    }
                    // The status view is made visible only after its text and colour are set.
                    estatementPaymentStatusTextView.show()
                }
            }
        }
    }

    /**
     * Returns the tier mapping for these vehicle and service values from the ride view model's
     * manager, using an empty list when the view model or manager is null.
     */
    fun resolveTierMapping(vehicleType: String, vehicleSubtype: String, serviceType: KnownServiceTypes): String {
        return (rideViewModel?.normeDorManager?.vehicleMappings ?: emptyList())
            .getTierMapping(vehicleType, vehicleSubtype, serviceType)
    }

    /**
     * When the permission is granted, getNumber reloads the order; when a rationale is needed,
     * permissionDenied shows a dialog.
     */
    override fun requestCallPermission() {
        checkPermissions(
            permissions = listOf(Manifest.permission.CALL_PHONE),
            onPermissionsGranted = ::getNumber,
            onRequestPermissionRationale = ::permissionDenied
        )
    }

    private fun permissionDenied(permissions: List<String>, permanentlyDenied: Boolean) {
        // The dialog callback asks for the permission again, so each rationale round can come back
        // to this dialog.
        showInfoDialog(
            title = getString(R.string.order_details_phone_permissions_required),
            message = getString(R.string.order_details_phone_permissions_requests),
            callback = {
                requestCallPermission()
            }
        )
    }

    fun getFareChangeHandler(): (Float) -> Unit = fareChangeHandler

    /**
     * lazy gives every getFareChangeHandler caller the same lambda instance. The handler navigates
     * back first, then recalculates the tier with the fare and the current order, and does nothing
     * when no order is loaded.
     */
    private val fareChangeHandler: (Float) -> Unit by lazy {
        { fare: Float ->
            onBackPressed()
            val order = orderViewModel.order.value
            order?.let {
                rideViewModel?.normeDorManager?.setTierAndRecalculate(fare, it)
            }
        }
    }

    /**
     * Returns null until an order is loaded. A missing receipt is reported as 0.0, and the payment
     * method is upper-cased with the device's default locale.
     */
    private fun buildReceiptSummary(): ReceiptSummary? =
        orderViewModel.order.value?.run {
            ReceiptSummary(
                orderId = id,
                productType = toKnownServiceType().name,
                receiptAmount = receipt?.total ?: 0.0,
                paymentMethod = getPaymentMethod(resources).toUpperCase(Locale.getDefault())
            )
        }

    /**
     * Only valid after onViewCreated, because orderViewModel is lateinit and reading it earlier
     * throws.
     */
    fun getPaymentStatus(): LiveData<Int> = orderViewModel.getPaymentStatus

    private fun getNumber() {
        // Triggers a new order load, whose emission then rebuilds the tabs through onOrderUpdated.
        orderViewModel.refreshOrder()
    }

    private fun onOrderUpdated() {
        // Runs on every order emission, so the tabs and the preselected card are rebuilt each
        // time.
        setUpTabs()
        buildReceiptSummary()
    }

    companion object {
        /**
         * A new fragment has no arguments, so a Bundle is created. The id and tab are stored under
         * the class-name keys that onViewCreated expects, and the tab defaults to DETAILS.
         */
        fun newInstance(orderId: String, selectedTab: SelectedTab = SelectedTab.DETAILS) = OrderInfoFragment().apply {
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putSerializable(String::class.java.name, orderId)
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putSerializable(SelectedTab::class.java.name, selectedTab)
        }

        /**
         * Reported to analytics through getScreenNameForAnalytics.
         */
        private const val SCREEN_NAME = "order_info_screen"
    }

    /**
     * DETAILS matches tab index 0 and RECEIPT matches index 1 in setUpTabs.
     */
    enum class SelectedTab { DETAILS, RECEIPT }
}
