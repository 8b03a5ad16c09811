/*
 * Shows the send flow's drop-off stops as a reorderable list in a bottom sheet and mirrors them on
 * the map. On view creation it wires up the list and drag handling. It then subscribes to a
 * SendWalletViewModel for the ride summary polyline, price, loading state and errors. Finally it
 * draws the pickup, numbered stop and final drop-off markers and the route from the shared view
 * model's tripStore. Dragging swaps items only in the adapter's list; when the drag ends, the
 * tripStore is rebuilt from that list and the send state is re-entered. Deleting a stop edits the
 * tripStore first and then refills the adapter from it.
 */
package com.gartara.presentation.ui.services.send.fragments.view_drop_off_list

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LottieListBinding
import app.base.BaseViewModel2
import app.domain.ride.StopType
import app.dropoff.di.LocationAdapter
import app.dropoff.di.SendWalletViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.formatAmount
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.helpers.toLatLng
import logging.Logger2
import app.map.MarkerBitmapFactory
import app.map.AddMarkerDataHolder
import app.map.AddPolyLineDataHolder
import app.map.marker.SendState
import app.send.state.SendDropOffDataHolder
import app.ui.helpers.showToast
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.presentation.R
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ViewDropOffListFragment : SendBaseBottomSheetFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! outside that window
     * throws.
     */
    private var binding: LottieListBinding? = null
    private var sendWalletViewModel: SendWalletViewModel? = null
    /**
     * Must be assigned before onViewCreated runs when the trip has a last order or an origin,
     * because updateMap then reads it through addMarkerForType; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markerFactory: MarkerBitmapFactory

    private var layoutId = R.layout.lottie_list
    /**
     * Created on first use; each row's cancel action is routed to onCancellationClicked, so
     * deletions always pass the last-stop check.
     */
    private val dropOffAdapter: LocationAdapter by lazy { LocationAdapter(::onCancellationClicked) }

    companion object {
        /**
         * The flag is stored under the key "java.lang.Boolean", the same key setupUI reads back,
         * where a missing value counts as true.
         */
        fun newInstance(showDraggingGuide: Boolean): ViewDropOffListFragment {
            val fragment = ViewDropOffListFragment()
            if (fragment.arguments == null)
                fragment.arguments = Bundle()
            fragment.arguments?.putSerializable("${Boolean::class.javaObjectType.name}", showDraggingGuide)
            return fragment
        }
    }

    override val screenNameForAnalytics: String
        get() = ViewDropOffListFragment::class.java.simpleName

    override fun getLayoutId(): Int =
        layoutId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LottieListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI attaches the adapter and drag helper before updateMap fills the adapter at the
        // end of this sequence.
        setupUI()
        setupClickListeners()
        setupViewModel()
        updateMap()
    }

    private fun setupUI() {
        // `as` and ?: bind tighter than &&, so the guide shows when there is more than one order
        // and the flag is not false. With no view model or trip store the count defaults to 5, so
        // no store and no flag still gives visible.
        binding!!.setVisible((getViewModel()?.tripStore?.getOrderCount() ?: 5) > 1 && arguments?.getSerializable("${Boolean::class.javaObjectType.name}") as Boolean? ?: true)
        // With the default of 5 the check is false, so loading is off when the count is unknown;
        // three orders gives true.
        binding!!.setLoading((getViewModel()?.tripStore?.getOrderCount() ?: 5) < 5)
        binding!!.recyclerView.adapter = dropOffAdapter
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)
        // Hides the guide once its animation ends or is cancelled; repeat and start need no
        // action.
        binding!!.animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {
                binding!!.setVisible(false)
            }

            override fun onAnimationEnd(animation: Animator?) {
                binding!!.setVisible(false)
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }

    private fun setupViewModel() {
        // The factory result is cast back to SendWalletViewModel, while the BaseViewModel2
        // reference feeds the progress, session and support observers below.
        val viewModel: BaseViewModel2 = ViewModelProvider(this, viewModelFactory.get() as ViewModelProvider.Factory)
            .get(SendWalletViewModel::class.java)
        val walletViewModel = viewModel as SendWalletViewModel

        // The ride summary is only requested when the shared trip details exist; without them this
        // call does not run.
        this.getViewModel()?.tripDetails?.let { walletViewModel.loadRideSummary(it) }
        observeNonNull(walletViewModel.rideSummary) {
            // Draws the summary polyline in red under a fixed tag, so every summary uses the same
            // tag.
            this@ViewDropOffListFragment.getViewModel()?.mapManager?.setStop(AddPolyLineDataHolder(polyline = it.polyLine, tag = "VIEW_DROP_OFFS_POLYLINE", colorRes = R.color.primary_red))
        }

        observeNonNull(walletViewModel.walletEstimate) {
            binding!!.setMessage(it.finalPrice.first.formatAmount())
            binding!!.setLabel(it.walletEstimate.wallet.walletType.name)
        }
        observeNonNull(walletViewModel.statusCode) {
            // When the order count is unavailable it falls back to the status code itself, making
            // the comparison false and turning loading off; with code 5 and 3 orders it is true.
            binding!!.setLoading((this@ViewDropOffListFragment.getViewModel()?.tripStore?.getOrderCount() ?: it) < it)
        }
        observeNonNull(walletViewModel.failureLive) { failure ->
            showSnackbar(failure.message ?: getString(R.string.error_unexpected), getString(R.string.alert_retry), action = { failure.retryAction.invoke() })
        }
        observeNonNull(walletViewModel.loadingLive) { loading ->
            binding!!.container.setVisibleOrGone(loading)
        }
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        // Stored only after all observers are registered.
        sendWalletViewModel = walletViewModel
    }

    private fun setupClickListeners() {

        // The icon ends the flow through the navigator; the title opens place selection.
        binding!!.icon.setOnClickListener {
            getViewModel()?.navigator?.notifyFinished()
        }

        binding!!.title.setOnClickListener {
            getViewModel()?.navigateTo(SendState.SelectPlaceState)
        }
    }

    /**
     * Mutates the adapter's own list, not the tripStore; redrawRoute copies the result back when
     * the drag ends. Order fields are 1-based positions: swapping 0 and 2 sets them to 1 and 3 and
     * refreshes 3 rows starting at 0. Items that are not SendDropOffDataHolder move without
     * renumbering.
     */
    private fun swapItems(oldPosition: Int, newPosition: Int) {
        // Swap the items in your data list
        Collections.swap(dropOffAdapter.currentItems(), oldPosition, newPosition)
        // Update the order property of the swapped items
        if (dropOffAdapter.currentItems()[oldPosition] is SendDropOffDataHolder) {
            val oldItem = dropOffAdapter.currentItems()[oldPosition] as SendDropOffDataHolder
            oldItem.order = oldPosition + 1
        }
        if (dropOffAdapter.currentItems()[newPosition] is SendDropOffDataHolder) {
            val newItem = dropOffAdapter.currentItems()[newPosition] as SendDropOffDataHolder
            newItem.order = newPosition + 1
        }
        // Notify the adapter about the change
        binding!!.recyclerView.adapter?.notifyItemMoved(min(oldPosition, newPosition), max(oldPosition, newPosition))
        binding!!.recyclerView.adapter?.notifyItemRangeChanged(min(oldPosition, newPosition), abs(oldPosition - newPosition) + 1)
    }

    private fun redrawRoute() {
        // Rebuilds the store from scratch in adapter order so its stop order matches the list;
        // items that are not holders are skipped.
        getViewModel()?.tripStore?.clearOrders()
        for (order in dropOffAdapter.currentItems()) {
            if (order is SendDropOffDataHolder) {
                getViewModel()?.tripStore?.addStop(order.placeDetails)
            }
        }
    }

    private fun removeStop(sendDropOff: SendDropOffDataHolder) {
        getViewModel()?.tripStore?.let {
            // Update data and notify adapter
            it.removeOrderAt(sendDropOff.order - 1)
            it.sortOrders()
            dropOffAdapter.setItems(it.getOrdersCopy())
        }
    }

    private fun onCancellationClicked(sendDropOff: SendDropOffDataHolder) {
        getViewModel()?.apply {
            // At least one drop-off must remain; a removal is followed by resetSendState to
            // re-enter the list state.
            if (tripStore.getOrderCount() > 1) {
                removeStop(sendDropOff)
                resetSendState()
            } else {
                showToast(getString(R.string.cannot_delete_last_drop_off))
            }

        }
    }

    /**
     * Dragging works in all four directions; swipe directions are 0, so swiping is disabled and
     * onSwiped has nothing to do.
     */
    private val dragCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Positions outside the current stop list fall back to the first item.
            getViewModel()?.tripStore?.getOrdersCopy()?.also {list->
                val truncatedFrom = if (viewHolder.bindingAdapterPosition in 0..list.lastIndex) viewHolder.bindingAdapterPosition else 0
                val truncatedTo = if (target.bindingAdapterPosition in 0..list.lastIndex) target.bindingAdapterPosition else 0
                swapItems(truncatedFrom, truncatedTo)
            }
            // Returns true even when there is no trip store and nothing was swapped.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Only the start of a drag highlights the row; the release is handled in clearView.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                highlightItem(viewHolder)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // on below line we are changing item background color when we stop dragging item.
            resetItemAppearance(viewHolder)
            // The store is rebuilt from the dragged list before resetSendState re-enters the list
            // state.
            redrawRoute()
            resetSendState()
        }
    }

    private fun resetSendState() {
        getViewModel()?.navigateTo(SendState.ViewDropOffListState(false), draggable = false, finish = false)
    }

    private fun updateMap() {
        getViewModel()?.also { sendShared ->
            val targetOrder = sendShared.tripDetails
            // Points are collected in insertion order: final drop-off, pickup, then intermediate
            // stops. Orders A, B, C give route points C, origin, A, B, with A and B numbered 1 and
            // 2.
            val markers = mutableListOf<PlaceDetails>()

            sendShared.tripStore.getLastOrder()?.let {
                addMarkerForType(StopType.DROP_OFF, it.placeDetails.location.toLatLng())
                markers.add(it.placeDetails)
            }

            sendShared.tripStore.getOrigin()?.let {
                addMarkerForType(StopType.PICK_UP, it.location.toLatLng())
                markers.add(it)
            }

            sendShared.tripStore.getOrdersCopy().forEachIndexed { index, drop ->
                val idx = index + 1
                // The last order is skipped here because it already got the drop-off marker above.
                if (index < sendShared.tripStore.getOrderCount() - 1) {
                    addStopMarker(drop.placeDetails.location.toLatLng(), idx)
                    markers.add(drop.placeDetails)
                }
            }

            // The adapter is filled from the same store, after the markers are drawn.
            dropOffAdapter.setItems(sendShared.tripStore.getOrdersCopy())

            // The route follows the collected order, not the stop numbers.
            sendShared.mapManager.setRoute(markers.map { it.location.toLatLng() })
        }
    }

    private fun addMarkerForType(stopType: StopType, point: LatLng) {
        // Both when expressions are used as values, so they must cover every StopType.
        val markerType = when (stopType) {
            StopType.DROP_OFF -> MarkerBitmapFactory.MarkerType.WhiteDotMarker
            StopType.PICK_UP -> MarkerBitmapFactory.MarkerType.PickUpPinMarker
        }
        val markerTag = when (stopType) {
            StopType.DROP_OFF -> "SEND_DROP_OFF"
            StopType.PICK_UP -> "SEND_PICK_UP"
        }

        val marker = markerFactory.createMarkerBitmap(markerType)

        getViewModel()?.apply {
            // Pickup and drop-off markers also go through setDriverMarker, told apart by their
            // tag.
            mapManager.setDriverMarker(
                AddMarkerDataHolder(MarkerOptions().position(point).icon(
                    BitmapDescriptorFactory.fromBitmap(marker)), markerTag, null)
            )
        }
    }

    private fun addStopMarker(point: LatLng, order: Int?) {
        val type = MarkerBitmapFactory.MarkerType.NumberedMarker
        // With no order number a plain dot and the tag "STOP" are used. updateMap always passes a
        // number, giving tags such as "STOP-2". The anchor centres the icon on the point.
        val marker = order?.let {
            type.createNumberedBitmap(it)
        } ?: type.createDotBitmap()
        getViewModel()?.mapManager?.setDriverMarker(
            AddMarkerDataHolder(MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(marker)).anchor(0.5f, 0.5f), order?.let {
                "STOP-$it"
            } ?: "STOP", null)
        )
    }

    /**
     * Undoes highlightItem: full opacity and no background.
     */
    private fun resetItemAppearance(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.alpha = 1f
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun highlightItem(itemViewHolder: RecyclerView.ViewHolder?) {
        // Starting a drag also hides the guide.
        binding!!.setVisible(false)
        itemViewHolder?.itemView?.alpha = 0.5f
        itemViewHolder?.itemView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_text))
    }

    override fun getStateObservable(): Single<Int> =
        Single.create {
            awaitLayoutHeight(it)
        }

    private fun awaitLayoutHeight(e: SingleEmitter<Int>) {
        binding!!.apply {
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The root read when the listener was added: the binding is cleared in
                    // onDestroyView, while this listener can outlive the view.
                    val height = root.height
                    Logger2.log("calculateBottomSheetHeight $height")
                    // Zero-height passes keep the listener attached; it is removed before
                    // emitting, so the Single succeeds only once.
                    if (height != 0) {
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        e.onSuccess(height)
                    }
                }
            })
        }
    }
}
