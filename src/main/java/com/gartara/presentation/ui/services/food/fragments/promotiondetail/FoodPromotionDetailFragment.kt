/*
 * Shows one food banner. newInstance stores the Banner in the arguments under the Banner class's
 * name, and onViewCreated reads it back under that key to fill the toolbar, image, title and
 * description of the news-detail layout.
 */
package com.gartara.presentation.ui.services.food.fragments.promotiondetail

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.helpers.loadImage
import com.gartara.domain.entity.Banner
import com.gartara.presentation.ui.base.fragment.BaseFragment
import java.io.IOException
import app.R.id as IdRes
import app.R.layout as ResourceIds

/**
 * A food banner's detail: its description image, title and description under a back arrow, on the
 * same layout as the home news detail.
 */
class FoodPromotionDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int = ResourceIds.fragment_news_detail

    override val screenNameForAnalytics: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fail at once with an IOException; a bundle without the banner key
        // would instead fail at the cast below.
        if (arguments == null) throw IOException("FoodPromotionDetailFragment needs a Banner to inflate")
        // The key is the Banner class's fully qualified name, the same string newInstance writes.
        val banner = arguments?.getParcelable<Parcelable>("${Banner::class.java.name}") as Banner
        // The back arrow hands off to the activity's own back handling.
        requireView().findViewById<Toolbar>(IdRes.news_toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<ImageView>(IdRes.jj_advertisement_picture).loadImage(banner.descriptionImage)
        requireView().findViewById<TextView>(IdRes.lu_title).text = banner.title
        requireView().findViewById<TextView>(IdRes.ipban_dynamic_details_description).text = banner.description
    }

    companion object {
        fun newInstance(banner: Banner): FoodPromotionDetailFragment {
            return FoodPromotionDetailFragment().apply {
                arguments = Bundle().apply { putParcelable("${Banner::class.java.name}", banner) }
            }
        }
    }
}
