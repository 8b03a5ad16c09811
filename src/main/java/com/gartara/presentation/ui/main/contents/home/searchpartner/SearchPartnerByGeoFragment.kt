/*
 * Lists partners of one PartnerType near the user. The base class reads the type from the
 * arguments, and this class sets the title and field hint from it; every page request goes through
 * searchPartnersWithGeo without a query. Tapping the search field pushes
 * SearchPartnerByTextFragment for the same type, and each loaded page is handed straight to the
 * adapter.
 */
package com.gartara.presentation.ui.main.contents.home.searchpartner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.presentation.ui.main.contents.home.topup.agentguide.AgentTopUpGuideFragment
import app.helpers.setThrottledClickListener
import kotlinx.android.synthetic.main.fragment_search_partner_by_geo.*
import partner.PartnerType
import partner.PartnerUI
import partner.SearchMethod
import app.partner.PartnerSearchAdapter
import app.R

open class SearchPartnerByGeoFragment: SearchPartnerFragment() {

    /**
     * Despite its name this holds a layout resource, which getLayoutId returns.
     */
    private var titleResId = R.layout.fragment_search_partner_by_geo
    private var searchType = SearchMethod.NEARBY
    override var lifecycleOwner : LifecycleOwner = this

    private fun setupListeners() {
        etSearchPartner.setThrottledClickListener { openTextSearch() }
        titleActionGoBack.setThrottledClickListener { activity?.onBackPressed() }
        btnTopUpGuide.setThrottledClickListener { showDialog(AgentTopUpGuideFragment.create()) }
    }

    override fun getSearchType(): SearchMethod = searchType

    /**
     * First is the title string and second the search field hint; for example, AGENT gives
     * search_gartara_agent and filter_nearby_agents. As a when expression it must cover every
     * PartnerType, so adding a type fails to compile until a branch is added here.
     */
    open fun getPartnerLabelIds(): Pair<Int, Int> {
        return when (partnerType) {
            PartnerType.MERCHANT -> Pair(R.string.search_merchants, R.string.filter_nearby_merchants)
            PartnerType.AGENT -> Pair(R.string.search_gartara_agent, R.string.filter_nearby_agents)
        }
    }

    open fun openTextSearch() {
        pushStack(SearchPartnerByTextFragment.newInstance(partnerType))
    }

    /**
     * Position and smooth are ignored: a scroll request only loads the next geo page, telling the
     * view model whether the swipe layout is currently refreshing.
     */
    override fun scrollToPosition(position: Int, smooth: Boolean) {
        viewModel.searchPartnersWithGeo(swipeRefreshLayout.isRefreshing)
    }

    override fun addPage(paginationObject: PaginationObject<PartnerUI>) {
        adapter.submitPartners(paginationObject.list)
    }

    override fun getLayoutId() = titleResId

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        tvTitle.text = getString(getPartnerLabelIds().first)
        etSearchPartner.hint = getString(getPartnerLabelIds().second)
    }

    companion object {
        internal fun newInstance(partnerType: PartnerType): SearchPartnerByGeoFragment {
            val fragment = SearchPartnerByGeoFragment()
            fragment.apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.let {
                    // SearchPartnerFragment.onCreate reads this same key and throws IOException
                    // without it.
                    it.putSerializable("" + PartnerType::class.java.name, partnerType)
                }
            }
            return fragment
        }
    }
}
