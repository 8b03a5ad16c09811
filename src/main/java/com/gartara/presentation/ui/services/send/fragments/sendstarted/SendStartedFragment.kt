/*
 * Shows a bottom sheet for a delivery that is under way. It reads a Service.Send from the fragment
 * arguments, binds it to the tracker views and the vehicle item, and gates both call buttons
 * behind the CALL_PHONE permission before opening a confirmation dialog that dials. The view model
 * supplies the loading state, the help phone number, fare estimates, and failure and navigation
 * events. getStateObservable measures the peek area first, and only then starts observing
 * routeZoom to drive the expand cross-fade.
 */
package com.gartara.presentation.ui.services.send.fragments.sendstarted

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gartara.R
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.analytics3.SendAnalytics
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dialPhone
import app.helpers.dpToPx
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.show
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import kotlinx.android.synthetic.main.send_started_fragment.*
import logging.Logger2 as Logger
import app.request.model.ParcelDelivery
import app.injection.screen.HelpPhoneViewModel as SendStartedViewModel

class SendStartedFragment : SendBaseBottomSheetFragment() {

    private var layoutResId = R.layout.send_started_fragment
    override fun getLayoutId(): Int {
        return layoutResId
    }

    private val screenName: String = ""
    private var viewModel: SendStartedViewModel? = null
    private var progressDialog: ProgressDialog? = null
    private var phoneNumber: String? = null

    private var send: Service.Send? = null
    /**
     * Carries permission grants to the waiting block. As a BehaviorSubject it keeps the latest
     * value, so a new subscriber gets true at once if a grant was already pushed.
     */
    private val permissionValidator = BehaviorSubject.create<Boolean>()
    /**
     * Holds the current permission wait. It is disposed at the start of each request, so only the
     * most recent block is left waiting for a grant.
     */
    private var safeVehicleDisposable: Disposable? = null

    private fun requestPermissionsIfNeeded(block: () -> Unit) {
        safeVehicleDisposable?.dispose()
        // The request is started before subscribing. The grant value still reaches the new
        // subscriber because the subject replays its latest value.
        onRequestCodeResult()
        safeVehicleDisposable = permissionValidator
            .defaultIfEmpty(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    block()
                }
            }.addTo(disposables)
    }


    private fun observeExpandedChange() {
        withViewModel {
            this@SendStartedFragment.observeNonNull(this.routeZoom, this@SendStartedFragment::onExpandedChange)
        }
    }

    // Cross-fades the horizontal tracker and the expanded content as the sheet opens
    private fun onExpandedChange(it: Float) {
        tracker.alpha = Math.abs(it - 1)
        collapsed.alpha = it
        // The header's top padding grows linearly with the expand fraction: 0 gives 8dp, 0.5 gives
        // 19dp and 1 gives 30dp.
        val padding = (22 * it + 8).toInt().dpToPx(resources.displayMetrics)
        llHeader.setPadding(llHeader.paddingStart, padding, llHeader.paddingEnd, llHeader.paddingBottom)
        // At the exact endpoints the fully transparent view is hidden so it stops being drawn. Any
        // fraction in between shows both views for the cross-fade.
        when (it) {
            1f -> {
                tracker.setInvisible()
            }
            0f -> {
                collapsed.setInvisible()
            }
            else -> {
                collapsed.show()
                tracker.show()
            }
        }
    }

    private fun showCallBodaDialog() {
        // The driver's number comes from the send's safeVehicle and is used both in the message
        // and as the preset's phone.
        val message = getString(R.string.do_you_want_to_call_with_your_driver, send!!.safeVehicle?.phoneNumber)
        val driverPhone = send!!.safeVehicle?.phoneNumber
        showServicesDialog(
            DialogPreset.CallSupportPreset(message, false, driverPhone),
            object : ExtendedTextDialogListener {
                override fun onSecondaryAction() {
                    context?.let { safeContext ->
                        dialPhone(safeContext, send!!.safeVehicle?.phoneNumber?:"")
                    }
                    // Sets an analytics user property for calling the driver, after the dial
                    // attempt.
                    analyticsService.get().setUserProperty(SendAnalytics.callGartara(ParcelDelivery(send!!)))
                }
            }
        )
    }

    private fun showPendingCallDialog() {
        // If the view model has not yet delivered a help number, tapping the call button shows
        // nothing.
        phoneNumber?.let { number ->
            showServicesDialog(
                DialogPreset.CallSupportPreset(getString(R.string.do_you_want_to_call_this_number, number), true, null),
                object : ExtendedTextDialogListener {
                    override fun onSecondaryAction() {
                        context?.let { safeContext ->
                            dialPhone(safeContext, number)
                        }
                        analyticsService.get().setUserProperty(SendAnalytics.contactSupport(ParcelDelivery(send!!)))
                    }
                }
            )
        }
    }

    private fun permissionDenied(required: List<String>, permanentlyDenied: Boolean) {
        // The dialog's action calls onRequestCodeResult again, so the user can retry the
        // permission after a denial.
        showInfoDialog(getString(R.string.permission_denied), getString(R.string.permission_allow)) {
            onRequestCodeResult()
        }
    }

    fun bindSendData(send: Service.Send) {

        callbtn.setThrottledClickListener {
            requestPermissionsIfNeeded {
                showPendingCallDialog()
            }
        }
        llHeader.setThrottledClickListener {
            closeSheet()
        }

        // This reads the send field, which onViewCreated assigns before this method runs. The
        // first lambda passes the second value of each fareEstimate emission to the vehicle item's
        // callback. The second lambda gates the driver call behind the permission.
        itemSafeVehicle.bindVehicle(this.send!!.safeVehicle!!, RideType.BODA, { callback: (Double?) -> Unit ->
            getViewModel()?.fareEstimate?.let {
                it.observe(viewLifecycleOwner, Observer {
                    callback(it?.second)
                    }
                )
            }
        },{requestPermissionsIfNeeded { showCallBodaDialog() }})

        // The passed-in send is bound to both the horizontal tracker and the vertical tracker.
        tracker.setUIForGeneralRide(send)
        trackerVertical.setUIForGeneralRide(send)

    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and built with the injected factory.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(SendStartedViewModel::class.java)
        viewModel?.let { vm ->
            this.observeNonNull(vm.loadingLive) {
                // Any dialog already shown is dismissed before a new one replaces the reference.
                if (it) {
                    progressDialog?.dismiss()
                    progressDialog =
                        ProgressDialog.show(context, getString(R.string.progress_loading), getString(R.string.txt_deny), true)
                } else {
                    progressDialog?.dismiss()
                }
            }
            // Stores the help number that showPendingCallDialog reads later.
            this.observeNonNull(vm.getHelpPhone()) {
                this.phoneNumber = it
            }
            this.observeNonNull(vm.failureLive, this::handleNormalFailure)
            this.observeNonNull(vm.sessionExpiredLive, StartActivityLauncher(this))
            this.observeNonNull(vm.houstonLive, StartActivityOnEvent(this))
            this.observeNonNull(vm.progressLive, StartWithToastLauncher(this))
        }
    }

    override val screenNameForAnalytics: String
        get() = screenName

    override fun onRequestCodeResult() {
        // A grant pushes true to permissionValidator. A denial goes to permissionDenied.
        requestAndRun(listOf("android.permission.CALL_PHONE"), {
            permissionValidator.onNext(true)
        }, ::permissionDenied)
    }

    override fun onDestroyView() {
        // The progress dialog is dismissed and dropped here so it does not outlive the fragment's
        // view.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = "${this.javaClass.simpleName} needs a ${Service.Send::class.java.simpleName} to populate"
        // Missing arguments throw an IOException carrying the message above. A missing or
        // wrong-typed Send entry makes the cast below throw instead.
        if (this.arguments == null) {
            throw IOException(message)
        }
        this.send = this.arguments?.getParcelable<Parcelable>(Service.Send::class.java.name) as Service.Send
        // Views are bound before the view model is set up. The view model's observers then fill in
        // the phone number and loading state afterwards.
        bindSendData(send!!)
        setupViewModel()
    }

    // Emits the peek height once the layout has been measured
    override fun getStateObservable(): Single<Int> {
        return Single.create {
            llPeek.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // The collapsed view is set gone on every layout pass, so the measured peek
                    // height excludes it.
                    collapsed.setGone()
                    val height = llPeek.height
                    Logger.d("calculateBottomSheetHeight $height")
                    // Layout passes that report zero height are ignored, and the listener stays
                    // attached until a real height arrives. After that it removes itself, emits
                    // the height once, and begins reacting to expand changes.
                    if (height != 0) {
                        llPeek.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        it.onSuccess(height)
                        observeExpandedChange()
                    }
                }
            })
        }
    }

    companion object

}
