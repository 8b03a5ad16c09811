/*
 * Shows a shopping cart for one merchant, lets the user change item quantities, pick a delivery
 * address and place the order. Two view models drive it: a fragment-scoped FoodCartViewModel
 * supplies the cart, location, estimates, loading and failure streams, and an activity-scoped one
 * supplies menu updates, top-up settings and cart edits. Each stream has its own observer, set up
 * in onViewCreated, that updates views, dialogs or navigation. The merchant and the list adapter
 * exist only after the first cart-location emission, so anything reading them relies on that
 * order. The checkout control comes from whichever of three layouts was inflated.
 */
package com.gartara.presentation.ui.services.food.fragments.cart

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics.CompositeAnalyticsProvider
import food.menucart.FoodCartViewModel
import food.menucart.MenuCartAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.merchant.MerchantType
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.BodaEstimatesItem
import com.gartara.presentation.ui.customview.BodaFoodPaymentDetailsView
import com.gartara.presentation.ui.customview.BodaWrapperEditText
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager
import com.gartara.presentation.ui.customview.topup.BodaBalanceItem
import com.gartara.presentation.ui.main.contents.home.merchant.MerchantListFragment
import com.gartara.presentation.ui.selectlocation.SelectLocationActivity
import com.gartara.presentation.ui.services.food.FoodTrackActivity
import com.gartara.presentation.ui.topup.TopUpLauncherActivity
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.StartActivityLauncher
import app.helpers.hideShimmer
import app.helpers.observeNonNull
import app.helpers.pairLiveData
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showFragmentFailure
import app.helpers.showShimmer
import app.food3.FoodCartViewModel as FoodViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import app.menu.cart.MenuCartMapper
import app.menu.cart.MenuCartUI
import app.request.model.AnalyticsMerchant
import app.remoteconfig.RemoteConfigKey.NewOrderButtonsKey
import app.remoteconfig.RemoteConfigKey.NewOrderButtonsKey.NewOrderButtonsVariant
import app.R
import app.analytics3.FoodEvents

/**
 * The flag read from the arguments picks the analytics screen name, and the remote config value
 * picks which checkout button layout is inflated.
 */
class FoodCartFragment : BaseFragment() {
    @Inject
    lateinit var cartService: FoodEvents
    /**
     * Scoped to the host activity, so its state is shared with other screens of that activity
     * rather than reset with this fragment.
     */
    private var walletViewModel: FoodViewModel? = null
    private lateinit var cartViewModel: FoodCartViewModel
    private var progressDialog: ProgressDialog? = null
    /**
     * Assigned only by the cart-location observer; the address click listener and the adapter's
     * lazy initializer read it and throw if it is still unset.
     */
    private lateinit var merchant: Merchant
    private var typeOfCart = false
    /**
     * Built on first access, which needs merchant. The first access normally happens in
     * setupRecyclerView, which runs after merchant has been assigned.
     */
    private val cartAdapter by lazy {
        MenuCartAdapter(
            ::onMenuClick,
            ::showLimitReachedSnackbar,
            analyticsService.get() as CompositeAnalyticsProvider,
            AnalyticsMerchant(merchant),
            cartService,
            merchant.type
        )
    }
    /**
     * Stays true while the cash-limit dialog is open, so repeated cart-value emissions don't stack
     * dialogs.
     */
    private var paymentConfirmed: Boolean = false
    private val screenName = "vendor_cart_screen"
    private var layoutResId: Int = R.layout.v0
    override fun getLayoutId() = layoutResId
    override val screenNameForAnalytics: String get() = screenName

    // Cash orders above the allowed amount can't be checked out.
    private fun checkCashBalance(
        vm: FoodCartViewModel,
        m: Pair<Number, WalletType>
    ) {
        // Example: with a max of 50, a cart of 60 paid in CASH opens the dialog and disables
        // checkout, while the same 60 paid from CREDIT enables checkout.
        if (m.first.toDouble() > vm.getMaxCashFlow() && m.second == WalletType.CASH) {
            showPaymentConfirmation(); disableCheckout()
        } else enableCheckout()
    }

    private fun navigateToMerchantList() {
        // The cart is reset before the back stack is cleared, so the merchant list starts with an
        // empty cart.
        cartViewModel.resetCart(); clearStackAndPush(
            MerchantListFragment.newInstance()
        )
    }

    private fun disableCheckout() {
        checkoutView().isEnabled = false
    }

    private fun enableCheckout() {
        checkoutView().isEnabled = true
    }

    // The checkout control of whichever button variant was inflated (see getLayoutRes).
    private fun checkoutView(): View = requireView().let {
        // Tries the Button, then the CardView, then any view with id Lb. Only one of these ids
        // exists in any one layout.
        it.findViewById<Button>(R.id.Jb) ?: it.findViewById<CardView>(R.id.Kb) ?: it.findViewById<View>(R.id.Lb)
    }

    private fun getLayoutRes(): Int {
        // The remote value is upper-cased and matched against the variant names. A value that
        // matches no variant name falls back to the OLD layout.
        val variant = NewOrderButtonsVariant.of(servicesCallbacks.get().readValue(NewOrderButtonsKey.instance))
        // The when has no else branch, so a new variant won't compile until it gets a layout here.
        return when (variant) {
            NewOrderButtonsVariant.ORANGE -> R.layout.w0
            NewOrderButtonsVariant.GREEN -> R.layout.x0
            NewOrderButtonsVariant.OLD -> R.layout.v0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutRes(), container, false)

    override fun onDestroyView() {
        // Dismissed before the view goes so the progress dialog doesn't outlive the view it
        // belongs to.
        hideProgress()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BodaWrapperEditText>(R.id.W3).clearEditTextFocus()
        // Observers are registered before the click listeners. setupUI uses merchant, which only
        // the cart-location observer sets.
        observeViewModels()
        setupUI()
        readArguments()
    }

    private fun readArguments() {
        val paramName = Boolean::class.javaObjectType.simpleName
        val requiredParam = javaClass.simpleName
        val requiredParamName = "$requiredParam needs a $paramName to populate"
        // Reads the flag that newInstance stored under the boxed Boolean class name. A missing
        // flag throws instead of defaulting; true reports the food screen name, false the shop
        // one.
        val param = arguments?.getSerializable("" + Boolean::class.javaObjectType.name) as Boolean?
        typeOfCart = param ?: throw IOException(requiredParamName)
        (analyticsService.get() as CompositeAnalyticsProvider).setScreen(
            activity, if (typeOfCart) "food_cart_screen" else "shop_cart_screen", null
        )
    }

    private fun observeViewModels() {
        cartViewModel =
            ViewModelProvider(this, viewModelFactory.get())[FoodCartViewModel::class.java].apply {
                // Each emission sets the title and address and submits the items.
                // setupRecyclerView attaches the adapter only once, so repeated emissions just
                // resubmit.
                observeNonNull(getCartLocation()) { (cart, location) ->
                    merchant = cart.merchant
                    requireView().findViewById<Toolbar>(R.id.v2)!!.title =
                        merchant.name
                    setDeliveryAddress(location)
                    setupRecyclerView()
                    cartAdapter.submitMenus(cart.items)
                }

                observeNonNull(getWalletEstimation()) {
                    requireView().findViewById<BodaEstimatesItem>(R.id.E0)!!.show()
                    // The bill (basket, adjustments, total) of the wallet the order is paid from.
                    it.estimations.firstOrNull { e -> e.wallet.isDefault }?.let { e ->
                        requireView().findViewById<BodaFoodPaymentDetailsView>(R.id.K0).setPaymentDetails(e)
                    }
                    // A fresh estimate turns the checkout control on and resets the Button label.
                    updateCheckoutButton(true)
                }
                observeNonNull(getCartUpdated()) {
                    // A successful order opens the tracking screen and finishes the host activity,
                    // so back doesn't return to the cart.
                    activity?.let {
                        startActivity(FoodTrackActivity.createIntent(it))
                        it.finish()
                    }
                }
                observeNonNull(orderLoading) { loading ->
                    if (loading) showProgress(R.string.M2) else hideProgress()
                }
                observeNonNull(getTopUpNotification()) {
                    requireView().findViewById<BodaBalanceItem>(R.id.C0)!!.setTopUpState(it.status)
                }
                observeNonNull(failureLive) {
                    when (it) {
                        is Failure.NoInternet -> showErrorState(R.string.K2) { it.retryAction.invoke() }
                        is Failure.RestaurantClosed -> showRestaurantClosed()
                        is Failure.OutOfDeliveryArea -> showErrorState(R.string.u1, null)
                        is Failure.FoodCartIsEmpty -> onBackPressed()
                        else -> showErrorState(R.string.J2) { it.retryAction.invoke() }
                    }
                    // Makes the lambda return Unit whatever type the when branches produce.
                    Unit
                }

                observeNonNull(orderFailure) { failure ->
                    when (failure) {
                        is Failure.NotEnoughBalance -> when (failure.walletType) {
                            // Only CREDIT and BUSINESS shortfalls open a dialog; other wallet
                            // types are ignored. Failures other than NotEnoughBalance go to the
                            // shared failure display.
                            WalletType.CREDIT -> showTopUpDialog()
                            WalletType.BUSINESS -> showBusinessBalanceDialog()
                            else -> Unit
                        }
                        else -> showFragmentFailure(failure, -2)
                    }
                }
                observeNonNull(getLoading()) { loading ->
                    if (loading) {
                        // While loading, the error view is hidden and the content is shown with
                        // shimmer. Estimates are made invisible rather than gone, so their space
                        // stays reserved until the estimate observer shows them.
                        requireView().findViewById<View>(R.id.cb)!!
                            .setGone()
                        requireView().findViewById<LinearLayoutCompat>(R.id.db)!!
                            .show()
                        requireView().findViewById<BodaFoodPaymentDetailsView>(R.id.K0)
                            .show()
                        requireView().findViewById<BodaEstimatesItem>(R.id.E0)!!
                            .setInvisible()
                        requireView().findViewById<ShimmerFrameLayout>(R.id.Wa)!!
                            .showShimmer()
                        requireView().findViewById<BodaFoodPaymentDetailsView>(R.id.K0)
                            .setUpShimmer(true)
                        showProgress(R.string.I2)
                    } else {
                        // Ending a load stops shimmer and progress only; the estimate and error
                        // observers decide what is visible after that.
                        requireView().findViewById<ShimmerFrameLayout>(R.id.Wa)!!
                            .hideShimmer()
                        hideProgress()
                    }
                }
                // The cart value and wallet type are checked together. Both parts of the pair are
                // forced non-null before the cash check.
                getCartValue().pairLiveData(getWalletType()).observe(viewLifecycleOwner) { m ->
                    checkCashBalance(this, Pair(m.first!!, m.second!!))
                }
                // Both view models register the same three launchers, so progress, session-expiry
                // and houston events from either one are handled here.
                observeNonNull(progressLive, StartWithToastLauncher(this@FoodCartFragment))
                observeNonNull(sessionExpiredLive, StartActivityLauncher(this@FoodCartFragment))
                observeNonNull(houstonLive, StartActivityOnEvent(this@FoodCartFragment))
            }
        walletViewModel = activity?.run {
            ViewModelProvider(this, viewModelFactory.get())[FoodViewModel::class.java]
        }?.apply {
            // The menu stream is read on the io scheduler and delivered on the main thread. The
            // subscription is added to disposables so it is released with them.
            menus.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { menu -> bindMenu(menu) }
                .addTo(disposables)

            observeNonNull(countryCode) {
                requireView().findViewById<BodaBalanceItem>(R.id.C0)!!.setCountryCode(it)
            }
            observeNonNull(hasTopUp) {
                requireView().findViewById<BodaBalanceItem>(R.id.C0)!!.setTopUpEnabled(it)
            }
            observeNonNull(progressLive, StartWithToastLauncher(this@FoodCartFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@FoodCartFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@FoodCartFragment))
        }
    }

    private fun bindMenu(menu: Menu) {
        // The menu from the shared view model is converted to the cart's UI model so the adapter
        // can update that item's quantity.
        val menuCart = MenuCartMapper().toCartUI(menu)
        cartAdapter.updateItemQuantity(menuCart)
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.Dd)!!
        // The null-adapter check makes this run once per view, even though each cart-location
        // emission calls it.
        if (recyclerView.adapter == null)
            context?.let { ctx ->
                recyclerView.isNestedScrollingEnabled = false
                requireView().findViewById<RecyclerView>(R.id.Dd)!!.layoutManager = CustomLinearLayoutManager(
                    ctx
                ).apply { setCanScroll(false) }
                recyclerView.adapter = cartAdapter
            }
    }

    private fun onMenuClick(menu: MenuCartUI) {
        // Quantity changes go to the activity-scoped view model. Its menus stream then feeds the
        // new quantity back through bindMenu.
        walletViewModel?.updateFoodCart(merchant, MenuCartMapper().toMenu(menu))
    }

    private fun updateCheckoutButton(isEnabled: Boolean) {
        // Only the Button variant gets a label; the card and Lb variants are just enabled or
        // disabled.
        val checkoutBtn = requireView().findViewById<Button>(R.id.Jb)
        if (checkoutBtn != null) {
            checkoutBtn.isEnabled = isEnabled
            checkoutBtn.text = getString(R.string.L2)
        } else {
            val baseView = requireView()
            val oldContinue = baseView.findViewById<CardView>(R.id.Kb)
            val finalContinue = oldContinue ?: baseView.findViewById(R.id.Lb)
            finalContinue.isEnabled = isEnabled
        }
    }

    private fun showLimitReachedSnackbar(maxQuantity: Int) {
        showSnackbar(
            getString(R.string.k4, maxQuantity),
            getString(R.string.U4)
        )
    }

    private fun showProgress(messageId: Int) {
        // Only one dialog exists at a time. A second call while one is showing keeps the first
        // message.
        if (progressDialog == null) progressDialog = ProgressDialog.show(
            context, getString(messageId), getString(R.string.N2), true
        )
    }

    private fun hideProgress() {
        // Clearing the field lets the next showProgress create a new dialog.
        progressDialog?.dismiss(); progressDialog = null
    }

    private fun showPaymentConfirmation() {
        if (paymentConfirmed) return
        paymentConfirmed = true
        showServicesDialog(
            DialogPreset.CashFlowPreset(
                cartViewModel.getMaxCashFlow(),
                cartViewModel.getCurrency()
            ),
            object : ExtendedTextDialogListener {
                // Either dialog action clears the flag, so the next over-limit emission can show
                // the dialog again.
                override fun onRetry() {
                    paymentConfirmed = false
                }

                override fun onSecondaryAction() {
                    paymentConfirmed = false
                }
            }
        )
    }

    private fun showBusinessBalanceDialog() = showServicesDialog(
        DialogPreset.ExtendedDefaultPreset(),
        object : ExtendedTextDialogListener {}
    )

    private fun showTopUpDialog() = showServicesDialog(
        DialogPreset.SimplePreset,
        object : ExtendedTextDialogListener {
            override fun onSecondaryAction() {
                // The top-up screen opens only while the fragment has a context.
                context?.let {
                    it.startActivity(
                        TopUpLauncherActivity.newIntent(it)
                    )
                }
            }
        }
    )

    private fun showErrorState(msg: Int, retryAction: (() -> Unit)?) {
        // Content and payment details are hidden and checkout is disabled, so an order can't be
        // placed from the error state.
        requireView().findViewById<LinearLayoutCompat>(R.id.db)!!.setGone()
        requireView().findViewById<BodaFoodPaymentDetailsView>(R.id.K0).setGone()
        updateCheckoutButton(false)
        val baseView = requireView().findViewById<View>(R.id.cb)
        baseView.show()
        // With a retry action the Ld button is shown and runs it on a throttled click; without one
        // the button is hidden.
        retryAction?.let {
            baseView.findViewById<ImageButton>(R.id.Ld).show()
            baseView.findViewById<ImageButton>(R.id.Ld).setThrottledClickListener { it() }
        } ?: baseView.findViewById<ImageButton>(R.id.Ld).setGone()
        baseView.findViewById<TextView>(R.id.Zh).text = getString(msg)
    }

    private fun showRestaurantClosed() = showServicesDialog(
        DialogPreset.HelpPreset(),
        object : ExtendedTextDialogListener {
            // Both actions reset the cart and return to the merchant list, so the closed
            // merchant's cart isn't kept.
            override fun onRetry() = navigateToMerchantList()
            override fun onSecondaryAction() = navigateToMerchantList()
        }
    )

    private fun setDeliveryAddress(location: Location) {
        requireView().findViewById<AppCompatTextView>(R.id.Z7).text = location.address
    }

    private fun setupUI() {
        requireView().findViewById<AppCompatTextView>(R.id.B2).setThrottledClickListener {
            // Passes the merchant id and whether it is a shop to the location picker.
            val isShop = merchant.type == MerchantType.SHOP
            startActivity(
                SelectLocationActivity.createIntent(
                    requireContext(),
                    merchant.id,
                    isShop
                )
            )
        }
        // The ?. call does nothing when the inflated layout has no Button with id Jb. When one
        // exists, a click places the order with the text typed into W3.
        requireView().findViewById<Button>(R.id.Jb)?.setThrottledClickListener {
            cartViewModel.placeOrder(requireView().findViewById<BodaWrapperEditText>(R.id.W3).editTextValue)
        }
        // Toolbar back follows the same path as an empty-cart failure.
        requireView().findViewById<Toolbar>(R.id.v2).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        /**
         * The argument key is the boxed Boolean class name, the same key that readArguments uses
         * to read the flag back.
         */
        fun newInstance(isShop: Boolean): FoodCartFragment {
            val fragment = FoodCartFragment()
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.arguments?.putSerializable("" + Boolean::class.javaObjectType.name, isShop)
            return fragment
        }
    }
}
