/*
 * Runs the email-verification step of card creation: it reads the email from its arguments, asks
 * the view model to send a code, and passes each completed six-digit code to verifyEmail.
 * View-model outputs drive the screen: loading swaps the code entry for an idle view, failures
 * open sheets, and a delay starts a countdown before resend is shown again. On success, closing
 * the verified dialog calls createDpoCard, whose URLs open a web activity. That activity's result
 * ends the host activity. The email is stored in and read back from the arguments under the same
 * composed key, so both sides must build it identically.
 */
package com.gartara.presentation.ui.main.contents.myaccount.create_email.verify_email

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding2.CreateCardVerifyEmailBinding
import app.cache.di.DialogListener
import app.helpers.hideKeyboard
import app.helpers.dialPhone
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.disableView
import androidx.core.content.ContextCompat.getColor
import app.helpers.fadeOut
import app.helpers.observeNonNull
import app.helpers.observeUnwrapped
import app.helpers.showFailure
import app.helpers.fadeIn
import app.verification.VerificationViewModel2 as VerificationViewModel
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.dpo_card.CreateCardUrls
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity
import com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid.CreateCardEmailUnverifiedFragment
import com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified.CreateCardEmailVerifiedFragment
import java.io.IOException

class CreateCardVerifyEmailFragment : BaseFragment() {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.create_card_verify_email

    override val screenNameForAnalytics: String get() = CreateCardVerifyEmailFragment::class.java.simpleName

    private lateinit var binding: CreateCardVerifyEmailBinding
    private lateinit var viewModel: VerificationViewModel
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the countdown, kept so onResume can start a fresh timer for the rest; 0
     * means nothing is left to resume.
     */
    private var remainingMillis: Long = 0L

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = CreateCardVerifyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // The timer is cancelled when the screen is paused so it stops ticking and touching the
        // binding; onResume starts it again for the time that was left.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The timer is only rebuilt if a countdown was running; onDestroyView nulls it and
        // onFinish zeroes the time, so neither case restarts.
        if (countDownTimer != null && remainingMillis > 0) {
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(remainingMillis).start()
        }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        // Nulling the timer stops onResume from restarting a countdown that would write to a
        // binding from a view that no longer exists.
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupUI()
        setupListeners()
        setupViewModel()

        // This must run after setupViewModel because viewModel is lateinit; its delay and resend
        // results reach the observers set up just above.
        viewModel.resend()
    }

    private fun setupListeners() {
        // Every edit re-checks whether the code is complete, so deleting a digit clears the
        // complete state again.
        binding.otpView.textChanges.observe(viewLifecycleOwner) { code ->
            onCodeTextChanged(code)
        }

        binding.otpView.onCompletingOTP.observe(viewLifecycleOwner) { code ->
            onCodeCompleted(code)
        }

        binding.backButton.setOnClickListener {
            onBackClicked()
        }

        binding.resendButton.setOnClickListener {
            onResendClicked()
        }

        binding.callSupportButton.setOnClickListener {
            onCallSupportClicked()
        }
    }

    private fun onCallSupportClicked() {
        // A null help number does nothing, so the button shows no feedback in that case.
        viewModel.getHelpPhoneNumber()?.let {
            callPhoneNumber(it)
        }
    }

    private fun setupUI() {
        // Reads the email from the arguments and throws IOException if it is absent, so the screen
        // cannot open without it.
        binding.setIsVisible(true)

        val bundle: Bundle? = arguments
        val clazz: Class<String> =
            String::class.java

        // try to load arguments
        val name = bundle?.getSerializable(clazz.name + EMAIL_KEY)
            ?: throw IOException("${this::class.java.simpleName} needs a ${clazz.simpleName} to populate")

        binding.setEmail(name as String)
    }

    private fun setupViewModel() {

        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(VerificationViewModel::class.java)

        // The idle view covers the code entry while a request is in flight.
        observeNonNull(viewModel.loadingLive) { loading ->
            if (loading) {
                binding.let {
                    it.otpView.fadeOut()
                    it.idleView.fadeIn()
                }
            } else {
                binding.let {
                    // An answer within the fade-out would find the code entry still shown, so
                    // fadeIn would do nothing and the fade-out's end hide it; that fade is ended first.
                    it.otpView.animate().cancel()
                    it.otpView.fadeIn()
                    it.idleView.fadeOut()
                }
            }
        }

        observeNonNull(viewModel.failureLive) { failure ->
            when (failure) {
                is Failure.InvalidCode -> showInvalidCodeSheet()
                is Failure.AlreadyTaken -> showEmailInUseSheet()
                else -> showFailure(failure)
            }
        }

        // Each new delay cancels any running timer first, so two timers never tick into the same
        // text and remainingMillis.
        observeUnwrapped(this.viewModel.delayData) { delay ->

            showCountdownView()

            countDownTimer?.cancel()
            remainingMillis = delay
            countDownTimer = createCountDownTimer(delay).start()
        }

        observeNonNull(this.viewModel.resendData) {
            applyResendHighlight()
        }

        observeUnwrapped(this.viewModel.cardCreatedData) {
            val fragment = CreateCardEmailVerifiedFragment.newInstance().apply {
                listener = createDialogCallback()
            }

            showDialog(fragment)
        }

        observeUnwrapped(this.viewModel.cardUrlsData) { urls ->
            this@CreateCardVerifyEmailFragment.hideKeyboard()
            launchCardWeb(urls)
        }

        observeNonNull(this.viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(this.viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(this.viewModel.houstonLive, StartActivityOnEvent(this))
    }

    private fun createCountDownTimer(milliseconds: Long): CountDownTimer {
        // The 1 ms interval requests a tick as often as the timer can deliver one; the shown text
        // still changes only once per whole second.
        return object : CountDownTimer(milliseconds, 1) {

            override fun onTick(millisUntilFinished: Long) {
                // This is stored on every tick so a pause can resume from the latest point and not
                // from the full delay.
                remainingMillis = millisUntilFinished
                updateCountdownText(millisUntilFinished)
            }

            override fun onFinish() {
                remainingMillis = 0L
                // Ending the countdown is what brings the resend controls back.
                showResendButton()
            }
        }
    }

    private fun launchCardWeb(urls: CreateCardUrls) {
        // The web activity gets both the card-creation URL and a status-check URL; its result is
        // handled in onActivityResult.
        val intent = CreateDpoCardWebActivity.createIntent(
            context = requireContext(),
            url = urls.createCardUrl,
            enableJS = true,
            checkStatusUrl = urls.checkStatusUrl
        )
        activityResultLauncher.launch(intent)
    }

    private fun showEmailInUseSheet() {
        this.hideKeyboard()

        // Argument 1 selects the unverified sheet variant shown for AlreadyTaken, and 0 is used
        // for InvalidCode.
        val fragment = CreateCardEmailUnverifiedFragment.newInstance(1).apply {
            listener = dialogListener
        }
        showDialog(fragment)
    }

    private fun showInvalidCodeSheet() {
        this.hideKeyboard()

        val fragment = CreateCardEmailUnverifiedFragment.newInstance(0).apply {
            listener = dialogListener
        }
        showDialog(fragment)
    }

    private fun showResendButton() {
        binding.let {
            it.countdownView.fadeOut()

            it.resendGroup.fadeIn()
        }
    }

    private fun applyResendHighlight() {

        binding.let {
            // After a resend succeeds, the button is greyed and disabled. It comes back with the
            // resend group only through showResendButton, when a later countdown ends.
            it.resendButton.setTextColor(getColor(requireContext(), R.color.disabled_text))
            it.resendButton.disableView()
        }
    }

    private fun showCountdownView() {
        binding.let {
            it.countdownView.fadeIn()

            it.resendGroup.fadeOut()
        }
    }

    private fun updateCountdownText(milliseconds: Long) {
        // Integer division truncates, so 1999 ms shows 1 and the last 999 ms show 0.
        val seconds = (milliseconds / 1000).toInt()

        binding.setSeconds(seconds)
    }

    /**
     * Used by both unverified-code sheets; its primary action retries verification and its
     * secondary action leaves the screen.
     */
    private val dialogListener = object : DialogListener {
        override fun onPrimaryAction() {
            // Retries with the last completed code held in onCompletingOTP; if no code was ever
            // completed, the action does nothing.
            binding.otpView.onCompletingOTP.value?.let { code ->

                // try to load arguments
                val bundle: Bundle? = this@CreateCardVerifyEmailFragment.arguments
                val clazz: Class<String> =
                    String::class.java

                val name = bundle?.getSerializable(clazz.name + EMAIL_KEY)
                    ?: throw IOException("${this@CreateCardVerifyEmailFragment::class.java.simpleName} needs a ${clazz.simpleName} to populate")

                viewModel.verifyEmail(
                    name as String,
                    code
                )
            }
        }

        override fun onSecondaryAction() {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Hiding the keyboard first leaves the loading and result views unobscured.
     */
    private fun onCodeCompleted(code: String) {
        this.hideKeyboard()

        // try to load arguments
        val bundle: Bundle? = arguments
        val clazz: Class<String> =
            String::class.java

        val name = bundle?.getSerializable(clazz.name + EMAIL_KEY)
            ?: throw IOException("${this::class.java.simpleName} needs a ${clazz.simpleName} to populate")

        viewModel.verifyEmail(
            name as String,
            code
        )
    }

    private fun onCodeTextChanged(code: String) {
        // Exactly six characters count as complete; any other length, shorter or longer, marks the
        // code incomplete.
        binding.otpView.setCodeComplete(code.length == 6)
    }

    private fun onResendClicked() {
        // A null loading value counts as not loading, so a resend is allowed before the first
        // loading update.
        if (viewModel.loadingLive.value == true) return

        // try to load arguments
        val bundle: Bundle? = arguments
        val clazz: Class<String> =
            String::class.java

        val name = bundle?.getSerializable(clazz.name + EMAIL_KEY)
            ?: throw IOException("${this::class.java.simpleName} needs a ${clazz.simpleName} to populate")

        // Reuses the same email lookup as the other handlers; a missing argument throws here as
        // well.
        viewModel.sendVerificationEmail(name as String)
    }

    // On result from create card
    private fun onActivityResult(result: ActivityResult) {

        // Only RESULT_OK is forwarded to the host activity's caller; a cancelled or failed result
        // leaves the activity's result unset.
        if (result.resultCode == Activity.RESULT_OK) {

            // Forward result
            requireActivity().setResult(Activity.RESULT_OK)
        }

        // The host activity is finished whatever the result, so the user does not return to this
        // screen after the web flow.
        requireActivity().finish()
    }

    private fun callPhoneNumber(phoneNumber: String) {
        // CALL_PHONE is requested before dialling; the denial callback is empty, so a refusal is
        // silently ignored.
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            {
                dialPhone(requireActivity(), phoneNumber)
            },
            { _, _ -> },
            true
        )
    }

    /**
     * Dismissing and cancelling the verified dialog both call createDpoCard, so either way the
     * flow goes on to the card web page.
     */
    private fun createDialogCallback() = object : DialogListener {
        override fun onDismiss() {
            viewModel.createDpoCard()
        }

        override fun onCancel() {
            viewModel.createDpoCard()
        }
    }

    companion object {
        const val EMAIL_KEY = "EMAIL_KEY"

        fun newInstance(email: String) = CreateCardVerifyEmailFragment().apply {
            // Reuses any existing arguments bundle; the key joins the String class name with
            // EMAIL_KEY and must match the lookups in this fragment.
            arguments = (arguments ?: Bundle()).also { bundle ->
                bundle.putSerializable(String::class.java.name + EMAIL_KEY, email)
            }
        }
    }
}
