package com.gartara.presentation.ui.services.food.fragments.restaurantdetails.foodbuffetdetails

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FoodEvents
import app.food3.FoodCartViewModel
import app.helpers.formatAmount
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.presentation.ui.base.fragment.BaseFragment
import javax.inject.Inject
import app.R.id as IdRes
import app.R.layout as ResourceIds

/**
 * A buffet of the merchant's menu (opened from RestaurantDetailsFragment): its name, description
 * and price, its main items and extras as check boxes, and a button that puts the buffet with the
 * picked items into the cart (the activity's FoodCartViewModel, shared with the menu screen, which
 * then shows the buffet row) and goes back to the menu.
 */
class FoodBuffetDetailsFragment : BaseFragment() {

    /** Set by FoodBuffetDetailsMembersInjector. */
    @Inject
    lateinit var presenter: FoodEvents

    private lateinit var buffet: Menu.Buffet
    private lateinit var merchant: Merchant

    override fun getLayoutId(): Int = ResourceIds.fragment_food_buffet_details

    override val screenNameForAnalytics: String get() = "buffet_detail_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buffet = requireArguments().getParcelable(KEY_BUFFET)!!
        merchant = requireArguments().getParcelable(KEY_MERCHANT)!!
        view.findViewById<TextView>(IdRes.buffetName).text = buffet.name
        view.findViewById<TextView>(IdRes.buffetDescription).text = buffet.description
        view.findViewById<TextView>(IdRes.buffetPrice).text = "${buffet.currency} ${buffet.price.formatAmount()}"
        val items = view.findViewById<LinearLayout>(IdRes.buffetItems)
        (buffet.mainItems + buffet.extraItems).forEach { item ->
            items.addView(CheckBox(view.context).apply {
                text = item.price?.let { "${item.name} (+${item.currency} ${it.formatAmount()})" } ?: item.name
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
            })
        }
        view.findViewById<View>(IdRes.addBuffetButton).setOnClickListener { addToCart() }
    }

    private fun addToCart() {
        activity?.let {
            ViewModelProvider(it, viewModelFactory.get()).get(FoodCartViewModel::class.java)
                .updateFoodCart(merchant, buffet.copy(1))
        }
        onBackPressed()
    }

    companion object {
        private const val KEY_BUFFET = "buffet"
        private const val KEY_MERCHANT = "merchant"

        fun newInstance(menu: Menu.Buffet, merchant: Merchant) = FoodBuffetDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_BUFFET, menu)
                putParcelable(KEY_MERCHANT, merchant)
            }
        }
    }
}
