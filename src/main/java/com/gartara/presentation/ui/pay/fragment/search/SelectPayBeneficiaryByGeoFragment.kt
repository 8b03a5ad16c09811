/*
 * Lists nearby agents or merchants to pay, building on the geo search screen and reading the
 * PayType from its arguments in onCreate. Tapping a partner goes to SelectPayBeneficiaryViewModel,
 * and its partnerSelectedLive pushes the amount entry screen with the same PayType.
 * Withdrawal-limit failures open a TransactionLimitDialogFragment whose texts depend on the
 * current KYC values. Confirming that dialog starts document collection when documents are
 * required. The text search button pushes the text-based variant of this screen.
 */
package com.gartara.presentation.ui.pay.fragment.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.pay.kyc.SelectPayBeneficiaryViewModel
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.base.Failure
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment
import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByGeoFragment
import com.gartara.presentation.ui.pay.fragment.amount.EnterPayAmountFragment
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.safeLet
import app.helpers.observeNonNull
import app.helpers.setGone
import java.io.IOException
import partner.PartnerMapper
import partner.PartnerType
import partner.PartnerUI
import pay.ui2.PayType
import app.R

class SelectPayBeneficiaryByGeoFragment : SearchPartnerByGeoFragment(),
    TransactionLimitDialogFragment.Listener {

    companion object {
        /**
         * The PartnerType entry is written only when payType yields one; the PayType key carries
         * the "PAY_TYPE" suffix that onCreate expects.
         */
        fun newInstance(payType: PayType) : SelectPayBeneficiaryByGeoFragment{
            val fragment = SelectPayBeneficiaryByGeoFragment()
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.arguments?.putSerializable(PayType::class.java.name + "PAY_TYPE", payType)
            payType.getPartnerType()?.apply {
                if (fragment.arguments == null) fragment.arguments = Bundle()
                fragment.arguments?.putSerializable(PartnerType::class.java.name, this)
            }
            return fragment
        }
    }

    private lateinit var payType: PayType

    /**
     * This field must be assigned from outside before onConfirm runs, or the lateinit access
     * throws.
     */
    lateinit var kycManager: KYCManager

    override fun onCreate(savedInstanceState: Bundle?) {
        val payArgsError = "${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate"
        // payType is read before super.onCreate, so it is already set when the base class's
        // creation steps run; a missing entry throws IOException.
        payType = (arguments?.getSerializable(PayType::class.java.name + "PAY_TYPE")
            ?: throw IOException(payArgsError)) as PayType

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The empty-state text and action are hidden before the base class sets up the view.
        requireView().findViewById<TextView>(R.id.emptyText).setGone()
        requireView().findViewById<MaterialButton>(R.id.emptyAction).setGone()

        super.onViewCreated(view, savedInstanceState)
    }

    // Shows the dialog only while the host activity is alive and the fragment state may still change
    private fun showDialogIfActive(fragment: DialogFragment) {
        // The refresh indicator stops even when the dialog ends up not being shown.
        swipeRefreshLayout.isRefreshing = false
        if (activity != null && activity?.isFinishing == false) {
            val manager = childFragmentManager
            // Showing a dialog after state is saved or after the manager is destroyed would throw.
            // Any IllegalStateException that still occurs is recorded to Crashlytics and logged
            // instead of crashing the app.
            if (!manager.isStateSaved && !manager.isDestroyed) {
                try {
                    fragment.show(manager, fragment::class.simpleName)
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    override fun observeState() {
        // The base viewModel field is assigned a SelectPayBeneficiaryViewModel here, and the casts
        // later in this class depend on that.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(SelectPayBeneficiaryViewModel::class.java).apply {
            observeNonNull(partnerSelectedLive) { partner ->
                pushStack(EnterPayAmountFragment.create(PartnerMapper().toPartner(partner), payType))
            }
            observeNonNull(failureLive) {
                // The block works with the current kycVerifiedLive and documentRequiredLive
                // values, passed in as verified and required.
                safeLet(kycVerifiedLive.value, documentRequiredLive.value) { verified, required ->
                    if (it is Failure.MaximumWithdrawVolumeExceeded ||
                        it is Failure.MaximumWithdrawAmountExceeded) {
                        // A required document takes priority, then an unverified user. For
                        // example, required=false and verified=true gives the verified icon with
                        // the default message.
                        showDialogIfActive(TransactionLimitDialogFragment.newInstance(
                            if (required) {
                                TransactionLimitDialogFragment.TransactionLimit(
                                    getString(R.string.limitTitle),
                                    R.drawable.limitIcon,
                                    getString(R.string.limitMessageVerified),
                                    getString(R.string.limitActionVerified)
                                )
                            } else if (!verified) {
                                TransactionLimitDialogFragment.TransactionLimit(
                                    getString(R.string.limitTitle),
                                    R.drawable.limitIcon,
                                    getString(R.string.limitMessageUnverified),
                                    getString(R.string.limitActionUnverified)
                                )
                            } else {
                                TransactionLimitDialogFragment.TransactionLimit(
                                    getString(R.string.limitTitle),
                                    R.drawable.limitVerifiedIcon,
                                    getString(R.string.limitMessageDefault),
                                    getString(R.string.limitActionUnverified)
                                )
                            }
                        ))
                    }
                }
            }
            observeNonNull(progressLive, StartWithToastLauncher(this@SelectPayBeneficiaryByGeoFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SelectPayBeneficiaryByGeoFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@SelectPayBeneficiaryByGeoFragment))
        }
        (viewModel as SelectPayBeneficiaryViewModel).setPartnerType(partnerType)
    }

    override fun onPartnerClick(partner: PartnerUI) {
        super.onPartnerClick(partner)
        (viewModel as SelectPayBeneficiaryViewModel).selectPartner(partner)
    }

    /**
     * Each PartnerType value gets its own label and hint strings.
     */
    override fun getPartnerLabelIds(): Pair<Int, Int> = when (partnerType) {
        PartnerType.MERCHANT -> Pair(R.string.merchantLabelRes, R.string.merchantHintRes)
        PartnerType.AGENT -> Pair(R.string.agentLabelRes, R.string.agentHintRes)
    }

    override fun openTextSearch() {
       pushStack(SelectPayBeneficiaryByTextFragment.create(payType))
    }

    /**
     * Called when the limit dialog is confirmed. Documents are collected only if
     * documentRequiredLive is true, and nothing happens when uiInteractor is null.
     */
    override fun onConfirm() {
        (viewModel as SelectPayBeneficiaryViewModel).documentRequiredLive.value?.also {
            if (it) kycManager.uiInteractor?.collectDocument(requireContext(), true)
        }
    }

    override fun getListScreenName(): String = when (payType) {
        PayType.AGENT_WITHDRAWAL -> {
            "search_agent_by_geo_distance_screen"
        }
        PayType.PAY_MERCHANT -> {
            "search_merchant_by_geo_distance_screen"
        }
        // This screen only supports agent withdrawal or merchant payment; PayType.PAY throws.
        PayType.PAY-> {
            throw IllegalArgumentException()
        }
    }
}
