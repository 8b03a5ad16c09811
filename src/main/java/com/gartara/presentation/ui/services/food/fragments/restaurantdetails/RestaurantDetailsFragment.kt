/*
 * Shows one merchant's menu screen: a header, category tabs kept in step with a scrolling menu
 * list, and a floating order panel that leads to the cart. onViewCreated reads the Merchant from
 * the arguments, then records analytics, builds the header, wires listeners, creates the view
 * models and schedules the floating order panel. The fragment-scoped MenuViewModel loads the menu
 * by merchant id and emits categories with items, which become tabs and adapter rows. The
 * activity-scoped FoodCartViewModel receives quantity changes and buffet additions from the
 * adapter and streams changed menus and buffet reorder requests back. Tab taps scroll the list,
 * and list scrolling selects the tab; the tab listener is detached while the code selects a tab
 * itself.
 */
package com.gartara.presentation.ui.services.food.fragments.restaurantdetails

import analytics.CompositeAnalyticsProvider
import app.analytics2.NamedAnalyticsEvent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.merchant.MerchantType
import com.gartara.presentation.R
import app.menu.BuffetMenuUI as BuffetUI
import app.menu.MenuMapper
import app.menu.MenuUI
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.food.fragments.cart.FoodCartFragment
import com.gartara.presentation.ui.services.food.fragments.changerestaurant.ChangeRestaurantBottomDialogFragment
import com.gartara.presentation.ui.services.food.fragments.floatingfoodorder.FloatingFoodOrderFragment
import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.foodbuffetdetails.FoodBuffetDetailsFragment
import app.cache.di.TextDialogListener
import app.helpers.dpToPx
import app.helpers.fadeInAlpha
import app.helpers.loadImage
import app.helpers.observeNonNull
import app.helpers.setDistanceText
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show as setVisible
import app.food3.FoodCartViewModel
import app.food3.MenuAdapter
import app.food3.MenuViewModel
import app.analytics3.FoodEvents
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.ui.state.TextObject
import event.SingleEvent
import app.request.model.AnalyticsMerchant

/**
 * Expects its arguments to hold a Merchant under the Merchant class-name key, as newInstance
 * stores it; onViewCreated throws if the arguments bundle is absent.
 */
class RestaurantDetailsFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated and read by nearly every method here, so none of them may run
     * before that point.
     */
    private lateinit var merchant: Merchant
    private lateinit var menuViewModel: MenuViewModel
    /**
     * Scoped to the activity so other fragments share the same cart; it stays null when there is
     * no activity at setup, and the safe calls on it then drop cart changes.
     */
    private var cartViewModel: FoodCartViewModel? = null
    /**
     * Set by trackRestaurantDetailView and passed to the lazily built menuAdapter, so tracking
     * must run before the adapter is first touched.
     */
    private lateinit var merchantInfo: AnalyticsMerchant

    @Inject
    lateinit var foodEvents: FoodEvents
    /**
     * Holds the last value from cartUpdated(); both back routes send it as the navigation result.
     */
    private var isCartUpdated = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_restaurant_details
    }

    override val screenNameForAnalytics: String get() {
        return "vendor_detail_screen"
    }

    private fun setupHeader() {
        val imageView = requireView().findViewById<AppCompatImageView>(R.id.thumbnail)
        imageView.loadImage(merchant.photo, R.drawable.food_background)
        requireView().findViewById<TextView>(R.id.restaurant_name_text_view).text = merchant.name
        requireView().findViewById<TextView>(R.id.restaurant_category_text_view).text =
            merchant.merchantCategories.joinToString(" \u2022 ") { it.name }
        requireView().findViewById<TextView>(R.id.rating_text_view).text =
            merchant.rating.toString()
        // When distance is null, the time text view keeps whatever text the layout gives it.
        merchant.distance?.let {
            requireView().findViewById<TextView>(R.id.time_text_view)
                .setDistanceText(it.toDouble())
        }
        val menuRecyclerView = requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)
        (menuRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // This is the first access to menuAdapter and triggers its lazy construction, which needs
        // merchant and merchantInfo already set.
        menuRecyclerView.adapter = menuAdapter
    }

    private fun setupViewModel() {
        val viewModelFactory = this.viewModelFactory.get() as ViewModelProvider.Factory
        // The cart view model comes from the activity's ViewModelProvider, so the instance
        // outlives this fragment and is shared with the cart screens.
        cartViewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(FoodCartViewModel::class.java).apply {
                // Each changed Menu is taken off the io scheduler and handled on the main thread,
                // because handleMenuData touches the adapter; the subscription is kept in
                // disposables.
                this@RestaurantDetailsFragment.disposables.add(
                    menus
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { handleMenuData(it) }
                )

                // Buffet reorder requests open the buffet details screen through
                // handleBuffetClick.
                this@RestaurantDetailsFragment.disposables.add(
                    reorderRequests
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { handleBuffetClick(it) }
                )

                // Failures, loading state and messages from the cart view model go to the same
                // handlers as the menu view model's below.
                observeNonNull(failureLive, this@RestaurantDetailsFragment::handleFailure)
                observeNonNull(loadingLive, this@RestaurantDetailsFragment::handleLoading)
                observeNonNull(errorMessage(), this@RestaurantDetailsFragment::showErrorMessage)
                observeNonNull(successMessage(), this@RestaurantDetailsFragment::showSuccessMessage)
            }
        }
        // The menu view model is scoped to this fragment, unlike the cart view model.
        menuViewModel = let {
            val factory = this.viewModelFactory.get() as ViewModelProvider.Factory
            ViewModelProvider(
                this,
                factory
            ).get(MenuViewModel::class.java)
        }
        menuViewModel.apply {
            loadMenu(merchant.id)
            // In the empty state the tabs are hidden, the error text is shown and the adapter
            // shows full-screen placeholder rows; otherwise the error text is hidden and the tabs
            // are shown.
            observeNonNull(showEmptyState()) { showEmptyState ->
                if (showEmptyState) {
                    requireView().findViewById<TabLayout>(R.id.menuCategories).setInvisible()
                    requireView().findViewById<View>(R.id.stores_error_text_view).setVisible()
                    menuAdapter.setLoading(isFullScreen = true)
                } else {
                    requireView().findViewById<View>(R.id.stores_error_text_view).setInvisible()
                    requireView().findViewById<TabLayout>(R.id.menuCategories).setVisible()
                }
            }
            // menuData is destructured into categories and items; tabs are built first, then the
            // items go to the adapter.
            observeNonNull(menuData) { (categories, menuItems) ->
                setupTabs(categories)
                submitItems(menuItems)
            }
            observeNonNull(cartUpdated()) { it ->
                isCartUpdated = it
                // On a cart update the navigation result is set to the cart flag, the same value
                // the back handlers below send.
                navigationResult().value = SingleEvent(isCartUpdated)
            }
            observeNonNull(failureLive, this@RestaurantDetailsFragment::handleFailure)
            observeNonNull(loadingLive, this@RestaurantDetailsFragment::handleLoading)
            observeNonNull(errorMessage(), this@RestaurantDetailsFragment::showErrorMessage)
            observeNonNull(successMessage(), this@RestaurantDetailsFragment::showSuccessMessage)
        }
    }

    /**
     * Merges a changed Menu with the categories already held in menuData; if menuData has no value
     * or its categories are null, the change is ignored. Otherwise the matching row is updated,
     * and onCartUpdated feeds the cartUpdated observer above.
     */
    private fun handleMenuData(menu: Menu) {
        menuViewModel.menuData.value?.also {
            val (categories, _) = it
            categories?.let {
                val menuUI = MenuMapper().toMenuUI(menu to it)
                menuAdapter.onDishChanged(menuUI)
                menuViewModel.onCartUpdated()
            }
        }
    }

    /** Placeholder rows stand in for the menu while it loads and nothing is shown yet. */
    private fun handleLoading(isLoading: Boolean) {
        if (isLoading && menuAdapter.currentItems().isEmpty()) menuAdapter.setLoading(isFullScreen = true)
    }

    /**
     * Error and success messages are shown the same way, as a snackbar with an agree action.
     */
    private fun showErrorMessage(message: String) {
        showSnackbar(message, getString(R.string.agree))
    }

    private fun showSuccessMessage(message: String) {
        showSnackbar(message, getString(R.string.agree))
    }

    private fun handleBuffetClick(buffet: BuffetUI) {
        toggleBuffetDetails(buffet)
    }

    /**
     * A cart-override failure opens the change-restaurant dialog; a failure with a message shows
     * that message with a retry; any other failure shows the default error text with its retry
     * action.
     */
    private fun handleFailure(it: Failure) {
        when (it) {
            is Failure.NeedsToOverrideFoodCart -> {
                showChangeRestaurantDialog(it)
            }
            is Failure.FailureWithMessage -> {
                showSnackbarWithRetry(it.msg, it.retryAction)
            }
            else -> {
                showSnackbarWithRetry(getString(R.string.default_error), it.retryAction)
            }
        }
    }

    /**
     * Built lazily because merchant and merchantInfo are only set in onViewCreated, after the
     * fragment is constructed. The callbacks send quantity changes to the cart, route buffet
     * additions through the same-merchant check, adjust list padding and report quantity limits.
     */
    private val menuAdapter: MenuAdapter by lazy {
        MenuAdapter(
            this::updateMenuQuantity,
            this::checkIfIsSameMerchant,
            this::addPaddingToRecyclerView,
            this::showLimitReachedSnackbar,
            analyticsService.get() as CompositeAnalyticsProvider,
            merchantInfo,
            foodEvents,
            merchant.type
        )
    }

    /**
     * The adapter inserts the category header rows itself when the items are set.
     */
    private fun submitItems(menuItems: List<MenuUI>) {
        menuAdapter.setMenuItemsWithHeaders(menuItems)
    }

    private fun scheduleFloatingOrder() {
        val floatingFoodOrderFragment = FloatingFoodOrderFragment.newInstance()
        // The floating order fragment is attached at once, and the fade-in and padding update run
        // on the main thread 500 ms later, once it has its view. The disposable is added to
        // disposables so a fragment torn down during the delay never gets the fade-in call.
        addCartFragment(this, floatingFoodOrderFragment)
        Completable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showFloatingOrderFragment(this, floatingFoodOrderFragment) }
            .addTo(disposables)
    }

    /**
     * The navigation callback opens the cart, with isShop taken from the merchant type at this
     * point. replace swaps out any panel already in the container rather than stacking a second
     * one.
     */
    private fun addCartFragment(
        restaurantDetailsFragment: RestaurantDetailsFragment,
        floatingFoodOrderFragment: FloatingFoodOrderFragment
    ) {
        val isShop = restaurantDetailsFragment.merchant.type == MerchantType.SHOP
        floatingFoodOrderFragment.setNavigationCallback {
            restaurantDetailsFragment.pushStack(FoodCartFragment.newInstance(isShop))
        }
        restaurantDetailsFragment.childFragmentManager
            .beginTransaction().replace(R.id.orderFragment, floatingFoodOrderFragment).commit()
    }

    /**
     * Fades the panel container in over 350 ms, then passes the inverse of isOrderActive, so
     * bottom padding is applied when it reports false and removed when it reports true.
     */
    private fun showFloatingOrderFragment(
        restaurantDetailsFragment: RestaurantDetailsFragment,
        floatingFoodOrderFragment: FloatingFoodOrderFragment
    ) {
        view?.findViewById<FrameLayout>(R.id.orderFragment)?.fadeInAlpha(350)
        restaurantDetailsFragment.addPaddingToRecyclerView(!floatingFoodOrderFragment.isOrderActive())
    }

    /**
     * Keeps the current top padding and sets the left and right padding to zero; only the bottom
     * changes, between list_padding and zero.
     */
    private fun addPaddingToRecyclerView(shouldAddPadding: Boolean) {
        if (shouldAddPadding) {
            val paddingBottom = resources.getDimension(R.dimen.list_padding).toInt()
            view?.findViewById<RecyclerView>(R.id.menuRecyclerView)
                ?.let { it.setPadding(0, it.paddingTop, 0, paddingBottom) }
        } else {
            view?.findViewById<RecyclerView>(R.id.menuRecyclerView)
                ?.let { it.setPadding(0, it.paddingTop, 0, 0) }
        }
    }

    /**
     * Both the toolbar navigation and the floating button set the navigation result to
     * isCartUpdated before going back, so the previous screen learns whether the cart changed.
     */
    private fun setupListeners() {
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .apply {
                setNavigationOnClickListener {
                    menuViewModel.navigationResult().value = SingleEvent(isCartUpdated)
                    onBackPressed()
                }
            }
        requireView().findViewById<FloatingActionButton>(R.id.floating_action_button)
            .setThrottledClickListener {
                menuViewModel.navigationResult().value = SingleEvent(isCartUpdated)
                onBackPressed()
            }

        requireView().findViewById<AppBarLayout>(R.id.app_bar)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // isShow set means the expanded-state look still needs applying, so that look is
                // applied once each time the bar leaves the fully collapsed state, while the
                // collapsed look is applied on every fully collapsed callback.
                var isShow = true
                // -1 marks the range as not yet read; it is cached on the first callback. For
                // example, with a range of 300 an offset of -300 sums to 0, which means fully
                // collapsed.
                var scrollRange = -1

                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    // Fully collapsed: show the title in the toolbar instead of the floating button
                    if (scrollRange + verticalOffset == 0) {
                        view?.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)?.title = merchant.name
                        context?.also {
                            view?.findViewById<Toolbar>(R.id.toolbar)
                                ?.navigationIcon =
                                ContextCompat.getDrawable(it, R.drawable.ic_arrow_back_black_24dp)
                        }

                        view?.findViewById<FloatingActionButton>(R.id.floating_action_button)
                            ?.setGone()
                        isShow = true
                    } else if (isShow) {
                        view?.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)?.title = " "
                        view?.findViewById<Toolbar>(R.id.toolbar)?.navigationIcon = null
                        view?.findViewById<FloatingActionButton>(R.id.floating_action_button)
                            ?.setVisible()
                        isShow = false
                    }
                }
            })
    }

    /**
     * One tab is added per category, each with an inflated TextView as its custom view carrying
     * the category name. After that the scroll listener and the tab listener are attached.
     */
    private fun setupTabs(categories: List<DishCategory>) {
        categories.forEach {
            requireView().findViewById<TabLayout>(R.id.menuCategories)
                .newTab().apply {
                    customView =
                        LayoutInflater.from(context).inflate(
                            R.layout.tab_layout,
                            requireView().findViewById<TabLayout>(R.id.menuCategories),
                            false
                        ) as TextView
                    (customView as TextView).text = it.name
                }
                .also { requireView().findViewById<TabLayout>(R.id.menuCategories).addTab(it) }
        }

        // The first tab is highlighted by hand. Nothing is highlighted if categories is empty,
        // because getTabAt(0) then returns null.
        (requireView().findViewById<TabLayout>(R.id.menuCategories).getTabAt(0)?.customView as? TextView)?.let { highlightTab(it) }
        setupScrollListener(categories)
        registerTabListener()
    }

    // Keeps the selected tab in sync with the category currently visible in the list
    private fun setupScrollListener(categories: List<DishCategory>) {
        requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Starts null, so the first scroll over any header or row always syncs the tabs.
                var lastCategoryName: String? = null
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // When scrolling down the last visible row decides the category, and when
                    // scrolling up or with dy of 0 the first visible row does, so the tab changes
                    // as a new section comes into view from that side.
                    val position = if (dy > 0) {
                        layoutManager.findLastVisibleItemPosition()
                    } else {
                        layoutManager.findFirstVisibleItemPosition()
                    }
                    // A row is either a TextObject header or a MenuUI dish, and names are compared
                    // without regard to case; a change of category name triggers the resync.
                    val visibleMenuCategory = menuAdapter.currentItems()[position]
                    if ((visibleMenuCategory is TextObject && !visibleMenuCategory.text.equals(
                            lastCategoryName,
                            true
                        )) ||
                        (visibleMenuCategory is MenuUI && !visibleMenuCategory.category.name.equals(
                            lastCategoryName,
                            true
                        ))
                    ) {
                        // The listener is detached while the tab is selected here, so
                        // onTabSelected does not scroll the list back or collapse the app bar; it
                        // is attached again at the end.
                        unregisterTabListener()
                        val indexOfFirstTab = when (visibleMenuCategory) {
                            is TextObject -> visibleMenuCategory.text
                            is MenuUI -> visibleMenuCategory.category.name
                            else -> throw IOException("Not supported item type")
                        }
                        // indexOfFirst returns -1 when no category name matches the visible row.
                        val index = categories.indexOfFirst { indexOfFirstTab.equals(it.name, true) }
                        val tab = requireView().findViewById<TabLayout>(R.id.menuCategories).getTabAt(index)
                        // All tabs are set back to normal style before the selected one is
                        // highlighted, so only one tab ever shows the accent style.
                        resetTabStyles(categories)
                        requireView().findViewById<TabLayout>(R.id.menuCategories).selectTab(tab)
                        highlightTab(tab?.customView as TextView)
                        lastCategoryName = indexOfFirstTab
                        registerTabListener()
                    }
                }
            })
    }

    /**
     * Walks the category indices and assumes one tab per category at the same index.
     */
    private fun resetTabStyles(categories: List<DishCategory>) {
        categories.withIndex().forEach {
            unhighlightTab(
                requireView().findViewById<TabLayout>(R.id.menuCategories)
                    .getTabAt(it.index)?.customView as TextView
            )
        }
    }

    /**
     * Adding and removing use the same listener instance, so a detach undoes exactly one attach.
     */
    private fun registerTabListener() {
        requireView().findViewById<TabLayout>(R.id.menuCategories)
            .addOnTabSelectedListener(tabSelectedListener)
    }

    private fun unregisterTabListener() {
        requireView().findViewById<TabLayout>(R.id.menuCategories)
            .removeOnTabSelectedListener(tabSelectedListener)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}
        // A tap highlights the tab, finds the first row for its name in the adapter and, if the
        // row exists, scrolls there and collapses the app bar. A result of -1 means no row
        // matched, and then only the highlight happens.
        override fun onTabSelected(tab: TabLayout.Tab) {
            val tabLayout = tab.customView as TextView
            highlightTab(tabLayout)

            val foundIndex = menuAdapter.findTabPosition(tabLayout.text.toString())
            if (foundIndex == -1) {
                return
            }
            requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)
                .post {
                    val range = (requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)
                        .layoutManager as LinearLayoutManager)
                    range.scrollToPositionWithOffset(
                        foundIndex,
                        -5.dpToPx(resources.displayMetrics)
                    )
                }
            // Collapsing the app bar gives the list the full height, and the offset listener above
            // then shows the toolbar title.
            requireView().findViewById<AppBarLayout>(R.id.app_bar).setExpanded(false)
        }

        // Deselected tabs get the normal color and typeface back.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            val tabLayout = tab.customView as TextView
            unhighlightTab(tabLayout)
        }
    }

    /**
     * Both styling methods do nothing when the fragment has no context, for example after it is
     * detached.
     */
    private fun highlightTab(tabLayout: TextView) {
        context?.also {
            tabLayout.apply {
                setTextColor(ContextCompat.getColor(it, R.color.colorAccent))
                setTypeface(null, Typeface.BOLD)
            }
        }
    }

    private fun unhighlightTab(tabLayout: TextView) {
        context?.also {
            tabLayout.apply {
                setTextColor(ContextCompat.getColor(it, R.color.normalTextColor))
                setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * The error is shown inside the list through the adapter's showError, and the retry callback
     * calls the retry payload.
     */
    private fun showSnackbarWithRetry(msg: String?, retryPayload: () -> Unit) {
        menuAdapter.showError(false, msg) {
            retryPayload()
        }
    }

    /**
     * Choosing the dialog's secondary action replays the failure's retryAction, which repeats the
     * action that needed the cart to be overridden.
     */
    private fun showChangeRestaurantDialog(it: Failure.NeedsToOverrideFoodCart) {
        val textDialogListener = object : TextDialogListener {
            override fun onSecondaryAction() {
                it.retryAction.invoke()
            }
        }
        val changeRestaurantBottomDialogFragment = ChangeRestaurantBottomDialogFragment.newInstance()
        changeRestaurantBottomDialogFragment.setListener(textDialogListener)
        showDialog(changeRestaurantBottomDialogFragment)
    }

    /**
     * The call order matters: tracking sets merchantInfo, which the adapter needs when setupHeader
     * first uses it, and setupViewModel loads the menu only after the views and listeners exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMsg =
            "${this::class.java.simpleName} needs a ${Merchant::class.java.simpleName} to populate"
        if (arguments == null) {
            throw IOException(errorMsg)
        }
        // The key is the full Merchant class name, matching the key newInstance uses.
        merchant = arguments?.getParcelable<Parcelable>("${Merchant::class.java.name}") as Merchant

        trackRestaurantDetailView()
        setupHeader()
        setupListeners()
        setupViewModel()
        scheduleFloatingOrder()
    }

    /**
     * The limit passed by the adapter is formatted into the message, so for example a limit of 10
     * shows that number.
     */
    private fun showLimitReachedSnackbar(maxLimit: Int) {
        showSnackbar(
            getString(R.string.order_restaurant_qty_reached_message, maxLimit),
            getString(R.string.agree)
        )
    }

    /**
     * Builds the analytics merchant from the current merchant and sets the screen event as a user
     * property on the composite provider.
     */
    private fun trackRestaurantDetailView() {
        merchantInfo = AnalyticsMerchant(merchant)
        val eventName: NamedAnalyticsEvent = foodEvents.trackRestaurantDetailScreen(merchantInfo)
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(eventName)
    }

    /**
     * The changed row is mapped back to a domain Menu and sent to the cart together with this
     * merchant.
     */
    private fun updateMenuQuantity(newMenu: MenuUI) {
        cartViewModel?.updateFoodCart(
            merchant,
            MenuMapper().toMenu(newMenu)
        )
    }

    /**
     * Only the merchant id is passed; the cart view model decides whether the buffet can be added
     * to the current cart.
     */
    private fun checkIfIsSameMerchant(buffet: BuffetUI) {
        cartViewModel?.checkSameMerchantAndAdd(merchant.id, buffet)
    }

    /**
     * The mapper's result is cast to Menu.Buffet before it is handed to the buffet details screen
     * along with the merchant.
     */
    private fun toggleBuffetDetails(buffetItem: BuffetUI) {
        val menu = MenuMapper().toMenu(buffetItem) as Menu.Buffet
        pushStack(FoodBuffetDetailsFragment.newInstance(menu, merchant))
    }

    companion object {
        /**
         * Stores the merchant as a Parcelable in the arguments, creating the bundle first if there
         * is none.
         */
        fun newInstance(merchant: Merchant): RestaurantDetailsFragment {
            val fragment = RestaurantDetailsFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable("${Merchant::class.java.name}", merchant)
            return fragment
        }
    }

    override fun onDestroy() {
        // This clears every view model in the activity store, including the shared cart view
        // model, only when the activity itself is finishing.
        if (activity?.isFinishing == true) activity?.viewModelStore?.clear()
        super.onDestroy()
    }
}
