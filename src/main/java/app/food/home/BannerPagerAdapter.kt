/*
 * Shows banners as pages in a ViewPager, one page per banner. setBanners replaces the adapter's
 * own list and notifies the pager. instantiateItem inflates a card, loads the banner's summary
 * image and sends throttled taps to onBannerClick. destroyItem takes the page out again. The
 * inflated view itself is the page key returned to the pager.
 */
package app.food.home

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.gartara.domain.entity.Banner
import app.R
import app.helpers.inflateLayout
import ui.binding.loadImage
import app.helpers.setThrottledClickListener

class BannerPagerAdapter(
    private val onBannerClick: (Banner) -> Unit
): PagerAdapter() {
    private val banners = ArrayList<Banner>()

    override fun getCount(): Int {
        return banners.count()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The cast requires the item_banner root to be a CardView, because instantiateItem returns
        // that root as the page key.
        return view == obj as CardView
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated unattached and then added below, because a PagerAdapter must put
        // each page into the container itself.
        val view = container.inflateLayout(R.layout.item_banner, attachToRoot = false)
        val banner = banners[position]
        view.findViewById<AppCompatImageView>(R.id.airtelStatusView)
            .loadImage(banner.summaryImage)
        view.findViewById<AppCompatImageView>(R.id.airtelStatusView).setThrottledClickListener {
            onBannerClick(banner)
        }
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are removed from the container when the pager destroys them
        container.removeView(obj as View)
    }

    /**
     * The banners are copied into the owned list, so later changes to the caller's list don't
     * change the pages. notifyDataSetChanged makes the pager read getCount again.
     */
    fun setBanners(banners: List<Banner>) {
        this.banners.clear()
        this.banners.addAll(banners)

        notifyDataSetChanged()
    }

}
