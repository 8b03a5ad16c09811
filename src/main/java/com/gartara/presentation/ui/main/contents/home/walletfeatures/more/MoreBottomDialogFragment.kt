/*
 * Shows the wallet features that do not fit on the main wallet screen, as a grid inside a bottom
 * sheet. The caller builds it with newInstance, which stores the wallet screen state in the
 * arguments, and onViewCreated reads that state back. The fragment then observes the FeatureSet
 * emitted by WalletFeaturesViewModel. On each emission, bindFeatures removes the fixed features,
 * skips the first three that remain and turns the rest into VirtualWalletWidget views in the grid.
 * Tapping the close icon or acting on any widget dismisses the sheet.
 */
package com.gartara.presentation.ui.main.contents.home.walletfeatures.more

import analytics.CompositeAnalyticsProvider
import app.base.BaseViewModel2
import app.R
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.injectors.WalletScreenState as WalletFeatureUI
import app.promo.WalletFeature
import app.wallet.ui.FeatureSet
import app.wallet2.WalletFeaturesViewModel

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider

import meltefen.AirtimeDataHelper

import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.VirtualWalletWidget
import com.gartara.presentation.ui.customview.WidgetClickListener
import com.gartara.wallet_interest_api.WalletInterestManager

import java.io.IOException
import javax.inject.Inject

class MoreBottomDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var walletFeaturesViewModel: WalletFeaturesViewModel

    @Inject
    lateinit var walletInterestManager: WalletInterestManager

    @Inject
    lateinit var airtimeDataHelper: AirtimeDataHelper

    override val screenNameForAnalytics: String get() {
        return ""
    }

    override val layoutResId: Int get() {
        return R.layout.bottom_dialog_fragment_more
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only newInstance sets arguments, so a dialog built any other way fails here with an
        // IOException.
        if (arguments == null) {
            throw IOException("MoreBottomDialog needs wallet features")
        }
        // The key is the fully qualified name of WalletScreenState, the same key newInstance
        // writes. The cast throws if the entry is missing or holds another type.
        val walletFeatureUI =
            arguments?.getParcelable<Parcelable>("${WalletFeatureUI::class.java.name}") as WalletFeatureUI

        setupViewModel(walletFeatureUI)

        setupListeners()
    }

    /**
     * Works in two steps: it drops the features whose featureName is in
     * featureSet.fixedFeatureNames, then keeps only what comes after index three. For example,
     * seven features with two fixed leave five, and indices 3 and 4 become widgets.
     */
    private fun bindFeatures(walletFeatureUI: WalletFeatureUI, featureSet: FeatureSet) {

        val features = walletFeatureUI.walletFeatureList

        val filteredFeatureList = features.filter {
            !(featureSet.fixedFeatureNames.contains(it.featureName))
        }

        val listSize = filteredFeatureList.size

        // If the fragment has no context, for example because it is detached, no widgets are
        // added.
        context?.let { context ->
            // Only the features after the first three are listed in this dialog
            filteredFeatureList.subList(minOf(3, listSize), listSize).forEach { item ->
                val featureWidget = WalletFeature.create(item, walletFeatureUI)
                // Features for which WalletFeature.create returns null get no widget.
                if (featureWidget != null) {
                    this.addFeatureView(
                        VirtualWalletWidget(
                            context,
                            virtualWalletWidgetUI = featureWidget,
                            analyticsService = analyticsService.get() as CompositeAnalyticsProvider,
                            walletInterestManager = walletInterestManager,
                            airtimeManager = airtimeDataHelper
                        )
                    )
                }
            }
        }
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.dialog_more_close_image).setThrottledClickListener {
            this.dismiss()
        }
    }

    private fun setupViewModel(walletFeatureUI: WalletFeatureUI) {
        // The provider is scoped to this fragment, so the view model is reused while the fragment
        // lives.
        val factory: ViewModelProvider.Factory = viewModelFactory.get()
        val viewModel: BaseViewModel2 =
            ViewModelProvider(this, factory).get(WalletFeaturesViewModel::class.java)
        viewModel.apply {

            this@MoreBottomDialogFragment.observeNonNull((viewModel as WalletFeaturesViewModel).features) { featureSet ->
                bindFeatures(walletFeatureUI, featureSet)
            }

            // Progress, session-expired and houston events are passed to launcher helpers bound to
            // this fragment.
            this@MoreBottomDialogFragment.observeNonNull(progressLive, StartWithToastLauncher(this@MoreBottomDialogFragment))
            this@MoreBottomDialogFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(
                this@MoreBottomDialogFragment))
            this@MoreBottomDialogFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@MoreBottomDialogFragment))
        }

        walletFeaturesViewModel = viewModel as WalletFeaturesViewModel
    }

    private fun addFeatureView(widget: VirtualWalletWidget) {
        // Int.MIN_VALUE is GridLayout.UNDEFINED, so the grid places each widget in the next free
        // cell. The span of 1 and weight of 1f make every column share the width equally.
        val param = GridLayout.LayoutParams(
            GridLayout.spec(
                Int.MIN_VALUE,
                1,
                1f
            ), GridLayout.spec(Int.MIN_VALUE, 1, 1f)
        )
        widget.layoutParams = param

        requireView().findViewById<GridLayout>(R.id.dialog_more_gridlayout)
            .addView(widget, param)

        // Any action on a feature widget also closes the sheet.
        widget.setViewClicksInterface(
            object : WidgetClickListener {
                override fun onAction() {
                    dismiss()
                }
            }
        )
    }

    companion object {

        /**
         * Stores the state under the same class-name key that onViewCreated reads, creating the
         * arguments bundle if none exists.
         */
        fun newInstance(walletFeatureUI: WalletFeatureUI): MoreBottomDialogFragment {
            val dialog = MoreBottomDialogFragment()
            dialog.apply {
                if (arguments == null) arguments = Bundle()
                arguments?.putParcelable(
                    "${WalletFeatureUI::class.java.name}",
                    walletFeatureUI
                )

            }
            return dialog
        }
    }
}
