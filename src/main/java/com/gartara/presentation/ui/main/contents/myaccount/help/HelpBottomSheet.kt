/*
 * Shows support contact options and launches WhatsApp, an email draft or a phone call. A click
 * calls an update method on SupportViewModel. The matching LiveData observer clears that value and
 * then starts the action, so control runs from the click to the view model, then the observer,
 * then an intent. onViewCreated sets up observation before binding clicks, because the click
 * listeners are method references on the viewModel field, which is only assigned once observation
 * is set up.
 */
package com.gartara.presentation.ui.main.contents.myaccount.help

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import app.analytics3.MyAccountEvents
import app.help.SupportViewModel
import app.helpers.dialPhone
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.showBottomSheetFailure
import app.helpers.observeNonNull
import app.R
import com.google.android.material.button.MaterialButton
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.ContactSupportItem

class HelpBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Assigned at the end of observeViewModel. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SupportViewModel
    override val screenNameForAnalytics: String get() = "my_account_help_screen"

    override val layoutResId: Int get() = R.layout.fragment_bottomsheet_help

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindClickListeners, which dereferences the viewModel field when it
        // creates the bound references.
        observeViewModel()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.help_dismiss).setOnClickListener { dismiss() }
        // A bound reference captures the current viewModel instance when the listener is set.
        requireView().findViewById<ContactSupportItem>(R.id.help_whatsapp).setClickListener(viewModel::updateWhatsAppNumber)

        requireView().findViewById<ContactSupportItem>(R.id.help_email).setClickListener(viewModel::updateSupportEmail)

        requireView().findViewById<ContactSupportItem>(R.id.help_call).setClickListener(viewModel::updateHelpPhone)
    }

    private fun observeViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(SupportViewModel::class.java)
        observeNonNull(viewModel.failureLive, this::showBottomSheetFailure)
        observeNonNull(viewModel.supportEmail) { e ->
            viewModel.clearSupportEmail()
            sendEmail(e!!)
        }
        observeNonNull(viewModel.whatsAppNumber) { n ->
            viewModel.clearWhatsAppNumber()
            openWhatsApp(n!!)
        }

        // The emitted value is ignored. The number dialled comes from the view model's
        // configuration in onPermissionsGranted.
        observeNonNull(viewModel.helpPhone) { _ ->
            viewModel.clearHelpPhone()
            callSupport()
        }

        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this@HelpBottomSheet))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this@HelpBottomSheet))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this@HelpBottomSheet))
        this.viewModel = viewModel
    }

    private fun callSupport() {
        (analyticsService.get() as CompositeAnalyticsProvider).apply {
            setUserProperty(MyAccountEvents.Factory.helpCallEvent())
        }
        onPermissionsGranted()
    }

    // Requests the call permission and dials the support number once it is granted.
    override fun onPermissionsGranted() {
        // On denial, the snackbar action calls this method again, which repeats the permission
        // request.
        requestAndRun(listOf(Manifest.permission.CALL_PHONE), {
            // A null context skips dialling. A missing configuration passes an empty string to
            // dialPhone.
            context?.let { ctx -> dialPhone(ctx, viewModel.configuration?.helpPhoneNumber.orEmpty()) }
        }, { _, _ ->
            showSnackbar(
                title = getString(R.string.wallboard_permissions_description),
                message = getString(R.string.btn_OK),
                action = { onPermissionsGranted() }
            )
        })
    }

    private fun sendEmail(supportEmail: String) {
        try {
            (analyticsService.get() as CompositeAnalyticsProvider).apply {
                setUserProperty(MyAccountEvents.Factory.helpFeedbackEvent())
            }
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                val emailBody = buildEmailBody()
                val emailSubject = requireContext().getString(R.string.drawer_contact_us_mail_subject)
                data = Uri.parse(
                    "mailto:" + Uri.parse(supportEmail).buildUpon()
                            .appendQueryParameter(
                                "subject",
                                emailSubject
                            )
                            .appendQueryParameter("body", emailBody)
                            .build()
                )
                // Repeats the address as an extra for mail apps that read EXTRA_EMAIL rather than
                // the URI.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            }
            // Wraps the intent in a chooser so the user picks the mail app each time.
            startActivity(Intent.createChooser(intent, getString(R.string.tx_text_email_some_title)))
        } catch (e: Throwable) {

        }
    }

    private fun openWhatsApp(phone: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/$phone")
            )
            // Starts the WhatsApp link in its own task rather than on top of this one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Throwable) {

        }
    }


    private fun buildEmailBody(): String {
        // Uses the JVM line separator and falls back to "<br/>" only when that property is null.
        val del = System.getProperty("line.separator") ?: "<br/>"
        // Leaves four empty lines for the user's message, then a "____" marker, then app, OS
        // release, city and phone lines. A null city or user is formatted as "null".
        return del + del + del + del + "____" +
                del + requireContext().getString(R.string.wallboard_app, "8.0.8") +
                del + requireContext().getString(R.string.wallboard_mobileOS, Build.VERSION.RELEASE) +
                del + requireContext().getString(
            R.string.wallboard_city,
            viewModel.countryCity?.cityName
        ) +
                del + requireContext().getString(
            R.string.wallboard_phone,
            viewModel.getUser()?.phoneNumber
        )
    }

    companion object {
        /**
         * Returns a fresh sheet with no arguments. All its data comes from the view model.
         */
        fun newInstance() = HelpBottomSheet()
    }
}
