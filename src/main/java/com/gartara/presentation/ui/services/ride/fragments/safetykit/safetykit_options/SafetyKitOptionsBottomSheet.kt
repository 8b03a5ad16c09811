/*
 * Bottom sheet of safety kit actions for the current draft ride. Stopping live location triggers
 * an SOS check, and sharing location loads the ride and user to build tracking links. An
 * activity-scoped RideViewModel, created lazily, supplies the selected ride, while a
 * fragment-scoped SosViewModel runs the actions and reports results back through observed streams.
 * setupViewModel must run before setupListeners, because the click handlers dereference the stored
 * viewModel with a non-null assertion.
 */
package com.gartara.presentation.ui.services.ride.fragments.safetykit.safetykit_options

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.booking.RideState
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.SosActivity
import com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationActivity
import app.databinding2.BottomSheetSafetyKitOptionsBinding as HomeScreenBindingBase
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.show
import app.R
import app.factories.RideViewModel
import app.sos.SosViewModel

class SafetyKitOptionsBottomSheet : BaseBottomSheetDialogFragment() {
    private var binding: HomeScreenBindingBase? = null
    private var viewModel: SosViewModel? = null
    override val layoutResId: Int
        get() = R.layout.bottom_sheet_safety_kit_options
    override val screenNameForAnalytics: String = SafetyKitOptionsBottomSheet::class.java.simpleName

    /**
     * Scoped to the host activity rather than this sheet. Its observers are registered only on
     * first access, which happens through selectedRide. It is null when the fragment has no
     * activity.
     */
    private val safetyKitViewModelLazy: Lazy<RideViewModel?> =
        lazy {
            val factory = viewModelFactory.get()
            activity?.let {
                ViewModelProvider(
                    it,
                    factory,
                )[RideViewModel::class.java].apply {
                    this@SafetyKitOptionsBottomSheet.observeNonNull(progressLive, StartWithToastNotifier(this@SafetyKitOptionsBottomSheet))

                    this@SafetyKitOptionsBottomSheet.observeNonNull(sessionExpiredLive, StartActivityNotifier(this@SafetyKitOptionsBottomSheet))

                    this@SafetyKitOptionsBottomSheet.observeNonNull(houstonLive, StartActivityOnUnit(this@SafetyKitOptionsBottomSheet))
                }
            }
        }

    companion object {
        fun newInstance(): SafetyKitOptionsBottomSheet = SafetyKitOptionsBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomeScreenBindingBase.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        ViewModelProvider(
            this,
            viewModelFactory.get(),
        )[SosViewModel::class.java].apply {
            // The emitted flag is passed to SosActivity as its map choice. The sheet closes first,
            // and nothing starts when no draft ride is selected.
            this@SafetyKitOptionsBottomSheet.observeNonNull(sosActive) { useMapBox ->
                dismiss()
                selectedRide?.ride?.let {
                    startActivity(
                        SosActivity.newIntent(
                            requireContext(),
                            it.id,
                            useMapBox,
                        ),
                    )
                }
            }

            this@SafetyKitOptionsBottomSheet.observeNonNull(rideAndUser) {
                // Both links follow the pattern base, platform segment, ride id, then user. The
                // same ride id and user path is handed to ShareLiveLocationActivity.
                val (ride, user) = it
                val baseUrl = "https://mobile.motoride.example/"
                val urlAndroid = baseUrl + "android/" + ride.obtainRideId() + "/" + user
                val urlIos = baseUrl + "ios/" + ride.obtainRideId() + "/" + user
                val msg = "I’m on my way, track my location on the Motoride app.\nCheck on Android:\n$urlAndroid\nCheck on iOS:\n$urlIos"
                // The message is copied to the clipboard before any activity starts.
                requireContext().run {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    val clip = ClipData.newPlainText("Motoride Share Location Link", msg)
                    clipboard.setPrimaryClip(clip)
                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
                // Two activities start back to back: first the in-app live location screen with
                // the ride and its id/user path, then the plain-text send intent carrying the
                // message.
                startActivity(
                    ShareLiveLocationActivity.createIntent(
                        requireContext(),
                        ride,
                        ride.obtainRideId() + "/" + user,
                    ),
                )
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }

            // These progress, session-expired and Houston observers mirror the ones on the
            // RideViewModel but use the launcher and event helpers.
            this@SafetyKitOptionsBottomSheet.observeNonNull(progressLive, StartWithToastLauncher(this@SafetyKitOptionsBottomSheet))

            this@SafetyKitOptionsBottomSheet.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SafetyKitOptionsBottomSheet))

            this@SafetyKitOptionsBottomSheet.observeNonNull(houstonLive, StartActivityOnEvent(this@SafetyKitOptionsBottomSheet))
            viewModel = this
        }
    }

    private val safetyKitViewModel by safetyKitViewModelLazy

    /**
     * Null unless the activity-scoped ride state's current state is a DraftRideState. In any other
     * state, setupListeners wires no ride-dependent buttons.
     */
    val selectedRide get() = (safetyKitViewModel?.getRideState()?.getCurrentState() as? RideState.DraftRideState)

    private fun setupListeners() {
        binding!!.closeButton.setOnClickListener { dismissOnClick(it) }

        // Location sharing is offered only for a main order, while the stop and share handlers are
        // attached whenever a draft ride exists.
        selectedRide?.ride?.let { ride ->
            if (ride.isMainOrder()) {
                binding!!.locationSharingButton.show()
            } else if (!ride.isMainOrder()) {
                binding!!.locationSharingButton.setGone()
            }
            binding!!.stopSharingButton.setOnClickListener { stopLiveLocation(ride, it) }
            binding!!.locationSharingButton.setOnClickListener { notifyLocationSharing(ride, it) }
        }
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    private fun stopLiveLocation(
        ride: Service.Ride,
        v: View,
    ) {
        // The result arrives through the sosActive observer, which opens SosActivity.
        viewModel!!.checkSos(ride.id)
    }

    private fun notifyLocationSharing(
        ride: Service.Ride,
        v: View,
    ) {
        // The result arrives through the rideAndUser observer, which builds and shares the links.
        viewModel!!.loadRideAndUser(ride.id)
    }
}
