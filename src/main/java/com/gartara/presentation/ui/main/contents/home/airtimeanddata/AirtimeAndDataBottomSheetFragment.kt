/*
 * Shows a bottom sheet that lists airtime and buy-data entries built from the features the view
 * model publishes. newInstance stores the User in the arguments bundle, and onViewCreated reads it
 * back. onViewCreated then registers the observers, binds the adapter to the list and sets the
 * click handlers. Each Feature becomes a PromoBanner with an optional cashback text. A tap
 * dismisses the sheet, then starts the airtime helper or the wallet flow, which checks whether the
 * user has a PIN before launching buy data.
 */
package com.gartara.presentation.ui.main.contents.home.airtimeanddata

import meltefen.AirtimeDataHelper
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.R
import com.gartara.auth_api.domain.User
import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.configuration.Feature
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity
import app.cache.di.TextDialogListener
import airtime.di3.FeatureAdapter
import airtime.di3.FeatureItem
import airtime.di3.FeatureListViewModel
import app.helpers.formatAmount
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.feature_list_bottom_sheet_layout.*
import message.ScreenMessage
import app.promo.PromoBanner

class AirtimeAndDataBottomSheetFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * The User is stored under its class name, and onViewCreated reads it back with the same
         * key, so the two must stay in step.
         */
        fun newInstance(user: User): AirtimeAndDataBottomSheetFragment =
            AirtimeAndDataBottomSheetFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(User::class.java.name, user)
            }
    }

    @Inject
    lateinit var buyDataManager: BuyDataManager

    @Inject
    lateinit var airtimeDataHelper: AirtimeDataHelper

    private var featureListViewModel: FeatureListViewModel? = null

    private val featureAdapter: FeatureAdapter by lazy { FeatureAdapter() }

    private var user: User? = null

    override val screenNameForAnalytics: String get() = screenName

    @get:LayoutRes
    override val layoutResId: Int get() = layoutId

    /**
     * layoutResId and screenNameForAnalytics read these vars on every access, so their current
     * values are always the ones returned.
     */
    private var layoutId = R.layout.feature_list_bottom_sheet_layout

    private var screenName = AirtimeAndDataBottomSheetFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = "${this::class.java.simpleName} needs a ${User::class.java.simpleName} to populate"
        if (arguments == null) {
            // Without arguments the sheet has nothing to show, so it stops here with an
            // IOException carrying the message above.
            throw IOException(message)
        }
        // The cast is to a non-null User, so a bundle that lacks this key throws here instead of
        // leaving user null.
        user = arguments?.getParcelable<Parcelable>(User::class.java.name) as User

        // setupUI and setupListeners both touch featureAdapter, and the lazy delegate creates it
        // on first use whichever runs first.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so the view model and its live data are shared
        // by every observer registered below.
        val viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(FeatureListViewModel::class.java)

        observeNonNull(viewModel.features, ::renderFeatures)
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))

        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        featureListViewModel = viewModel
    }

    private fun renderFeatures(features: List<Feature>) {
        // This builds one FeatureItem per feature, in input order, so an empty list gives an empty
        // item list. A feature that is neither BuyData nor Airtime makes toPromoBanner throw, and
        // the whole render stops.
        featureAdapter.setItems(ArrayList<FeatureItem>(features.size).apply {
            for (feature in features) {
                add(FeatureItem(feature.toPromoBanner()))
            }
        })
    }

    private fun setupUI() {
        airtimeAndDataResultsFragment.adapter = featureAdapter
    }

    private fun setupListeners() {
        closeButton.setThrottledClickListener {
            dismiss()
        }

        // The sheet is dismissed first for every banner type, including the ones ignored by the
        // else branch.
        featureAdapter.clickListener = { promoBanner ->
            dismiss()
            when (promoBanner) {
                is PromoBanner.PromoTextBanner ->
                    startAirtimeDataHelper()

                is PromoBanner.SafetyTextBanner ->
                    openVirtualWalletFlow()
                else -> Unit
            }
        }
    }

    private fun startAirtimeDataHelper() {
        // If the fragment is no longer attached, context is null and nothing is started.
        context?.also {
            airtimeDataHelper.uiInteractor.start(it)
        }
    }

    private fun openVirtualWalletFlow() {
        context?.also {
            // A user with protectedByPin goes straight to buy data. Other users get a dialog whose
            // secondary action opens PIN creation. A null user reaches the run branch and also
            // goes straight to buy data.
            user?.also { user ->
                if (user.protectedByPin) {
                    buyDataManager.uiInteractor.launch(it)
                } else {
                    val dialog = VirtualWalletBottomDialogFragment.create(ScreenMessage.DefaultScreenMessage)
                    dialog.setListener(object : TextDialogListener {
                        override fun onSecondaryAction() {
                            startActivity(VirtualWalletCreateOrChangePinActivity.createIntent(requireContext()))
                        }
                    })
                    showDialog(dialog)
                }
            } ?: run {
                buyDataManager.uiInteractor.launch(it)
            }
        }
    }

    /**
     * BuyData maps to SafetyTextBanner and Airtime maps to PromoTextBanner. Each carries the
     * formatted cashback percentage inside cashback_percentage_text, or null when
     * hasCashbackPercentage is false. Any other Feature throws IllegalStateException.
     */
    private fun Feature.toPromoBanner() = when (this) {
        is Feature.BuyData ->
            PromoBanner.SafetyTextBanner(
                if (this.hasCashbackPercentage) {
                    getString(
                        R.string.cashback_percentage_text,
                        this.cashbackPercentage.formatAmount()
                    )
                } else {
                    null
                }
            )
        is Feature.Airtime -> PromoBanner.PromoTextBanner(
            if (this.hasCashbackPercentage) {
                val cashback = this.cashbackPercentage.formatAmount()
                getString(R.string.cashback_percentage_text, cashback)
            } else {
                null
            }
        )
        else -> throw IllegalStateException("$this is not buy data or airtime")
    }
}
