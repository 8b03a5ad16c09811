/*
 * Fills a parcel-delivery stop card for either the pick-up or the drop-off end of a Send order.
 * bindSendDetails picks the time field, address, instruction text and contact by stop type.
 * Pick-up shows the sender and drop-off the recipient. The layout is inflated in init before any
 * binding.
 */
package app.ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R
import app.domain.ride.StopType
import app.helpers.formatTime
import app.helpers.setGone
import com.gartara.domain.entity.order.Order
import kotlinx.android.synthetic.main.item_send_instruction.view.*

class SendInstructionView
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.item_send_instruction, this)
    }

    fun bindSendDetails(send: Order.Send, stopType: StopType) {
        when(stopType){
            StopType.PICK_UP -> {
                sendInfoTitle.text = resources.getString(R.string.vp_send_pick_up_at_format, send.pickedUpAt.formatTime(resources, false))
                sendInfoAddress.text = send.origin.address
                // A null or blank pick-up instruction hides the extra line; otherwise only its
                // text is set and its visibility is left unchanged.
                if (send.instruction.pickUp.isNullOrBlank()) {
                    infoAdditionalInfo.setGone()
                } else {
                    infoAdditionalInfo.text = send.instruction.pickUp
                }
                // At pick-up the contact shown is the sender, not the recipient.
                receiverName.text = send.sender.name
                receiverPhoneNumber.text = send.sender.phoneNumber
            }
            StopType.DROP_OFF -> {
                // The drop-off title shares the delivered-at format string with the food card,
                // filled with completedAt.
                sendInfoTitle.text = resources.getString(R.string.vp_delivered_at_format, send.completedAt.formatTime(resources, false))
                sendInfoAddress.text = send.destination.address
                // The delivery instruction is checked the same way as the pick-up one: null or
                // blank hides the line.
                if (send.instruction.delivery.isNullOrBlank()) {
                    infoAdditionalInfo.setGone()
                } else {
                    infoAdditionalInfo.text = send.instruction.delivery
                }
                receiverName.text = send.recipient.name
                receiverPhoneNumber.text = send.recipient.phoneNumber
            }
        }
    }
}
