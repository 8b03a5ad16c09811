/*
 * Runs a bottom sheet where the user fixes a pickup or drop-off stop by moving the map, then adds
 * a place name, package details and a contact before confirming. The fragment arguments carry the
 * stop type and an optional earlier state, and onViewCreated reads them and then sets up the
 * screen in a fixed order. Map positions from the parent view model flow through latLngSubject
 * into reverse geocoding. The resulting RidePlaceState updates the address row and feeds a
 * three-way gate on the confirm button. The shared draggable flag decides whether later map moves
 * collapse the sheet or a map refresh hides it.
 */
package com.gartara.presentation.ui.services.send.fragments.selectplacedrag

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.booking.RidePlaceState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.customview.BodaWrapperEditText
import com.gartara.presentation.ui.services.send.fragments.addcontact.SendAddContactDialogFragment
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.domain.ride.StopType
import app.helpers.hideKeyboard
import app.helpers.parseCountryAndNumberOrNull
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityLauncher
import app.helpers.StartWithToastLauncher
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.ui.helpers.setDrawables
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.show
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import logging.Logger2 as Logger
import app.R.color as ColorRes
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.priralia.ContactLocationViewModel
import app.sendcontact.ContactSelectListener
import app.sendcontact.ContactSelection
import app.send.state.SendBottomSheetState

class SendSelectPlaceDragFragment : SendBaseBottomSheetFragment(), ContactSelectListener {
    override val screenNameForAnalytics: String
        get() = ""

    override fun getLayoutId(): Int = ResourceIds.send_select_location
    /**
     * Starts true. applyDragState clears it once an address or an error is shown, and the confirm
     * click sets it back to true. While it is false, the next map position collapses the sheet and
     * a map refresh hides it before closing.
     */
    private var draggable = true
    /**
     * Receives map positions from the parent view model's mapLocation. bindActions drops the first
     * one or two of them before geocoding.
     */
    private var latLngSubject = PublishSubject.create<LatLng>()
    /**
     * Emits true only for a PlaceSelected state and false for a NoSelection or PlaceError state.
     * It is one of the three inputs to the confirm gate.
     */
    private var addressReadySubject = PublishSubject.create<Boolean>()
    /**
     * Emits true each time currentContactLiveData has a non-null value and never emits false. Once
     * a contact exists, this input of the gate stays satisfied.
     */
    private var contactSubject = PublishSubject.create<Boolean>()

    companion object {
        // The values are stored under keys built from class names, and onViewCreated reads them
        // back with the same keys. A null placeDragInfo is not stored, so reading it later gives
        // null.
        fun newInstance(
            mode: StopType,
            placeDragInfo: SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo?
        ): SendSelectPlaceDragFragment {
            val addDeliveryFragment = SendSelectPlaceDragFragment()
            // A newly constructed fragment has no arguments, so a Bundle is created before
            // anything is put into it.
            if (addDeliveryFragment.arguments == null) addDeliveryFragment.arguments = Bundle()

            addDeliveryFragment.arguments.apply {
                this?.putParcelable("" + StopType::class.java.name, mode)
            }

            placeDragInfo?.let {
                if (addDeliveryFragment.arguments == null) addDeliveryFragment.arguments =
                    Bundle()
                addDeliveryFragment.arguments.apply {
                    this?.putParcelable(
                        "" + SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo::class.java.name,
                        it
                    )
                }
            }

            return addDeliveryFragment
        }
    }

    private lateinit var viewModel: ContactLocationViewModel

    /**
     * Chooses the title, the contact label and the place hint by route. For pickup it hides the
     * package details row, because that input only gates the drop-off confirm.
     */
    private fun bindTexts() {
        view!!.findViewById<TextView>(IdRes.titleText).text = when (route) {
            StopType.DROP_OFF -> getString(StringRes.dropOffTitle)
            StopType.PICK_UP -> getString(StringRes.pickUpTitle)
        }

        view!!.findViewById<AppCompatTextView>(IdRes.contactNameText).text = when (route) {
            StopType.DROP_OFF -> getString(StringRes.dropOffContactLabel)
            StopType.PICK_UP -> getString(StringRes.pickUpContactLabel)
        }

        if (route == StopType.PICK_UP) {
            view!!.findViewById<View>(IdRes.packageDetailsDivider).setGone()
            view!!.findViewById<BodaWrapperEditText>(IdRes.packageDetailsInput)
                .setGone()
            view!!.findViewById<TextView>(IdRes.packageDetailsLabel)
                .setGone()
        }

        view!!.findViewById<BodaWrapperEditText>(IdRes.placeNameInput).setEditTextHint(
            when (route) {
                StopType.DROP_OFF -> getString(StringRes.dropOffPlaceHint)
                StopType.PICK_UP -> getString(StringRes.pickUpPlaceHint)
            }
        )
    }

    /**
     * For an AddressSelectedInfo that has a placeId but no address, it loads the place details.
     * The shimmer then stays until loadingLive reports false. For a PlaceSelectedInfo it refills
     * the package details, the place name and the contact. For any other value, including null, it
     * just reveals the content.
     */
    private fun restoreState(placeDragInfo: SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo?) {
        when (placeDragInfo) {

            is SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.AddressSelectedInfo -> {

                if (placeDragInfo.address.address == null && placeDragInfo.address.placeId != null) {
                    viewModel.loadPlaceDetails(placeDragInfo.address.placeId)
                } else {
                    hideShimmer()
                }
            }
            is SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.PlaceSelectedInfo -> {
                placeDragInfo.packageDetails?.let {
                    view!!.findViewById<BodaWrapperEditText>(IdRes.packageDetailsInput)
                        .setEditTextText(it)
                }
                placeDragInfo.place.addressInstructions?.let {
                    view!!.findViewById<BodaWrapperEditText>(IdRes.placeNameInput).setEditTextText(it)
                }
                placeDragInfo.place.contact?.let {
                    fillContact(it)
                }
                hideShimmer()
            }

            else -> hideShimmer()
        }
    }

    /**
     * Hides and stops the loading shimmer and shows the real content.
     */
    private fun hideShimmer() {
        view!!.findViewById<ShimmerFrameLayout>(IdRes.shimmerLayout).setGone()
        view!!.findViewById<ShimmerFrameLayout>(IdRes.shimmerLayout).stopShimmer()
        view!!.findViewById<LinearLayout>(IdRes.contentLayout).show()
    }

    /**
     * Shows only the text before the first space of the name, so "Ann Lee" is shown as "Ann". The
     * phone line shows the second part of the parsed pair, or an empty string when parsing fails
     * or there is no context. The contact is then passed to the view model.
     */
    private fun fillContact(contact: Contact) {
        view!!.findViewById<AppCompatTextView>(IdRes.contactNameText).text =
            contact.name.split(" ").get(0)
        val countryNumber =
            context?.let { it.parseCountryAndNumberOrNull(contact.phoneNumber) }
        view!!.findViewById<AppCompatTextView>(IdRes.contactPhoneText).text =
            countryNumber?.second ?: ""
        context?.let {
            view!!.findViewById<AppCompatTextView>(IdRes.contactNameText)
                .setTextColor(ContextCompat.getColor(it, ColorRes.contactTextColor))
            view!!.findViewById<AppCompatTextView>(IdRes.contactPhoneText)
                .setTextColor(ContextCompat.getColor(it, ColorRes.contactTextColor))
        }
        viewModel.setContact(contact)
    }

    /**
     * Called by the add-contact dialog, which bindActions registers this fragment with.
     */
    override fun onContactSelected(contact: Contact) {
        fillContact(contact)
    }

    /**
     * The local val shadows the field. The field is assigned only after every observer is
     * registered. For pickup the user's own contact is loaded and shown as the default.
     */
    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(ContactLocationViewModel::class.java)

        if (route == StopType.PICK_UP) {
            viewModel.loadUserContact()
        }
        observeNonNull(viewModel.stateLiveData, ::applyDragState)

        observeNonNull(viewModel.userContactLiveData) {
            fillContact(it)
        }
        observeNonNull(viewModel.currentContactLiveData) {
            contactSubject.onNext(true)
        }
        observeNonNull(viewModel.loadingLive) {
            if (it) {
                view!!.findViewById<ShimmerFrameLayout>(IdRes.shimmerLayout).show()
                view!!.findViewById<ShimmerFrameLayout>(IdRes.shimmerLayout).startShimmer()
                view!!.findViewById<LinearLayout>(IdRes.contentLayout).setGone()
            } else {
                hideShimmer()
            }
        }

        observeNonNull(viewModel.failureLive, this::handleNormalFailure)

        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
        this.viewModel = viewModel

        // If getViewModel returns null, no map positions reach latLngSubject, so no geocoding is
        // ever triggered.
        getViewModel()?.let { parentViewModel ->
            observeNonNull(parentViewModel.mapLocation) {
                latLngSubject.onNext(it)
            }
            // closeSheet runs on every refresh. The sheet is hidden first only when an address or
            // an error is already shown.
            observeNonNull(parentViewModel.mapRefresh) {
                if (!draggable) {
                    setSheetState(BottomSheetBehavior.STATE_HIDDEN)
                }
                closeSheet()
            }
        }
    }

    /**
     * Handles three states. NoSelection is matched by equality with its shared instance. Any other
     * state leaves the views unchanged.
     */
    private fun applyDragState(state: RidePlaceState) {
        // No address yet: the retry icon is hidden and the placeholder is shown with the stop icon
        // and the arrow.
        if (state == RidePlaceState.NoSelection.instance) {
            view!!.findViewById<ImageView>(IdRes.retryImage).setGone()
            view!!.findViewById<AppCompatTextView>(IdRes.addressText).apply {
                text = getString(StringRes.noAddressSelected)
                when (route) {
                    StopType.DROP_OFF -> {
                        setDrawables(DrawableIds.dropOffIcon to null, DrawableIds.arrowIcon to null)
                    }
                    StopType.PICK_UP -> {
                        setDrawables(DrawableIds.pickUpIcon to null, DrawableIds.arrowIcon to null)
                    }
                }
            }
            addressReadySubject.onNext(false)
        } else if (state is RidePlaceState.PlaceError) {
            draggable = false
            view!!.findViewById<AppCompatTextView>(IdRes.addressText).apply {
                text = state.msg
                when (route) {
                    StopType.DROP_OFF -> {
                        setDrawables(DrawableIds.dropOffIcon to null, null to null)
                    }
                    StopType.PICK_UP -> {
                        setDrawables(DrawableIds.pickUpIcon to null, null to null)
                    }
                }
            }
            view!!.findViewById<ImageView>(IdRes.retryImage).show()
            view!!.findViewById<ImageView>(IdRes.retryImage).setThrottledClickListener {
                state.retryAction.invoke()
            }
            addressReadySubject.onNext(false)
        } else if (state is RidePlaceState.PlaceSelected) {
            // The camera moves only when the state asks for it. A location that came from the
            // user's own drag therefore does not move the map again.
            if (state.moveMap) {
                moveCamera(
                    LatLng(
                        state.location.latitude,
                        state.location.longitude
                    )
                )
            }
            view!!.findViewById<ImageView>(IdRes.retryImage).setGone()
            draggable = false
            view!!.findViewById<AppCompatTextView>(IdRes.addressText).text = state.location.address

            addressReadySubject.onNext(true)
        }
    }

    /**
     * Forwards the chosen coordinates, address, name and contact to the base class's submitPlace.
     */
    private fun confirmLocation(
        latitude: Double,
        longitude: Double,
        address: String,
        placeName: String,
        contact: Contact?,
        wasDragged: Boolean
    ) {
        submitPlace(latitude, longitude, address, placeName, contact, wasDragged)
    }

    /**
     * Forwards to the base class's submitContact.
     */
    private fun confirmPlace(placeName: String, contact: Contact?) {
        submitContact(placeName, contact)
    }

    private fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    private fun showAddContactDialog(dialog: DialogFragment) {
        showDialog(dialog)
    }

    /**
     * Passes the new sheet state to the base class's showDialog4.
     */
    private fun setBottomState(state: SendBottomSheetState) {
        showDialog4(state)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // Returning true consumes every touch on the root, so touches do not pass through the
        // sheet. A touch-down also hides the keyboard.
        view.setOnTouchListener { v, ev -> handleTouch(ev) }
        return view
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The soft keyboard pans the window instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The stop type is required. Missing arguments throw an IOException and a missing key
        // throws a NullPointerException, so the fragment fails at creation.
        if (arguments != null) {
            route = (arguments?.getParcelable<Parcelable>("" + StopType::class.java.name) as StopType?)
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type com.gartara.presentation.ui.services.entity.Mode"
                    )
        } else {
            throw IOException("SendSelectPlaceDragFragment needs a Mode to inflate")
        }
        var placeDragInfo: SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo? = null
        // The place info is optional. Any exception here, including the thrown
        // NullPointerException for a missing key, leaves placeDragInfo as null.
        try {
            if (arguments == null) {
                throw IOException("")
            }
            placeDragInfo = (arguments?.getParcelable<Parcelable>(
                "" + SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo::class.java.name
            ) as SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo?)
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type com.gartara.presentation.ui.services.send.entity.SendBottomState.PlaceDrag.PlaceDragInfo"
                    )
        } catch (e: Exception) {
            placeDragInfo = null
        }

        bindTexts()

        // The view model must be set up before bindActions and restoreState. Both use the lateinit
        // viewModel field, and restoreState may call loadPlaceDetails and fillContact.
        setupViewModel()

        bindActions(placeDragInfo)

        restoreState(placeDragInfo)
    }

    private fun bindActions(placeDragInfo: SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo?) {
        // By default the first map position is dropped. A restored AddressSelectedInfo with a
        // placeId gives skip false and drops two positions. One without a placeId gives skip true
        // and drops one. The skip flag is later sent as wasDragged.
        var skip = false
        var skipCount = 1L
        if (placeDragInfo is SendBottomSheetState.SelectPlaceDragState.PlaceDragInfo.AddressSelectedInfo) {
            skip = placeDragInfo.address.placeId == null
            if (!skip) {
                skipCount = 2L
            }
        }
        latLngSubject.skip(skipCount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // When an address or an error is already shown, moving the map collapses the
                    // sheet before the new position is geocoded. Errors from the stream are
                    // ignored.
                    if (!draggable) {
                        setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                    viewModel.reverseGeocode(it)
                },
                {
                }
            )
            .addTo(disposables)

        // Tapping the address submits the current place name and contact. For drop-off it also
        // sets the primary text to the package details, then switches the sheet to
        // SelectPlaceState for the same route.
        view!!.findViewById<AppCompatTextView>(IdRes.addressText).setThrottledClickListener {
            confirmPlace(view!!.findViewById<BodaWrapperEditText>(IdRes.placeNameInput).editTextValue, viewModel.currentContactLiveData.value)

            if (route == StopType.DROP_OFF) {
                setAddressText(view!!.findViewById<BodaWrapperEditText>(IdRes.packageDetailsInput).editTextValue)
            }
            setBottomState(
                SendBottomSheetState.SelectPlaceState(
                    route,
                    true
                )
            )
        }

        // This local shadows the contactSubject field and means that package details were entered.
        // It is true for non-empty drop-off text and always true for pickup.
        val contactSubject = if (route == StopType.DROP_OFF) {
            view!!.findViewById<BodaWrapperEditText>(IdRes.packageDetailsInput).editTextObservable.map {
                isNotEmpty(
                    it
                )
            }
        } else {
            Observable.just(true)
        }

        // combineLatest only emits after every source has emitted once, so two sources start with
        // false. For example, a drop-off with an address selected and details "box" but no contact
        // gives false, and the button stays disabled.
        Observable.combineLatest(addressReadySubject.startWith(false), contactSubject, this.contactSubject.startWith(false),
            Function3<Boolean, Boolean, Boolean, Boolean?> { isAddressReady: Boolean, isMarkEntered: Boolean, isContactEntered: Boolean -> allValid(isAddressReady, isMarkEntered, isContactEntered) })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setConfirmEnabled(it)
            }
            .addTo(disposables)

        // Acts only when the current state is PlaceSelected. Taps in any other state do nothing.
        // draggable is set to true before the location is submitted.
        view!!.findViewById<Button>(IdRes.confirmButton).setThrottledClickListener {
            val ridePlace = viewModel.stateLiveData.value
            if (ridePlace != null) {
                (ridePlace as? RidePlaceState.PlaceSelected)?.let { place ->
                    setDraggable(true)
                    confirmLocation(
                        place.location.latitude,
                        place.location.longitude,
                        place.location.address,
                        view!!.findViewById<BodaWrapperEditText>(IdRes.placeNameInput).editTextValue,
                        viewModel.currentContactLiveData.value,
                        wasDragged = skip
                    )
                    if (route == StopType.DROP_OFF) {
                        setAddressText(view!!.findViewById<BodaWrapperEditText>(IdRes.packageDetailsInput).editTextValue)
                    }
                }
            }
        }
        // Opens the contact dialog prefilled with the current contact, or with empty strings, and
        // tagged with the route. Its selection comes back through onContactSelected.
        view!!.findViewById<LinearLayout>(IdRes.contactLayout).setThrottledClickListener {
            val contact = viewModel.currentContactValue
            val fragmentInstance = SendAddContactDialogFragment.newInstance(
                ContactSelection(
                    contact?.name.orEmpty(),
                    contact?.phoneNumber.orEmpty(),
                    route
                )
            )
            fragmentInstance.setContactSelectListener(this)
            showAddContactDialog(fragmentInstance)
        }
    }

    /**
     * A null input counts as not valid.
     */
    private fun allValid(
        isAddressReady: Boolean?,
        isMarkEntered: Boolean?,
        contactEntered: Boolean?
    ): Boolean {
        return isAddressReady == true && isMarkEntered == true && contactEntered == true
    }

    private fun setAddressText(addressText: String?) {
        setPrimaryText(addressText)
    }

    private fun setConfirmEnabled(it: Boolean?) {
        // A null value disables the button.
        view!!.findViewById<Button>(IdRes.confirmButton).isEnabled = it ?: false
    }

    private fun isNotEmpty(it: String) = it.isNotEmpty()

    @SuppressLint("ClickableViewAccessibility")
    private fun handleTouch(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            this.hideKeyboard()
        }
        return true
    }

    /**
     * Emits the height of bottomSheetLayout once a layout pass gives a non-zero value. Zero
     * heights are only logged. The listener is removed before success, so at most one value is
     * emitted. If the height stays zero, the Single never completes.
     */
    override fun getStateObservable(): Single<Int> {
        return Single.create { e ->
            view!!.findViewById<LinearLayout>(IdRes.bottomSheetLayout).viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val resHeight = view!!.findViewById<LinearLayout>(IdRes.bottomSheetLayout).height
                    val height = resHeight

                    Logger.AppLogWriter.log("calculateBottomSheetHeight $height")

                    // Wait for a laid-out, non-zero height before reporting it
                    if (height != 0) {
                        view!!.findViewById<LinearLayout>(IdRes.bottomSheetLayout).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        e.onSuccess(height)
                    }
                }
            })
        }
    }

}
