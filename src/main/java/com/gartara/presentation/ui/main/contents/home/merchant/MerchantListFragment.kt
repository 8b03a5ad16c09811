/*
 * Shows a paged list of restaurants or shops for the user's delivery location, with a two-tab
 * switch, a search entry, a floating cart and error panels. The tabs set shopMode and tell
 * FoodHomeViewModel which service to load from page 1. Later pages are requested through
 * scrollToPosition and arrive in addPage, which hands them to HomeItemsAdapter tagged with the
 * current merchant kind. LiveData observers registered in observeState drive the address label,
 * the search field's enabled state, the loading flag and failure handling. Failures become adapter
 * error panels whose buttons either retry or open the location picker.
 */
package com.gartara.presentation.ui.main.contents.home.merchant

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.request.model.LocationInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.place.Location
import com.gartara.presentation.ui.base.fragment.BasePagingFragment
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager
import com.gartara.presentation.ui.main.contents.home.merchant.search.SearchMerchantListFragment
import com.gartara.presentation.ui.selectlocation.SelectLocationActivity
import com.gartara.presentation.ui.services.food.fragments.cart.FoodCartFragment
import com.gartara.presentation.ui.services.food.fragments.floatingfoodorder.FloatingFoodOrderFragment
import com.gartara.presentation.ui.services.food.fragments.promotiondetail.FoodPromotionDetailFragment
import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.analytics3.FoodEvents
import app.food.home.FoodHomeViewModel
import app.food.home.HomeItemsAdapter
import app.helpers.StartWithToastLauncher
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.disableView
import app.helpers.enableView
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setOnRefreshAction
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.screen_food_home.*
import home.listing.ListItem
import home.listing.MerchantKind
import home.listing.MerchantMapper
import home.listing.MerchantUI
import app.R.drawable
import app.R.id
import app.R.layout
import app.R.string as strings

/**
 * - Displays the list of all available Food/Shop Merchants
 */
class MerchantListFragment : BasePagingFragment<ListItem, FoodHomeViewModel, HomeItemsAdapter>() {

    override fun getLayoutId(): Int = layout.screen_food_home

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val screenNameForAnalytics: String get() = "vendor_list_screen"

    /**
     * Mirrors the first value of toggleLive; while it is true, taps on either tab are ignored.
     */
    private var loading: Boolean = false
    /**
     * True when the shops tab is active; paging, the cart, search and the location picker all read
     * it at call time, so switching tabs changes where each of them points.
     */
    private var shopMode: Boolean = false

    @Inject
    lateinit var tracker: FoodEvents

    override fun initViews() {
        // Each adapter callback forwards to a private handler below; the promo callback goes
        // through the view model rather than opening a screen directly.
        adapter = HomeItemsAdapter(
            onItemClick = {
                onMerchantClick(it)
            },
            onBannerClick = {
                onBannerClick(it)
            },
            onCocaColaPromoClick = {
                onCocaColaPromoClick(it)
            })
    }

    override fun initListeners() {
        // Stays null if the fragment has no activity.
        recyclerView.layoutManager = activity?.let {
            CustomLinearLayoutManager(it)
        }
        super.initListeners()
        // Puts the adapter into its full-screen loading state after the base listeners are
        // installed, before any page has been submitted.
        adapter.setLoading(isFullScreen = true)
    }

    /**
     * The toolbar and location row are wired before the base setup, and the restaurants tab starts
     * highlighted, which matches shopMode starting as false.
     */
    override fun initViews(view: View) {
        setupViews()
        super.initViews(view)

        setupFoodCart()

        // Despite their names, these hold the selected and unselected tab drawables; each click
        // handler gives the tapped tab the selected one and the other tab the unselected one.
        val restaurantBackground = drawable.bg_tab_selected
        val shopBackground = drawable.bg_tab_unselected
        cv_restaurants.setBackgroundResource(restaurantBackground)
        cv_shops.setBackgroundResource(shopBackground)

        cv_restaurants.setOnClickListener {
            if (!loading) {
                cv_shops.setBackgroundResource(shopBackground)
                it.setBackgroundResource(restaurantBackground)
                shopMode = false
                viewModel.setShopService(value = false)
                // Restarts paging at page 1 for the chosen service.
                viewModel.loadRestaurantPage(1, false)
                trackLocationView()
            }
        }

        cv_shops.setOnClickListener {
            if (!loading) {
                cv_restaurants.setBackgroundResource(shopBackground)
                it.setBackgroundResource(restaurantBackground)
                shopMode = true
                viewModel.setShopService(value = true)
                viewModel.loadShopPage(1, false)
                trackLocationView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Here swipe-to-refresh only re-enables the scroll listener, unlike the failureLive path,
     * which reruns the failure's own retry action.
     */
    override fun showError(failure: Failure, isRetryable: Boolean, resources: Resources) {
        swipeRefreshLayout.setOnRefreshAction {
            setScrollListenerEnabled()
        }
        onFailure(failure, isRetryable)
    }

    /**
     * Called by the paging base with the next page number; the active tab decides which loader the
     * view model runs.
     */
    override fun scrollToPosition(page: Int, isLastPage: Boolean) {
        if (shopMode) {
            viewModel.loadShopPage(page, isLastPage)
        } else {
            viewModel.loadRestaurantPage(page, isLastPage)
        }
    }

    /**
     * Every page is submitted as Complete, with isLastPage taken from the page's meta, and is
     * tagged with the tab that is active when it arrives.
     */
    override fun addPage(page: PaginationObject<ListItem>) {
        adapter.submitItems(
            state = HomeItemsAdapter.LoadState.Complete(isLastPage = page.meta.isLastPage),
            items = page.list,
            type = merchantType
        )
    }

    private val merchantType: MerchantKind
        get() = if (shopMode) MerchantKind.SHOP else MerchantKind.RESTAURANT

    /**
     * Obtains the view model from the injected factory, registers every observer on it, and only
     * then stores it in viewModel.
     */
    override fun observeState() {
        val foodViewModelFactory = viewModelFactory.get()
        val foodHomeViewModel = ViewModelProvider(this, foodViewModelFactory).get(FoodHomeViewModel::class.java)

        with(foodHomeViewModel) {
            observeNonNull(location) {
                // Scroll-triggered paging is switched off whenever a location arrives.
                setScrollListenerEnabled(false)

                // Shows only the text before the first comma, e.g. "12 Main St, Springfield"
                // becomes "12 Main St"; an address with no comma is shown whole.
                tv_delivery_address.text = it.address.substringBefore(",")

                // Re-registered on each location, so search always gets the latest location and
                // the current tab; with no selectedCityId the tap does nothing.
                et_search_merchant.setThrottledClickListener {
                    selectedCityId?.let { cityId ->
                        pushStack(
                            SearchMerchantListFragment.newInstance(
                                location = it,
                                cityId = cityId,
                                merchantTypeUI = merchantType
                            )
                        )
                    }
                }
            }

            observeNonNull(pageLive) {
                et_search_merchant.enableView()
            }

            // loading follows the first value; search is disabled only when the second value is 1
            // and loading is true, and pageLive enables it again.
            observeNonNull(toggleLive) {
                loading = it.first
                if (it.second == 1 && loading) {
                    et_search_merchant.disableView()
                }
            }

            // Swipe-to-refresh is rebound to this failure's retry action, the spinner is stopped,
            // and the failure is always treated as retryable.
            observeNonNull(failureLive) {
                swipeRefreshLayout.setOnRefreshAction {
                    it.retryAction.invoke()
                }
                swipeRefreshLayout.isRefreshing = false
                onFailure(it, true)
            }

            // A merchant loaded by id, as after a promo tap, opens exactly like a tapped list
            // item.
            observeNonNull(merchant) {
                onMerchantClick(it)
            }

            observeNonNull(progressLive, StartWithToastLauncher(this@MerchantListFragment))

            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@MerchantListFragment))

            observeNonNull(houstonLive, StartActivityOnEvent(this@MerchantListFragment))
        }

        viewModel = foodHomeViewModel
    }

    private fun setupFoodCart() {
        val fragment = FloatingFoodOrderFragment.newInstance()
        // The lambda reads shopMode when the cart is opened, not when this callback is set.
        fragment.setNavigationCallback {
            pushStack(
                destination = FoodCartFragment.newInstance(isShop = shopMode)
            )
        }
        // replace leaves only this floating order fragment in the container, even if this runs
        // again for a recreated view.
        childFragmentManager.beginTransaction()
            .replace(app.R.id.vs_floating_food_order, fragment)
            .commit()
    }

    /**
     * Does nothing when the fragment has no context; otherwise passes the view model's current
     * merchantId and the active tab.
     */
    private fun navigateToSelectLocationActivity() {
        context?.let {
            startActivity(
                SelectLocationActivity.createIntent(
                    context = it,
                    merchantId = viewModel.merchantId.value,
                    isShop = shopMode
                )
            )
        }
    }

    /**
     * The promotion screen always opens first; the analytics event is sent only when a location is
     * known, and otherwise a non-fatal exception is recorded to Crashlytics.
     */
    private fun onBannerClick(banner: Banner) {
        pushStack(FoodPromotionDetailFragment.newInstance(banner = banner))
        if (viewModel.location.value != null) {
            viewModel.location.value?.let {
                val event =
                    tracker.trackRestaurantBanner(
                        analyticsLocation = LocationInfo(it),
                        bannerId = banner.id,
                        bannerTitle = banner.title
                    )
                analyticsService.get().setUserProperty(event)
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(IOException("Food delivery location is null"))
        }
    }

    /**
     * Only asks the view model to load the banner's deep-link merchant; the result arrives through
     * the merchant observer.
     */
    private fun onCocaColaPromoClick(bannerDeepLink: Banner) {
        viewModel.loadMerchantById(bannerDeepLink.deepLink)
    }

    /**
     * Address and empty-list failures offer changing the address; a message failure gets a retry
     * panel only when retryable, and otherwise falls to the generic error like any other failure
     * type. Search is disabled after every branch.
     */
    private fun onFailure(failure: Failure, isRetryable: Boolean) {
        when {
            failure is Failure.DeliveryAddressNotAvailable -> {
                adapter.showDetailedError(
                    title = getString(strings.error_title_selected_delivery_address_not_available),
                    description = getString(strings.error_message_selected_delivery_address_not_available),
                    buttonText = getString(strings.change_my_address),
                    imageId = drawable.img_merchant_error,
                    onRetry = {
                        navigateToSelectLocationActivity()
                    }
                )
            }

            failure is Failure.EmptyMerchantList -> {
                adapter.showDetailedError(
                    title = getString(strings.error_title_food_home_empty_list),
                    description = getString(strings.error_message_food_home_empty_list),
                    buttonText = getString(strings.change_my_address),
                    imageId = drawable.img_merchant_error,
                    onRetry = {
                        navigateToSelectLocationActivity()
                    }
                )
            }

            failure is Failure.FailureWithMessage -> {
                if (isRetryable) {
                    adapter.showDetailedError(
                        title = getString(strings.error_title_merchant_list),
                        description = getString(strings.error_message_merchant_list),
                        buttonText = getString(strings.try_again),
                        imageId = drawable.img_merchant_error,
                        onRetry = failure.retryAction
                    )
                } else {
                    handleFailure(failure)
                }
            }

            else -> handleFailure(failure)
        }

        et_search_merchant.disableView()
    }

    /**
     * Shows the adapter's generic error, whose retry reruns the failure's own action.
     */
    private fun handleFailure(failure: Failure) {
        adapter.showError(false, "") {
            failure.retryAction.invoke()
        }
    }

    /**
     * Open merchants go to details after their UI model is mapped; closed ones show the help
     * dialog instead.
     */
    private fun onMerchantClick(merchant: MerchantUI) {
        if (merchant.isOpened) {
            pushStack(destination = RestaurantDetailsFragment.newInstance(MerchantMapper().map(merchant)))
        } else {
            openNextScreen()
        }
    }

    /**
     * Sends the list-screen event only when a location is known; unlike banner taps, a missing
     * location is skipped without any report.
     */
    private fun trackLocationView() {
        if (viewModel.location.value != null) {
            viewModel.location.value?.let {
                val event =
                    tracker.trackRestaurantsListScreen(analyticsLocation = LocationInfo(it))

                analyticsService.get().setUserProperty(event)
            }
        }
    }

    private fun setupViews() {
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The location picker is launched before the event is sent, and the event is still sent
        // with a null location when none is loaded.
        cl_delivery_location.setThrottledClickListener {
            navigateToSelectLocationActivity()
            val deliveryInfo =
                viewModel.location.value?.let {
                    LocationInfo(it)
                }

            val event = tracker.trackChangeLocation(analyticsLocation = deliveryInfo)

            analyticsService.get().setUserProperty(event)
        }
    }

    private fun openNextScreen() {
        // The listener object overrides nothing, so the dialog gets the interface's default
        // callbacks.
        showServicesDialog(preset = DialogPreset.HelpPreset(), listener = object : ExtendedTextDialogListener {})
    }

    companion object {
        fun newInstance() = MerchantListFragment()
    }
}
