/*
 * Runs a bottom-sheet dialog where the user types a one-time code sent to the phone number in an
 * OTPDataHolder, confirms it, and can ask for a resend once a countdown ends. newInstance puts the
 * holder into the arguments. onAttach injects dependencies, onCreateView reads the holder back,
 * builds the view model and wires observers and listeners, and onViewCreated starts the first
 * countdown. Clicks go to the view model, whose status streams drive the host callbacks, snackbars
 * and the timer. Hosts change the close, success and limit outcomes through three setters, and
 * each outcome dismisses the dialog until replaced.
 */
package com.gartara.mobile_money_deposit.presentation.ui.dialogs.verifyI_otp_dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.di.wallet.VerifyOtpDialogViewModel
import app.ui.helpers.disable
import app.ui.helpers.enable
import app.ui.helpers.getErrorMessage
import app.ui.helpers.gone
import app.ui.helpers.setTextChangeListener
import app.ui.helpers.visible
import app.ui2.SecondsCountdownTimer
import app.ui2.observeNonNullData
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import app.core.MainApplication
import com.gartara.mobile_money_deposit.R
import app.databinding4.PinEntryBinding as FragmentVerifyOtpDialogBinding
import deposit.model.OTPDataHolder
import dagger.android.AndroidInjector
import java.io.IOException
import ui.binding.viewBinding

class VerifyOtpDialog : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentVerifyOtpDialogBinding::inflate)

    private lateinit var otpDataHolder: OTPDataHolder

    private lateinit var viewModel: VerifyOtpDialogViewModel

    /**
     * Each of these three callbacks dismisses the dialog until a host replaces it through its
     * setter.
     */
    private var onCloseCallback: () -> Unit = { dismiss() }
    private var onSuccessCallback: () -> Unit = { dismiss() }
    private var onLimitReachedCallback: () -> Unit = { dismiss() }

    private var countDownTimer: SecondsCountdownTimer? = null

    override var screenNameForAnalytics: String = "OtpWaitingDialog"

    private fun invokeLimitAction() {
        onLimitReachedCallback()
    }

    private fun invokeSuccessAction() {
        onSuccessCallback()
    }

    /**
     * The tick callback formats each value it receives into title_resend_otp on hintText. The
     * finish callback hands control to onResendAvailable.
     */
    private fun createCountDownTimer(countDownTime: Long): SecondsCountdownTimer {
        return SecondsCountdownTimer(
            countDownTime,
            {
                binding.hintText.text = getString(R.string.title_resend_otp, it)
            },
            {
                onResendAvailable()
            }
        )
    }

    /**
     * Runs when a countdown finishes. It makes hintText clickable again. With zero retries left it
     * goes through enableResend; otherwise it shows the resend label in the highlight colour.
     */
    private fun onResendAvailable() {
        binding.hintText.apply {
            enable()
            if (viewModel.getRemainingRetryAttempts() == 0) {
                enableResend()
            } else {
                text = getString(R.string.label_resend_otp)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.blinkTextColorStart))
            }
        }
    }

    private fun disableResend() {
        binding.hintText.apply {
            disable()
            setTextColor(ContextCompat.getColor(requireContext(), R.color.disabledColor))
        }
    }

    /**
     * Sets the view model's resend attempt to retryAttemptsLimitNumber and shows the resend label
     * in the disabled colour. The 429 resend status also leads here.
     */
    private fun enableResend() {
        viewModel.setResendAttempt(viewModel.currentState.retryAttemptsLimitNumber)
        binding.hintText.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.disabledColor))
            text = getString(R.string.label_resend_otp)
        }
    }


    /**
     * Puts the phone number into label_otp_sent and parses the result as HTML, so markup in the
     * resource string is rendered.
     */
    private fun updateHintText() {
        binding.titleText.apply {
            val format = requireContext().getString(R.string.label_otp_sent)
            text = HtmlCompat.fromHtml(
                String.format(format, otpDataHolder.phoneNumber),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            invalidate()
        }

    }


    /**
     * Shows subtitleText again, which the pin text listener hides on every edit.
     */
    private fun hideInputError() {
        binding.subtitleText.visible()
    }

    /**
     * Chooses the delay by attempt number: 1 uses the first delay, 2 the second, and 3 or any
     * other value, including 0, uses the third. The old timer is cancelled first so only one
     * countdown updates hintText.
     */
    private fun startCountdownForAttempt(attemptNumber: Int) {
        val countDownTime = when (attemptNumber) {
            1 -> viewModel.firstDelayMillis
            2 -> viewModel.secondDelayMillis
            3 -> viewModel.thirdDelayMillis
            else -> viewModel.thirdDelayMillis
        }

        countDownTimer?.cancel()

        startTimer(countDownTime)

    }

    /**
     * hintText is disabled while the countdown runs, and onResendAvailable enables it again when
     * the countdown finishes.
     */
    private fun startTimer(countDownTime: Long) {
        countDownTimer = createCountDownTimer(countDownTime = countDownTime)
        disableResend()
        countDownTimer?.start()
    }

    private fun setListeners() {
        binding.apply {
            setTextChangeListener(pinView) {
                subtitleText.gone()
                // Enabled only when the entered length equals viewModel.retryLimit and at least
                // one confirm attempt remains. For example, with a limit of 4, typing a fourth
                // character enables the button if attempts are left.
                actionButton.isEnabled = it.length == viewModel.retryLimit && viewModel.getRemainingConfirmAttempts() > 0
            }

            iconImage.setOnClickListener {
                onCloseCallback()
            }

            actionButton.setOnClickListener {
                viewModel.onConfirmClicked(
                    otpDataHolder.countryCode,
                    otpDataHolder.phoneNumber,
                    pinView.text.toString()
                )
            }

            hintText.setOnClickListener {
                // With retries left, the request goes to the view model; otherwise a fixed message
                // is shown with an empty action label.
                if (viewModel.getRemainingRetryAttempts() > 0) {
                    viewModel.onResendClicked(
                        otpDataHolder.countryCode,
                        otpDataHolder.phoneNumber
                    )
                } else {
                    showSnackBar(
                        "You've reached the limit of OTP retrials, try again in 2\u00a0hours\u00a0please.",
                        ""
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {

            // While loading, the action button and hintText are replaced by the progress bar. They
            // swap back when loading ends.
            isLoading.observeNonNullData(this@VerifyOtpDialog) {
                with(binding) {
                    if (it) {
                        actionButton.gone()
                        hintText.gone()
                        progressBar.visible()
                    } else {
                        actionButton.visible()
                        hintText.visible()
                        progressBar.gone()
                    }
                }
            }

            errorStream.observeNonNullData(this@VerifyOtpDialog) {
                // Falls back to error_generic when the failure has no message. The retry action
                // runs the error's retryAction only if it is present.
                showSnackBar(
                    it.failure?.getErrorMessage() ?: getString(R.string.error_generic),
                    getString(R.string.action_retry)
                ) { it.retryAction?.invoke() }
            }

            // Every confirm result, including success, increases the confirm attempt count before
            // the status is handled. A 422 shows subtitleText, 429 runs the limit callback, and
            // any other code other than 200 shows a generic snackbar.
            confirmStatus.observeNonNullData(this@VerifyOtpDialog) { statusCode ->

                viewModel.setConfirmAttempt(viewModel.currentState.confirmAttemptsNumber + 1)
                
                when (statusCode) {
                    200 -> invokeSuccessAction()
                    422 -> hideInputError()
                    429 -> invokeLimitAction()
                    else -> showLimitMessage()
                }

                updateHintText()
            }

            resendStatus.observeNonNullData(this@VerifyOtpDialog) { statusCode ->
                when (statusCode) {
                    // A successful resend restarts the countdown using the attempt number already
                    // stored in the view model's state.
                    200 -> startCountdownForAttempt(viewModel.currentState.retryAttemptsNumber)
                    429 -> enableResend()
                    else -> showLimitMessage()
                }
            }
        }
    }

    /**
     * Needs viewModelFactory, which is set by injection in onAttach, so this only works after
     * onAttach.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get() as ViewModelProvider.Factory
        ).get(
            VerifyOtpDialogViewModel::class.java
        )
    }

    private fun showLimitMessage() {
        showSnackBar(getString(R.string.error_generic), "")
    }

    override fun onAttach(context: Context) {
        // Looks up this class's injector factory in the application's map and throws if none is
        // bound. Injection runs before super.onAttach, so injected fields are ready before
        // onCreateView uses them.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory =
            MainApplication.getInstance().androidInjectors!!.get()[VerifyOtpDialog::class.java] as AndroidInjector.Factory<VerifyOtpDialog>?
                ?: throw Exception(String.format("%s not bound in the graph", VerifyOtpDialog::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(otpDataHolder: OTPDataHolder): VerifyOtpDialog {
            return VerifyOtpDialog().apply {
                arguments = (arguments ?: Bundle()).apply {
                    // The key is the holder's class name. onCreateView must read it back with the
                    // same key.
                    putParcelable("${OTPDataHolder::class.java.name}", otpDataHolder)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The checks run in a fixed order: arguments, then the holder, then the view model.
        // observeViewModel and setListeners both read viewModel, and updateHintText reads
        // otpDataHolder.
        arguments ?: throw IOException("${VerifyOtpDialog::class.java.simpleName} needs a ${OTPDataHolder::class.java.simpleName} to populate")

        otpDataHolder = arguments?.getParcelable("${OTPDataHolder::class.java.name}")
            ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dataHolders.OTPDataHolder")

        initViewModel()
        observeViewModel()
        setListeners()
        updateHintText()
        return binding.root
    }

    override fun onDestroy() {
        // Cancels any pending countdown when the dialog is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    fun setOnCloseCallback(cb: () -> Unit) {
        this.onCloseCallback = cb
    }

    fun setOnLimitReachedCallback(cb: () -> Unit) {
        this.onLimitReachedCallback = cb
    }

    fun setOnSuccessCallback(cb: () -> Unit) {
        this.onSuccessCallback = cb
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the countdown for the next resend attempt
        startCountdownForAttempt(viewModel.currentState.retryAttemptsNumber + 1)
        // The countdown is started for the next attempt number before that number is stored, so
        // both steps use the same incremented value. For example, starting from 0 selects the
        // first delay and then stores 1.
        viewModel.setResendAttempt(viewModel.currentState.retryAttemptsNumber + 1)
        super.onViewCreated(view, savedInstanceState)
    }
}
