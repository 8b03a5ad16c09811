/*
 * Shows the outcome of a bill payment from a TaxResult that newInstance stores in the fragment
 * arguments. onViewCreated first attaches click actions that depend on the result variant, then
 * updateUi fills the texts and icon from the result's own fields. A success result also shows a
 * primary button that restarts at the merchants screen. With no argument, only the toolbar is set
 * up. The toolbar's leading icon always finishes the hosting activity.
 */
package com.gartara.bills_payments.presentation.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.databinding.FragmentBillPaymentsResultBinding
import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment
import com.gartara.bills_payments.presentation.ui.merchants.MerchantsFragment
import app.core2.CoreApplication
import app.core2.UserSession
import dagger.android.AndroidInjector
import app.wallet10.WalletDependencies
import app.ui.helpers.visible
import javax.inject.Inject
import app.payments.ui.TaxResult
import app.R.string as Strings
import app.bills.model.UserRole
import ui.binding.viewBinding

class BillPaymentsResultFragment : BaseFragment() {

    /**
     * Supplies the UI interactor that the failure button uses to leave the flow.
     */
    @Inject
    lateinit var walletDependencies: WalletDependencies

    override fun getScreenNameForAnalytics(): String = ""

    private val _binding by viewBinding(FragmentBillPaymentsResultBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injector factories are looked up by class in the application-wide map
        val injectorFactory = (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[BillPaymentsResultFragment::class.java]
            as AndroidInjector.Factory<BillPaymentsResultFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", BillPaymentsResultFragment::class.simpleName))
        // Injection happens before super.onCreate, so walletDependencies is set before any later
        // lifecycle code reads it.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.toolbarBinding.leadingIcon.setOnClickListener {
            activity?.finish()
        }
        _binding.toolbarBinding.titleText.setText(Strings.viewTitle)

        // This is null when the fragment was created without the bundle from newInstance.
        val state = arguments?.getParcelable<TaxResult>("BILLS_PAYMENTS_STATE")

        when (state) {
            TaxResult.TaxPending -> {
                setupPendingActions()
            }
            is TaxResult.TaxFailure -> {
                setupFailureActions()
            }
            is TaxResult.TaxSuccess -> {
                setupSuccessActions(state)
            }
            null -> Unit
        }

        // This runs after the setup functions, so setText(buttonTitle) replaces the secondary
        // label they set, while their click listeners stay in place.
        state?.let { updateUi(it) }
    }

    private fun setupPendingActions() {
        _binding.secondaryButton.setOnClickListener {
            // For a pending result, the secondary button navigates back instead of finishing the
            // activity.
            onBackPressed()
        }
    }

    private fun setupFailureActions() {
        _binding.secondaryButton.apply {
            setText(Strings.goHome)
            setOnClickListener {
                // The activity is finished first. Then agents get a deep link handled with an
                // empty Bundle, and every other role gets the interactor's settings intent
                // started.
                activity?.finish()
                if (UserSession.getInstance().role == UserRole.AGENT) {
                    walletDependencies.uiInteractor.handleDeepLink(Bundle())
                } else {
                    startActivity(walletDependencies.uiInteractor.createSettingsIntent(requireContext()))
                }
            }
        }
    }

    private fun setupSuccessActions(state: TaxResult.TaxSuccess) {
        _binding.secondaryButton.apply {
            setText(Strings.viewBillDetails)
            setOnClickListener {
                // Clears the back stack and opens bill details for the bill id carried by the
                // success result.
                clearStackAndPush(BillDetailsFragment.newBillIdInstance(state.billId))
            }
        }
    }

    private fun updateUi(result: TaxResult) {
        with(result) {
            _binding.secondaryButton.setText(buttonTitle)
            _binding.subtitleText.setText(title)
            _binding.titleText.setText(message)
            // `icon` is a drawable resource id and is applied as the view's background.
            _binding.iconImage.background = ContextCompat.getDrawable(requireContext(), icon)

            // Only success makes the primary button visible; other results leave its visibility as
            // the layout sets it.
            if (result is TaxResult.TaxSuccess) {
                _binding.primaryButton.visible()
                _binding.primaryButton.setOnClickListener {
                    clearStackAndPush(MerchantsFragment.Factory.newInstance())
                }
            }
        }
    }

    companion object {
        fun newInstance(state: TaxResult): BillPaymentsResultFragment {
            val bundle = Bundle()
            // This key has to match the one read in onViewCreated, or the state arrives as null.
            bundle.putParcelable("BILLS_PAYMENTS_STATE", state)
            return BillPaymentsResultFragment().apply {
                arguments = bundle
            }
        }
    }
}
