/*
 * Models each step of the send flow's bottom sheet as a sealed hierarchy. Each subclass chooses
 * the fragment to show and overrides the display flags it needs. Every class builds its fragment
 * in a property initializer, so a new fragment is made each time a state is constructed.
 * Mode-based states keep their StopType and expose it through getters. The searching state chooses
 * between two fragment factories and fails when it is given neither input.
 */
package app.send.state

import android.os.Parcelable
import app.domain.ride.RideEndReason
import app.domain.ride.StopType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import com.gartara.presentation.ui.services.send.fragments.selectplace.SendSelectPlaceFragment
import com.gartara.presentation.ui.services.send.fragments.selectplacedrag.SendSelectPlaceDragFragment
import com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.unavailable.SendPairGartaRaUnavailableFragment
import com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingGartaRaFragment
import com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment
import com.gartara.presentation.ui.services.send.fragments.sendsummaryinfo.SendSummaryInfoFragment
import kotlinx.parcelize.Parcelize
import java.io.IOException

sealed class SendBottomSheetState {
    /**
     * Defaults shared by all states are no fragment and every flag false; subclasses override only
     * the flags that differ.
     */
    open val fragment: SendBaseBottomSheetFragment? = null
    open val isExpanded = false
    open val isDraggable = false
    open val isCancellable = false

    /**
     * The mode passed here is private to this class, so each subclass keeps its own copy to expose
     * through getMode.
     */
    abstract class SendModeState(private val mode: StopType) : SendBottomSheetState()

    class SelectPlaceState(
        private val mode: StopType,
        isExpanded: Boolean
    ) : SendModeState(mode) {
        /**
         * In this initializer the constructor argument isExpanded shadows the property, so the
         * caller's value goes to the fragment, while the state itself always reports isExpanded as
         * true.
         */
        override val fragment =
            SendSelectPlaceFragment.newInstance(mode, isExpanded)
        override val isExpanded = true
        override val isDraggable = true

        fun getMode(): StopType {
            return mode
        }
    }

    class SelectPlaceDragState(
        private val mode: StopType,
        private val placeDragInfo: PlaceDragInfo?
    ) : SendModeState(mode) {
        override val fragment: SendBaseBottomSheetFragment? =
            SendSelectPlaceDragFragment.newInstance(mode, placeDragInfo)

        fun getMode(): StopType {
            return mode
        }

        fun getPlaceDragInfo(): PlaceDragInfo? {
            return placeDragInfo
        }

        /**
         * Either a full place with optional package details or only an address, handed to the drag
         * fragment.
         */
        sealed class PlaceDragInfo : Parcelable {
            @Parcelize
            class PlaceSelectedInfo(
                val place: SendPlaceSelected,
                val packageDetails: String?
            ) : PlaceDragInfo()
            @Parcelize
            class AddressSelectedInfo(
                val address: SendAddressSelected
            ) : PlaceDragInfo()
        }
    }

    class SendRideState protected constructor() : SendBottomSheetState() {
        override val fragment: SendBaseBottomSheetFragment? = null
        private val send: Service.Send? = null
        override val isExpanded = false
        override val isCancellable = false
        override val isDraggable = false

        fun getSend(): Service.Send? {
            return send
        }
    }

    class SendSearchingState(
        sendRequestUI: SendRequestUI?,
        send: Service.Send?
    ) : SendBottomSheetState() {
        override val fragment: SendBaseBottomSheetFragment
        override val isExpanded = true

        init {
            // sendRequestUI takes priority: if both arguments are non-null, the request-based
            // fragment is chosen and send is ignored.
            fragment = if (sendRequestUI != null) {
                SendSearchingGartaRaFragment.newInstanceForRequest(sendRequestUI)
            } else if (send != null) {
                SendSearchingGartaRaFragment.newInstanceForService(send)
            } else {
                // When both arguments are null, construction throws, so callers must supply at
                // least one.
                throw IOException("Wrong config for SearchingGartaRa")
            }
        }
    }

    class SendPairUnavailableState(
        pickUpLat: Double,
        pickUpLng: Double,
        sbNumber: Int,
        mightBeCancelled: Boolean
    ) : SendBottomSheetState() {
        /**
         * The fragment receives mightBeCancelled and a fixed true as its second argument.
         */
        override val fragment: SendBaseBottomSheetFragment? =
            SendPairGartaRaUnavailableFragment.newInstance(mightBeCancelled, true)
    }

    /**
     * As an object, this state builds its fragment once, when the object is first initialized, and
     * every use shares that same instance.
     */
    object SendSummaryInfoState : SendBottomSheetState() {
        override val fragment: SendBaseBottomSheetFragment? =
            SendSummaryInfoFragment.newInstance()
    }

    class SendSummaryState(
        private val packageDetails: String,
        summaryState: RideEndReason?
    ) : SendBottomSheetState() {
        /**
         * Only summaryState reaches the fragment; packageDetails stays on the state and is read
         * through getPackageDetails.
         */
        override val fragment: SendBaseBottomSheetFragment? =
            SendSummaryFragment.newInstance(summaryState)

        fun getPackageDetails(): String {
            return packageDetails
        }
    }
}
