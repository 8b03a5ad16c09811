/*
 * Base for the nearby and text partner search screens. onCreate reads the PartnerType from the
 * arguments and, together with the subclass's getSearchType, derives the item style and the
 * analytics screen name. observeState then binds a PartnerSearchViewModel filtered by that type,
 * and initViews builds the adapter from the style. Refresh taps and retryable errors get
 * list-level handling only for NEARBY searches.
 */
package com.gartara.presentation.ui.main.contents.home.searchpartner

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.ui.helpers.hideKeyboard
import app.helpers.observeNonNull
import partner.createItemStyle
import partner.PartnerItemStyle
import partner.PartnerType
import partner.PartnerUI
import partner.SearchMethod
import app.partner.PartnerSearchAdapter
import app.partner.PartnerSearchViewModel
import app.R
import java.io.IOException

abstract class SearchPartnerFragment: BasePagingFragment<PartnerUI, PartnerSearchViewModel, PartnerSearchAdapter>() {

    /**
     * Empty until onCreate calls setScreenNameForAnalytics.
     */
    private var screenName: String = ""
    /**
     * Both lateinit fields are set only in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var partnerType: PartnerType
    abstract fun getSearchType(): SearchMethod
    lateinit var partnerConfig: PartnerItemStyle
    private var statusBarColor = R.color.white

    protected open  fun getListScreenName(): String = when (partnerType) {
        PartnerType.MERCHANT -> "list_nearby_merchants_screen"
        PartnerType.AGENT -> "list_nearby_agents_screen"
    }

    protected open fun getTextFilterScreenName(): String = when (partnerType) {
        PartnerType.MERCHANT -> "filter_nearby_merchants_screen"
        PartnerType.AGENT -> "filter_nearby_agents_screen"
    }

    /**
     * For example, NEARBY with MERCHANT gives "list_nearby_merchants_screen", and TEXT_FILTER with
     * AGENT gives "filter_nearby_agents_screen". getSearchType must already work inside onCreate,
     * which both subclasses meet by returning a field set at construction.
     */
    private fun resolveScreenName(): String {
        return when (getSearchType()) {
            SearchMethod.NEARBY -> getListScreenName()
            SearchMethod.TEXT_FILTER -> getTextFilterScreenName()
        }
    }

    open fun onPartnerClick(partner: PartnerUI) {
        this.hideKeyboard()
    }

    /**
     * The text filter screen ignores refresh taps from the list, while nearby reloads with the
     * refresh flag true.
     */
    private fun onRefreshClicked() {
        if (getSearchType() == SearchMethod.NEARBY) {
            viewModel.searchPartnersWithGeo(true)
        }
    }

    /**
     * Bound method references pass this fragment's handlers to the adapter, so a subclass override
     * of onPartnerClick is the one that gets called.
     */
    override fun initViews() {
        dataSource = (
            PartnerSearchAdapter(
                ::onPartnerClick,
                ::onRefreshClicked,
                partnerConfig
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    override fun getStatusBarColor(): Int {
        return statusBarColor
    }

    override fun showError(failure: Failure, retryable: Boolean, resources: Resources) {
        // Retryable failures of the nearby search are shown inside the list
        if (retryable && getSearchType() == SearchMethod.NEARBY) {
            // The description comes from partnerConfig, and retrying invokes failure.retryAction;
            // all other failures fall through to the base handling.
            adapter.showDetailedError(
                getString(R.string.oops),
                getString(partnerConfig.genericErrorDescription),
                getString(R.string.try_again),
                R.drawable.ic_error_404,
                failure.retryAction)
            return
        }
        super.showError(failure, retryable, resources)
    }

    open fun setScreenNameForAnalytics(scrName: String) {
        this.screenName = scrName
    }

    override fun observeState() {
        // The view model is scoped to this fragment through the injected factory. Progress,
        // session expiry and houstonLive events are routed to launchers bound to this fragment
        // before viewModel is assigned.
        val partnerSearchViewModel = ViewModelProvider(this, viewModelFactory.get()).get(PartnerSearchViewModel::class.java)
        this.observeNonNull(partnerSearchViewModel.progressLive, StartWithToastLauncher(this))
        this.observeNonNull(partnerSearchViewModel.sessionExpiredLive, StartActivityLauncher(this))
        this.observeNonNull(partnerSearchViewModel.houstonLive, StartActivityOnEvent(this))
        viewModel = partnerSearchViewModel

        // Reads partnerType, so this must run after onCreate has set it.
        viewModel.filter = partnerType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helpDeskNeededInForTree = this.javaClass.simpleName + " needs a " + PartnerType::class.java.simpleName + " to populate"
        arguments?.let {
            // This key is written by both newInstance methods; missing arguments or a missing
            // value throw IOException naming the concrete class.
            it.getSerializable("" + PartnerType::class.java.name)?.let { filterOfPartner ->
                partnerType = filterOfPartner as PartnerType
                // The style depends on both the partner type and the subclass's search method.
                partnerConfig = partnerType.createItemStyle(getSearchType())
                setScreenNameForAnalytics(resolveScreenName())
            } ?: throw IOException(helpDeskNeededInForTree)
        } ?: throw IOException(helpDeskNeededInForTree)
    }
}
