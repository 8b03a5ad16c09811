/*
 * Shows a help screen with three support channels: WhatsApp, email and a phone call. Each tap
 * calls an update method on SupportViewModel, and the fragment observes the matching LiveData.
 * When a value arrives, the fragment clears it and then starts the matching intent. A call needs
 * the CALL_PHONE permission, which is requested through requestAndRun. Emails carry a generated
 * body with device and user details.
 */
package com.gartara.presentation.ui.main.contents.myaccount.help

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.R
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.analytics3.MyAccountEvents
import app.help.SupportViewModel
import app.helpers.dialPhone
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.showFailure
import app.helpers.observeNonNull
import kotlinx.android.synthetic.main.help_fragment_layout.*

internal class HelpFragment : BaseFragment() {

    override val screenNameForAnalytics: String = "my_account_help_screen"

    override fun getLayoutId(): Int = R.layout.help_fragment_layout

    private lateinit var viewModel: SupportViewModel

    companion object {
        fun createFragment() = HelpFragment()
    }

    // Requests CALL_PHONE. If it is granted, dials the configured help number, using an empty
    // string when the configuration or the number is null. If it is denied, shows an explanation
    // dialog whose callback calls this method again, so the request is repeated.
    override fun onRequestCodeResult() {
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            {
                context?.let {
                    val phoneNumber = viewModel.configuration?.helpPhoneNumber
                    dialPhone(it, phoneNumber ?: "")
                }
            },
            { permissions, shouldShowRationale ->
                showInfoDialog(
                    getString(R.string.call_permission_title),
                    getString(R.string.call_permission_message)
                ) {
                    onRequestCodeResult()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel must run before setupListeners, because the listeners bind method
        // references on the lateinit viewModel, and that would throw if it were still
        // uninitialized.
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {

        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[SupportViewModel::class.java].also { viewModel ->

            observeNonNull(viewModel.failureLive, this::showFailure)

            // Each handler clears its LiveData before acting, so an observer that is attached
            // again does not receive the same value and launch the action twice.
            observeNonNull(viewModel.supportEmail) { emailAddress ->
                viewModel.clearSupportEmail()
                sendEmailSupport(emailAddress)
            }

            observeNonNull(viewModel.whatsAppNumber) { phoneNumber ->
                viewModel.clearWhatsAppNumber()
                openWhatsAppSupport(phoneNumber)
            }

            // The emitted value is not used. The number that is dialled comes from
            // viewModel.configuration in onRequestCodeResult.
            observeNonNull(viewModel.helpPhone) { phoneNumber ->
                viewModel.clearHelpPhone()
                callSupportTapped()
            }

            observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
            observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
            observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
        }
    }

    // Logs the call event first, then goes through the permission flow, which does the actual
    // dialling.
    private fun callSupportTapped() {
        analyticsService.get()
            .setUserProperty(MyAccountEvents.Factory.helpCallEvent())
        onRequestCodeResult()
    }

    // Any Throwable raised while building or starting the intent is caught and dropped, so a
    // failure leaves the screen unchanged.
    private fun sendEmailSupport(emailAddress: String?) {
        try {
            analyticsService.get().setUserProperty(MyAccountEvents.Factory.helpFeedbackEvent())
            //ACTION_SENDTO action will only open email clients
            val intent = Intent(Intent.ACTION_SENDTO)
            //This puts data into body of an email
            val body = buildEmailBody()
            //This sets subject of an email
            val subject = requireContext().getString(R.string.email_subject)
            // Builds a URI of the form mailto:address?subject=…&body=…, where appendQueryParameter
            // encodes the subject and body text.
            intent.data =
                    Uri.parse(
                            "mailto:" +
                                    Uri.parse(emailAddress)
                                            .buildUpon()
                                            .appendQueryParameter("subject", subject)
                                            .appendQueryParameter("body", body)
                                            .build()
                    )
            // The address is also passed as EXTRA_EMAIL, in addition to appearing in the mailto
            // data.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            startActivity(Intent.createChooser(intent, getString(R.string.choose_email_app)))
        } catch (e: Throwable) {
        }
    }

    private fun openWhatsAppSupport(phoneNumber: String?) {
        try {
            // Opens a wa.me link for the number. Setting flags replaces any existing flags with
            // FLAG_ACTIVITY_NEW_TASK alone.
            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$phoneNumber"))
            sendIntent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(sendIntent)
        } catch (e: Throwable) {
        }
    }

    private fun setupListeners() {
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Each contact row forwards its click to the matching view model update, which then
        // reaches one of the observers above.
        contactWhatsApp.setClickListener(viewModel::updateWhatsAppNumber)
        contactEmail.setClickListener(viewModel::updateSupportEmail)
        contactCall.setClickListener(viewModel::updateHelpPhone)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The body is four line separators, then "____", then four lines: app version, Android
    // version, city and user phone. A null city or phone is passed to the format string as it is.
    // The separator falls back to "<br/>" only when the system property is null.
    private fun buildEmailBody(): String {
        val appVersion = "8.0.8"
        val androidVersion = Build.VERSION.RELEASE
        val lineSeparator = System.getProperty("line.separator") ?: "<br/>"
        return StringBuilder().append(lineSeparator).apply {
            append(lineSeparator)
            append(lineSeparator)
            append(lineSeparator)
            append("____").append(lineSeparator).apply {
                append(requireContext().getString(R.string.app_version, appVersion))
                        .append(lineSeparator)
                append(requireContext().getString(R.string.android_version, androidVersion))
                        .append(lineSeparator)
                append(requireContext().getString(R.string.city_format, viewModel.countryCity?.cityName))
                        .append(lineSeparator)
                append(requireContext().getString(R.string.phone_format, viewModel.getUser()?.phoneNumber))
            }
        }.toString()
    }
}
