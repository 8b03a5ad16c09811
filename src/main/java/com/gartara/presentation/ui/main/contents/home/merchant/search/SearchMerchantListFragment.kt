/*
 * Runs a merchant search screen: every text change in the SearchView is pushed into a
 * BehaviorSubject, then trimmed, debounced for 350 ms and filtered to at least three characters
 * before the presenter loads page 1. Later pages come through scrollToPosition, which re-reads the
 * latest subject value. Location and city id are read from the arguments in onViewCreated, and the
 * merchant kind is read again for every page in addPage. Tapping an open merchant opens its
 * details; tapping a closed one shows a help dialog.
 */
package com.gartara.presentation.ui.main.contents.home.merchant.search

import app.food.home.HomeItemsAdapter
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding3.view.touches
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.place.Location
import home.listing.ListItem
import home.listing.MerchantKind
import home.listing.MerchantMapper
import home.listing.MerchantUI
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.disableView
import app.ui.helpers.hideKeyboard
import app.helpers.observeNonNull
import app.helpers.showKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import app.di.factory.MerchantsNearbyPresenter
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes

class SearchMerchantListFragment: BasePagingFragment<ListItem, MerchantsNearbyPresenter, HomeItemsAdapter>(), SearchView.OnQueryTextListener {
	
	/**
	 * Set from the arguments in onViewCreated; being lateinit, any load that runs before that
	 * throws.
	 */
	private lateinit var location: Location
	private var cityId: Int = 0
	override fun getLayoutId(): Int = ResourceIds.fragment_search_merchant_list
	override val lifecycleOwner: LifecycleOwner
		get() = this
	override val screenNameForAnalytics: String = ""
	
	/**
	 * Holds the latest raw query text; its value is null until the first text change, and
	 * scrollToPosition treats null as empty.
	 */
	private val queryChanges: BehaviorSubject<String> = BehaviorSubject.create<String>()
	
	/**
	 * Repeats the current query for the requested page; if the query is too short (for example
	 * "ab"), the list is cleared instead of loaded.
	 */
	override fun scrollToPosition(pageNumber: Int, smoothScroll: Boolean) {
		
		val text = normalizeQuery(queryChanges.value ?: "")
		
			if (isValidQuery(text)) {
				viewModel.loadMerchants(pageNumber, text, location, cityId)
			} else {
				adapter.clearItems()
			}
		
	}
	
	override fun addPage(data: PaginationObject<ListItem>) {
		
		val total = data.meta.total
		val errorMessage = "${this::class.java.simpleName} needs a ${MerchantKind::class.java.simpleName} to populate"
		// A missing merchant kind makes each page fail with IOException, so the arguments must
		// always carry it.
		val merchantKind: MerchantKind = arguments?.getSerializable("${MerchantKind::class.java.name}") as MerchantKind? ?: throw IOException(errorMessage)
		
		adapter.submitItems(HomeItemsAdapter.LoadState.Results(total), data.list, merchantKind)
	}
	
	override fun initViews() {
		adapter = HomeItemsAdapter(::onMerchantClick)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	private fun normalizeQuery(rawQuery: String): String {
		return rawQuery.trim()
	}
	
	/**
	 * Runs on the trimmed text, so " ab " becomes "ab" (length 2) and is rejected, while "piz"
	 * passes.
	 */
	private fun isValidQuery(cleanQuery: CharSequence): Boolean {
		return cleanQuery.length >= 3 && !cleanQuery.isBlank()
	}
	
	/**
	 * Shows an empty-state card for an empty result, a card with a retry button when retry is
	 * allowed, and the base handling otherwise.
	 */
	override fun showError(failure: Failure, retryAction: Boolean, resources: Resources) {
		this.hideKeyboard()
		if (failure is Failure.EmptyMerchantList) {
			adapter.showDetailedError(getString(StringRes.no_merchants_title), getString(StringRes.no_merchants_message), "", DrawableIds.empty_state_illustration) {}
		} else if (retryAction) {
			adapter.showDetailedError(getString(StringRes.error_title), getString(StringRes.error_message), getString(StringRes.retry), DrawableIds.empty_state_illustration, failure.retryAction)
		} else {
			super.showError(failure, retryAction, resources)
		}
	}
	
	/**
	 * The presenter is scoped to this fragment, and its progress, session-expired and houston
	 * streams are wired to launchers before it is assigned to viewModel.
	 */
	override fun observeState() {
		val factory = viewModelFactory.get()
		val paginatedViewModel = ViewModelProvider(this, factory).get(MerchantsNearbyPresenter::class.java)
		this.observeNonNull(paginatedViewModel.progressLive, StartWithToastLauncher(this))
		this.observeNonNull(paginatedViewModel.sessionExpiredLive, StartActivityLauncher(this))
		this.observeNonNull(paginatedViewModel.houstonLive, StartActivityOnEvent(this))
		viewModel = paginatedViewModel
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		
		val errorMessage = "${this::class.java.simpleName} needs a ${Location::class.java.simpleName} to populate"
		// The location and city id are read before super.onViewCreated and before the listeners
		// start, because every search passes them to loadMerchants.
		if (arguments == null) throw IOException(errorMessage)
		location = arguments?.getParcelable<Parcelable>("${Location::class.java.name}") as Location
		
		val errorMessage2 = "${this::class.java.simpleName} needs a ${Int::class.javaObjectType.simpleName} to populate"
		// The city id is stored under the boxed Integer class name; if it is absent, an
		// IOException is thrown.
		cityId = arguments?.getSerializable("${Int::class.javaObjectType.name}") as Int? ?: throw IOException(errorMessage2)
		
		super.onViewCreated(view, savedInstanceState)
		setupSearchView()
		setupListeners()
		
		
		requireView().findViewById<SearchView>(IdRes.search_restaurants).requestFocus()
		this.showKeyboard()
	}
	
	private fun shouldSearch(cleanQuery: String): Boolean {
		// This filter also clears the list when it rejects a query, so shortening the text to
		// under three characters empties the results instead of leaving stale ones.
		return isValidQuery(cleanQuery).also { isValid ->
			if (!isValid) adapter.clearItems()
		}
	}
	
	private fun setupListeners() {
		
		swipeRefreshLayout.disableView()
		
		requireView().findViewById<Toolbar>(IdRes.toolbar).setNavigationOnClickListener { goBack() }
		
		// Touching the list hides the keyboard
		recyclerView.touches(::onActionEvent).debounce(350L, TimeUnit.MILLISECONDS).subscribe().addTo(disposables)
		// When "pizza" is typed quickly, only the last value survives the 350 ms debounce.
		// observeOn(main) comes before the filter because shouldSearch touches the adapter.
		queryChanges.map(::normalizeQuery).debounce(350L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).filter(::shouldSearch).subscribeOn(Schedulers.io()).subscribe(::searchMerchants).addTo(disposables)
	}
	
	private fun goBack() {
		activity?.onBackPressed()
	}
	
	private fun setupSearchView() {
		requireView().findViewById<SearchView>(IdRes.search_restaurants).queryHint = getString(StringRes.search_merchants_hint)
		requireView().findViewById<SearchView>(IdRes.search_restaurants).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
		requireView().findViewById<SearchView>(IdRes.search_restaurants).setOnQueryTextListener(this)
		requireView().findViewById<SearchView>(IdRes.search_restaurants).requestFocus()
	}
	
	/**
	 * Returning false leaves the touch unconsumed, so the list still scrolls while the keyboard
	 * hides.
	 */
	private fun onActionEvent(event: MotionEvent): Boolean {
		this.hideKeyboard()
		return false
	}
	
	private fun searchMerchants(query: String) {
		// A new query always starts again from page 1.
		viewModel.loadMerchants(1, query, location, cityId)
	}
	
	
	/**
	 * Returning false leaves submit to the SearchView; searches are driven only by text changes.
	 */
	override fun onQueryTextSubmit(query: String?): Boolean {
		return false
	}
	
	override fun onQueryTextChange(newText: String?): Boolean {
		
		(newText)?.let {
			
			queryChanges.onNext(it)
			
		}
		
		return true
	}
	
	private fun onMerchantClick(merchant: MerchantUI) {
		// Closed merchants never open details; they get the help dialog instead.
		if (!merchant.isOpened) {
			showHelpDialog()
		} else {
			openMerchantDetail(merchant)
		}
	}
	
	private fun showHelpDialog() {
		showServicesDialog(DialogPreset.HelpPreset(), object : ExtendedTextDialogListener {})
	}
	
	private fun openMerchantDetail(merchant: MerchantUI) {
		// Maps the UI model with MerchantMapper before building the details screen, and hides the
		// keyboard before pushing it.
		val fragment = RestaurantDetailsFragment.newInstance(MerchantMapper().map(merchant))
		this.hideKeyboard()
		pushStack(fragment)
	}
	
	companion object {
		
		/**
		 * Each value is stored under its class-name key, which must match the keys that
		 * onViewCreated and addPage read.
		 */
		fun newInstance(location: Location, cityId: Int, merchantTypeUI: MerchantKind): SearchMerchantListFragment {
			
			return SearchMerchantListFragment().apply {
				if (arguments == null) arguments = Bundle()
				arguments?.putParcelable("${Location::class.java.name}", location)
				if (arguments == null) arguments = Bundle()
				arguments?.putSerializable("${Int::class.javaObjectType.name}", cityId)
				if (arguments == null) arguments = Bundle()
				arguments?.putSerializable("${MerchantKind::class.java.name}", merchantTypeUI)
			}
		}
	}
}
