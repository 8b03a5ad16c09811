/*
 * Shows the food order confirmation bottom sheet, which lets the user call support and reports the
 * sheet's collapsed height. Tapping the call button asks for the call permission and then opens a
 * dialog that dials the help phone number. The number comes from a view model that is created
 * after the UI. A grant is passed to the waiting click handler through a behavior subject. The
 * height is reported through a Single that waits for layout to finish and measures the sheet with
 * the service details hidden.
 */
package com.gartara.presentation.ui.services.food.fragments.foodconfirming

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dialPhone
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.show
import app.injection.screen.HelpPhoneViewModel
import logging.Logger2 as Logger
import com.gartara.presentation.R
import com.gartara.presentation.ui.services.food.fragments.base.FoodBaseBottomSheetFragment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FoodConfirmingFragment : FoodBaseBottomSheetFragment() {
    override fun getLayoutId() = R.layout.food_fragment_confirming
    override val screenNameForAnalytics: String get() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupViewModel()
    }

    private fun setupViewModel() {
        // The progress, session-expired and houston streams are handed to shared launchers, so
        // those screen reactions are handled outside this fragment.
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(HelpPhoneViewModel::class.java)
        observeNonNull(viewModel.getHelpPhone()) {
            // Stays null until the view model delivers a number, and until then the call button
            // does nothing.
            phoneNumber = it
        }
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
        this.viewModel = viewModel
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.btnCall).setThrottledClickListener {
            this.runWhenPermitted { openPhoneDialog() }
        }
    }

    private var disposable: Disposable? = null
    private var phoneNumber: String? = null
    private fun openPhoneDialog() {
        // If no number has arrived yet, no dialog is shown.
        this.phoneNumber?.let {
            showServicesDialog(
                DialogPreset.CallSupportPreset(
                    getString(R.string.dialog_call_message_from_food_confirmation, it),
                    true,
                    null
                ),
                object : ExtendedTextDialogListener {
                    override fun onSecondaryAction() {
                        // The captured it is the phone number from the outer let, not the dialog
                        // argument.
                        context?.let { ctx -> dialPhone(ctx, it) }
                    }
                }
            )
        }
    }

    /**
     * It replays its last value, so a grant that arrives before the subscription, or an earlier
     * grant, still reaches the new subscriber.
     */
    private val confirmationSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    // Asks for the call permission and runs the action once it has been granted.
    private fun runWhenPermitted(action: () -> Unit) {
        // Disposing the previous subscription keeps one tap from running the action once for every
        // earlier tap.
        disposable?.dispose()
        // The request runs before the subscription. A synchronous grant is still seen, because the
        // subject replays it.
        onRequestCodeResult()

        disposable = confirmationSubject
            .defaultIfEmpty(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { granted -> if (granted) action() }
            .addTo(disposables)
    }

    /**
     * Each subscriber triggers its own measurement and registers a new layout listener.
     */
    override val resultSingle: Single<Int> get() = Single.create { e: SingleEmitter<Int> ->
        waitForBottomSheetHeight(e)
    }

    // Measures the bottom sheet without the service details and emits its height once it is laid out.
    private fun waitForBottomSheetHeight(emitter: SingleEmitter<Int>) {
        requireView().findViewById<LinearLayout>(R.id.id_food_lo_bottom_sheet)
            .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Layout passes can report a height of 0 before the sheet is laid out, so the
                // listener stays registered until a non-zero height appears.
                override fun onGlobalLayout() {
                    val listener = this
                    with(requireView()) {
                        // The details are hidden before measuring, so the emitted height leaves
                        // them out.
                        findViewById<LinearLayout>(R.id.id_food_lo_service_details_view).setGone()
                        val height = findViewById<LinearLayout>(R.id.id_food_lo_bottom_sheet).height.also {
                            Logger.log("calculateBottomSheetHeight $it")
                        }
                        if (height != 0) {
                            findViewById<LinearLayout>(R.id.id_food_lo_bottom_sheet).viewTreeObserver.removeOnGlobalLayoutListener(
                                listener
                            )
                            // The listener is removed before emitting, so the Single succeeds only
                            // once. The details are shown again afterwards.
                            emitter.onSuccess(height)
                            findViewById<LinearLayout>(R.id.id_food_lo_service_details_view).show()
                        }
                    }
                }
            })
    }

    /**
     * A grant emits true to the subject. A denial goes to permissionDenied.
     */
    override fun onRequestCodeResult() {
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            { confirmationSubject.onNext(true) },
            ::permissionDenied
        )
    }

    private fun permissionDenied(denied: List<String>, permanently: Boolean) {
        // The positive button asks again through onRequestCodeResult. The denied list and the
        // permanently flag are not used.
        showPermissionDeniedDialog(getString(R.string.food_chat_permission_rationale), getString(R.string.price_rt_cta_action), onPositive = ::onRequestCodeResult)
    }

    companion object {
        fun newInstance() = FoodConfirmingFragment()
    }

    private lateinit var viewModel: HelpPhoneViewModel
}
