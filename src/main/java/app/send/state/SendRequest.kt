/*
 * Collects the mutable fields of a send request. It is built either empty through create() or
 * filled from an existing Service.Send.
 */
package app.send.state

import com.gartara.domain.entity.ride.Service

class SendRequest(
    var pickUp: SendPlaceSelected?,
    var dropOff: SendPlaceSelected?,
    var packageDetails: String?,
    var walletId: String?,
    var priceEstimateId: Int?,
    var pairedGartaRaNumber: Int?,
    var priceEstimatePolyline: String?
) {
    /**
     * Maps origin to pickup and destination to drop-off. Each endpoint is paired with its matching
     * instruction and contact, and the same isFrequentPlace flag is applied to both.
     */
    constructor(
        send: Service.Send,
        isFrequentPlace: Boolean?,
        priceEstimateId: Int?,
        pairedGartaRaNumber: Int?,
        priceEstimatePolyline: String?
    ) : this(
        SendPlaceSelected(send.origin, send.instruction.pickUp, send.sender, isFrequentPlace),
        SendPlaceSelected(
            send.destination,
            send.instruction.delivery,
            send.recipient,
            isFrequentPlace
        ),
        send.packageDetails,
        send.walletId,
        priceEstimateId,
        pairedGartaRaNumber,
        priceEstimatePolyline
    )

    companion object {
        // Starts with all seven fields null, so callers fill them in one by one.
        fun create(
        ): SendRequest {
            return SendRequest(
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }
}
