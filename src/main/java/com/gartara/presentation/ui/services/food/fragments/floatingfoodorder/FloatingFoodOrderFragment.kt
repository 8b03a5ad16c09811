/*
 * This fragment shows a floating cart card. onCreateView picks one of three layouts from a
 * remote-config variant. onViewCreated animates the view, wires the card click to the navigation
 * callback and observes a fragment-scoped FoodCartViewModel. A non-empty cart shows the card with
 * its count and amount. An empty cart animates the card and refreshes the summary only when the
 * hide finishes. A failure also animates the card. setNavigationCallback must be called before the
 * card is tapped.
 */
package com.gartara.presentation.ui.services.food.fragments.floatingfoodorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.food.FoodCart
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.buydata2.FoodCartViewModel
import app.helpers.formatAmount
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.animateVisibility
import app.helpers.observeNonNull
import app.helpers.show
import app.helpers.setThrottledClickListener
import app.remoteconfig.RemoteConfigKey
import app.remoteconfig.RemoteConfigReader
import app.R
import java.io.IOException

class FloatingFoodOrderFragment : BaseFragment() {

    private val screenName: String = ""
    /**
     * onCreateView below does not use this; it inflates getLayoutResource() instead.
     */
    override fun getLayoutId(): Int = R.layout.floating_food_order_fragment

    private var viewModel: FoodCartViewModel? = null
    private var navigationCallback: (() -> Unit)? = null

    override val screenNameForAnalytics: String get() = screenName

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResource(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The entry animation runs before the listeners and observers are set up.
        view.animateVisibility()
        setupCartClickListener()
        observeViewModel()
    }

    private fun setupCartClickListener() {
        requireView().findViewById<CardView>(R.id.cart_container_view).setThrottledClickListener {
            // A tap before setNavigationCallback throws an IOException instead of navigating.
            navigationCallback?.invoke() ?: throw IOException("setNavigationToFoodCart should be called")
        }
    }

    private fun observeViewModel() {
        val viewModelProviderFactory = viewModelFactory.get() as ViewModelProvider.Factory
        // Scoped to this fragment, not the activity, so it is a separate model from the one the
        // food bottom sheets share.
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(FoodCartViewModel::class.java).apply {
            this@FloatingFoodOrderFragment.observeNonNull(getCart()) {
                // Whether the card is shown is decided by isCartEmpty() on the model, not by
                // inspecting the emitted cart.
                if (!viewModel!!.isCartEmpty()) {
                    requireView().findViewById<CardView>(R.id.cart_container_view).show()
                    updateCartSummary(it)
                } else {
                    // The summary is passed as onHideComplete, so the texts change only after the
                    // hide animation ends.
                    requireView().findViewById<CardView>(R.id.cart_container_view).animateVisibility(onHideComplete = { updateCartSummary(it) })
                }

            }

            // Any failure value just runs the card's visibility animation; the cart texts are left
            // as they were.
            this@FloatingFoodOrderFragment.observeNonNull(failureLive) {
                requireView().findViewById<CardView>(R.id.cart_container_view).animateVisibility()
            }

            this@FloatingFoodOrderFragment.observeNonNull(progressLive, StartWithToastLauncher(this@FloatingFoodOrderFragment))
            this@FloatingFoodOrderFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@FloatingFoodOrderFragment))
            this@FloatingFoodOrderFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@FloatingFoodOrderFragment))
        }
    }

    private fun updateCartSummary(cart: FoodCart) {
        // totalSize is shown as a bare number, e.g. 3 becomes "3".
        requireView().findViewById<TextView>(R.id.meal_count_txt).setText(cart.totalSize.toString())
        // A null currency becomes "" and is passed with formatAmount() of cartValue to the
        // remote_amount string as its two arguments.
        requireView().findViewById<TextView>(R.id.floating_meal_remote_amount_txt).setText(getString(R.string.remote_amount, cart.currency
            ?: "", cart.cartValue.formatAmount()))
    }

    // The button layout variant is chosen from remote config
    private fun getLayoutResource(): Int {

        // The remote value is upper-cased and matched against the variant names. A value that
        // matches no variant name, such as "blue", falls back to the OLD layout.
        val buttonType = RemoteConfigKey.NewOrderButtonsKey.NewOrderButtonsVariant.of((servicesCallbacks.get() as RemoteConfigReader).readValue(RemoteConfigKey.NewOrderButtonsKey.instance))

        // The when lists all three variants, so it needs no else branch.
        return when (buttonType) {
            RemoteConfigKey.NewOrderButtonsKey.NewOrderButtonsVariant.ORANGE -> R.layout.floating_food_order_item_orange
            RemoteConfigKey.NewOrderButtonsKey.NewOrderButtonsVariant.GREEN -> R.layout.floating_food_order_item_green
            RemoteConfigKey.NewOrderButtonsKey.NewOrderButtonsVariant.OLD -> R.layout.floating_food_order_fragment
        }

    }

    //region - Public

    fun isOrderActive() = viewModel!!.isCartEmpty()

    /**
     * Held until a card click invokes it; it is kept only in a field and is not stored in
     * arguments.
     */
    fun setNavigationCallback(callback: () -> Unit) {
        navigationCallback = callback
    }

    //endregion

    //region - Companion

    companion object {
        /**
         * No arguments are set; the layout comes from remote config, and navigation comes from
         * setNavigationCallback.
         */
        fun newInstance() = FloatingFoodOrderFragment()
    }

    //endregion
}
