/*
 * Models each screen of the send flow as a state that builds its own fragment through
 * createFragment. SheetState subtypes return bottom-sheet fragments and FragmentState subtypes
 * return BaseFragment screens. Each state also carries a sheetOptions flag and a back callback.
 * When a state is left, onLeave removes that callback, and some states also wipe part of the
 * OrderComposer's data. Singleton objects keep one callback and flag for every visit, while data
 * classes store their arguments and pass them to the fragment factory on each createFragment call.
 */
package app.map.marker

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.di.send.SendWalletEstimateUI
import app.domain.ride.StopType
import app.send.state.PopupUpdateAction
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import com.gartara.presentation.ui.services.send.fragments.contacts_summary.ContactsSummaryFragment
import com.gartara.presentation.ui.services.send.fragments.display_locations.DisplayLocationsFragment
import com.gartara.presentation.ui.services.send.fragments.error_screens.SendDriverCanceledFragment
import com.gartara.presentation.ui.services.send.fragments.multi_dropoff_summary.SendMultiDropOffSummaryFragment
import com.gartara.presentation.ui.services.send.fragments.ongoing_requests.SendOnGoingRequestsFragment
import com.gartara.presentation.ui.services.send.fragments.out_of_geofence.SendOutOfDeliveryAreaFragment
import com.gartara.presentation.ui.services.send.fragments.payment_method_policy.SendPaymentMethodPolicyFragment
import com.gartara.presentation.ui.services.send.fragments.select_indexed_order_details.SendSelectIndexedOrderDetailsFragment
import com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendSelectPaymentMethodFragment
import com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceByDraggingFragment
import com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceFragment
import com.gartara.presentation.ui.services.send.fragments.send_pair.SendPairFragment
import com.gartara.presentation.ui.services.send.fragments.send_summary_add_package.SendSummaryPackageDetailsFragment
import com.gartara.presentation.ui.services.send.fragments.sendaccepted.SendAcceptedFragment
import com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.unavailable.SendPairGartaRaUnavailableFragment
import com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingFragment
import com.gartara.presentation.ui.services.send.fragments.view_drop_off_list.ViewDropOffListFragment

/**
 * Data class subtypes compare by their constructor arguments only, because backCallback and
 * sheetOptions are declared in the body, so two DragLocationState(StopType.PICK_UP) instances are
 * equal even though each has its own callback.
 */
sealed class SendState {
    /**
     * Defaults to FlowFlag.Value() with no argument; the searching, accepted, arrived, picked-up,
     * canceled, aborted and out-of-area states override it with FlowFlag.Value(false).
     */
    open val sheetOptions: FlowFlag = FlowFlag.Value()
    /**
     * Starts as a BackPressedCallback, which is enabled from construction and swallows back
     * presses without acting; being a var, callers may replace it, and onLeave removes whichever
     * instance is assigned at that time.
     */
    var backCallback: OnBackPressedCallback = BackPressedCallback()

    /**
     * Overrides call super first, so the callback is removed before any composer data is cleared.
     */
    open fun onLeave(composer: OrderComposer) {
        backCallback.remove()
    }

    fun release() {
    }

    /**
     * Subclasses narrow the return type to BaseFragment or SendBaseBottomSheetFragment, so a
     * caller holding a specific state gets the specific fragment type.
     */
    abstract fun createFragment(): Fragment
    /**
     * Declares no members of its own; it only groups states, so a when over SheetState and
     * FragmentState covers every state.
     */
    sealed class SheetState : SendState()
    sealed class FragmentState : SendState()

    companion object Factory {
        /**
         * Returns the OngoingRequestsState singleton, so every call yields the same instance and
         * the same backCallback.
         */
        fun defaultState(): SendState = OngoingRequestsState
    }

    object OngoingRequestsState : FragmentState() {
        override fun createFragment(): BaseFragment =
            SendOnGoingRequestsFragment.create()
    }

    object PickUpPlaceState : SheetState() {
        /**
         * Same factory as DropOffPlaceState, differing only in the StopType argument.
         */
        override fun createFragment(): SendBaseBottomSheetFragment =
            NewSendSelectPlaceFragment.newInstance(StopType.PICK_UP)
    }

    object DropOffPlaceState : SheetState() {
        override fun onLeave(composer: OrderComposer) {
            super.onLeave(composer)
            // Runs after the callback is removed and discards the composer's orders.
            composer.clearOrders()
        }

        override fun createFragment(): SendBaseBottomSheetFragment =
            NewSendSelectPlaceFragment.newInstance(StopType.DROP_OFF)
    }

    object SelectPlaceState : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            NewSendSelectPlaceFragment.newDropOffInstance()
    }

    object DraggingPlaceState : SheetState() {
        /**
         * Always builds the drop-off variant; DragLocationState is the variant that takes its mode
         * as an argument.
         */
        override fun createFragment(): SendBaseBottomSheetFragment =
            NewSendSelectPlaceByDraggingFragment.createForDropOff()
    }

    data class DragLocationState(private val mode: StopType) : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            NewSendSelectPlaceByDraggingFragment.createForMode(mode)
    }

    object DisplayLocationsState : SheetState() {
        override fun onLeave(composer: OrderComposer) {
            super.onLeave(composer)
            // The origin is cleared first, then only the first order is kept.
            composer.clearOrigin()
            composer.keepFirstOrder()
        }

        override fun createFragment(): SendBaseBottomSheetFragment =
            DisplayLocationsFragment.create()
    }

    data class OutOfDeliveryArea(private val mode: StopType, private val isComingSoon: Boolean = false) :
        SheetState() {
        /**
         * Builds its fragment with no arguments, so mode and isComingSoon only affect equality
         * between instances.
         */
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendOutOfDeliveryAreaFragment.create()

        override val sheetOptions: FlowFlag = FlowFlag.Value(false)
    }

    /**
     * showGuide defaults to true and is handed to the fragment as given.
     */
    data class ViewDropOffListState(private val showGuide: Boolean = true) :
        SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            ViewDropOffListFragment.newInstance(showGuide)
    }

    /**
     * A null estimate is the default and is passed through to the fragment unchanged.
     */
    data class SelectPaymentMethodState(private val estimate: SendWalletEstimateUI? = null) :
        SheetState() {
        override fun onLeave(composer: OrderComposer) {
            super.onLeave(composer)
            // Leaving this state clears the composer's fields after the callback is removed.
            composer.clearFields()
        }

        override fun createFragment(): SendBaseBottomSheetFragment =
            SendSelectPaymentMethodFragment.newInstance(estimate)
    }

    object PaymentMethodPolicyState : FragmentState() {
        override fun createFragment(): BaseFragment = SendPaymentMethodPolicyFragment.newInstance()
    }

    object ContactsSummaryState : FragmentState() {
        override fun onLeave(composer: OrderComposer) {
            super.onLeave(composer)
            // Leaving this state drops the composer's contacts.
            composer.clearContacts()
        }

        override fun createFragment(): BaseFragment =
            ContactsSummaryFragment.create()
    }

    data class SelectIndexedDestinationPackageDetails(private val index: Int, private val isEditing: Boolean) :
        FragmentState() {
        /**
         * index and isEditing go to the fragment in that order, and instances are equal only when
         * both match.
         */
        override fun createFragment(): BaseFragment =
            SendSelectIndexedOrderDetailsFragment.newInstance(index, isEditing)
    }

    object MultiDropOffSummaryState : FragmentState() {
        override fun createFragment(): BaseFragment =
            SendMultiDropOffSummaryFragment.newInstance()
    }

    object PackageDetailsSummaryState : FragmentState() {
        override fun createFragment(): BaseFragment =
            SendSummaryPackageDetailsFragment.newInstance()
    }

    /**
     * Carries the Service.Send and passes it straight to the searching fragment.
     */
    data class SendRequestSearchingState(private val send: Service.Send) : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendSearchingFragment.newInstance(send)
        override val sheetOptions = FlowFlag.Value(false)
    }

    object SendPairState : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendPairFragment.newInstance()

        override fun onLeave(composer: OrderComposer) {
            super.onLeave(composer)
            // Resets the composer's number to null when the pair screen is left.
            composer.setSbNumber(null)
        }
    }

    /**
     * Accepted, arrived and picked-up states all build SendAcceptedFragment from the same send, so
     * only the state's class tells them apart.
     */
    data class SendRequestAcceptedState(private val send: Service.Send) : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendAcceptedFragment.newInstance(send)
        override val sheetOptions = FlowFlag.Value(false)
    }

    data class SendRequestArrivedState(private val send: Service.Send) : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendAcceptedFragment.newInstance(send)
        override val sheetOptions = FlowFlag.Value(false)
    }

    data class SendRequestPickedUpState(private val send: Service.Send) : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendAcceptedFragment.newInstance(send)
        override val sheetOptions = FlowFlag.Value(false)
    }

    /**
     * Uses the default PopupUpdateAction when none is given; this state passes false as the first
     * create argument, while SendDriverAbortedState passes true, and both pass true as the third.
     */
    data class SendDriverCanceledState(private val actions: PopupUpdateAction = PopupUpdateAction()) :
        SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendDriverCanceledFragment.create(false, actions, true)
        override val sheetOptions = FlowFlag.Value(false)
    }

    data class SendDriverAbortedState(private val actions: PopupUpdateAction = PopupUpdateAction()) :
        SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendDriverCanceledFragment.create(true, actions, true)
        override val sheetOptions = FlowFlag.Value(false)
    }

    /**
     * Both flags are passed to the fragment unchanged, mightBeCancelled first and isPair second.
     */
    data class PairUnavailableState(
        private val mightBeCancelled: Boolean,
        private val isPair: Boolean
    ) : SheetState() {
        override fun createFragment(): SendBaseBottomSheetFragment =
            SendPairGartaRaUnavailableFragment.newInstance(mightBeCancelled, isPair)
    }
}
