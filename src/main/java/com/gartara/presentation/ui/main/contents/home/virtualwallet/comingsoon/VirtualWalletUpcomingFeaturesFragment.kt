/*
 * Shows a fixed list of four upcoming virtual wallet features, each with a title, description and
 * icon, and leaves the screen by delegating to the host activity's back press. onViewCreated runs
 * the base setup, then configures and fills the RecyclerView and wires the close button. The
 * adapter and the feature list are both lazy fields of the fragment. Each is built once per
 * fragment instance and reused if the view is recreated.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.comingsoon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R.dimen as Dimens
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.R.string as StringRes
import app.helpers.setThrottledClickListener
import featureitems.ItemViewBinder
import app.wallet.ui.UpcomingFeature
import com.gartara.presentation.ui.base.fragment.BaseFragment
import ui.decoration.SpacingDecoration

class VirtualWalletUpcomingFeaturesFragment : BaseFragment() {

    override fun getLayoutId(): Int = LayoutRes.app_fag_virtual_wallet_upcoming_features
    override val screenNameForAnalytics = ""

    private val adapter by lazy { ItemViewBinder() }

    /**
     * getString needs an attached context, so this must first be read while the fragment is
     * attached; setupRecyclerView, called from onViewCreated, is the first reader.
     */
    private val features by lazy {
        listOf(
            UpcomingFeature(
                title = getString(StringRes.upcomingFeatureOneTitle),
                description = getString(StringRes.upcomingFeatureOneDescription),
                drawableResId = DrawableIds.upcomingFeatureOneIcon
            ),
            UpcomingFeature(
                title = getString(StringRes.upcomingFeatureTwoTitle),
                description = getString(StringRes.upcomingFeatureTwoDescription),
                drawableResId = DrawableIds.upcomingFeatureTwoIcon
            ),
            UpcomingFeature(
                title = getString(StringRes.upcomingFeatureThreeTitle),
                description = getString(StringRes.upcomingFeatureThreeDescription),
                drawableResId = DrawableIds.upcomingFeatureThreeIcon
            ),
            UpcomingFeature(
                title = getString(StringRes.upcomingFeatureFourTitle),
                description = getString(StringRes.upcomingFeatureFourDescription),
                drawableResId = DrawableIds.upcomingFeatureFourIcon
            )
        )
    }

    private fun setupRecyclerView() {
        // Inside run(), a bare adapter resolves to the RecyclerView's property, hence the
        // qualified this for the fragment's own field.
        requireView().findViewById<RecyclerView>(IdRes.upcomingFeaturesList).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@VirtualWalletUpcomingFeaturesFragment.adapter
            addItemDecoration(
                SpacingDecoration(
                    resources.getDimensionPixelSize(Dimens.spacingDefault),
                    resources.getDimensionPixelSize(Dimens.spacingDefault)
                )
            )
        }
        // Items are set after the list is configured; because features is lazy, a later call
        // passes the same list instance again.
        adapter.setItems(features)
    }

    private fun attachListeners() = requireView().findViewById<ImageView>(IdRes.closeButton).apply {
        setThrottledClickListener {
            // When the fragment is detached, activity is null and the tap does nothing.
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        attachListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun create(): VirtualWalletUpcomingFeaturesFragment {
            return VirtualWalletUpcomingFeaturesFragment()
        }
    }
}
