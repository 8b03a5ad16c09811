/*
 * Holds one mutable SendFlowRequest draft for a delivery with a pickup and a list of drop-off
 * stops, and gives callers setters, getters and bulk loaders over it. Each stop has a 1-based
 * order field alongside its 0-based list position. addStop, removeOrderAt, keepFirstOrder and
 * sortOrders keep the order field and the list position in step. Stop setters address stops by
 * position, except setReceiverForOrder, which matches on order. populateFromSend and
 * loadBusinessRequest rebuild the draft from a created send or a business request, then use
 * isSameAsBasic to flag later stops that copy stop 0. Separate apply methods fill the price,
 * wallet and note fields, and clearFields empties them.
 */
package app.map.marker

import androidx.lifecycle.MutableLiveData
import app.di.send.SendWalletEstimateUI
import app.helpers.safeLet
import app.send.state.SendDropOffDataHolder
import app.utils.isValidIndex
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.place.getPlaceDetailsObject
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import com.gartara.domain.entity.wallet.WalletType
import event.SingleEvent

class OrderComposer {

    /**
     * Price range with its currency and wallet. getPriceEstimateAmount fills min, max and currency
     * with 0.0 and an empty string when the draft lacks them, so only walletType can come back
     * null.
     */
    data class PriceEstimateAmountDataHolder(
        val min: Double?,
        val max: Double?,
        val currency: String?,
        val walletType: WalletType?
    )

    /**
     * resetDraft replaces this object rather than clearing it, so a reference taken from getDraft
     * before a reset keeps pointing at the old request.
     */
    private var draft = SendFlowRequest()
    /**
     * publishSend puts each created send here wrapped in a SingleEvent, and resetDraft sets it
     * back to null.
     */
    private val sendEvents = MutableLiveData<SingleEvent<Service.Send>>()


    /**
     * Returns the live draft, so changes made through it act on this composer's state.
     */
    fun getDraft() = draft

    fun getTripNote() = draft.businessNotes

    private fun setNote(note: String?) {
        draft.businessNotes = note
    }

    /**
     * After removal, each remaining stop is renumbered to its position plus one: orders 1,2,3 with
     * index 0 removed become 1,2. An out-of-range index removes nothing but still renumbers.
     * Passing false leaves gaps in the order numbers.
     */
    fun removeOrderAt(index: Int, arrangeDropOffIndexes: Boolean = true) {
        if (draft.multiDropOffs.isValidIndex(index)) {
            draft.multiDropOffs.removeAt(index)
        }
        if (arrangeDropOffIndexes) {
            // reindexOrder finds each stop by its old order value, so this expects order values to
            // rise with list position, as addStop and sortOrders leave them.
            draft.multiDropOffs.forEachIndexed { indexFor, sendDropOffDataHolder ->
                reindexOrder(sendDropOffDataHolder.order, indexFor + 1)
            }
        }
    }


    fun setSbNumber(sbNumber: Int?) {
        draft.sbNumber = sbNumber
    }

    fun setReceiverForOrder(orderIndex: Int, receiverDetails: Contact?) {
        // The bounds check uses list positions, but the stop is found by its 1-based order field.
        // Index 2 targets the stop whose order is 3, wherever it sits, and no match changes
        // nothing.
        val lastOrder = draft.multiDropOffs.lastIndex >= orderIndex && orderIndex >= 0
        if (!lastOrder) return
        draft.multiDropOffs.firstOrNull { it.order == orderIndex + 1 }
            ?.apply { receiver = receiverDetails }
    }

    fun setStopInstruction(orderIndex: Int, instruction: String?) {
        // Addresses the stop by list position, unlike setReceiverForOrder. An index past the end
        // is ignored.
        if (orderIndex > draft.multiDropOffs.lastIndex) return
        draft.multiDropOffs[orderIndex].instruction = instruction
    }

    fun setPackageDetails(orderIndex: Int, instruction: String?) {
        if (orderIndex > draft.multiDropOffs.lastIndex) return
        // A null description is stored as an empty string, which isComplete then treats as set.
        draft.multiDropOffs[orderIndex].packageDetails = instruction.orEmpty()
    }

    /**
     * Order 1 is the basic stop; later stops keep their mirroring flag after reindexing.
     */
    private fun reindexOrder(originalOrder: Int, newOrder: Int) {
        draft.multiDropOffs.firstOrNull { it.order == originalOrder }?.apply {
            order = newOrder
            // Removing stop 1 makes the old stop 2 the new order 1, and this clears its flag
            // because it is now the stop others copy.
            isSameAsBasic = isSameAsBasic && newOrder != 1
        }
    }

    fun addStop(placeDetails: PlaceDetails?) {
        // The new stop is appended with order count+1, so the third stop gets order 3.
        // placeDetails must not be null or the !! throws a NullPointerException, and this also
        // holds for resetToSingleStop.
        val orderToAdd = SendDropOffDataHolder(
            placeDetails = placeDetails!!,
            order = getNextOrderIndex()
        )
        draft.multiDropOffs.add(orderToAdd)
    }

    // Complete once driver, pickup, sender and the last stop's receiver, location and package are all set.
    fun isComplete(): Boolean {
        // Only the last stop is checked, so earlier stops may still lack a receiver or package
        // details. The elvis operator turns a null result into false.
        return run {
            safeLet(
                draft.sbNumber, draft.pickup?.location, draft.sender,
                draft.multiDropOffs.lastOrNull()?.receiver,
                draft.multiDropOffs.lastOrNull()?.placeDetails?.location,
                draft.multiDropOffs.lastOrNull()?.packageDetails
            ) { _, _, _, _, _, _ -> true } ?: false
        }
    }

    fun propagateFirstStop() {
        // Stop 0 is the source, and with no stops nothing happens. If stop 0 is itself flagged, it
        // just copies onto itself.
        val firstStop = getOrder(0) ?: return
        draft.multiDropOffs
            .filter { it.isSameAsBasic }
            .forEach {
                it.receiver = firstStop.receiver
                it.instruction = firstStop.instruction
                it.packageDetails = firstStop.packageDetails
            }
    }

    fun hasPriceEstimateId(): Boolean {
        return draft.businessRequestID != null
    }

    fun resetDraft() {
        draft = SendFlowRequest()
        // The published send is dropped together with the draft.
        sendEvents.value = null
    }

    fun setSenderContact(details: Contact?) {
        draft.sender = details
    }

    fun isReady(): Boolean {
        return draft.useBusinessRequestByDefault
    }

    fun isPaymentSet(): Boolean {
        return draft.businessForceSelected
    }

    /**
     * Sets the flag that isPaymentSet reports; loadBusinessRequest calls this first.
     */
    fun markSending() {
        draft.businessForceSelected = true
    }

    fun getOrder(index: Int): SendDropOffDataHolder? {
        return if (index in 0 until getOrderCount()) {
            draft.multiDropOffs[index]
        } else
            null
    }

    fun getOrderCount(): Int {
        return draft.multiDropOffs.size
    }

    fun getOrdersCopy(): List<SendDropOffDataHolder> {
        // toMutableList builds a new list that callers can reorder freely. The stop objects are
        // shared, though, so edits to them reach the draft.
        return draft.multiDropOffs.toMutableList()
    }

    fun getLastOrder(): SendDropOffDataHolder? {
        return if (draft.multiDropOffs.isNotEmpty()) {
            draft.multiDropOffs[draft.multiDropOffs.lastIndex]
        } else
            null
    }

    fun getOrigin(): PlaceDetails? {
        return draft.pickup
    }

    /**
     * One-based, so with two stops this returns 3; addStop uses it for the new stop's order.
     */
    fun getNextOrderIndex(): Int {
        return getOrderCount() + 1
    }

    fun getRecipientContact(orderIndex: Int): Contact? {
        // Looks the stop up by list position, not by its order field.
        return if (orderIndex >= 0 && orderIndex <= draft.multiDropOffs.lastIndex) {
            draft.multiDropOffs[orderIndex].receiver
        } else null
    }


    fun getServiceId(): String? {
        return draft.serviceId
    }

    fun getPriceEstimateAmount(): PriceEstimateAmountDataHolder {
        return PriceEstimateAmountDataHolder(
            draft.min ?: 0.0,
            draft.max ?: 0.0,
            draft.currency ?: "",
            draft.walletType
        )
    }

    fun getSender(): Contact? {
        return draft.sender
    }

    fun populateFromSend(details: Service.Send) {
        // Starts from a fresh draft, so any previous stops, price fields and flags are gone.
        resetDraft()
        draft.serviceId = details.obtainOrderId()
        // Stops get orders 1..n in stopLocations order, so order i+1 sits at position i for the
        // index-based setters below.
        details.stopLocations.forEach {
            val placeDetails = it.getPlaceDetailsObject()
            addStop(placeDetails)
        }
        setOrigin(details.origin.getPlaceDetailsObject())
        // Defaults to the CASH enum name when the send has no wallet id.
        draft.walletId = details.walletId ?: WalletType.CASH.name
        draft.priceEstimateID = details.priceEstimateId
        // The sender comes from the first order item when there is one, otherwise from the send's
        // own sender.
        val firstStop = details.orderItems.firstOrNull()
        if (firstStop != null)
            setSenderContact(Contact(firstStop.senderName, firstStop.senderPhoneNumber))
        else
            setSenderContact(details.sender)
        // Receiver, package and instruction are filled for each item. From index 1 on, a stop is
        // flagged isSameAsBasic when all three match stop 0, which is already filled because index
        // 0 runs first.
        details.orderItems.forEachIndexed { index, orderItem ->
            setReceiverForOrder(index, Contact(orderItem.recipientName, orderItem.recipientPhoneNumber))
            setPackageDetails(index, orderItem.description)
            setStopInstruction(index, orderItem.deliveryInfo)
            if (index == 0) return@forEachIndexed
            val currentOrder = getOrder(index)
            currentOrder?.isSameAsBasic = matchesFirstOrder(currentOrder!!)
        }
        setSbNumber(details.driverId)
    }

    private fun matchesFirstOrder(currentOrder: SendDropOffDataHolder): Boolean {
        val firstOrder = draft.multiDropOffs.firstOrNull()
        // With no stops nothing can match, so the result is false.
        return firstOrder?.let { isSameOrderDetails(it, currentOrder) } ?: false
    }


    private fun isSameOrderDetails(
        basicOrder: SendDropOffDataHolder,
        newOrderDetails: SendDropOffDataHolder
    ): Boolean {
        // Compares with ==, so Contact equality decides whether receivers match, and null on both
        // sides counts as a match.
        return basicOrder.receiver == newOrderDetails.receiver
                && basicOrder.packageDetails == newOrderDetails.packageDetails
                && basicOrder.instruction == newOrderDetails.instruction
    }


    /**
     * Clears the sender and every stop's receiver but keeps the stops, their places and their
     * package details.
     */
    fun clearContacts() {
        draft.sender = null
        draft.multiDropOffs.forEach {
            it.receiver = null
        }
    }

    fun clearOrders() {
        draft.multiDropOffs.clear()
    }

    /**
     * Resets the note, wallet, currency, price estimate id, polyline estimate and price range.
     * pickup, stops, sender, sbNumber, serviceId, polyLine and businessRequestID stay as they are.
     */
    fun clearFields() {
        setNote(null)
        draft.walletType = null
        draft.walletId = null
        draft.currency = null
        draft.priceEstimateID = null
        draft.polylineEstimate = null
        draft.min = null
        draft.max = null
    }

    fun clearOrigin() {
        setOrigin(null)
    }

    fun applyFirstTo(position: Int) {
        // Copies stop 0 onto the stop at position and flags it, so later propagateFirstStop calls
        // keep copying onto it. getOrder yields null for an index outside the list.
        safeLet(getOrder(0), getOrder(position)) { basicOrder, orderByPosition ->
            orderByPosition.apply {
                isSameAsBasic = true
                receiver = basicOrder.receiver
                packageDetails = basicOrder.packageDetails
                instruction = basicOrder.instruction
            }
        }
    }


    fun publishSend(sendCreatedResult: Service.Send) {
        sendEvents.value = SingleEvent(sendCreatedResult)
        // The created send's id is stored as serviceId after the send is emitted.
        draft.serviceId = sendCreatedResult.id
    }

    fun applyPriceEstimate(send: TripSelectedPriceEstimate) {
        draft.walletType = send.walletType
        draft.walletId = send.walletId
        draft.currency = send.currency
        // Writes polyLine, whereas loadBusinessRequest and applyFromDraft write polylineEstimate.
        // priceEstimateID is left unchanged.
        draft.polyLine = send.polyline
        draft.max = send.estimatedPriceMax
        draft.min = send.estimatedPriceMin
    }


    fun loadBusinessRequest(request: BusinessRequest) {
        // Unlike populateFromSend, this does not reset first, so stops are appended to whatever is
        // already there. The index-based setters below assume the list started empty, so that item
        // i lands at position i with order i+1.
        markSending()
        draft.businessRequestID = request.requestUUID
        draft.walletType = WalletType.BUSINESS
        draft.walletId = request.businessWalletId
        draft.currency = request.currency
        draft.priceEstimateID = request.priceEstimateId
        draft.polylineEstimate = request.priceEstimatePolyline
        draft.min = request.minPrice
        draft.max = request.maxPrice
        setOrigin(request.pickupLocation.getPlaceDetailsObject())
        val firstStop = request.businessDeliveryItems.firstOrNull()
        // With no delivery items, the existing sender is kept.
        if (firstStop != null)
            setSenderContact(Contact(firstStop.senderName, firstStop.senderPhoneNumber))
        request.businessDeliveryItems.forEachIndexed { index, orderItem ->
            addStop(orderItem.location.getPlaceDetailsObject())
            setReceiverForOrder(index, Contact(orderItem.recipientName, orderItem.recipientPhoneNumber))
            setPackageDetails(index, orderItem.packageDetails)
            setStopInstruction(index, orderItem.instruction)
            if (index == 0) return@forEachIndexed
            val currentOrder = getOrder(index)
            currentOrder?.isSameAsBasic = matchesFirstOrder(currentOrder!!)
        }
        setSbNumber(request.pairingId)
        setNote(request.tripNote)
    }

    fun applyWalletDraft(walletDraft: SendWalletEstimateUI) {
        // Only a BUSINESS wallet keeps its notes; any other wallet type clears the note.
        setNote(
            when (walletDraft.walletType) {
                WalletType.BUSINESS -> walletDraft.businessNotes
                else -> null
            }
        )
        applyFromDraft(walletDraft)
    }

    private fun applyFromDraft(walletDraft: SendWalletEstimateUI) {
        draft.walletType = walletDraft.walletType
        draft.walletId = walletDraft.walletId
        draft.currency = walletDraft.currency
        draft.priceEstimateID = walletDraft.priceEstimateId
        draft.polylineEstimate = walletDraft.polylineEstimate
        draft.min = walletDraft.min
        draft.max = walletDraft.max
    }

    fun resetToSingleStop(placeDetails: PlaceDetails?) {
        clearOrders()
        // The list is emptied first, so the new stop gets order 1.
        addStop(placeDetails)
    }

    fun setOrigin(placeDetails: PlaceDetails?) {
        draft.pickup = placeDetails
    }

    fun lockPriceEstimate() {
        // Sets the flag that isReady reports. Nothing here clears it other than resetDraft
        // replacing the whole draft.
        draft.useBusinessRequestByDefault = true
    }


    fun sortOrders() {
        if (draft.multiDropOffs.size > 1) {
            // sortBy is stable, so stops sharing an order value keep their relative positions.
            draft.multiDropOffs.sortBy { it.order }
        }
    }

    /**
     * The first stop in the list is the one that survives, renumbered as order 1; an empty list
     * stays empty.
     */
    fun keepFirstOrder() {
        val lastOrder = draft.multiDropOffs.firstOrNull()
        draft.multiDropOffs.clear()
        if (lastOrder != null) {
            // The surviving object keeps its receiver, package details, instruction and
            // isSameAsBasic flag; only its order changes.
            lastOrder.order = 1
            draft.multiDropOffs.add(lastOrder)
        }
    }
}
