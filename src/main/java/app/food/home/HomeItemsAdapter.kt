/*
 * Builds the home screen's merchant list on top of StateAdapter. submitItems turns a page of
 * ListItems into view states and passes them to setItems. It adds a disabled section title when
 * the adapter is empty, and a disabled footer when the page is the last one. Merchant rows are
 * bound by ItemBinder. Rows of the SECOND_ITEM view type get the banner layout and are bound by
 * BannerSectionBinder, which fills two pagers from the row's banner list, split by position. The
 * layout overrides give StateAdapter its loading, header, empty and footer layouts.
 */
package app.food.home

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.BannerPosition
import com.gartara.domain.entity.merchant.MerchantCategory
import app.R
import app.helpers.loadImage
import app.helpers.setClickWithDelay
import app.helpers.setDistanceText
import app.ui.state.TextObject
import app.ui.state.ViewState
import app.ui.stateadapter.StateAdapter
import app.helpers.fromHtml
import android.view.ViewGroup
import app.helpers.inflateLayout
import items.BaseItemViewHolder
import items.GenericItemViewHolder
import home.listing.BannerUI as BannerListItem
import home.listing.ListItem
import home.listing.MerchantKind
import home.listing.MerchantUI as MerchantListItem

class HomeItemsAdapter(
    onItemClick: (MerchantListItem) -> Unit,
    onBannerClick: (Banner) -> Unit = NoOpBannerClick::ignore,
    onCocaColaPromoClick: (Banner) -> Unit = NoOpCocaColaPromoClick::ignore
) : StateAdapter<ListItem>() {


    /**
     * Tells submitItems two things: whether this page is the last one, and which title to show.
     * Results shows a plural result count, and Complete shows the section title for the merchant
     * kind.
     */
    sealed class LoadState(private val lastPage: Boolean) {

        val isLastPage get() = lastPage

        class Results(val resultCount: Int, isLastPage: Boolean = false) : LoadState(isLastPage)

        class Complete(isLastPage: Boolean) : LoadState(isLastPage)
    }

    /**
     * These layouts and flags are set only here; nothing in this class assigns them again.
     */
    @LayoutRes
    private var sectionTitleRes: Int = R.layout.item_loading_section_title
    @LayoutRes
    private var headerRes: Int = R.layout.item_loading_header_section_title
    @LayoutRes
    private var emptyStateRes: Int = R.layout.item_loading_empty
    @LayoutRes
    private var footerRes: Int = R.layout.item_loading_footer_section_title
    private var showFooter: Boolean = true

    /**
     * Only read through gridSpanCount, so callers can lay the list out in a grid.
     */
    private var spanCount = 6
    private var itemBinder = ItemBinder(onItemClick)
    private var bannerBinder = BannerSectionBinder(
        onBannerClick,
        onCocaColaPromoClick
    )

    fun submitItems(
        state: LoadState,
        items: List<ListItem>,
        type: MerchantKind
    ) {
        // The page is copied into a new list, so the title and footer can be inserted without
        // changing the caller's list.
        val stateListItems = mutableListOf<ViewState>()
        stateListItems.addAll(items)

        // A title is added only when this page has items and the adapter holds none yet. An empty
        // page never gets a title.
        if (items.isNotEmpty() && currentItems().isEmpty()) {
            val sectionTitle = when (type) {
                MerchantKind.RESTAURANT -> resources()?.getString(R.string.food_home_all_restaurants)
                MerchantKind.SHOP -> resources()?.getString(R.string.food_home_all_shops)
            }

            // Example: Results(resultCount = 3) picks the plural form for 3 and passes 3 as the
            // format argument. If resources() is null, the title is null and no title row is
            // added.
            val title = when (state) {
                is LoadState.Results ->
                    resources()?.getQuantityString(
                        R.plurals.food_merchant_results_count, state.resultCount, state.resultCount
                    )
                is LoadState.Complete -> sectionTitle
            }

            title?.let {
                // The title goes right after the banner section when there is one
                val index = if (stateListItems.any { item -> item is BannerListItem }) 1 else 0
                stateListItems.add(
                    index,
                    TextObject(it).apply { isEnabled = false }
                )
            }
        }

        // Every page flagged as last gets a footer, even an empty one. If resources are missing,
        // the footer text is empty.
        if (state.isLastPage) {
            val footerTitle = when (type) {
                MerchantKind.RESTAURANT -> resources()?.getString(R.string.food_line_end_restaurants)
                MerchantKind.SHOP -> resources()?.getString(R.string.food_line_end_shops)
            } ?: ""

            stateListItems.add(TextObject(footerTitle, ViewState.ViewType.FOOTER).apply {
                isEnabled = false
            })
        }

        setItems(stateListItems)
    }

    fun sectionTitleLayout(): Int {
        return sectionTitleRes
    }

    override fun headerLayout(): Int {
        return headerRes
    }

    fun gridSpanCount(): Int {
        return spanCount
    }

    override fun emptyLayout(): Int {
        return emptyStateRes
    }

    override fun itemBinder(): (View, ListItem) -> Unit {
        return itemBinder::bind
    }

    override fun footerLayout(): Int {
        return footerRes
    }

    fun isFooterEnabled(): Boolean {
        return showFooter
    }

    fun bannerViewBinder(): ((View, ListItem) -> Unit)? {
        return bannerBinder::bind
    }

    override fun itemLayout(): Int = R.layout.item_food_merchant

    /**
     * While loading, four placeholder rows are shown and no header placeholder.
     */
    override fun placeholderCount(): Int = 4

    override fun hasHeaderPlaceholder(): Boolean = false

    /** The banner section is the SECOND_ITEM row, bound by the banner binder. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ListItem> =
        if (viewType == ViewState.ViewType.SECOND_ITEM.ordinal) GenericItemViewHolder(parent.inflateLayout(R.layout.item_food_banner_section), bannerBinder::bind)
        else super.onCreateViewHolder(parent, viewType)

    // Area: BannersBinder

    class BannerSectionBinder(
        private val onBannerClick: (Banner) -> Unit,
        private val onCocaColaPromoClick: (Banner) -> Unit
    ) {

        // Each bind makes new adapters for both pagers, so a recycled row never keeps an earlier
        // item's banners. Bottom banners go to onBannerClick and drive the tab indicator. Top
        // banners go to the second callback. Banners whose position is neither BOTTOM nor TOP
        // appear in neither pager.
        fun bind(itemView: View, item: ListItem) {
            val bannerSectionListItem = (item as BannerListItem)
            val bottom = BannerPagerAdapter(BottomBannerClick(onBannerClick)::onBottomBannerClick)
            val top = BannerPagerAdapter(TopBannerClick(onCocaColaPromoClick)::onTopBannerClick)
            itemView.findViewById<ViewPager>(R.id.bottomBannerPager).adapter = bottom
            itemView.findViewById<ViewPager>(R.id.topBannerPager).adapter = top

            // ViewPager page margins are in pixels, so gaps of 16 and 12 don't scale with screen
            // density.
            itemView.findViewById<ViewPager>(R.id.bottomBannerPager).pageMargin = 16
            itemView.findViewById<ViewPager>(R.id.topBannerPager).pageMargin = 12

            // The indicator makes one tab per bottom page from its adapter. It refreshes when
            // setBanners below calls notifyDataSetChanged.
            itemView.findViewById<TabLayout>(R.id.bannerTabIndicator).setupWithViewPager(itemView.findViewById(
                R.id.bottomBannerPager))

            val bannersBottom = mutableListOf<Banner>()
            bannerSectionListItem.bannerList.forEach {
                if (it.position == BannerPosition.BOTTOM) {
                    bannersBottom.add(it)
                }
            }
            bottom.setBanners(bannersBottom)

            val bannersTop = mutableListOf<Banner>()
            bannerSectionListItem.bannerList.forEach {
                if (it.position == BannerPosition.TOP) {
                    bannersTop.add(it)
                }
            }
            top.setBanners(bannersTop)
        }
        // Turns the callback into a method reference the pager adapter can take; it only passes
        // the tapped banner on.
        class TopBannerClick(
            private val onBannerClick: (Banner) -> Unit
        ) {
            fun onTopBannerClick(banner: Banner) {
                onBannerClick(banner)
            }
        }

        // Same forwarding as TopBannerClick, but for the bottom pager and onBannerClick.
        class BottomBannerClick(
            private val onBannerClick: (Banner) -> Unit
        ) {
            fun onBottomBannerClick(banner: Banner) {
                onBannerClick(banner)
            }
        }
    }

    // Area: HomeItemBinder

    class ItemBinder(private val onItemClick: (MerchantListItem) -> Unit) {

        /**
         * Example: a SHOP merchant loads its photo with placeholder_shop and a corner radius of
         * 10. Categories A and B render as "A • B", and each name is parsed as HTML first. The
         * closed overlay shows whenever isOpened is false.
         */
        fun bind(itemView: View, item: ListItem) {
            val merchantsListItem = (item as MerchantListItem)
            itemView.findViewById<AppCompatImageView>(R.id.merchantImage).loadImage(
                merchantsListItem.photo,
                when (merchantsListItem.type) {
                    MerchantKind.RESTAURANT -> R.drawable.placeholder_restaurant
                    MerchantKind.SHOP -> R.drawable.placeholder_shop
                },
                cornerRadius = 10
            )
            itemView.findViewById<TextView>(R.id.merchantName).text = merchantsListItem.name
            itemView.findViewById<TextView>(R.id.merchantCategories).text = merchantsListItem.merchantCategories.joinToString(
                separator = " \u2022 ", transform = CategoryNameFormatter::invoke
            )
            itemView.findViewById<TextView>(R.id.merchantRating).text = merchantsListItem.rating.toString()

            itemView.findViewById<TextView>(R.id.merchantDistance).setDistanceText(merchantsListItem.distance)

            // A new ItemClickAction on each bind holds the merchant bound right now. A recycled
            // row therefore reports its current merchant, never an earlier one.
            itemView.setClickWithDelay(onClick = ItemClickAction(onItemClick, merchantsListItem))
            itemView.findViewById<View>(R.id.merchantClosedOverlay).isVisible = !merchantsListItem.isOpened
        }

        class ItemClickAction(private val onItemClick: (MerchantListItem) -> Unit,
            private val item: MerchantListItem) : (() -> Unit) {

            override fun invoke() {
                onItemClick(item)
            }
        }

        /**
         * A named companion, so its invoke can be passed to joinToString as
         * CategoryNameFormatter::invoke.
         */
        companion object CategoryNameFormatter {

            fun invoke(category: MerchantCategory): CharSequence {
                return category.name.fromHtml()
            }
        }
    }

    /**
     * Default banner callbacks for screens that don't handle banner taps. Both ignore the banner
     * they get.
     */
    object NoOpBannerClick {
        fun ignore(banner: Banner) {}
    }

    object NoOpCocaColaPromoClick {
        fun ignore(banner: Banner) {}
    }
}
