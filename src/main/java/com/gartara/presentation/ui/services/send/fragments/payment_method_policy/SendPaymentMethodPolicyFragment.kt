/*
 * Displays a country-specific payment policy panel, then lets the user go back or continue to the
 * contacts summary through the activity-scoped SendRideViewModel. On view creation the fragment
 * first fetches the shared view model and attaches its progress, session-expiry and houston
 * observers. It then reveals the Uganda or Kenya panel from the country held in countryCityLive,
 * and finally wires the back and continue buttons. The view model has to be assigned before
 * setupUI reads it. The click handlers also depend on it and quietly do nothing while it is null.
 */
package com.gartara.presentation.ui.services.send.fragments.payment_method_policy

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.factories.wiring.SendRideViewModel
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.findView
import app.helpers.observeNonNull
import app.helpers.show
import app.map.marker.SendState
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.presentation.ui.base.fragment.BaseFragment

/**
 * Shows the payment method policy for the current country and continues to the contacts summary.
 */
class SendPaymentMethodPolicyFragment : BaseFragment() {

    private var layoutRes: Int = ResourceIds.sendPaymentMethodPolicyLayout
    private val screenName: String = SendPaymentMethodPolicyFragment::class.java.simpleName

    /**
     * Stays null when no activity was attached during setup. Every use goes through a safe call,
     * so the country lookup and both buttons then do nothing.
     */
    private var viewModel: SendRideViewModel? = null

    companion object {
        fun newInstance(): SendPaymentMethodPolicyFragment = SendPaymentMethodPolicyFragment()

        private fun onBackClicked(fragment: SendPaymentMethodPolicyFragment, view: View) {
            fragment.viewModel?.navigator?.goBack()
        }

        private fun onContinueClicked(fragment: SendPaymentMethodPolicyFragment, view: View) {
            fragment.viewModel?.navigateTo(SendState.ContactsSummaryState, finish = true)
        }
    }

    private fun setupListeners() {
        findView<ImageView>(IdRes.paymentPolicyBack).setOnClickListener { view: View -> onBackClicked(this, view) }
        findView<Button>(IdRes.paymentPolicyContinue).setOnClickListener { view: View -> onContinueClicked(this, view) }
    }

    private fun setupUI() {
        // Reads the current value once instead of observing it, so a country change after the view
        // is created will not switch panels.
        viewModel
            ?.countryCityLive
            ?.value
            ?.getCountryCode()
            ?.let { code ->
                when (code) {
                    // Any other country, or no country value at all, leaves both panels as the
                    // layout first declared them.
                    CountryIso2AlphaCode.UGANDA -> findView<View>(IdRes.paymentPolicyUganda).show()
                    CountryIso2AlphaCode.KENYA -> findView<View>(IdRes.paymentPolicyKenya).show()
                    else -> {}
                }
            }
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()

        // Requested from the activity, so this fragment gets the same SendRideViewModel instance
        // as any other fragment that asks the same activity with this class.
        val viewModel: SendRideViewModel? = activity?.let {
            ViewModelProvider(it, factory).get(SendRideViewModel::class.java).apply {
                this@SendPaymentMethodPolicyFragment.observeNonNull(progressLive, StartWithToastNotifier(this@SendPaymentMethodPolicyFragment))
                this@SendPaymentMethodPolicyFragment.observeNonNull(sessionExpiredLive, StartActivityNotifier(this@SendPaymentMethodPolicyFragment))
                this@SendPaymentMethodPolicyFragment.observeNonNull(houstonLive, StartActivityOnUnit(this@SendPaymentMethodPolicyFragment))
            }
        }

        this.viewModel = viewModel
    }

    override fun getLayoutId(): Int = layoutRes
    override val screenNameForAnalytics: String get() = screenName

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: setupUI reads viewModel, and the listeners wired afterwards call into
        // it.
        setupViewModel()
        setupUI()
        setupListeners()
    }

}
