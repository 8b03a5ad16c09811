/*
 * Shows a blocked-account screen from which the user can call a helpline or email support. On view
 * creation it binds a view model: the loading state switches between spinner and buttons,
 * phone-number and email-intent events start a dial or a chooser, and failures go to shared
 * handling. It then loads data and passes on the description from the arguments. The call button
 * first needs the CALL_PHONE permission, and a denial offers a retry.
 */
package com.gartara.presentation.ui.splash.contents.blocked

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.events.analytics.AnalyticsEvent
import app.R
import app.core.presentation.extensions.call
import app.ui.helpers.gone
import app.core.presentation.extensions.handleNormalFailure
import com.gartara.kyc.core.extensions.hide
import app.core.presentation.extensions.observe
import app.helpers.show
import app.helpers.setThrottledClickListener as throttleClicks
import com.gartara.presentation.ui.base.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_blocked_user.*
import java.io.IOException

class BlockedUserFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_blocked_user
    override val screenName: String = "account_suspended_screen"

    private lateinit var viewModel: BlockedUserViewModel

    companion object {
        /**
         * The description is stored under the key String::class.java.name, the same key that
         * setupViewModel reads back, so it defaults to an empty string rather than being missing.
         */
        fun newInstance(description: String = "") =
            BlockedUserFragment().apply {
                // A freshly built fragment has no arguments bundle, so one is created before the
                // description is put in.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable(String::class.java.name, description)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewModel() {
        viewModel = getViewModel<BlockedUserViewModel>(viewModelFactory.get()) {
            observe(isLoading) { loading ->
                if (loading) {
                    progressBar.show()
                    btnGroup.hide()
                } else {
                    btnGroup.show()
                    progressBar.gone()
                }
            }

            observe(phoneNumber) { phoneNumber ->
                context?.call(phoneNumber)
            }

            observe(emailIntent) { intent ->
                startActivity(Intent.createChooser(intent, getString(R.string.help_send_email)))
            }

            observe(failure) { handleNormalFailure(it) }

            // This runs after every observer is registered, so the first loading, result and
            // failure emissions reach the UI.
            getData(refresh = false)
        }

        // The fragment cannot work without the description passed in its arguments
        val errorMessage =
            "${BlockedUserFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
        // A fragment built without newInstance has no such argument and throws here, which aborts
        // view creation.
        val description = arguments?.getSerializable(String::class.java.name)
            ?: throw IOException(errorMessage)
        viewModel.setDescription(description as String)
    }

    private fun setupClickListeners() {
        callHelplineBtn.throttleClicks { requestCallPermission() }
        emailBtn.throttleClicks {
            analytics.get().track(AnalyticsEvent.openSupport())
            viewModel.sendEmail()
        }
    }

    override fun requestCallPermission() {
        requestPermission(listOf(Manifest.permission.CALL_PHONE), {
            analytics.get().track(AnalyticsEvent.callSupport())
            // makeCall does not dial directly; the number comes back through the phoneNumber
            // observer, which calls it.
            viewModel.makeCall()
        }, { denied, doNotAskAgain ->
            permissionDenied(denied, doNotAskAgain)
        })
    }

    private fun permissionDenied(denied: List<String>, doNotAskAgain: Boolean) =
        genericError(message = getString(R.string.permission_denied), actionText = getString(R.string.retry)) {
            requestCallPermission()
        }
}
