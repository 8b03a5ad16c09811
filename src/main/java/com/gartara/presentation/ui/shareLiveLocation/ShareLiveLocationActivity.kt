/*
 * Shows a map that follows a ride shared through a link, with a bottom sheet panel for the person
 * viewing it. observeViewModel reads a two-part id string from the launching intent, asks for a
 * GPS fix when location permission is held, and registers LiveData observers on a
 * RideStatusViewModel. When the view model reports its user id, a sender panel or a contact panel
 * is shown and the view model connects with both ids. Ride updates draw the route once and move a
 * marker for the customer's last seen location. Errors clear the map and swap the panel for an
 * ended or link-expired view, with slide animations between panels.
 */
package com.gartara.presentation.ui.shareLiveLocation

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.R.layout as ResourceIds
import app.databinding2.MapScreenBinding
import app.fragments.BaseMapActivity
import app.helpers.hasPermission
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import app.map.MarkerBitmapFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.BodaBottomSheetBehavior
import com.gartara.presentation.ui.shareLiveLocation.linkexpired.ShareLiveLocationLinkExpiredDialogFragment
import java.io.IOException
import java.io.Serializable
import ridestatus.RideStatusViewModel
import logging.Logger2 as Logger

class ShareLiveLocationActivity : BaseMapActivity() {

    /**
     * Assigned each time a panel is shown; the cast requires the container's behavior to be a
     * BodaBottomSheetBehavior, otherwise a ClassCastException is thrown.
     */
    override lateinit var bottomSheetBehavior: BodaBottomSheetBehavior<FrameLayout>

    override fun getActivityLayout(): Int = layoutId

    override val binding: MapScreenBinding by lazy { MapScreenBinding.inflate(layoutInflater) }
    private val separator = "/"
    private val originIndex = 0
    private val destinationIndex = 1
    private val animationDuration = 300L
    private var layoutId = ResourceIds.activity_share_live_location
    /**
     * Set once the first ride with a route arrives and never reset here, so the route and the
     * panel for that ride are set up only once.
     */
    private var sharingStarted = false

    private lateinit var viewModel: RideStatusViewModel

    /**
     * Every read builds and starts a new animation that moves the container down by its own
     * height, so reading the property is the action itself.
     */
    private val slideSheetDown: ObjectAnimator
        get() {
            val slideDown = ObjectAnimator.ofFloat(
                binding.container, "translationY",
                0f, binding.container.height.toFloat()
            )
            slideDown.duration = animationDuration
            slideDown.start()
            return slideDown
        }


    /**
     * Every read starts a new animation from one container height below back to rest, the reverse
     * of slideSheetDown.
     */
    private val slideSheetUp: ObjectAnimator
        get() {
            val slideUp = ObjectAnimator.ofFloat(
                binding.container, "translationY",
                binding.container.height.toFloat(), 0f
            )
            slideUp.duration = animationDuration
            slideUp.start()
            return slideUp
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    /**
     * The contact is passed in before the fragment is attached; the fragment stores it and applies
     * it once its view exists.
     */
    private fun showTripDetailsFragment(contact: Contact, origin: String, destination: String) {
        val fragment = ShareLiveLocationTripDetailsFragment.newInstance()
        fragment.updateContact(contact, origin, destination)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container) as BodaBottomSheetBehavior<FrameLayout>
        bottomSheetBehavior.isHideable = false
        // Passing false keeps the map and other siblings reachable by accessibility services while
        // the sheet is expanded.
        bottomSheetBehavior.setUpdateImportantForAccessibilityOnSiblings(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        supportFragmentManager
                .beginTransaction()
                .replace(binding.container.id, fragment)
                .commit()
        slideSheetUp
    }

    /**
     * Receives the ride's origin and destination addresses as its name and phone arguments, in
     * that order.
     */
    private fun showSenderDetailsFragment(name: String, phone: String) {
        val fragment = ShareLiveLocationTripDetailsSenderFragment.newInstance()
        fragment.setSenderDetails(name, phone)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container) as BodaBottomSheetBehavior<FrameLayout>
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.setUpdateImportantForAccessibilityOnSiblings(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        supportFragmentManager
                .beginTransaction()
                .replace(binding.container.id, fragment)
                .commit()
        slideSheetUp
    }

    private fun showRideEnded() {
        val state = viewModel.ride.value
        // A known ride switches to the ended panel; without one, the link-expired dialog is shown
        // instead.
        if (state != null) {
            val slideDown = slideSheetDown
            slideDown.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The panel is replaced only after the sheet has finished sliding out, then slides
                // back in.
                override fun onAnimationEnd(animation: Animator) {
                    supportFragmentManager
                            .beginTransaction()
                            .replace(binding.container.id, ShareLiveLocationTripEndedFragment.newInstance(state))
                            .commit()
                    slideSheetUp
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        } else {
            Logger.d("Error caught")
            showBottomSheet(ShareLiveLocationLinkExpiredDialogFragment.newInstance(), ShareLiveLocationLinkExpiredDialogFragment::class.java.simpleName)
        }
    }

    private fun observeViewModel() {
        val rideStatusViewModel = ViewModelProvider(this, viewModelFactory.get()).get(RideStatusViewModel::class.java)
        // The key is the String class name, the same key that both companion builders write; a
        // missing extra throws IOException.
        val extra = intent.extras?.getSerializable("" + String::class.java.name) as String?
            ?: throw IOException(String.format("%s needs a %s to populate", javaClass.simpleName, String::class.java.simpleName))
        // The extra holds both ids separated by the separator
        val (rideId, userId) = extra.split(separator)[originIndex] to extra.split(separator)[destinationIndex]

        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            rideStatusViewModel.requestGpsLocation()
        }
        // Runs on every userId emission, so connect is called again each time.
        observeNonNull(rideStatusViewModel.userId) {
            // A matching id means the viewer is the sender, whose panel needs the Ride parcelable
            // that only createIntent adds.
            if (userId == it) {
                val ride: Service.Ride? = if (intent.extras == null) {
                    IOException(String.format("%s needs a %s to populate", javaClass.simpleName, Service.Ride::class.java.simpleName)).printStackTrace()
                    null
                } else {
                    intent.extras?.getParcelable<Service.Ride>("" + Service.Ride::class.java.name)
                }
                if (ride != null) {
                    showSenderDetailsFragment(ride.origin.address, ride.destination.address)
                }
            } else {
                // Shows a placeholder panel; the fragment ignores a contact with an empty phone
                // number, so its fields stay blank until a ride with a contact arrives.
                showTripDetailsFragment(Contact("", ""), "", "")
            }
            rideStatusViewModel.connect(rideId, userId)
        }

        // The camera follows the device only until the first ride value exists.
        observeNonNull(rideStatusViewModel.gpsLocation) { gpsLocation ->
            if (rideStatusViewModel.ride.value == null) {
                mapController.moveCameraTo(LatLng(gpsLocation.latitude, gpsLocation.longitude))
            }
        }

        // Rides without a route polyline are skipped entirely, including the last-seen marker.
        observeNonNull(rideStatusViewModel.ride) { ride ->
            ride.priceEstimatePolyline?.let {
                if (!sharingStarted) {
                    mapController.showServiceRoute(
                        it, KnownServiceTypes.RIDE,
                        MarkerBitmapFactory.MarkerType.PickUpPinMarker, MarkerBitmapFactory.MarkerType.DropOffPinMarker
                    )
                    sharingStarted = true
                    ride.contact?.let {
                        if (userId != rideStatusViewModel.userId.value) {
                            showTripDetailsFragment(it, ride.origin.address, ride.destination.address)
                        } else {
                            showSenderDetailsFragment(ride.origin.address, ride.destination.address)
                        }
                    }
                }
                // Runs on every ride update that has a route, so the gray marker tracks each new
                // last-seen location.
                ride.customerLastSeenLocation?.let {
                    mapController.showServiceMarker(it, ride.toKnownServiceType(), false, mapController.createMarkerBitmap(MarkerBitmapFactory.MarkerType.GrayDotMarker))
                }
            }
        }

        // Any error, whatever its value, clears the map and ends the view.
        observeNonNull(rideStatusViewModel.errors) {
            mapController.clearAll()
            showRideEnded()
        }

        observeNonNull(rideStatusViewModel.progressLive, StartActivityWithToastAction(this))
        observeNonNull(rideStatusViewModel.sessionExpiredLive, StartActivityAction(this))
        observeNonNull(rideStatusViewModel.houstonLive, StartActivityOnClickAction(this))
        // showRideEnded reads this field, so it has to be set before an error reaches that
        // observer.
        viewModel = rideStatusViewModel
    }

    companion object {
        /**
         * Carries only the id string, so the sender panel cannot be built from the intent alone.
         */
        fun createSenderIntent(context: Context, id: String): Intent = Intent(context, ShareLiveLocationActivity::class.java).apply {
            putExtra("" + String::class.java.name, id as Serializable)
        }

        fun createIntent(context: Context, ride: Service.Ride, id: String): Intent = Intent(context, ShareLiveLocationActivity::class.java).apply {
            putExtra("" + String::class.java.name, id as Serializable)
            putExtra("" + Service.Ride::class.java.name, ride as Parcelable)
        }
    }
}
