package com.gartara.presentation.ui.services.send.fragments.select_payment_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.databinding2.WalletBindingBase
import app.di.send.PriceEstimateViewModel
import app.di.send.SendWalletEstimateUI
import app.helpers.formatAmount
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.map.MarkerBitmapFactory
import app.map.marker.SendState
import app.wallet10.WalletDependencies
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import io.reactivex.Single
import javax.inject.Inject
import app.R.layout as ResourceIds
import app.R.string as StringRes

/**
 * Send flow, payment step (SendState.SelectPaymentMethodState, between the drop-off list and the
 * contacts summary): the price estimates of the order's route, one row per wallet, the chosen one
 * (the passed estimate, else the view model's default) shown in the header; the footer button puts
 * the chosen wallet into the order draft and goes on to the contacts summary.
 */
class SendSelectPaymentMethodFragment : SendBaseBottomSheetFragment() {

    /** Set by SendSelectPaymentMethodFragmentMembersInjector. */
    @Inject
    lateinit var eventTracker: MarkerBitmapFactory

    @Inject
    lateinit var navigator: WalletDependencies

    private lateinit var binding: WalletBindingBase
    private lateinit var priceEstimateViewModel: PriceEstimateViewModel
    private var estimates: List<SendWalletEstimateUI> = emptyList()

    override fun getLayoutId(): Int = ResourceIds.fragment_send_select_payment_method

    override val screenNameForAnalytics: String get() = SendSelectPaymentMethodFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WalletBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        priceEstimateViewModel = ViewModelProvider(this, viewModelFactory.get()).get(PriceEstimateViewModel::class.java)
        with(priceEstimateViewModel) {
            observeNonNull(priceEstimates) { showEstimates(it) }
            observeNonNull(loadingLive) { binding.walletProgress.setVisibleOrGone(it) }
            observeNonNull(failureLive) { failure ->
                showSnackbar(failure.message ?: getString(StringRes.error_unexpected), getString(StringRes.alert_retry), action = { failure.retryAction.invoke() })
            }
        }
        binding.walletFooter.setOnClickListener { confirmSelection() }
        getViewModel()?.tripStore?.getDraft()?.let { priceEstimateViewModel.fetchPriceEstimates(it) }
    }

    private fun showEstimates(list: List<SendWalletEstimateUI>) {
        // An estimate handed in by the state (e.g. coming back to this step) wins over the default.
        val passed = arguments?.getParcelable<SendWalletEstimateUI>(KEY_ESTIMATE)
        if (passed != null && list !== estimates && list.any { it.walletId == passed.walletId }) {
            list.forEach { it.isSelected = it.walletId == passed.walletId }
        }
        estimates = list
        binding.walletRecycler.removeAllViews()
        list.forEach { estimate ->
            binding.walletRecycler.addView(RadioButton(requireContext()).apply {
                text = "${estimate.walletType.name}  ${estimate.currency} ${estimate.min.formatAmount()}"
                isChecked = estimate.isSelected
                setOnClickListener { select(estimate) }
            })
        }
        list.firstOrNull { it.isSelected }?.let { showSelected(it) }
    }

    private fun select(estimate: SendWalletEstimateUI) {
        estimates.forEach { it.isSelected = it == estimate }
        showEstimates(estimates)
    }

    private fun showSelected(estimate: SendWalletEstimateUI) {
        // The label formats the address with the wallet's name: the order's pick-up.
        binding.setAddress(getViewModel()?.tripStore?.getDraft()?.pickup?.location?.address.orEmpty())
        binding.setName(estimate.walletType.name)
        binding.setWalletType(estimate.walletType)
        binding.setBalance("${estimate.currency} ${estimate.walletBalance.formatAmount()}")
        binding.walletAmount.text = "${estimate.currency} ${estimate.min.formatAmount()}"
        binding.walletFooter.isEnabled = true
        // Bound now, so the sheet's height (getStateObservable) is measured with the label's text.
        binding.executePendingBindings()
    }

    private fun confirmSelection() {
        val selected = estimates.firstOrNull { it.isSelected } ?: return
        getViewModel()?.tripStore?.applyWalletDraft(selected)
        getViewModel()?.navigateTo(SendState.ContactsSummaryState)
    }

    override fun getStateObservable(): Single<Int> = Single.create { emitter ->
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.root.height
                // The first measured (non-zero) height with the estimates shown is the sheet's.
                if (height != 0 && estimates.isNotEmpty()) {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(height)
                }
            }
        })
    }

    companion object {
        private const val KEY_ESTIMATE = "estimate"

        fun newInstance(estimate: SendWalletEstimateUI?) = SendSelectPaymentMethodFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ESTIMATE, estimate) }
        }
    }
}
