/*
 * A share screen where the user picks who to send to, either by typing a phone number, choosing a
 * device contact or tapping a recent beneficiary, and then moves on to the amount step. The next
 * button sends the full number to lookupBeneficiary, and a recent-item tap sends the item to
 * selectBeneficiary. Both paths end in the selected-beneficiary LiveData, whose observer records
 * an analytics user property and pushes ShareAmountFragment. The view model is created while the
 * observers are registered, and only then can the setup steps that use it run.
 */
package com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.manual

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.picker.ItemAdapter
import analytics3.AnalyticsTracker as AnalyticsProvider
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.R
import shareui.ShareBeneficiaryUI
import com.gartara.presentation.ui.base.fragment.BaseContactFragment
import com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment
import app.cache.di.DialogConfig
import app.cache.di.TextDialogListener
import app.helpers.hideKeyboard
import app.helpers.showKeyboard
import app.helpers.createShareIntent
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showFailure
import kotlinx.android.synthetic.main.activity_share_manual_recipient.*
import app.ui.helpers.parsePhoneNumber
import app.analytics3.ShareAnalytics
import feature.home.di.ShareBeneficiaryViewModel

class ShareBeneficiaryByPhoneFragment : BaseContactFragment() {

    override fun getLayoutId(): Int = R.layout.activity_share_manual_recipient
    override val screenNameForAnalytics: String get() = "share_add_beneficiary_screen"

    /**
     * Created lazily so it exists only once setupUI attaches it; a tapped item goes through
     * checkIfIsSameCountryAndNavigate straight to selectBeneficiary, and navigation happens later
     * in the observer.
     */
    private val adapter by lazy {
        ItemAdapter {
            checkIfIsSameCountryAndNavigate(it)
        }
    }

    /**
     * Assigned at the end of observeViewModel; setupUI and the click listeners read it, so they
     * must run after that call.
     */
    private lateinit var viewModel: ShareBeneficiaryViewModel

    private val focusHandler = Handler()
    /**
     * Kept as a field so onDestroyView can remove exactly this pending instance from focusHandler.
     */
    private val focusRunnable = Runnable { scheduleFocusPhoneField() }

    companion object {
        fun create() = ShareBeneficiaryByPhoneFragment()
    }


    private fun observeViewModel() {
        // This local shadows the field until the assignment at the end of this method.
        val viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(ShareBeneficiaryViewModel::class.java)
        viewModel.apply {
            observeNonNull(getBeneficiariesLiveData()) {
                renderBeneficiaryList(it)
            }
            observeNonNull(getSelectedBeneficiaryLiveData()) {
                analyticsService.get().setUserProperty(
                    ShareAnalytics.addBeneficiary(
                        it.phoneNumber,
                        it.countryCode
                    )
                )

                pushStack(ShareAmountFragment.newInstance(it))
            }
            observeNonNull(countryCityLive) {
                // Presets the phone field's country picker from the configured country.
                val code = it.getCountryCode().code
                et_phoneNumber.setCountryForNameCode(code)
            }
            observeNonNull(getPhoneNumberLiveData()) {
                setUpPhoneObservable(it)
            }

            observeNonNull(loadingLive) {
                setupLoadingUI(it)
            }

            observeNonNull(failureLive) {
                // An exceeded share volume is shown as inline hint text instead of the generic
                // failure display; NotFound opens a dialog whose secondary action launches a share
                // intent.
                when (it) {
                    is Failure.MaximumShareVolumeExceeded -> {

                        tvHint.text = getString(R.string.stached_more_than_stached_banance)
                        tvHint.show()
                    }
                    is Failure.NotFound -> openAppSettingsPermission()
                    else -> showFailure(it)
                }
            }

            // Progress, session-expiry and houston events are handed to launcher helpers that act
            // on this fragment.
            observeNonNull(
                progressLive,
                StartWithToastLauncher(this@ShareBeneficiaryByPhoneFragment)
            )

            observeNonNull(
                sessionExpiredLive,
                StartActivityLauncher(this@ShareBeneficiaryByPhoneFragment)
            )
            observeNonNull(
                houstonLive,
                StartActivityOnEvent(this@ShareBeneficiaryByPhoneFragment)
            )
        }

        this.viewModel = viewModel
    }

    private fun setupLoadingUI(isLoading: Boolean) {
        // Disabled through both isEnabled and setEditTextEnable, while the progress bar takes the
        // next button's place.
        et_phoneNumber.isEnabled = !isLoading

        if (isLoading) {
            tbi_nextButton.setGone()
            super_pb_progress.show()
            et_phoneNumber.setEditTextEnable(false)
        } else {
            tbi_nextButton.show()
            super_pb_progress.setGone()
            et_phoneNumber.setEditTextEnable(true)
        }


    }

    private fun openAppSettingsPermission() {
        showGartaRaDialog(
            DialogConfig.CancelDialogConfig(),
            object : TextDialogListener {
                override fun onSecondaryAction() {
                    startActivity(requireContext().createShareIntent())
                }
            }
        )
    }


    private fun setupListeners() {
        re_rootCountryPicker.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        tbi_nextButton.setThrottledClickListener {
            this.hideKeyboard()
            viewModel.lookupBeneficiary(et_phoneNumber.getFullNumberWithPlus())
        }

        btn_contacts.setThrottledClickListener {
            withContactsPermission {
                pickContact(et_phoneNumber.getCountryCodeWithPlus())
            }
        }
    }


    override fun onContactPicked(contact: Contact) {
        // The second part of the parsed pair is used as the number; if the context is gone or
        // parsing yields null, the field is cleared to an empty string.
        val phone = context?.parsePhoneNumber(contact.phoneNumber)?.second ?: ""
        if (phone.isEmpty()) {
            et_phoneNumber.setText("")
        } else {
            et_phoneNumber.setText(phone)
        }
    }

    private fun setupUI() {
        rv_recentBeneficiaries.adapter = adapter
        // Requests at most 10 recent beneficiaries; the result arrives through the beneficiaries
        // observer.
        viewModel.loadRecentBeneficiaries(10)
    }


    private fun checkIfIsSameCountryAndNavigate(recentBeneficiariesItem: ShareBeneficiaryUI) {
        viewModel.selectBeneficiary(recentBeneficiariesItem)
    }

    private fun renderBeneficiaryList(it: List<ShareBeneficiaryUI>) {
        if (it.isNotEmpty()) {
            ll_recent.show()
            adapter.setItems(it)
        } else {
            // On an empty list the adapter is not updated, so any earlier items stay in it but are
            // hidden.
            ll_recent.setGone()
        }
    }

    private fun setUpPhoneObservable(phoneToValidate: String) {
        // Focus the phone field once the screen has settled
        focusHandler.postDelayed(focusRunnable, 400)
        et_phoneNumber.validityLiveData.observe(viewLifecycleOwner) {
            updateSubmitEnabled(phoneToValidate, it)
        }
    }

    private fun scheduleFocusPhoneField() {
        // Posting to the view's queue runs the focus only once the view is processing its message
        // queue.
        et_phoneNumber.post { focusPhoneField() }
    }

    private fun focusPhoneField() {
        // The click comes before requestFocus, and the keyboard is shown last, once the field has
        // focus.
        et_phoneNumber.performClick()
        et_phoneNumber.requestFocus()
        this.showKeyboard()
    }

    // Submitting is allowed only for a valid number that differs from the one being validated
    private fun updateSubmitEnabled(phoneToValidate: String, validity: Boolean) {
        // For example, if phoneToValidate is "+250788000000" and the field holds that same full
        // number, the button stays disabled even though the number is valid.
        tbi_nextButton.isEnabled = validity && et_phoneNumber.getFullNumberWithPlus() != phoneToValidate
    }

    private fun withContactsPermission(action: () -> Unit) {
        // Without READ_CONTACTS the action is neither run nor queued; the dialog's secondary
        // action only calls onRequestCodeResult.
        if (hasPermission(Manifest.permission.READ_CONTACTS).not()) {
            this.showGartaRaDialog(
                DialogConfig.ConfirmDialogConfig(),
                object : TextDialogListener {
                    override fun onSecondaryAction() {
                        onRequestCodeResult()
                    }
                }
            )
        } else {
            action()
        }
    }

    override fun onDestroyView() {
        // Drops a focus request still pending so it cannot touch et_phoneNumber after the view is
        // gone.
        focusHandler.removeCallbacks(focusRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: observeViewModel sets the viewModel field that setupUI and setupListeners
        // use.
        observeViewModel()
        setupUI()
        setupListeners()
    }

}
