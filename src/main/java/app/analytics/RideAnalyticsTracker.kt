/*
 * Turns ride-flow moments into analytics events: each public method builds an event with a
 * RideAnalytics factory and hands it to the CompositeAnalyticsProvider through setUserProperty.
 * Methods that take a RideSummaryUI read the origin, drop-off, default wallet estimate and voucher
 * estimate from it, so the summary must be filled in before the call. The tracker keeps no state
 * of its own, so calls can come in any order. trackLocations is the only method that sends two
 * events, pick-up first and then drop-off.
 */
package app.analytics

import analytics.CompositeAnalyticsProvider
import app.analytics3.RideAnalytics
import app.request.model.LocationInfo
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType

class RideAnalyticsTracker constructor(private val analyticsService: CompositeAnalyticsProvider) {

    /**
     * Null and false both lead to the plain destination event; only an explicit true picks the
     * frequent-location variant.
     */
    private fun trackDropOff(rideSummaryUI: RideSummaryUI, dropOffIsFrequentPlace: Boolean?) {
        analyticsService.setUserProperty(
            if (dropOffIsFrequentPlace == true) RideAnalytics.trackSelectDestinationFrequentLocation(
                LocationInfo(rideSummaryUI.dropOff)
            )
            else RideAnalytics.trackSelectDestinationLocation(LocationInfo(rideSummaryUI.dropOff))
        )
    }

    /**
     * Same rule as trackDropOff, applied to the origin.
     */
    private fun trackPickUp(rideSummaryUI: RideSummaryUI, pickUpIsFrequentPlace: Boolean?) {
        analyticsService.setUserProperty(
            if (pickUpIsFrequentPlace == true) RideAnalytics.trackSelectOriginFrequentLocation(
                LocationInfo(rideSummaryUI.origin)
            )
            else RideAnalytics.trackSelectOriginLocation(LocationInfo(rideSummaryUI.origin))
        )
    }

    fun trackSearchOpened() {
        analyticsService.setUserProperty(RideAnalytics.trackChatInitiateCall())
    }

    fun trackRideCancelled() {
        analyticsService.setUserProperty(RideAnalytics.trackChatMessageSend())
    }

    fun trackRideConfirmed() {
        analyticsService.setUserProperty(RideAnalytics.trackChatOpen())
    }

    /**
     * The promo string goes unchanged into the quick-reply event factory.
     */
    fun trackPromoApplied(promo: String) {
        analyticsService.setUserProperty(RideAnalytics.trackChatQuickReply(promo))
    }

    fun trackRideCompleted() {
        analyticsService.setUserProperty(RideAnalytics.trackChatScreen())
    }

    /**
     * Only a CASH default wallet produces the cash event; every other wallet type, including any
     * enum value added later, counts as cashless. Both events carry RideAnalytics.category.
     */
    fun trackPaymentSelected(rideSummaryUI: RideSummaryUI) {
        analyticsService.setUserProperty(
            if (rideSummaryUI.defaultWalletEstimate.wallet.walletType == WalletType.CASH) RideAnalytics.trackSelectedPaymentCash(
                RideAnalytics.category
            )
            else RideAnalytics.trackSelectedPaymentCashless(RideAnalytics.category)
        )
    }

    /**
     * The payment method is the enum name of the default wallet's type, so CASH becomes "CASH".
     * Promo is null when there is no voucher estimate, and price is the default estimate's
     * correctEstimate. The last two nullable values are passed by position, so their order must
     * match the parameters of trackConfirmEstimation.
     */
    fun trackRideRequested(
        rideSummaryUI: RideSummaryUI,
        isNewLocationSelection: Boolean?,
        timeFromStartedRideFlowInSecond: Int?
    ) {
        val bestEstimate = rideSummaryUI.defaultWalletEstimate
        analyticsService.setUserProperty(
            RideAnalytics.trackConfirmEstimation(
                analyticsFromLocation = LocationInfo(rideSummaryUI.origin),
                analyticsToLocation = LocationInfo(rideSummaryUI.dropOff),
                paymentMethod = bestEstimate.wallet.walletType.name,
                promo = rideSummaryUI.voucherEstimate?.amount,
                price = bestEstimate.estimate.correctEstimate,
                isNewLocationSelection,
                timeFromStartedRideFlowInSecond
            )
        )
    }

    /**
     * Sends the same fields as trackRideRequested, without the location-selection flag or timing,
     * through the low-balance confirmation factory.
     */
    fun trackRideAccepted(ui: RideSummaryUI) {
        val bestEstimate = ui.defaultWalletEstimate
        analyticsService.setUserProperty(
            RideAnalytics.trackConfirmEstimationLowBalance(
                analyticsFromLocation = LocationInfo(ui.origin),
                analyticsToLocation = LocationInfo(ui.dropOff),
                paymentMethod = bestEstimate.wallet.walletType.name,
                promo = ui.voucherEstimate?.amount,
                price = bestEstimate.estimate.correctEstimate
            )
        )
    }

    /**
     * Mirrors trackRideAccepted but builds the event with the LowBalanceBs factory.
     */
    fun trackRideStarted(ui: RideSummaryUI) {
        val bestEstimate = ui.defaultWalletEstimate
        analyticsService.setUserProperty(
            RideAnalytics.trackConfirmEstimationLowBalanceBs(
                analyticsFromLocation = LocationInfo(ui.origin),
                analyticsToLocation = LocationInfo(ui.dropOff),
                paymentMethod = bestEstimate.wallet.walletType.name,
                promo = ui.voucherEstimate?.amount,
                price = bestEstimate.estimate.correctEstimate
            )
        )
    }

    /**
     * Unlike the other estimation events, this one needs no ride summary, so it can be sent before
     * a summary exists.
     */
    fun trackRideStartTime(
        isNewLocationSelection: Boolean?,
        timeFromStartedRideFlowInSecond: Int?
    ) {
        analyticsService.setUserProperty(
            RideAnalytics.trackEstimationStart(
                isNewLocationSelection,
                timeFromStartedRideFlowInSecond
            )
        )
    }

    /**
     * The wallet type is passed as defaultPaymentMethod rather than paymentMethod, but it is
     * derived the same way as in the confirmation events.
     */
    fun trackRideEnded(
        rideSummaryUI: RideSummaryUI,
        isNewLocationSelection: Boolean?,
        timeFromStartedRideFlowInSecond: Int?
    ) {
        val bestEstimate = rideSummaryUI.defaultWalletEstimate
        analyticsService.setUserProperty(
            RideAnalytics.trackEstimation(
                analyticsFromLocation = LocationInfo(rideSummaryUI.origin),
                analyticsToLocation = LocationInfo(rideSummaryUI.dropOff),
                defaultPaymentMethod = bestEstimate.wallet.walletType.name,
                promo = rideSummaryUI.voucherEstimate?.amount,
                price = bestEstimate.estimate.correctEstimate,
                isNewLocationSelection,
                timeFromStartedRideFlowInSecond
            )
        )
    }

    /**
     * Like trackRideEnded without the flag and timing, built through trackEstimationInfo.
     */
    fun trackRideRated(ui: RideSummaryUI) {
        val bestEstimate = ui.defaultWalletEstimate
        analyticsService.setUserProperty(
            RideAnalytics.trackEstimationInfo(
                analyticsFromLocation = LocationInfo(ui.origin),
                analyticsToLocation = LocationInfo(ui.dropOff),
                defaultPaymentMethod = bestEstimate.wallet.walletType.name,
                promo = ui.voucherEstimate?.amount,
                price = bestEstimate.estimate.correctEstimate
            )
        )
    }

    /**
     * The factory may return null for a tier and wallet pair; in that case nothing is sent.
     */
    fun trackTierWallet(ui: RideSummaryUI, estimate: WalletEstimate) {
        RideAnalytics.trackConfirmTierRide(
            ui.tierData.tierType, estimate.wallet.walletType
        )?.let { analyticsService.setUserProperty(it) }
    }

    fun trackTierWalletSelected(ui: RideSummaryUI, estimate: WalletEstimate) {
        // Wallet type comes first and tier type second here, the reverse of the order in
        // trackTierWallet.
        RideAnalytics.trackSelectPaymentMethod(
            estimate.wallet.walletType, ui.tierData.tierType
        )?.let { analyticsService.setUserProperty(it) }
    }

    /**
     * Nothing is sent when the factory returns null for the tier type.
     */
    fun trackTierSelected(ui: RideSummaryUI){
        RideAnalytics.trackSelectTierRide(
            ui.tierData.tierType
        )?.let { analyticsService.setUserProperty(it) }
    }

    /**
     * Derives its values the same way as trackRideRequested, but builds the event with the
     * ride-pair estimation factory.
     */
    fun trackRideUpdated(
        rideSummaryUI: RideSummaryUI,
        isNewLocationSelection: Boolean?,
        timeFromStartedRideFlowInSecond: Int?
    ) {
        val bestEstimate = rideSummaryUI.defaultWalletEstimate
        analyticsService.setUserProperty(
            RideAnalytics.trackRidePairEstimation(
                analyticsFromLocation = LocationInfo(rideSummaryUI.origin),
                analyticsToLocation = LocationInfo(rideSummaryUI.dropOff),
                paymentMethod = bestEstimate.wallet.walletType.name,
                promo = rideSummaryUI.voucherEstimate?.amount,
                price = bestEstimate.estimate.correctEstimate,
                isNewLocationSelection,
                timeFromStartedRideFlowInSecond
            )
        )
    }

    /**
     * Each side chooses its frequent or plain variant independently of the other.
     */
    fun trackLocations(
        rideSummaryUI: RideSummaryUI,
        pickUpIsFrequentPlace: Boolean?,
        dropOffIsFrequentPlace: Boolean?
    ) {
        trackPickUp(rideSummaryUI, pickUpIsFrequentPlace)
        trackDropOff(rideSummaryUI, dropOffIsFrequentPlace)
    }

}
