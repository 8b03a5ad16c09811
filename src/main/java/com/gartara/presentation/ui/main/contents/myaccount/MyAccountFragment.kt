/*
 * Drives the account screen. The screen shows the user's name, phone and avatar, the inbox badge
 * count and the identity verification status, and links to the sub-screens. onViewCreated calls
 * setupViewModel first. That method gets a ProfileViewModel, asks it to reload the user and binds
 * each of its LiveData streams to views. setupViews then wires the click handlers: some push child
 * fragments, some start activities, some hand verification taps to the KYC UI interactor, and one
 * starts a logout flow behind a confirmation dialog. The verification and logout handlers read
 * profileViewModel, which is assigned only at the end of setupViewModel.
 */
package com.gartara.presentation.ui.main.contents.myaccount

import analytics.CompositeAnalyticsProvider
import app.analytics3.MyAccountEvents
import app.base.BaseViewModel2
import app.cache.di.DialogConfig
import app.cache.di.TextDialogListener
import app.R
import app.helpers.bindUrl
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import androidx.core.content.ContextCompat.getColor
import app.helpers.getColorFromAttr
import app.helpers.getTintedDrawable
import app.helpers.showFailure
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.myaccount.di.ProfileViewModel

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.gartara.dradavel_api.DradaVelManager
import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.domain.VerificationStatus
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.BodaMainItem
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity
import com.gartara.presentation.ui.main.contents.myaccount.about.AboutFragment
import com.gartara.presentation.ui.main.contents.myaccount.communications.CommunicationsFragment
import com.gartara.presentation.ui.main.contents.myaccount.help.HelpFragment
import com.gartara.presentation.ui.main.contents.myaccount.payment.PaymentMethodsFragment
import com.gartara.presentation.ui.main.contents.myaccount.personaldetails.PersonalDetailsActivity

import javax.inject.Inject

class MyAccountFragment : BaseFragment() {

    @Inject
    lateinit var kycManager: KYCManager

    @Inject
    lateinit var dradaVelManager: DradaVelManager

    override fun getStatusBarColor(): Int
        = R.color.grey_dark

    override val trackOnScreenFirstOpen = false

    override fun shouldChangeStatusBarColor(): Boolean
        = false

    override fun getLayoutId(): Int = R.layout.fragment_account

    override val screenNameForAnalytics: String get() = "my_account_screen"

    private lateinit var profileViewModel: ProfileViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep this order, because click handlers in setupViews use the lateinit profileViewModel
        // that setupViewModel sets.
        setupViewModel()
        setupViews()
    }

    private fun setupViewModel() {
        val factory: ViewModelProvider.Factory = viewModelFactory.get()
        val viewModel: BaseViewModel2 = ViewModelProvider(this, factory).get(ProfileViewModel::class.java).apply {
            // The user is reloaded every time the view is created, before the observers below are
            // attached.
            reloadUser()

            // Each name part is trimmed and null becomes empty, then the whole string is trimmed,
            // so a missing part leaves no stray space. For example, " Ana " with a null last name
            // becomes "Ana".
            this@MyAccountFragment.observeNonNull(user) { user ->
                requireView().findViewById<TextView>(R.id.profile_account_name_textview).text =
                        "${user.firstName?.trim().orEmpty()} ${user.lastName?.trim().orEmpty()}".trim()
                requireView().findViewById<TextView>(R.id.profile_account_phone_number_textview).text =
                    user.phoneNumber
                requireView().findViewById<ImageView>(R.id.profile_account_avatar).bindUrl(
                    user.photoUrl,
                    R.drawable.ic_avatar_placeholder,
                    true
                )
            }

            this@MyAccountFragment.observeNonNull(badgeCount) { count ->
                requireView().findViewById<BodaMainItem>(R.id.account_inbox_item).setBadgeCount(
                    count
                )
            }

            // The verification container appears on the first emission, and no code here hides it
            // again.
            this@MyAccountFragment.observeNonNull(verification) { v ->
                requireView().findViewById<ConstraintLayout>(R.id.profile_account_verification_container).show()

                val statusTextView = requireView().findViewById<TextView>(R.id.verification_status_textview)

                // Rejected is matched by type because it is a class case, while the other statuses
                // are matched by equality. A null status shows empty text.
                statusTextView.text = when (v.status) {
                    VerificationStatus.New -> getString(R.string.account_verification_status_new)
                    VerificationStatus.InProgress -> getString(R.string.account_verification_status_in_progress)
                    VerificationStatus.Verified -> getString(R.string.account_verification_status_verified)
                    is VerificationStatus.Rejected -> getString(R.string.account_verification_status_rejected)
                    null -> ""
                }

                // The same views are restyled on every emission. The Rejected and default branches
                // therefore clear the icon and background that a previous Verified emission may
                // have set.
                when (v.status) {
                    is VerificationStatus.Verified -> {
                        // A verified status has no follow-up action, so its arrow is hidden.
                        requireView().findViewById<ImageView>(R.id.verification_arrow_image).setGone()

                        statusTextView.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_verified_status
                        )
                        statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            requireContext().getTintedDrawable(R.drawable.ic_verified, R.color.green),
                            null
                        )
                        statusTextView.setTextColor(
                            getColor(requireContext(), R.color.green)
                        )
                    }
                    is VerificationStatus.Rejected -> {
                        requireView().findViewById<ImageView>(R.id.verification_arrow_image).show()
                        statusTextView.setTextColor(
                            getColor(requireContext(), R.color.red)
                        )

                        statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )

                        // A resource id of 0 removes the background.
                        statusTextView.setBackgroundResource(0)
                    }
                    else -> {
                        requireView().findViewById<ImageView>(R.id.verification_arrow_image).show()
                        statusTextView.setTextColor(
                            requireContext().getColorFromAttr(R.attr.colorSecond)
                        )

                        statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )

                        statusTextView.setBackgroundResource(0)
                    }
                }
            }

            this@MyAccountFragment.observeNonNull(failureLive, this@MyAccountFragment::showFailure)

            this@MyAccountFragment.observeNonNull(progressLive, StartWithToastLauncher(this@MyAccountFragment))
            this@MyAccountFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(
                this@MyAccountFragment))
            this@MyAccountFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@MyAccountFragment))
        }

        profileViewModel = viewModel as ProfileViewModel
    }

    private fun setupViews() {
        // The label is formatted with a literal version string as the argument of
        // account_versionimage_label.
        requireView().findViewById<TextView>(R.id.account_content_textview_version).text =
            getString(R.string.account_versionimage_label, "8.0.8")

        requireView().findViewById<CardView>(R.id.profile_account_root).setThrottledClickListener {
            openPersonalDetails()
        }

        requireView().findViewById<BodaMainItem>(R.id.account_payment_methods_item)
            .setThrottledClickListener {
                pushStack(PaymentMethodsFragment.newInstance())
            }

        requireView().findViewById<BodaMainItem>(R.id.account_inbox_item).setThrottledClickListener {
            pushStack(CommunicationsFragment.newInstance())
        }

        requireView().findViewById<BodaMainItem>(R.id.account_help_item).setThrottledClickListener {
            pushStack(HelpFragment.createFragment())
        }

        requireView().findViewById<BodaMainItem>(R.id.account_about_item).setThrottledClickListener {
            pushStack(AboutFragment.newInstance())
        }

        requireView().findViewById<BodaMainItem>(R.id.account_wallet_item).setThrottledClickListener {
            openVirtualWalletPin()
        }

        // The handler reads the verification value at tap time, so a tap before the first emission
        // does nothing.
        requireView().findViewById<ConstraintLayout>(R.id.profile_account_verification_container).setThrottledClickListener {
            val v = profileViewModel.verification.value

            v?.let {
                when (it.status) {
                    VerificationStatus.New -> {
                        // New starts document collection with the current context. The
                        // uiInteractor is nullable, so every branch does nothing when it is null.
                        context?.let { dispatcher ->  kycManager.uiInteractor?.collectDocument(dispatcher, false) }
                    }
                    // In-progress and rejected statuses only show a notice through
                    // childFragmentManager, and Verified does nothing.
                    VerificationStatus.InProgress ->
                        kycManager.uiInteractor?.notifyInProgress(
                            childFragmentManager
                        )
                    is VerificationStatus.Rejected ->
                        kycManager.uiInteractor?.notifyDocumentRejected(
                            childFragmentManager
                        )
                    VerificationStatus.Verified -> {
                    }
                    null -> Unit
                }
            }
        }

        requireView().findViewById<BodaMainItem>(R.id.account_feedback_item).setThrottledClickListener {
            // A review is requested only while the fragment is attached to an activity, and
            // forceRedirect is passed as true.
            activity?.let { mActivity -> dradaVelManager.uiInteractor.review(mActivity, forceRedirect = true) }
        }

        // logoutEvent is recorded on every tap. The logout itself and logoutConfirmEvent happen
        // only if the dialog's secondary action is chosen.
        requireView().findViewById<Button>(R.id.account_logout_button).setThrottledClickListener {
            showGartaRaDialog(
                DialogConfig.Logout(),
                object : TextDialogListener {
                    // In this dialog the secondary action is the confirm path. logout is called
                    // before the confirmation is tracked.
                    override fun onSecondaryAction() {
                        profileViewModel.logout()
                        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
                            MyAccountEvents.logoutConfirmEvent()
                        )
                    }
                },
            )

            (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
                MyAccountEvents.logoutEvent()
            )
        }
    }

    private fun openPersonalDetails() {
        // overridePendingTransition is called right after startActivity, so the new screen slides
        // up and the current one gets no exit animation. Nothing opens when the fragment has no
        // activity.
        activity?.also {
            startActivity(PersonalDetailsActivity.createIntent(it))
            it.overridePendingTransition(R.anim.slide_up, 0)
        }
    }

    private fun openVirtualWalletPin() {
        // The PIN screen opens with the same slide-up transition as personal details.
        activity?.also {
            startActivity(VirtualWalletCreateOrChangePinActivity.createIntent(it))
            it.overridePendingTransition(R.anim.slide_up, 0)
        }
    }
}
