/*
 * Shows the one-time-code entry screen for a phone number passed in its arguments, and moves the
 * login flow forward once the code is verified. The fragment injects itself and starts the SMS
 * Retriever in onCreate. In onViewCreated it builds the ViewModel from its Bundle arguments, then
 * renders the ViewModel's state, loading, error and OTP-provider streams. A code typed by hand or
 * filled in from a retrieved SMS goes to verifyCode as soon as it reaches six characters. A
 * successful result is sent as Input.Verify to the externally set stateMachine, and support calls
 * wait on the CALL_PHONE permission through pendingSupportNumber.
 */
package com.gartara.auth.presentation.verification

import analytics.CompositeAnalyticsProvider
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.transition.TransitionManager
import app.ui.helpers.gone
import app.ui.helpers.hasPermission
import app.ui.helpers.observe
import app.ui.helpers.parsePhoneNumber
import app.ui.helpers.showToast
import app.ui.helpers.visible
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthVerificationBinding
import com.gartara.auth.domain.analytics.AnalyticsLogin
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.failure.AccountVerificationFailure
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.domain.usecase.OtpProvider
import com.gartara.auth.presentation.FlowStep
import com.gartara.auth.presentation.blocked.BlockedUserFragment
import com.gartara.auth.presentation.core.SmsRetrievedBroadCast
import com.gartara.auth.presentation.core.extensions.getTransform
import app.ui.helpers.hideKeyboard
import com.gartara.auth.presentation.core.extensions.requestFocusAndOpenKeyboard
import com.gartara.auth.presentation.otp_source.ChooseOtpSourceFragment
import com.gartara.auth_api.domain.TokenGenerationFailure
import com.gartara.auth_api.domain.UserType
import com.gartara.auth_api.domain.returnCountryDataByPhoneNumber
import java.io.IOException
import ui.binding.viewBinding

/**
 * @property stateMachine Reference to the top level state machine so as to be able to navigate
 * to a next screen
 */
internal class VerificationFragment : BaseFragment(), FlowStep {

  /**
   * Inflated by the viewBinding delegate; onCreateView returns its root, so all binding access
   * assumes the view exists.
   */
  private val binding: FragmentAuthVerificationBinding by viewBinding(FragmentAuthVerificationBinding::inflate)
  /**
   * Assigned in setupViewModel, so renderLoading and every listener that reads it must run after
   * onViewCreated has started.
   */
  private lateinit var viewModel: VerificationViewModel

  /**
   * Must be assigned from outside before a Verified status arrives, because render calls sendInput
   * on it.
   */
  lateinit var stateMachine: StateMachine

  override var statusBarColor: Int = R.color.white
  private val screenNameForAnalytics = "login_send_phone_number_verification_screen"

  /**
   * Text of every IOException thrown when one of the three Bundle arguments is missing.
   */
  private val message =
    "${VerificationFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"

  /**
   * Writes a non-empty retrieved message into the code field, which runs the TextWatcher and can
   * start verification on its own.
   */
  private val smsRetrieverBroadcastReceiver =
    SmsRetrievedBroadCast { msg ->
      if (msg.isNotEmpty()) {
        binding.etVerificationCode.setText(msg)
      }
    }

  /**
   * Support number waiting for the CALL_PHONE result.
   */
  private var pendingSupportNumber: String? = null

  /**
   * After CALL_PHONE is granted, the pending support number is used once and the call is placed;
   * a denial does nothing.
   */
  private val permissionContract =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { isGranted ->
      val number = pendingSupportNumber
      // Cleared before the grant check, so the stored number is used at most once, whether
      // permission is granted or denied.
      pendingSupportNumber = null
      if (isGranted && number != null) {
        callSupport(number)
      }
    }

  /**
   * The RECEIVE_SMS result is ignored; the request is made and the screen carries on the same
   * either way.
   */
  private val smsPermissionContract =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { _ ->
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The injector is looked up by this class in LibManager's map, and a missing binding throws;
    // injection runs before super.onCreate, so injected members are set first.
    val androidInjector =
      LibManager.get().androidInjectors.get()[VerificationFragment::class.java]
        ?: throw Exception(
          String.format(
            "%s not bound in the graph",
            VerificationFragment::class.simpleName,
          ),
        )
    (androidInjector as dagger.android.AndroidInjector.Factory<VerificationFragment>).create(
      this,
    ).inject(this)

    super.onCreate(savedInstanceState)

    // Shared-axis transitions on X: forward when entering, backward when returning.
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    // Starts the SMS Retriever; a matching message comes back as an SMS_RETRIEVED_ACTION broadcast
    // to the receiver registered in onResume.
    SmsRetriever.getClient(requireContext()).startSmsRetriever()
  }

  private fun setupViewModel() {
    // Scoped to this fragment and built with the injected factory.
    viewModel =
      ViewModelProvider(
        this,
        viewModelFactory.get(),
      )[VerificationViewModel::class.java]
    // Arguments go in the order ISO code, country code, phone number; any missing one throws
    // IOException.
    viewModel.initialize(
      arguments?.getSerializable(
        String::class.java.name + ARG_COUNTRY_ISO_CODE,
      ) as String?
        ?: throw IOException(message),
      arguments?.getSerializable(
        String::class.java.name + ARG_COUNTRY_CODE,
      ) as String?
        ?: throw IOException(message),
      arguments?.getSerializable(
        String::class.java.name + ARG_PHONE_NUMBER,
      ) as String?
        ?: throw IOException(message),
    )

    viewModel.state.observe(viewLifecycleOwner, ::render)
    viewModel.isLoading.observe(viewLifecycleOwner, ::renderLoading)
    viewModel.errorStream.observe(viewLifecycleOwner) {
      when (it.failure) {
        // An expired code shows the inline error and puts focus back on the field to retype.
        AccountVerificationFailure.ExpiredOTP -> {
          renderVerificationError(getString(R.string.auth_verification_invalid_otp))
          binding.etVerificationCode.requestFocusAndOpenKeyboard()
        }

        is AccountVerificationFailure.InvalidAccountType -> {
          // Maps the rejected account type to a label; UNKNOWN or null puts an empty string into
          // the toast's format.
          val userType =
            when (it.failure.userType) {
              UserType.PASSENGER -> getString(R.string.auth_verification_invalid_account_type_passenger)
              UserType.DRIVER -> getString(R.string.auth_verification_invalid_account_type_driver)
              UserType.AGENT -> getString(R.string.auth_verification_invalid_account_type_agent)
              UserType.VENDOR -> getString(R.string.auth_verification_invalid_account_type_vendor)
              UserType.UNKNOWN, null -> ""
            }
          showToast(getString(R.string.auth_verification_invalid_account_type, userType))
          binding.etVerificationCode.requestFocusAndOpenKeyboard()
        }
        TokenGenerationFailure.AccountSuspended -> {
          // A suspended account clears the back stack and opens BlockedUserFragment with "ug".
          clearStackAndPush(BlockedUserFragment.newInstance("ug"))
        }

        else -> handleFailure(it)
      }
    }

    // DEFAULT is resolved locally: WhatsApp is flagged when returnCountryDataByPhoneNumber on the
    // country-code argument returns null.
    viewModel.otpProvider.observe(viewLifecycleOwner) { otpProvider ->
      when (otpProvider) {
        OtpProvider.WHATSAPP -> binding.verifyByWhatsapp = true
        OtpProvider.SMS -> binding.verifyByWhatsapp = false
        OtpProvider.DEFAULT ->
          binding.verifyByWhatsapp =
            (
              arguments?.getSerializable(String::class.java.name + ARG_COUNTRY_CODE) as String?
                ?: throw IOException(message)
            ).returnCountryDataByPhoneNumber() == null

        else -> Unit
      }
    }
  }

  private fun configureViews() {
    with(binding) {
      etVerificationCode.run {
        // With OTP_SIZE 6 this gives "______", used as both mask and hint; '_' marks each free
        // slot.
        val oneTimePassword = "_".repeat(OTP_SIZE)
        charRepresentation = '_'
        mask = oneTimePassword
        hint = oneTimePassword
        keepHint = true
      }
    }
  }

  private fun render(state: VerificationViewModel.ViewState) {
    // When the number parses, it is shown in E.164 form; if parsing or formatting yields null, the
    // raw properPhoneNumber is shown.
    val properPhoneNumber =
      context?.parsePhoneNumber(state.properPhoneNumber)
    binding.phoneNumber =
      properPhoneNumber?.let {
        PhoneNumberUtils.formatNumberToE164(
          it.first,
          it.second,
        )
      } ?: state.properPhoneNumber
    // Integer division truncates, so 9500 ms shows as 9 seconds.
    binding.secondsToResend = (state.millisecondsToResend / 1000).toInt()

    state.supportInfo.handleIfNotHandled {
      it?.let {
        // Support info starts a call to its phone number, or to an empty number when that is null.
        callSupport(it.phoneNumber.orEmpty())
      }
    }

    state.verificationStatus.handleIfNotHandled {
      when (it) {
        is VerificationStatusUI.Verified -> {
          // Hides the keyboard before handing the new-user flag and user to the state machine.
          hideKeyboard(requireContext(), binding.etVerificationCode)
          stateMachine.sendInput(
            Input.Verify(
              isNewAccount = it.isNewUser,
              user = it.account?.user,
            ),
          )
        }
        else -> Unit
      }
    }
  }

  private fun renderLoading(isLoading: Boolean) {
    // When the state doesn't warrant it being rendered, don't render. Checks cover both states
    // since also the very same check is made when the opposite state repeats
    if (isLoading && binding.vgLoading.isVisible ||
      !isLoading && binding.vgPhoneNumber.isVisible
    ) {
      return
    }

    // Reads the ViewModel's current value rather than the parameter.
    binding.isLoading = viewModel.isLoading.value

    // Picks the outgoing view, the incoming view, and a lambda that applies the matching
    // visibility changes.
    val (goneView, visibleView, endFunction) =
      if (isLoading) {
        Triple(binding.vgPhoneNumber, binding.vgLoading) {
          binding.vgPhoneNumber.gone()
          binding.vgLoading.visible()
        }
      } else {
        Triple(binding.vgLoading, binding.vgPhoneNumber) {
          binding.vgPhoneNumber.visible()
          binding.vgLoading.gone()
          binding.etVerificationCode.requestFocus()
        }
      }

    // The transform runs from the outgoing view to the incoming one over the short motion duration
    // from resources.
    val transform =
      goneView.getTransform(
        visibleView,
        duration = resources.getInteger(R.integer.auth_motion_duration_short).toLong(),
      )

    // Must be called before endFunction, so the visibility changes it applies are animated rather
    // than applied instantly.
    TransitionManager.beginDelayedTransition(
      binding.root as ViewGroup,
      transform,
    )

    endFunction.invoke()
  }

  private fun renderVerificationError(error: String) {
    binding.tvError.text = error
    binding.tvError.visible()
  }

  @SuppressWarnings("ComplexMethod", "NestedBlockDepth")
  private fun attachListeners(): TextWatcher {
    binding.ivBackNavigation.setOnClickListener {
      onBackPressed()
    }
    // If the country-code argument yields country data, the OTP source sheet is shown; otherwise
    // the code is resent with DEFAULT. The resend analytics property is set in both cases.
    binding.tvHelpPrimaryAction.setOnClickListener {
      val countryIsoCode =
        arguments?.getSerializable(
          String::class.java.name + ARG_COUNTRY_CODE,
        ) as String? ?: throw IOException(message)
      countryIsoCode.returnCountryDataByPhoneNumber()?.run {
        ChooseOtpSourceFragment.Show.show(parentFragmentManager)
      } ?: viewModel.resendCode(OtpProvider.DEFAULT)
      (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
        AuthAnalyticsEventManager.loginSendPhoneNumberVerificationResend(),
      )
    }

    binding.tvHelpCallSupport.setOnClickListener {
      // The result comes back through state.supportInfo, which render passes to callSupport.
      viewModel.fetchSupportInfo()
    }
    // The source chosen in ChooseOtpSourceFragment, also from a sheet recreated with this screen.
    parentFragmentManager.setFragmentResultListener(ChooseOtpSourceFragment::class.java.simpleName, viewLifecycleOwner) { _, result ->
      viewModel.resendCode(result.getParcelable<OtpProvider>(OtpProvider::class.java.name)!!)
    }

    // The watcher is attached to the code field and also returned.
    return object : TextWatcher {
      /**
       * Previous raw length, so verification fires only when the length becomes six. For example,
       * 5 to 6 verifies, while an edit that stays at 6 does not.
       */
      var lastCodeLength = 0
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        // Any edit hides a shown error.
        binding.tvError.gone()
        // rawText gives the entered characters without the underscore mask, so its length counts
        // real input.
        val code = binding.etVerificationCode.rawText

        if (code.length == OTP_SIZE) {
          if (lastCodeLength != code.length) {
            viewModel.verifyCode(code)
          }
        }
        lastCodeLength = code.length
      }
    }.apply { binding.etVerificationCode.addTextChangedListener(this) }
  }

  private fun callSupport(phoneNumberToCall: String) {
    // With CALL_PHONE granted, it logs analytics and dials; otherwise it stores the number and
    // asks, and permissionContract calls back here on a grant.
    if (requireContext().hasPermission(Manifest.permission.CALL_PHONE)) {
      // analytics
      (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
        AuthAnalyticsEventManager.loginSendPhoneNumberVerificationCallSupport(
          analyticsLogin =
            AnalyticsLogin(
              countryISOCode =
                arguments?.getSerializable(
                  String::class.java.name + ARG_COUNTRY_ISO_CODE,
                ) as String? ?: throw IOException(message),
              countryCodeNumber =
                arguments?.getSerializable(
                  String::class.java.name + ARG_COUNTRY_CODE,
                ) as String? ?: throw IOException(message),
              phoneNumber =
                arguments?.getSerializable(
                  String::class.java.name + ARG_PHONE_NUMBER,
                ) as String? ?: throw IOException(message),
            ),
        ),
      )
      // ACTION_CALL with a tel: URI places the call directly instead of opening the dialer.
      val intent = Intent(Intent.ACTION_CALL)
      intent.data =
        Uri.parse("tel:$phoneNumberToCall")
      startActivity(intent)
    } else {
      pendingSupportNumber = phoneNumberToCall
      permissionContract.launch(Manifest.permission.CALL_PHONE)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = binding.root

  override fun getScreenNameForAnalytics(): String = screenNameForAnalytics


  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // setupViewModel must come first because the listeners call viewModel; configureViews sets the
    // mask before the watcher is attached.
    setupViewModel()
    configureViews()
    attachListeners()

    binding.etVerificationCode.requestFocusAndOpenKeyboard()
    // Asked each time the view is created; the answer is not used.
    smsPermissionContract.launch(Manifest.permission.RECEIVE_SMS)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Registration in onResume is paired with unregistration in onPause, so the receiver listens
    // only while the screen is in the foreground.
    registerSmsReceiver()
  }

  override fun onPause() {
    super.onPause()
    unRegisterSmsReceiver()
  }

  /**
   * Register sms receiver, in order to read the messages when screen is on.
   *
   */
  private fun registerSmsReceiver() {
    context?.let {
      // From API 33 an export flag is required; SEND_PERMISSION limits senders to holders of the
      // SMS Retriever permission.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireActivity().registerReceiver(
          smsRetrieverBroadcastReceiver,
          IntentFilter(
            SmsRetriever.SMS_RETRIEVED_ACTION,
          ),
          SmsRetriever.SEND_PERMISSION,
          null,
          Context.RECEIVER_EXPORTED,
        )
      } else {
        requireActivity().registerReceiver(
          smsRetrieverBroadcastReceiver,
          IntentFilter(
            SmsRetriever.SMS_RETRIEVED_ACTION,
          ),
          SmsRetriever.SEND_PERMISSION,
          null,
        )
      }
    }
  }

  /**
   * unRegister sms retriever receiver.
   *
   */
  private fun unRegisterSmsReceiver() {
    // Skipped when the fragment is not attached to a context.
    context?.let {
      requireActivity().unregisterReceiver(
        smsRetrieverBroadcastReceiver,
      )
    }
  }

  companion object {
    /**
     * Each key is stored with String's class name as a prefix, and every read adds the same
     * prefix.
     */
    private const val ARG_COUNTRY_ISO_CODE = "country_iso_code"
    private const val ARG_COUNTRY_CODE = "country_code"
    private const val ARG_PHONE_NUMBER = "phone_number"

    /**
     * OTP_SIZE drives both the mask length and the completion check.
     */
    const val OTP_SIZE = 6
    /**
     * 10000 ms is 10 seconds.
     */
    const val TIME_TO_RESEND = 10000L
    /**
     * 300000 ms is 5 minutes.
     */
    const val MAX_TIME_TO_RESEND = 300000L

    /**
     * The parameter order differs from initialize's: countryCode, then countryIsoAlphaCode, then
     * phoneNumber; each is stored under its own key.
     */
    fun newInstance(
      countryCode: String,
      countryIsoAlphaCode: String,
      phoneNumber: String,
    ) = VerificationFragment().apply {
      arguments =
        Bundle().apply {
          putSerializable(
            String::class.java.name + ARG_COUNTRY_ISO_CODE,
            countryIsoAlphaCode,
          )
          putSerializable(
            String::class.java.name + ARG_COUNTRY_CODE,
            countryCode,
          )
          putSerializable(
            String::class.java.name + ARG_PHONE_NUMBER,
            phoneNumber,
          )
        }
    }
  }
}
