/*
 * Shows one news item's picture, title and description. newInstance passes the item as a
 * Parcelable keyed by its class name, and onViewCreated reads it back after the base setup, then
 * wires the toolbar back button and fills the views.
 */
package com.gartara.presentation.ui.main.contents.home.news

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import news2.NewsItem as NewsUI
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.helpers.loadImage
import java.io.IOException
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds

class NewsDetailFragment: BaseFragment() {
	
	override fun getLayoutId(): Int = ResourceIds.fragment_news_detail
	override val screenNameForAnalytics: String = ""
	
	private lateinit var news: NewsUI
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// A missing bundle throws IOException; a bundle without the item instead fails at the
		// non-null cast.
		if (arguments == null) throw IOException("NewsDetailFragment needs a News to inflate")
		news = arguments?.getParcelable<Parcelable>("${NewsUI::class.java.name}") as NewsUI
		setupToolbar()
		populateViews()
	}
	
	private fun setupToolbar() {
		requireView().findViewById<Toolbar>(IdRes.news_toolbar).setNavigationOnClickListener { goBack() }
	}

	private fun goBack() {
		activity?.onBackPressed()
	}
	
	private fun populateViews() {
		
		// The description image loads only while a context is attached, and the placeholder
		// drawable shows until it arrives.
		context?.let {
			requireView().findViewById<ImageView>(IdRes.jj_advertisement_picture).loadImage(news.descriptionImage, DrawableIds.image_placeholder)
		}
		
		requireView().findViewById<TextView>(IdRes.lu_title).text = news.title
		requireView().findViewById<TextView>(IdRes.ipban_dynamic_details_description).text = news.description
		
	}
	
	companion object {
		fun newInstance(news: NewsUI): NewsDetailFragment {
			
			return NewsDetailFragment().apply {
				if (arguments == null) arguments = Bundle()
				// This key must match the one read in onViewCreated.
				arguments?.putParcelable("${NewsUI::class.java.name}", news)
			}
		}
	}
}
