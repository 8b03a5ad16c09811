/*
 * Shows a bottom sheet where the user enters a six-digit SMS code, either to log in or to confirm
 * an updated phone number, as chosen by the type in the parcelled arguments. onViewCreated reads
 * those arguments, then sets up the view model observers, the input and button listeners and the
 * resend countdown, in that order. A code arrives either by typing or through a local broadcast
 * that is registered only between onResume and onPause; the broadcast fills the field and clicks
 * verify. Verify and resend calls go to the view model, whose loading, result and failure streams
 * drive the UI and navigation, and most outcomes end by dismissing the sheet.
 */
package com.gartara.presentation.ui.main.contents.myaccount.personaldetails.verifybottomdialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.domain.entity.user.UserType
import com.app.domain.events.ResendEvents
import com.app.domain.events.VerificationEvents
import app.R
import com.app.ui.extensions.*
import com.app.ui.widget.ResendCountDownTimer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_verify_number.*

class VerifyNumberBottomDialogFragment : BaseBottomSheetDialogFragment() {
    companion object Factory {
        /**
         * Stores params under the class's fully qualified name, and onViewCreated reads the same
         * key, so the two must change together.
         */
        fun newInstance(params: VerifyNumberBottomDialogUI) =
            VerifyNumberBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("${VerifyNumberBottomDialogUI::class.java.name}", params)
                }
            }
    }

    private var layoutRes: Int = R.layout.fragment_verify_number
    // setScreenName can set this, but onViewCreated overwrites it from params.type, so a value set
    // before then does not survive.
    private var screenName: String = ""
    private lateinit var viewModel: VerifyNumberViewModel
    private lateinit var params: VerifyNumberBottomDialogUI
    // Only setNavigator assigns this; it must be called before any verification result arrives, or
    // the lateinit read throws.
    private lateinit var navigator: VerifyNumberNavigator
    // Verify is enabled only when the trimmed code has exactly this many characters; for example "
    // 123456 " trims to six and enables it, while "12345" does not.
    private val codeLength: Int = 6
    // Resend wait of 10 seconds, passed to the timer as 10000 ms.
    private val countDownMillis = TimeUnit.SECONDS.toMillis(10L)
    private var countDownTimer: ResendCountDownTimer? = null

    // Registered in onResume and unregistered in onPause, so codes broadcast while the sheet is
    // paused are not delivered.
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra becomes an empty string and is ignored, which leaves the field
            // unchanged.
            val otpCode = intent.getStringExtra("SMS_RETRIEVER_DATA") ?: ""
            if (otpCode.isNotEmpty()) {
                codeEditTxt.setText(otpCode)
                // Submits through the same click handler as a manual tap, so verification runs
                // without the user pressing anything.
                verifyBtn.performClick()
            }
        }
    }

    // Each call builds a new timer; each tick writes the remaining-time text, and on finish the
    // resend button and countdown text go to updateResendState.
    private fun createCountDownTimer(): ResendCountDownTimer {
        return ResendCountDownTimer(countDownMillis,
            onTickCallback = {
                countdownProgressTxtView.text = it
            },
            onFinishCallback = {
                updateResendState(resendBtn, countdownProgressTxtView)
            })
    }

    // Starts the SMS Retriever client; its outcome is dropped by the no-op listeners, and nothing
    // happens while the fragment has no context.
    private fun requestSmsConsent() {
        context?.let { context ->
            val task: Task<Void> = SmsRetriever.getClient(context).startSmsRetriever()
            task.addOnSuccessListener(NoOpSuccessListener)
            task.addOnFailureListener(NoOpFailureListener)
        }
    }

    // Receives text that has already been trimmed by TrimTextMapper in the change stream.
    private fun onSmsCodeTextChange(code: CharSequence) {
        verifyBtn.isEnabled = code.length == codeLength
        // set drawables
        if (code.isNotEmpty()) {
            codeEditTxt.setEditTextDrawables(rightDrawable = R.drawable.ic_cancel_circle to null)
        }else {
            codeEditTxt.setEditTextDrawables(rightDrawable = null to null)
        }
    }

    private fun setupListeners() {
        requestSmsConsent()
        codeEditTxt.textChanges()
            .map(TrimTextMapper).doOnNext(::onSmsCodeTextChange)
            .observeOn(AndroidSchedulers.mainThread()).subscribe().addTo(compositeDisposable)

        // The clear icon empties the field only while it has focus; post queues setText to run
        // after the current event is handled.
        codeEditTxt.setOnFocusAction(onRightDrawableClick = {
            if (codeEditTxt.hasFocus()) {
                // remove text if focused
                codeEditTxt.post {
                    codeEditTxt.setText("")
                }
            }
        })

        // Restarts the ten-second countdown before asking for a new code.
        resendBtn.setDebouncedClick {
            startCountDown()
            when (params.type) {
                // A login resend needs the country code, token and number, while an update resend
                // needs only the number.
                VerifyNumberType.LOGIN -> viewModel.resendLoginCode(params.countryCode, params.token, params.phoneNumber)
                VerifyNumberType.UPDATE -> viewModel.resendUpdateCode(params.phoneNumber)
            }
            analytics.get().track(ResendEvents.resendCode())
        }

        verifyBtn.setDebouncedClick {
            // Dropping focus first also means the clear icon stops emptying the field until it is
            // focused again.
            codeEditTxt.clearFocus()
            val code = codeEditTxt.text.toString().trim()
            when (params.type) {
                VerifyNumberType.LOGIN -> viewModel.verifyLoginCode(params.countryCode, code, params.token, params.phoneNumber)
                VerifyNumberType.UPDATE -> viewModel.verifyUpdateCode(code)
            }
            analytics.get().track(VerificationEvents.verifyCode())
        }

        cancelImgButton.setDebouncedClick {
            dismiss()
        }
    }

    private fun observeViewModel() {
        //get the view model instance
        viewModel = viewModel<VerifyNumberViewModel>(viewModelFactory.get()) {
            // While loading, input is disabled and the progress bar replaces the verify button.
            observe(loading) { isLoading ->
                codeEditTxt.isEnabled = !isLoading
                if (isLoading) {
                    progressBar.show()
                    verifyBtn.hide()
                } else {
                    progressBar.hide()
                    verifyBtn.show()
                }
            }
            // The pair holds the user type and the consent flags; new and old users differ only in
            // isNewUser, and any other type skips navigation but still dismisses.
            observe(userVerified) {
               when(it.first) {
                   UserType.NEW_USER -> {
                       navigator.onNumberVerified(
                           phoneNumber = params.phoneNumber,
                           countryCode = params.countryCode,
                           isNewUser = true,
                           acceptedPP = it.second.acceptedPP,
                           acceptedTos = it.second.acceptedTos
                       )
                   }
                   UserType.OLD_USER -> {
                       navigator.onNumberVerified(
                           phoneNumber = params.phoneNumber,
                           countryCode = params.countryCode,
                           isNewUser = false,
                           acceptedPP = it.second.acceptedPP,
                           acceptedTos = it.second.acceptedTos
                       )
                   }
                   else -> {}
               }
               dismiss()
            }

            // The dialog's positive action dismisses this sheet; the qualified this reaches past
            // the view model receiver of the surrounding block.
            observe(invalidAccountType) {
                showMessageDialog(
                    message = getString(R.string.invalid_account_type),
                    title = getString(R.string.okay),
                    positiveAction = { this@VerifyNumberBottomDialogFragment.dismiss() }
                )
            }
            // Navigates as an existing user without consent flags, records the analytics event,
            // then closes the sheet.
            observe(verificationCompleted) {
                navigator.onNumberVerified(
                    phoneNumber = params.phoneNumber,
                    countryCode = params.countryCode,
                    isNewUser = false
                )
                analytics.get().track(VerificationEvents.numberVerified())
                dismiss()
            }
            // Restarts SMS retrieval so that a new code can still be caught after a failed
            // request.
            observe(failure) {
                requestSmsConsent()
                handleFailure(it)
            }
        }
    }

    private fun startCountDown() {
        // The new timer replaces the field, and the two views go to updateResendState in the
        // reverse order from the finish callback.
        countDownTimer = run {
            val countDownTimer = createCountDownTimer()
            updateResendState(countdownProgressTxtView,
                resendBtn)
            countDownTimer
        }
        countDownTimer!!.start()
    }

    fun setScreenName(name: String) {
        screenName = name
    }

    fun setNavigator(navigator: VerifyNumberNavigator) {
        this.navigator = navigator
    }

    override fun getLayoutId(): Int {
       return this.layoutRes
    }

    override fun getScreenName(): String {
       return this.screenName
    }

    override fun onDestroy() {
        // Stops the most recent timer so that its callbacks end together with the fragment.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        context?.let {
            // Mirrors the registration in onResume, keeping the receiver active only while the
            // sheet is resumed.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(smsReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                smsReceiver, IntentFilter("SMS_RETRIEVER_ACTION")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle throws IOException; a bundle without the parcel fails at the
        // cast instead.
        params = arguments?.run {
            val data = getParcelable<Parcelable>("${VerifyNumberBottomDialogUI::class.java.name}")
            data as VerifyNumberBottomDialogUI
        } ?: throw IOException("${VerifyNumberBottomDialogFragment::class.java.simpleName} needs a " +
                "${VerifyNumberBottomDialogUI::class.java.simpleName} to populate")
        // Set before super.onViewCreated, so any use of getScreenName during that call sees the
        // type-specific name.
        this@VerifyNumberBottomDialogFragment.screenName = when (params.type) {
            VerifyNumberType.LOGIN -> "login_send_phone_number_verification_screen"
            VerifyNumberType.UPDATE -> "my_account_phone_verification_screen"
        }
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        // The first countdown starts as soon as the sheet opens, so resend waits ten seconds from
        // then.
        startCountDown()
        // Fills the prompt's format argument with the number being verified.
        enterTxtView.text = getString(R.string.verify_number_activity_enter,
            params.phoneNumber)
        //request focus
        codeEditTxt.requestFocus()
    }
}
