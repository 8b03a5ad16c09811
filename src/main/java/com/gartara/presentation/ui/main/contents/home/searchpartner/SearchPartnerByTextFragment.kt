/*
 * Filters partners of one PartnerType by typed text. Each SearchView change goes into queryRelay.
 * setupUI trims and debounces it, resets paging and the list for empty input, and otherwise starts
 * a fresh search with the query. Later pages reuse the relay's latest value in scrollToPosition,
 * and addPage clears the list when the server reports no hits.
 */
package com.gartara.presentation.ui.main.contents.home.searchpartner

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import com.gartara.domain.entity.base.PaginationObject
import app.helpers.disableView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_search_partner_by_text.*
import partner.PartnerType
import partner.PartnerUI
import partner.SearchMethod
import app.partner.PartnerSearchAdapter
import app.R
import java.util.concurrent.TimeUnit

open class SearchPartnerByTextFragment: SearchPartnerFragment(),
    SearchView.OnQueryTextListener {

    private var titleResId = R.layout.fragment_search_partner_by_text
    private var searchType = SearchMethod.TEXT_FILTER
    override var lifecycleOwner : LifecycleOwner = this
    /**
     * A BehaviorSubject keeps the latest typed text, so scrollToPosition can read it through value
     * when loading further pages.
     */
    private val queryRelay = BehaviorSubject.create<String>()

    override fun getSearchType(): SearchMethod = searchType

    private fun resetSearch() {
        viewModel.resetPaging()
        adapter.clearItems()
    }

    private fun isValidQuery(query: CharSequence): Boolean {
        // Callers pass trimmed text, so in practice this is true for any non-empty string; "  "
        // trims to "" and is rejected.
        return query.length >= 1 && !query.isBlank()
    }

    private fun setupSearchView() {
        searchView.apply {
            // partnerConfig is lateinit and set in SearchPartnerFragment.onCreate, which runs
            // before onViewCreated calls this.
            queryHint = getString(partnerConfig.filterHint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            setOnQueryTextListener(this@SearchPartnerByTextFragment)
            requestFocus()
        }
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        // With nothing typed yet, value is null and the empty fallback makes the query invalid, so
        // the list is reset instead of loading.
        val query = queryRelay.value?.trim() ?: ""
        if (isValidQuery(query)) {
            viewModel.searchPartnersWithGeo(swipeRefreshLayout.isRefreshing, query)
        } else {
            resetSearch()
        }
    }

    private fun setupUI() {
        swipeRefreshLayout.disableView()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Typing "caf" then "cafe" within 350 ms emits only "cafe", 350 ms after the last change.
        // resetSearch touches views, so the filter runs after switching to the main thread.
        queryRelay.map { it.trim() }
            .debounce(350, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                val validQuery = isValidQuery(it)
                if (!validQuery) resetSearch()
                validQuery
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A new query starts again from the first page, with the refresh flag set.
                viewModel.resetPaging()
                viewModel.searchPartnersWithGeo(true, it)
            }
            .addTo(disposables)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to SearchView, since searching already happens on
        // each text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { queryRelay.onNext(it) }
        return true
    }

    override fun addPage(paginationObject: PaginationObject<PartnerUI>) {
        paginationObject.hitsMeta?.let {
            // Resets only when hitsMeta is present, total is 0 and the list is null or empty; the
            // list is still submitted afterwards.
            if (it.total == 0 && paginationObject.list.isNullOrEmpty()) {
                resetSearch()
            }
        }
        adapter.submitPartners(paginationObject.list)
    }

    override fun getLayoutId() = titleResId

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupSearchView()
    }

    companion object {

        fun newInstance(partnerType: PartnerType): SearchPartnerByTextFragment {
            val fragment = SearchPartnerByTextFragment()
            fragment.apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.let {
                    it.putSerializable("" + PartnerType::class.java.name, partnerType)
                }
            }
            return fragment
        }
    }
}
