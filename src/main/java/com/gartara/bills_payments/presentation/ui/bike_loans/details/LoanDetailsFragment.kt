/*
 * Shows one bike loan's details from a LoanDetailsDataHolder that is passed in as a Parcelable
 * argument. newInstance stores the holder in the arguments bundle under the holder class's fully
 * qualified name, and onViewCreated reads it back with that same key into loanDetails before
 * anything else uses it. setupUI binds the amounts, logo and toolbar, then calls
 * updateStatusViews, which sets the status texts and view visibility case by case. Several of
 * those choices also depend on whether the session role is AGENT. setupListeners wires a button
 * that copies the shown transaction ID to the clipboard.
 */
package com.gartara.bills_payments.presentation.ui.bike_loans.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import ui.binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import app.core2.CoreApplication
import app.core2.UserSession
import dagger.android.AndroidInjector
import databinding.FragmentLoanDetailsBinding
import app.bills.model.LoanDetailsDataHolder
import app.bills.model.UserRole
import app.ui.helpers.gone
import ui.binding.setAmountText
import app.ui.helpers.setVisible
import com.gartara.kyc.core.extensions.visible
import merchant.MerchantUI
import app.R
import app.billpayments.navigation.LoanStatus
import java.io.IOException

class LoanDetailsFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated and read by setupUI and updateStatusViews, so both must run after
     * that assignment or lateinit throws.
     */
    private lateinit var loanDetails: LoanDetailsDataHolder

    companion object {
        /**
         * Creates a Bundle when arguments is null so putParcelable has somewhere to write; the key
         * string must match the one onViewCreated reads.
         */
        fun newInstance(dataHolder: LoanDetailsDataHolder): LoanDetailsFragment {
            val fragment = LoanDetailsFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable("${LoanDetailsDataHolder::class.java.name}", dataHolder)
            return fragment
        }
    }

    override fun getScreenNameForAnalytics(): String = ""

    private val _binding by viewBinding(FragmentLoanDetailsBinding::inflate)

    /**
     * If the application's injector map has no factory for this class, the cast yields null and
     * the elvis throws, so the fragment is never created uninjected; injection happens before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this fragment's injector factory in the application graph
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[LoanDetailsFragment::class.java] as AndroidInjector.Factory<LoanDetailsFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", LoanDetailsFragment::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val missingArgumentMessage = LoanDetailsFragment::class.java.simpleName + " needs a " +
            LoanDetailsDataHolder::class.java.simpleName + " to populate"
        // A null bundle fails here with an IOException; a bundle that lacks the key gives null
        // instead, and the non-null cast on the next line fails.
        if (arguments == null) {
            throw IOException(missingArgumentMessage)
        }
        loanDetails = arguments?.getParcelable<Parcelable>("${LoanDetailsDataHolder::class.java.name}") as LoanDetailsDataHolder

        // Listeners are attached only after the views are bound, and both calls need loanDetails
        // to be set first.
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        _binding.loanDetails = loanDetails
        // The logo URL is built from the lower-cased merchant name; a null name is turned into an
        // empty string by orEmpty before lower-casing.
        _binding.logo = MerchantUI.buildLogoUrl(loanDetails.merchantName.orEmpty().toLowerCase())

        // The back icon finishes the whole hosting activity rather than popping only this
        // fragment.
        _binding.toolbar.leadingIcon.setOnClickListener {
            requireActivity().finish()
        }

        _binding.toolbar.setTitle(getString(R.string.bike_loan_title))

        val isAgentRole = UserSession.getInstance().role == UserRole.AGENT

        // The commission views show only for AGENT users whose commission is above zero, and a
        // null commission counts as 0. For example, an agent with commission 150 sees them, while
        // commission 0 or a non-agent role hides them.
        val showAgentCommissionText =
            isAgentRole && (loanDetails.agentCommission ?: 0) > 0
        _binding.agentCommissionText.setVisible(showAgentCommissionText)

        val showAmountText =
            isAgentRole && (loanDetails.agentCommission ?: 0) > 0
        _binding.amountText.setVisible(showAmountText)
        // The text is set even when the view is hidden, and a null commission is shown as 0.0.
        _binding.amountText.setAmountText(loanDetails.agentCommission?.toDouble() ?: 0.0, loanDetails.currency)

        // The net amount is amount minus fees, with null fees treated as 0. For example, amount
        // 10000 and fees 500 show 9500 here, while total shows the full 10000.
        _binding.netAmountText.setAmountText(loanDetails.amount - (loanDetails.fees ?: 0), loanDetails.currency)
        _binding.totalText.setAmountText(loanDetails.amount, loanDetails.currency)

        // This runs last so that the status branches can override texts set above; for example,
        // SUCCESSFUL replaces the toolbar title set in this method.
        updateStatusViews()
    }

    private fun setupListeners() {
        // Copies whatever transactionIdText currently displays, not a field read from loanDetails,
        // then confirms with a short toast.
        _binding.copyButton.setOnClickListener {
            val textToCopy = _binding.transactionIdText.text
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is the clip's label and the second is the copied text.
            val clip = ClipData.newPlainText("Transaction ID Value", textToCopy)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(
                requireContext(),
                getString(R.string.transaction_id_copied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun updateStatusViews() {
        // The when subject is merchantName, matched against the LoanStatus constants; any other
        // value, including null, reaches else. Each branch changes only the views it names, so
        // every other view keeps its layout visibility.
        when (loanDetails.merchantName) {
            // Shows the rejection reason pair and hides the fees pair.
            LoanStatus.REJECTED -> {
                _binding.statusTitle.text = getString(R.string.loan_rejected_title)
                _binding.statusSubtitle.text = getString(R.string.ask_ride_support)
                _binding.detailLabel.text = getString(R.string.loan_rejection_reason)

                _binding.detailLabel.visible()
                _binding.detailValue.visible()
                _binding.feesLabel.gone()
                _binding.feesValue.gone()
            }

            LoanStatus.APPROVED -> {
                _binding.statusSubtitle.text = getString(R.string.can_re_initiate_ride)
                _binding.statusTitle.text = getString(R.string.loan_approved_title)
            }

            LoanStatus.PAYMENT_FAILED -> {
                _binding.statusTitle.text = getString(R.string.loan_payment_failed_title)
                _binding.statusSubtitle.text = getString(R.string.loan_payment_failed_subtitle)
                _binding.detailLabel.text = getString(R.string.loan_payment_reason)

                // The reference views change only when a reference exists: null leaves them
                // untouched, and a blank reference hides them.
                loanDetails.flexiPayRef?.let {
                    _binding.referenceLabel.setVisible(it.isNotBlank())
                    _binding.referenceValue.setVisible(it.isNotBlank())
                }

                // Agents see the reason pair; other roles see the fees pair, and only when fees is
                // non-null.
                val isAgentRole = UserSession.getInstance().role == UserRole.AGENT
                if (isAgentRole) {
                    _binding.detailLabel.visible()
                    _binding.detailValue.visible()
                } else {
                    loanDetails.fees?.let {
                        _binding.feesLabel.visible()
                        _binding.feesValue.visible()
                    }
                }
            }

            LoanStatus.PAYMENT_PENDING -> {
                _binding.statusTitle.text = getString(R.string.loan_payment_pending_title)
                // Uses the same subtitle string as PAYMENT_FAILED.
                _binding.statusSubtitle.text = getString(R.string.loan_payment_failed_subtitle)
                _binding.detailLabel.text = getString(R.string.loan_payment_reason)

                loanDetails.flexiPayRef?.let {
                    _binding.referenceLabel.setVisible(it.isNotBlank())
                    _binding.referenceValue.setVisible(it.isNotBlank())
                }

                val isAgentRole = UserSession.getInstance().role == UserRole.AGENT
                if (isAgentRole) {
                    _binding.detailLabel.visible()
                    _binding.detailValue.visible()
                } else {
                    loanDetails.fees?.let {
                        _binding.feesLabel.visible()
                        _binding.feesValue.visible()
                    }
                }
            }

            LoanStatus.SUCCESSFUL -> {
                // Replaces the toolbar title from setupUI with one formatted using billerName.
                _binding.toolbar.setTitle(getString(R.string.xchange_to_cfa_title, loanDetails.billerName))
                _binding.statusTitle.text = getString(R.string.loan_payment_successful)
                _binding.statusSubtitle.text = getString(R.string.loan_payment_successful_subtitle)
                _binding.detailLabel.text = getString(R.string.loan_payment_successful_details)
                // The fees label is relabelled here rather than hidden.
                _binding.feesLabel.text = getString(R.string.transaction_label)

                _binding.detailLabel.visible()
                _binding.detailValue.visible()
                _binding.netAmountText.visible()
                _binding.secondaryText.visible()

                loanDetails.flexiPayRef?.let {
                    _binding.referenceLabel.setVisible(it.isNotBlank())
                    _binding.referenceValue.setVisible(it.isNotBlank())
                }
            }

            // The texts depend on role, but the detail, net amount, secondary and tertiary views
            // are shown for every role. Only agents get a new detailLabel text; other roles keep
            // the one from the layout.
            LoanStatus.PAID -> {
                val isAgentRole = UserSession.getInstance().role == UserRole.AGENT
                _binding.statusSubtitle.text = getString(R.string.loan_paid_subtitle)
                _binding.feesLabel.text = getString(R.string.default_vendor_name)
                _binding.secondaryText.text = getString(R.string.loan_due_amount_all_upper)

                if (isAgentRole) {
                    _binding.statusTitle.text = getString(R.string.loan_paid_by_customer)
                    _binding.detailLabel.text = getString(R.string.loan_payment_reason)
                } else {
                    _binding.statusTitle.text = getString(R.string.balance_loan_paid_message)
                }

                loanDetails.flexiPayRef?.let {
                    _binding.referenceLabel.setVisible(it.isNotBlank())
                    _binding.referenceValue.setVisible(it.isNotBlank())
                }

                _binding.detailValue.visible()
                _binding.detailLabel.visible()
                _binding.statusTitle.visible()
                _binding.tertiaryText.visible()
                _binding.netAmountText.visible()
                _binding.secondaryText.visible()
            }

            else -> {
                // Unmatched values get the same title and subtitle as APPROVED.
                _binding.statusTitle.text = getString(R.string.loan_approved_title)
                _binding.statusSubtitle.text = getString(R.string.can_re_initiate_ride)
            }
        }
    }
}
