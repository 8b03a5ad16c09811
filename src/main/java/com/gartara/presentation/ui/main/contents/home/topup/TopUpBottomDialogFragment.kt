/*
 * Shows a bottom sheet describing a top-up outcome, driven by a TopUpAction passed in the fragment
 * arguments. newInstance stores the action, and trackScreen reads it back and picks the analytics
 * screen name. onViewCreated then hands the action to the SessionHolder view model before
 * bindTopUpState fills the image, title, subtitle, header and buttons. Country data from the view
 * model also writes the title, subtitle and button texts, and for the Later action a notification
 * status toggles the primary button. Closing through either button or any other dismissal can
 * finish the hosting activity when the action asks for it.
 */
package com.gartara.presentation.ui.main.contents.home.topup

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.topup.TopUpLauncherActivity
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.disableView
import app.helpers.enableView
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import java.io.IOException
import app.R
import app.session.di.SessionHolder
import app.session.di.TopUpAction

class TopUpBottomDialogFragment : BaseBottomSheetDialogFragment() {
    override val layoutResId: Int = R.layout.fragment_top_up_dialog

    override var screenNameForAnalytics: String = ""

    override fun getTrackOnScreenFirstOpen() = false

    private var viewModel: SessionHolder? = null

    /**
     * Assigned only in trackScreen, from the arguments. setupViewModel and bindTopUpState both
     * read it, so trackScreen must have run by onViewCreated or the lateinit access throws.
     */
    private lateinit var topUpDialogUI: TopUpAction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        bindTopUpState()
    }

    private fun bindTopUpState() {
        // icon applies to every action. The text fields below exist only on ContentAction, so
        // other actions keep whatever the layout or the countryUi observer put in those views.
        with(topUpDialogUI) {
            requireView().findViewById<ShapeableImageView>(R.id.top_up_image_view)
                .setImageResource(icon)
            if(topUpDialogUI is TopUpAction.ContentAction) {
                (topUpDialogUI as TopUpAction.ContentAction).apply {
                    // The title falls back from the string resource to the plain title. When both
                    // are null, the view is hidden with setGone.
                    titleRes?.let {
                        requireView().findViewById<TextView>(R.id.title_text_view).text =
                            getString(it)
                    } ?: run {
                        title?.let { requireView().findViewById<TextView>(R.id.title_text_view).text = it }
                            ?: run { requireView().findViewById<TextView>(R.id.title_text_view).setGone() }
                    }
                    // Unlike the title, a missing subtitle is hidden with setInvisible rather than
                    // setGone.
                    messageRes?.let {
                        requireView().findViewById<TextView>(R.id.subtitle_text_view).text = resources.getString(it)
                    } ?: run {
                        message?.let {
                            requireView().findViewById<TextView>(R.id.subtitle_text_view).text = it
                        } ?: run { requireView().findViewById<TextView>(R.id.subtitle_text_view).setInvisible() }
                    }
                    requireView().findViewById<View>(R.id.button_group).findViewById<MaterialButton>(R.id.primary_button).text = resources.getString(doneButtonTitle)
                    // A header title replaces the account card: the heading is filled and shown,
                    // and the card is hidden.
                    headerTitle?.let {
                        requireView().findViewById<View>(R.id.header).findViewById<MaterialTextView>(R.id.heading_home).apply {
                            text = getString(it)
                            show()
                        }
                        requireView().findViewById<View>(R.id.header).findViewById<CircularRevealCardView>(R.id.account_card_view).setGone()
                    }
                }
            }
            // Later and Support open TopUpLauncherActivity first. Then, for any action with
            // isNeedToFinish, the activity is finished before the sheet is dismissed.
            requireView().findViewById<View>(R.id.button_group).findViewById<MaterialButton>(R.id.primary_button).setThrottledClickListener {
                if (topUpDialogUI == TopUpAction.Later || topUpDialogUI == TopUpAction.Support) {
                    context?.let { startActivity(TopUpLauncherActivity.newIntent(it)) }
                }
                if (topUpDialogUI.isNeedToFinish) {
                    activity?.finish()
                }
                dismiss()
            }
            // The cancel button is always made visible and never launches the top-up screen. It
            // only finishes the activity when isNeedToFinish is set, then dismisses.
            requireView().findViewById<View>(R.id.header).findViewById<MaterialButton>(R.id.cancel_button).apply {
                this.show()
                setThrottledClickListener {
                    if (topUpDialogUI.isNeedToFinish) {
                        activity?.finish()
                    }
                    dismiss()
                }
            }
        }
    }


    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val viewModel = ViewModelProvider(this, factory)[SessionHolder::class.java]

        // The view model is told the action before any observer is attached.
        viewModel.updateForAction(topUpDialogUI)
        // Only the Later action watches the notification. A PENDING or DISABLED status disables
        // the primary button and any other status enables it.
        if(topUpDialogUI is TopUpAction.Later){
            observeNonNull(viewModel.notification) { topUpConfig ->
                val primaryButton = requireView().findViewById<View>(R.id.button_group).findViewById<MaterialButton>(R.id.primary_button)
                if (topUpConfig.status == TopUpState.PENDING || topUpConfig.status == TopUpState.DISABLED) {
                    primaryButton.disableView()
                } else {
                    primaryButton.enableView()
                }
            }
        }
        // Country data fills the same views that bindTopUpState writes. A null titleResId hides
        // the title, and a non-null headerTitleResId swaps the account card for the heading. The
        // subtitle and primary button always take the given resources.
        observeNonNull(viewModel.countryUi) { topUpCountryUi ->
            topUpCountryUi.run {
                titleResId?.let {
                    requireView().findViewById<TextView>(R.id.title_text_view).text = getString(it)
                } ?: run { requireView().findViewById<TextView>(R.id.title_text_view).setGone() }
                headerTitleResId?.let {
                    requireView().findViewById<View>(R.id.header).findViewById<MaterialTextView>(R.id.heading_home).apply {
                        text = getString(it)
                        show()
                    }
                    requireView().findViewById<View>(R.id.header).findViewById<CircularRevealCardView>(R.id.account_card_view).setGone()
                }
                requireView().findViewById<TextView>(R.id.subtitle_text_view).text = getString(messageResId)
                requireView().findViewById<View>(R.id.button_group).findViewById<MaterialButton>(R.id.primary_button).text = getString(positiveActionResId)
            }
        }

        // Progress, expired-session and houston events are passed straight to launcher helpers.
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))

        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))

        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        this@TopUpBottomDialogFragment.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun trackScreen(trackedAlready: Boolean) {
        // The dialog state comes from the arguments and decides the analytics screen name.
        val error = "${this::class.java.simpleName} needs a ${TopUpAction::class.java.simpleName} to populate"
        // Missing arguments are a hard failure. The IOException message carries this class's name
        // and the expected TopUpAction type.
        if (arguments == null) {
            throw IOException(error)
        }
        // The key is TopUpAction's full class name, the same key newInstance writes. The cast
        // throws if nothing, or a value of another type, is stored there.
        topUpDialogUI = arguments?.getParcelable<Parcelable>("${TopUpAction::class.java.name}") as TopUpAction
        // Each listed subtype picks its own name; for example, Confirm gives top_up_failed_screen.
        // Any other action keeps the empty default, and the name is set before super.trackScreen
        // runs.
        when (topUpDialogUI) {
            is TopUpAction.TextMessage -> {
                screenNameForAnalytics = "top_up_success_screen"
            }
            is TopUpAction.Confirm -> {
                screenNameForAnalytics = "top_up_failed_screen"
            }
            is TopUpAction.Cancel -> {
                screenNameForAnalytics = "top_up_expired_screen"
            }
            is TopUpAction.Dismiss -> {
                screenNameForAnalytics = "top_up_service_not_available_screen"
            }
            is TopUpAction.Finish -> {
                screenNameForAnalytics = "top_up_pending_screen"
            }
            else -> Unit
        }
        super.trackScreen(trackedAlready)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // finish runs before super.onDismiss, for both the buttons and any other dismissal,
        // whenever needToFinish is set, but not when the sheet is torn down for a configuration change.
        if (topUpDialogUI.isNeedToFinish && activity?.isChangingConfigurations != true) {
            activity?.finish()
        }
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Creates the Bundle when it is absent and stores the action under the key that
         * trackScreen reads. An instance built here therefore always passes trackScreen's argument
         * check.
         */
        fun newInstance(topUpDialogUI: TopUpAction) =
            TopUpBottomDialogFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.apply {
                    putParcelable("${TopUpAction::class.java.name}", topUpDialogUI)
                }
            }
    }
}
