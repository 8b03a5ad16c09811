/*
 * Turns parcel send requests and place choices into analytics data and passes each one to the
 * composite provider's setUserProperty. The six lifecycle methods differ only in which
 * SendAnalytics event factory they call. Each of them first builds a fresh PricedSend from the
 * request and the price. The two toggle methods choose between a frequent-place event and a plain
 * place event for the primary or secondary place. The class holds no state besides the provider,
 * so calls can come in any order.
 */
package analytics2

import analytics.CompositeAnalyticsProvider
import event.AnalyticsData
import app.analytics3.SendAnalytics
import app.request.model.ParcelDelivery
import app.send.state.SendPlaceSelected
import app.send.state.SendRequest
import com.gartara.domain.entity.ride.SendDetails

class RideAnalyticsReporter(private val analyticsService: CompositeAnalyticsProvider) {

    /**
     * Null package details and null address instructions become empty strings. Locations and
     * contacts are passed through unchanged.
     */
    private fun buildRequest(sendInfo: SendRequest, priceEstimation: Double): ParcelDelivery.PricedSend {
        val sendPackage = sendInfo.packageDetails ?: ""
        val pickUpInstructions = sendInfo.pickUp2.addressInstructions ?: ""
        val destinationInstructions = sendInfo.dropOff.addressInstructions ?: ""
        // The instruction keeps the pick-up text first and the destination text second.
        val addressInstruction = SendDetails.Instruction(pickUpInstructions, destinationInstructions)
        // The price estimate is stored unchanged as pricedAt.
        return ParcelDelivery.PricedSend(pricedAt = priceEstimation,
                sendPackage = sendPackage,
                pickUp = sendInfo.pickUp2.location, destination = sendInfo.dropOff.location,
                pickUpContact = sendInfo.pickUp2.contact, destinationContact = sendInfo.dropOff.contact,
                instruction = addressInstruction)
    }

    fun trackSendCreated(sendInfo: SendRequest, priceEstimation: Double) {
        val pricedSendRequest = buildRequest(sendInfo, priceEstimation)
        // Each call builds a new request, so changes to sendInfo between calls show up in later
        // events.
        analyticsService.setUserProperty(SendAnalytics.events.sendCreatedEvent(pricedSendRequest))
    }

    fun trackSendAccepted(sendInfo: SendRequest, priceEstimation: Double) {
        val pricedSendRequest = buildRequest(sendInfo, priceEstimation)
        analyticsService.setUserProperty(SendAnalytics.events.sendAcceptedEvent(pricedSendRequest))
    }

    fun trackSendDelivered(sendInfo: SendRequest, priceEstimation: Double) {
        val pricedSendRequest = buildRequest(sendInfo, priceEstimation)
        analyticsService.setUserProperty(SendAnalytics.events.sendDeliveredEvent(pricedSendRequest))
    }

    fun trackSendCancelled(sendInfo: SendRequest, priceEstimation: Double) {
        val pricedSendRequest = buildRequest(sendInfo, priceEstimation)
        analyticsService.setUserProperty(SendAnalytics.events.sendCancelledEvent(pricedSendRequest))
    }

    fun trackSendPickedUp(sendInfo: SendRequest, priceEstimation: Double) {
        val pricedSendRequest = buildRequest(sendInfo, priceEstimation)
        analyticsService.setUserProperty(SendAnalytics.events.sendPickedUpEvent(pricedSendRequest))
    }

    fun trackSendCompleted(sendInfo: SendRequest, priceEstimation: Double) {
        val pricedSendRequest = buildRequest(sendInfo, priceEstimation)
        analyticsService.setUserProperty(SendAnalytics.events.sendCompletedEvent(pricedSendRequest))
    }

    fun trackPrimaryToggle(sendPlaceSelected: SendPlaceSelected) {
        // The flag is compared with true, so a null frequentPlace counts as not frequent and takes
        // the plain place event.
        val primaryData: AnalyticsData = if (sendPlaceSelected.frequentPlace == true) {
            SendAnalytics.events.primaryFrequentPlaceEvent(sendLocation = sendPlaceSelected.location)
        } else {
            SendAnalytics.events.primaryPlaceEvent(sendLocation = sendPlaceSelected.location)
        }
        analyticsService.setUserProperty(primaryData)
    }

    fun trackSecondaryToggle(sendPlaceSelected: SendPlaceSelected) {
        // Uses the same null rule as the primary toggle: only true selects the frequent-place
        // event.
        val secondaryData: AnalyticsData = if (sendPlaceSelected.frequentPlace == true) {
            SendAnalytics.events.secondaryFrequentPlaceEvent(sendLocation = sendPlaceSelected.location)
        } else {
            SendAnalytics.events.secondaryPlaceEvent(sendLocation = sendPlaceSelected.location)
        }
        analyticsService.setUserProperty(secondaryData)
    }
}
