/*
 * Shows the food onboarding screen and gives the user two exits. The toolbar's navigation icon
 * hands off to the activity's back handling, and the continue button calls clearStackAndPush with
 * a new merchant list fragment. Both listeners are bound once the view exists, and the fragment
 * keeps no state of its own.
 */
package com.gartara.presentation.ui.services.food.fragments.tutorial

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.appbar.MaterialToolbar
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.merchant.MerchantListFragment
import app.helpers.setThrottledClickListener
import app.R.id as IdRes
import app.R.layout as ResourceIds

class FoodTutorialFragment : BaseFragment() {
    private val layoutResId = ResourceIds.fragmentFoodTutorial
    override fun getLayoutId(): Int = layoutResId
    override val screenNameForAnalytics: String = "food_onboarding_screen"
    companion object {
        fun createInstance(): FoodTutorialFragment {
            return FoodTutorialFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
    private fun setupListeners() {
        // requireView throws if called before onViewCreated or after the view is destroyed, so
        // this must run only from onViewCreated or later.
        with(requireView()) {
            findViewById<MaterialToolbar>(IdRes.toolbar)
                .setNavigationOnClickListener { activity?.onBackPressed() }

            findViewById<Button>(IdRes.continueButton).setThrottledClickListener {

                clearStackAndPush(
                    MerchantListFragment.newInstance()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
