/*
 * A paging screen that lists promo rewards, with a promo status bar colour and a toolbar.
 * initViews makes a new PromoAdapter the dataSource. observeState obtains a PromoRewardsViewModel
 * scoped to this fragment and sends its progress, session-expiry and houston streams to launcher
 * helpers. Each page passed to addPage has its list handed to the adapter.
 */
package com.gartara.presentation.ui.main.contents.home.promo_x

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.R.color as ColorRes
import app.R.layout as ResourceIds
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import kotlinx.android.synthetic.main.fragment_promo_x.*
import presentation.promo.PromoAdapter
import presentation.promo.PromoRewardsViewModel
import promo.rewards.PromoRewardUi

class PromoXFragment : BasePagingFragment<PromoRewardUi, PromoRewardsViewModel, PromoAdapter>() {

    companion object {}

    override val screenNameForAnalytics = "FRAGMENT_PROMO_X"

    override fun getLayoutId(): Int = ResourceIds.fragment_promo_x

    override val lifecycleOwner: LifecycleOwner = this

    override fun getStatusBarColor(): Int = ColorRes.promo_status_bar

    override fun initViews() {
        dataSource = PromoAdapter()
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        // The position is ignored; the smooth flag is passed straight to viewModel.loadPromos.
        viewModel.loadPromos(smooth)
    }

    override fun addPage(page: PaginationObject<PromoRewardUi>) {
        // Only page.list is used here; the page's other pagination fields are not read.
        adapter.submitPromos(page.list)
    }
    override fun observeState() {
        // The fragment is the owner, so this view model is not the same instance that
        // PromoXActivity observes.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(PromoRewardsViewModel::class.java)
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation icon finishes the whole host activity. `activity?.` makes the click do
        // nothing if the fragment is detached.
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
