/*
 * Shows the suspended-account screen: the country code from the arguments goes to
 * BlockedUserViewModel, whose state and loading flags drive the UI, and the user is logged out as
 * the screen is set up. Button taps only ask the view model for a support contact. The view model
 * answers with one-shot events in its state, which render turns into an email chooser or a phone
 * call. A call needs CALL_PHONE, so a missing permission is requested first, and the grant
 * callback reads the number again from the view model's current state.
 */
package com.gartara.auth.presentation.blocked

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthBlockedUserBinding
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.presentation.core.extensions.getAppPackageInfo
import dagger.android.AndroidInjector
import app.ui.helpers.gone
import app.helpers.hasPermission
import app.ui.helpers.invisible
import app.ui.helpers.observe
import app.ui.helpers.visible
import app.helpers.safeLet
import java.io.IOException

class BlockedUserFragment : BaseFragment() {

    private lateinit var _binding: FragmentAuthBlockedUserBinding
    private lateinit var _viewModel: BlockedUserViewModel
    override var statusBarColor = R.color.white
    override fun getScreenNameForAnalytics(): String = "account_suspended_screen"

    /**
     * The launcher is registered while the fragment is built, as the Activity Result API requires.
     * On a grant it reads the number from currentState, because the event that asked for the call
     * has already been consumed.
     */
    private val _permissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            _viewModel.currentState.supportPhoneNumber?.content?.let {
                callNumber(it)
            }
        }
    }

    companion object {
        /**
         * The country code is stored under the String class name, the same key setupViewModel
         * reads. It defaults to an empty string, so the argument is always present.
         */
        fun newInstance(
            countryIsoCode: String = ""
        ) = BlockedUserFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putSerializable("${String::class.java.name}", countryIsoCode)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are set before the base
        // fragment uses them. A missing factory in the injector map throws and stops the fragment.
        val injector =
            (LibManager.get().androidInjectors.get() as Map<*, *>)[BlockedUserFragment::class.java]
                    as AndroidInjector.Factory<BlockedUserFragment>?
        injector?.create(this)?.inject(this)
            ?: throw Exception(
                String.format("%s not bound in the graph", BlockedUserFragment::class.simpleName)
            )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentAuthBlockedUserBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setupListeners, because the click handlers use the lateinit
        // _viewModel.
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        _viewModel = ViewModelProvider(this, viewModelFactory.get())[BlockedUserViewModel::class.java]

        val message =
            "${BlockedUserFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
        (arguments?.getSerializable("${String::class.java.name}")
            ?: throw IOException(message))
            .let {
                _viewModel.initialize(it as String)
                _viewModel.state.observe(viewLifecycleOwner) { viewState ->
                    render(viewState)
                }

                // While loading, the buttons are hidden so the user can't start a second request.
                _viewModel.isLoading.observe(viewLifecycleOwner) { loadingState ->
                    when (loadingState) {
                        true -> {
                            _binding.progressBar.visible()
                            _binding.btnGroup.gone()
                        }
                        false -> {
                            // Invisible rather than gone, so the progress bar keeps its space and
                            // the layout doesn't shift.
                            _binding.progressBar.invisible()
                            _binding.btnGroup.visible()
                        }
                    }
                }
                // This runs on every view creation, right after the observers are attached.
                _viewModel.logout()
            }
    }

    private fun render(viewState: BlockedUserViewModel.ViewState) {
        // The email chooser opens only when the event is still unhandled and both the address and
        // the user are non-null.
        viewState.supportEmailAddress?.handleIfNotHandled {
            // Only send when both the address and the user are present
            safeLet(it, viewState.user) { emailAddress, user ->
                sendEmail(emailAddress, user.phoneNumber)
            }
        }
        viewState.supportPhoneNumber?.handleIfNotHandled {
            it?.let {
                callNumber(it)
            }
        }
    }

    private fun setupListeners() {
        _binding.emailBtn.setOnClickListener {
            _viewModel.sendEmailAddress()
        }

        _binding.callHelplineBtn.setOnClickListener {
            _viewModel.callHelpline()
        }
    }

    /**
     * With permission, an analytics property is set and ACTION_CALL dials right away, for example
     * "tel:+123". Otherwise only the permission request starts, and the launcher callback calls
     * this again on a grant.
     */
    private fun callNumber(number: String) {

        if (requireContext().hasPermission(Manifest.permission.CALL_PHONE)) {
            analyticsService.get().setUserProperty(
                AuthAnalyticsEventManager.accountSuspendedCallHelp()
            )
            startActivity(Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:${number}")
            })
        } else {
            // Directly ask for the permission
            _permissionContract.launch(Manifest.permission.CALL_PHONE)
        }
    }

    /**
     * SENDTO with a mailto URI limits the chooser to apps that handle mailto links. The subject
     * and body are filled from resources.
     */
    internal fun sendEmail(emailAddress: String, userPhoneNumber: String?) {
        analyticsService.get().setUserProperty(
            AuthAnalyticsEventManager.accountSuspendedSendMail()
        )
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "message/rfc822"
        intent.data = Uri.parse("mailto:${emailAddress}")
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.auth_blocked_user_send_email_title))
        intent.putExtra(Intent.EXTRA_TEXT, constructEmailBody(userPhoneNumber))
        startActivity(Intent.createChooser(intent, getString(R.string.auth_blocked_user_send_email)))
    }

    private fun constructEmailBody(userPhoneNumber: String?): String {
        // The "<br/>" fallback is used only when the platform gives no line separator.
        val newLine = System.getProperty("line.separator") ?: "<br/>"
        val line = "____"

        // The four leading separators leave blank lines for the user's message. Below the "____"
        // rule come one line each for app version, OS release and the user's phone number, which
        // may be null.
        return newLine +
                newLine +
                newLine +
                newLine +
                line + newLine +
                getString(
                    R.string.auth_blocked_user_email_body_app_version_format,
                    requireContext().getAppPackageInfo().versionName
                ) + newLine +
                getString(
                    R.string.auth_blocked_user_email_body_os_version_format,
                    Build.VERSION.RELEASE
                ) + newLine +
                getString(
                    R.string.auth_blocked_user_email_body_customer_phone_number,
                    userPhoneNumber
                )
    }
}
