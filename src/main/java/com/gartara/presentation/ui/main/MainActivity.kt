/*
 * Hosts the app's main screen: a three-page pager driven by a custom bottom navigation bar, plus
 * dialogs, sheets and badges that react to MainViewModel streams. onCreate registers the GPS
 * receiver, builds the pager, then the navigation, then the view model observers, and finally
 * routes any referrer from the launching intent. The pager must exist before navigation, because
 * the tab listeners read currentFragment through the pager's adapter. The viewModel field is
 * assigned only at the end of observeViewModel, and onResume, the rating controls and infoDialog
 * all depend on it.
 */
package com.gartara.presentation.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.getTierMappingData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.domain.entity.transaction.CashbackNotification
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawType
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.base.parentfragment.ActivityParentFragment
import com.gartara.presentation.ui.base.parentfragment.BaseParentFragment
import com.gartara.presentation.ui.base.parentfragment.HomeParentFragment
import com.gartara.presentation.ui.base.parentfragment.MyAccountParentFragment
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import com.gartara.presentation.ui.main.contents.myaccount.payment.PaymentMethodsFragment
import com.gartara.presentation.ui.tripfare.TripFareActivity
import com.gartara.wallet_interest_api.WalletInterestManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_main.view.*
import meltefen.AirtimeDataHelper
import app.elnelor.ElneLorComponent
import app.fragments.BaseActivity2 as BaseActivity
import app.databinding2.ViewStateBinding as PermissionDialogBinding
import app.databinding2.ItemBinding
import app.deeplink.DeepLinkRouter
import app.ui.bindings.PermissionDialogData
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.pairLiveData
import app.helpers.formatAmount
import app.helpers.formatCount
import app.helpers.remainingTimeText
import app.helpers.loadImage
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.map as transform
import app.realtime.GpsStatusReceiver
import logging.Logger2
import app.main.MainViewModel
import app.main.ParentFragmentPagerAdapter
import app.wallet11.MobileMoneyManager
import app.navigation2.NavigationItemView as BottomNavigationItemView
import app.R
import app.session.di.TopUpAction
import androidx.core.content.ContextCompat.getDrawable as getCompatDrawable
import app.ui.helpers.visible
import app.providers.UiInteractorHost

/**
 * Ties the pager pages, bottom navigation, ride rating sheet, promo dialog, withdraw and top-up
 * result dialogs and notification permission flow to one MainViewModel obtained from the injected
 * factory; launch intents come from the companion factories, which carry the referrer extras
 * handleReferrer reads.
 */
class MainActivity : BaseActivity() {

    /**
     * Registered with the application context in onCreate.
     */
    @Inject
    lateinit var gpsStatusReceiver: GpsStatusReceiver

    @Inject
    lateinit var walletInterestManager: WalletInterestManager

    /**
     * Supplies the reason and default dialogs for BANK withdrawals.
     */
    @Inject
    lateinit var bankWithdrawInteractor: ElneLorComponent

    /**
     * Supplies the reason and default dialogs for MOBILE_MONEY withdrawals.
     */
    @Inject
    lateinit var mobileMoneyWithdrawInteractor: MobileMoneyManager

    /**
     * Its uiInteractor starts the trip flow from startTripFlow.
     */
    @Inject
    lateinit var tripInteractor: AirtimeDataHelper

    /**
     * Receives final and ENABLED top-up notifications from the subscription in observeViewModel.
     */
    @Inject
    lateinit var topUpInteractor: UiInteractorHost

    override fun getActivityLayout(): Int = R.layout.activity_main
    /**
     * Set as the last step of observeViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Built in setupViewPager; its fragments list order fixes the page index of each tab.
     */
    private lateinit var pagerAdapter: ParentFragmentPagerAdapter

    // Shown when the notification permission is denied; offers to open the app settings
    private val permissionDialog: Dialog by lazy {
        // Created on first access, which only happens in showPermissionResult after a denied
        // request.
        Dialog(this).apply {
            val binding = PermissionDialogBinding.inflate(layoutInflater)
            binding.setViewModel(
                PermissionDialogData(
                    getString(R.string.notification_permission_title),
                    getString(R.string.notification_permission_message),
                    getCompatDrawable(this@MainActivity, R.drawable.ic_notification_permission),
                    { hide() },
                    {
                        hide()
                        val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The "package" scheme with this app's package name picks this app's
                        // details screen.
                        settingsIntent.data = Uri.fromParts("package", packageName, null)
                        startActivity(settingsIntent)
                    }
                )
            )
            // Colour 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            setContentView(binding.root)
        }
    }

    /**
     * Lazy, and reads viewModel on creation; it is first touched from LiveData observers, which
     * only deliver once the activity is started, after onCreate has assigned viewModel.
     */
    private val infoDialog: Dialog by lazy {
        Dialog(this).apply {
            // Any dismissal, including the infoDialog::dismiss callback passed to
            // showRatingDialog, clears the rating dialog state.
            setOnDismissListener { viewModel.rideTripViewModel.clearRatingDialog() }
            val binding = ItemBinding.inflate(layoutInflater)
            binding.setItem(viewModel.rideTripViewModel.ratingDialogHelper)
            window?.setBackgroundDrawable(ColorDrawable(0))
            setContentView(binding.root)
        }
    }

    /**
     * Returns the parent fragment at the pager's current index; indices 0, 1 and 2 match the
     * bottom navigation items. Throws if read before setupViewPager sets the adapter.
     */
    private val currentFragment: BaseParentFragment
        get() {
            return pager.adapter.let { it as ParentFragmentPagerAdapter }
                .fragments
                .get(pager.currentItem)
        }

    /**
     * Back first lets the visible tab pop its own child stack. If nothing was popped the activity
     * handles back normally. If a child was popped, the child that sat just below the top gets its
     * status bar colour re-applied. A detached tab falls back to the default.
     */
    override fun onBackPressed() {
        val fragment = currentFragment
        if (fragment.activity != null && fragment.isAdded && !fragment.popChildBackStack()) {
            super.onBackPressed()
        } else if (fragment.activity != null && fragment.isAdded){
            val frgSize = fragment.childFragmentManager.fragments.size
            // Example: child fragments [A, B, C] give size 3, so index 1 (B) recolours the status
            // bar; with fewer than two children nothing is recoloured.
            if (frgSize>= 2){
                (fragment.childFragmentManager.fragments[frgSize - 2] as? BaseFragment)?.apply {
                    if (this.activity != null && isAdded) changeStatusBarColor()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before super.onCreate so vector resources are allowed from the start of the
        // activity's setup.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
        gpsStatusReceiver.register(applicationContext)
        // Must run before setupBottomNavigation, whose listeners and initial selection read
        // currentFragment through the pager adapter.
        setupViewPager()
        setupBottomNavigation()
        observeViewModel()
        handleReferrer()
    }

    /**
     * True only for the first onResume after creation; every later resume passes false to
     * checkLastMpesaBill.
     */
    private var skipNextResume = true
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Runs on every resume, so the withdraw status is re-read whenever the user returns to
            // this screen.
            refreshSavedWithdrawStatus()
            checkLastMpesaBill(skipNextResume)
        }
        skipNextResume = false
    }

    /**
     * Switches the bar and pager to the account tab (index 2) without animation, then adds the
     * payment methods fragment over content_container, recorded on the activity back stack under
     * its class simple name. Nothing happens once the activity is finishing.
     */
    fun openPaymentMethods(eventName: String) {
        val paymentMethodsFragment = PaymentMethodsFragment.newInstance(eventName)
        if (!isFinishing) {
            bottom_navigation.setSelectedItem(2)
            pager.setCurrentItem(2, false)
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.content_container,
                    paymentMethodsFragment,
                    paymentMethodsFragment::class.java.simpleName
                )
                .addToBackStack(PaymentMethodsFragment::class.java.simpleName)
                .commit()
        }
    }

    /**
     * Asks the view model to fetch the credit wallet again and to observe whether savings are
     * enabled again.
     */
    fun refreshMainState() {
        viewModel.fetchCreditWallet()
        viewModel.observeSavingsEnabled()
    }

    fun startTripFlow() {
        tripInteractor.uiInteractor.start(this)
    }

    /**
     * Adding order sets the page indices: 0 activity, 1 home, 2 account, matching the addItem
     * positions in setupBottomNavigation.
     */
    private fun setupViewPager() {
        pagerAdapter = ParentFragmentPagerAdapter(supportFragmentManager)
        pagerAdapter.apply {
            fragments.apply {
                add(ActivityParentFragment())
                add(HomeParentFragment())
                add(MyAccountParentFragment())
            }
            // A limit equal to the page count (3) keeps every page's fragment retained off screen,
            // so tab switches find them still added.
            pager.offscreenPageLimit = fragments.size
        }
        pager.adapter = pagerAdapter
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the cashback text in two steps: the currency and formatted amount fill the popup
     * format string, and that result fills the cashback message. The result is shown in a top-up
     * bottom dialog.
     */
    private fun showCashbackDialog(notification: CashbackNotification) {
        val fragment = TopUpBottomDialogFragment.newInstance(
            TopUpAction.Cashback(
                getString(
                    R.string.social_media_cashback,
                    getString(
                        R.string.bstring_popup_format_string,
                        notification.currency,
                        notification.amount.formatAmount()
                    )
                )
            )
        )
        fragment.show(supportFragmentManager, fragment::class.simpleName)
    }

    /**
     * show throws IllegalStateException when the fragment manager has already saved its state. The
     * error is sent to Crashlytics and printed, and the dialog is simply not shown.
     */
    private fun showFragmentSafely(fragment: DialogFragment){
        try {
            fragment.show(supportFragmentManager, fragment::class.simpleName)
        } catch (error: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(error)
            error.printStackTrace()
        }
    }

    /**
     * Chooses the reason dialog from the interactor matching the withdraw type; a null dialog is
     * skipped.
     */
    private fun showWithdrawFailed(withdrawState: WithdrawStatus.Failed) {
        when (withdrawState.type) {
            WithdrawType.BANK -> bankWithdrawInteractor.getUiInteractor().createReasonDialog(withdrawState.reason)
            WithdrawType.MOBILE_MONEY -> mobileMoneyWithdrawInteractor.uiInteractor.createReasonDialog(withdrawState.reason)
        }?.let {
            showFragmentSafely(it)
        }
    }

    /**
     * Same dispatch as showWithdrawFailed, but with each interactor's default dialog and no
     * reason.
     */
    private fun showWithdrawSuccess(withdrawState: WithdrawStatus.Success) {
        when (withdrawState.type) {
            WithdrawType.BANK -> bankWithdrawInteractor.getUiInteractor().createDefaultDialog()
            WithdrawType.MOBILE_MONEY -> mobileMoneyWithdrawInteractor.uiInteractor.createDefaultDialog()
        }?.let {
            showFragmentSafely(it)
        }
    }

    /**
     * Reuses a badge view found by its tag inside the account item (index 2), or inflates a new
     * one unattached. Counts above 9 show "+9", 1 to 9 show the digit, and 0 or below hide the
     * text. Example: 12 gives "+9", 3 gives "3".
     */
    private fun updateBadgeCount(count: Int) {
        val menuItemView = bottom_navigation.getItemView(2)
        var badge = menuItemView?.findViewWithTag<View>("BADGE_VIEW")
        if (badge == null) {
            badge = LayoutInflater.from(this)
                .inflate(R.layout.badge_layout, menuItemView, false) as View
        }
        badge.tag = "BADGE_VIEW"
        val badgeText = badge.findViewById<TextView>(R.id.tv_badge)
        if (count > 0) {
            badgeText.text = if (count > 9) "+9" else count.toString()
            badgeText.visible()
        } else {
            badgeText.setGone()
        }
        // attach badge to itemView if not already added
        if (badge.parent == null) {
            // If the item view is null, the inflated badge is never attached.
            menuItemView?.addView(badge)
        }
    }

    /**
     * The rating button submits a 5 rating; picking a value on the rating bar submits that value
     * as a Float. Both read viewModel only when they fire.
     */
    private fun setupRatingBar(){
        bottom_sheet.rating_button.setOnClickListener {
            viewModel.rideTripViewModel.submitRatingForOrderResult(5f)
        }
        bottom_sheet.rating_bar.onSelectedValueChanged.observe(this) {
            viewModel.rideTripViewModel.submitRatingForOrderResult(it.toFloat())
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupBottomNavigation() = with(bottom_navigation) {
        // Switches pages without animation. If the new tab's parent fragment is attached, the top
        // child's status bar colour is re-applied and the visible screen is tracked.
        setOnItemSelectedListener { position ->
            this@MainActivity.pager.setCurrentItem(position, false)
            currentFragment.apply{
                if (this.activity != null && isAdded) {
                    val lastFrag = childFragmentManager.fragments.let { frag ->
                        if (frag.isNotEmpty()){
                            frag.last() as? BaseFragment
                        } else null
                    }
                    lastFrag?.apply {
                        if (this.activity != null && isAdded) this.changeStatusBarColor()
                    }
                    trackVisibleScreen()
                }
            }
        }

        // Reselecting the current tab pops it to its root. The first child then re-applies its
        // status bar colour, and the screen is tracked again.
        setOnItemReselectedListener {
            currentFragment.apply {
                if (this.activity != null && isAdded) {
                    popToRoot()
                    val firstFrag = childFragmentManager.fragments.let { frag ->
                        if (frag.isNotEmpty()) frag.first() as? BaseFragment
                        else null
                    }
                    firstFrag?.apply {
                        if (this.activity != null && isAdded) this.changeStatusBarColor()
                    }
                    trackVisibleScreen()
                }
            }
        }
        // Item positions 0 to 2 must stay aligned with the pager page order built in
        // setupViewPager.
        bottom_navigation.addItem(0, R.string.more, R.drawable.ic_more_dots, BottomNavigationItemView.NavigationItemStyle.NORMAL)
        bottom_navigation.addItem(1, R.string.home, R.drawable.ic_car, BottomNavigationItemView.NavigationItemStyle.BIG)
        bottom_navigation.addItem(2, R.string.account, R.drawable.ic_account, BottomNavigationItemView.NavigationItemStyle.NORMAL)

        // Starts on position 1, the home page.
        setSelectedItem(1)
    }

    private fun observeViewModel() {

        // The provider is scoped to this activity, so later lookups from this activity share the
        // same MainViewModel instance.
        val mainViewModel = ViewModelProvider(this, viewModelFactory.get()).get(MainViewModel::class.java)

        // Topup updates arrive on an io thread and are handled on the main thread. A final status
        // shows the result. A non-final ENABLED status goes to the deposit library's status
        // handling too (the store hands every subscriber ENABLED first; it opens no deposit), and
        // any other status is ignored.
        mainViewModel.topUpNotifications
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { notification ->
                    if (notification.isFinalStatus) {
                        topUpInteractor.uiInteractor.attach(this, notification.toLegacyNotification())
                    } else if (notification.status == TopUpState.ENABLED) {
                        topUpInteractor.uiInteractor.attach(this, notification.toLegacyNotification())
                    }
                },
                { /* errors are ignored */ }
            )
            .addTo(disposables)

        observeNonNull(mainViewModel.cashbackLiveData) { notification ->
            showCashbackDialog(notification)
        }

        observeNonNull(mainViewModel.unreadCountLiveData) { badgeCount ->
            updateBadgeCount(badgeCount)
        }

        // Pairs the wallet with the savings flag. The earnings sheet opens only when the flag is
        // true; the wallet's currency is passed and may be null.
        observeNonNull(mainViewModel.walletLiveData.pairLiveData(mainViewModel.savingsEnabledLiveData)) { walletState ->
            if (walletState.second == true) {
                walletInterestManager.uiInteractor.showEarningsSheet(supportFragmentManager, walletState.first?.currency)
            }
        }

        // Only Failed and Success statuses open a dialog; any other status is ignored.
        observeNonNull(mainViewModel.withdrawStatusLiveData) {
            if (it is WithdrawStatus.Failed) {
                showWithdrawFailed(it)
            } else if (it is WithdrawStatus.Success) {
                showWithdrawSuccess(it)
            }
        }

        observeNonNull(mainViewModel.countryCityLive) {
            onCountryChanged(it.countryIsoCode)
        }

        // Order waiting for a rating: fill and show the bottom sheet, or hide it
        mainViewModel.rideTripViewModel.orderResultLive.observe(this) { orderData ->
            if (orderData != null) {
                // The second element of the pair is the order. Its ride type picks the service
                // label: BODA and CAR each map to their own string.
                val order = orderData.second
                val rideService = when (order.rideType) {
                    RideType.BODA -> getString(R.string.tri_pad)
                    RideType.CAR -> getString(R.string.bride)
                }
                bottom_sheet.tv_order_details.text = rideService
                bottom_sheet.visible()
                bottom_sheet.tv_status.text =
                    getString(R.string.driver, order.gartaRa.firstName)
                // Loads the driver photo as a circle, using ic_man as the fallback drawable.
                bottom_sheet.iv_driver_photo.loadImage(
                    order.gartaRa.photoUrl,
                    R.drawable.ic_man,
                    isCircular = true
                )
            } else {
                bottom_sheet.setGone()
            }
        }

        // The fare is cleared in the view model before TripFareActivity is started with it.
        observeNonNull(mainViewModel.rideTripViewModel.tripFareLive) { trip ->
            mainViewModel.rideTripViewModel.clearTripFare()
            startActivity(TripFareActivity.createIntent(this, false, true, trip!!))
        }

        // A non-null refresh request is consumed first and then checks, and if needed requests,
        // the notification permission.
        mainViewModel.rideTripViewModel.refreshEventLive.observe(this) { request ->
            if (request != null) {
                mainViewModel.rideTripViewModel.clearRefreshEvent()
                ensureNotificationPermission()
            }
        }

        // Combines the promo with the tier mappings, clears the promo, and builds the promo dialog
        // text only when the promo code is enabled.
        mainViewModel.rideTripViewModel.promoLive
            .pairLiveData(mainViewModel.rideTripViewModel.tierVehicleMappingsLive)
            .transform { it.first!! to it.second!! }
            .observe(this) { (promoXData, tierMappingData) ->
                mainViewModel.rideTripViewModel.clearPromo()
                if (promoXData.promoCodeEnabled) {
                    val discountDetails = promoXData.promoXDetails
                    val timeAgo =
                        this@MainActivity.remainingTimeText(discountDetails?.expiryDate)

                    // The service type name is upper-cased with the default locale. A missing
                    // name, or one that matches no KnownServiceTypes constant (valueOf throws),
                    // falls back to RIDE. Example: "ride" becomes RIDE.
                    val serviceTypeEnum = try {
                        KnownServiceTypes.valueOf(
                            discountDetails?.serviceTypeName?.uppercase(Locale.getDefault())
                                ?: KnownServiceTypes.RIDE.name
                        )
                    } catch (ex: Exception) {
                        KnownServiceTypes.RIDE
                    }

                    val tierMapping =
                        tierMappingData.getTierMappingData(
                            discountDetails?.vehicleType ?: "",
                            discountDetails?.vehicleSubtype ?: "", serviceTypeEnum
                        )

                    // Vehicle name plus the tier's subtype display name. A missing tier mapping
                    // leaves only the vehicle name followed by a space.
                    val vehicleName =
                        "${
                            RideType.fromVehicleType(discountDetails?.vehicleType).safeVehicleName
                        } ${tierMapping?.vehicleSubTypeDisplayName ?: ""}"

                    // Construct title
                    val title = when {
                        // A fixed value takes precedence over a percentage. Example: value 200
                        // formats 200 into the gift string with the vehicle name; with only a
                        // percentage, the percentage and maximum amount (0 when absent) fill the
                        // discount string.
                        discountDetails?.value != null -> getString(
                            R.string.display_info_gift,
                            (discountDetails.value ?: 0).formatCount(),
                            vehicleName
                        )
                        discountDetails?.discountPercentage != null -> getString(
                            R.string.promo_info_percentage_discount,
                            discountDetails.discountPercentage.toString(),
                            (discountDetails.maxDiscountAmount ?: 0).formatCount(),
                            vehicleName
                        )
                        else -> ""  // Handle neither case
                    }
                    // A target of exactly 1 uses the singular string; every other target,
                    // including 0, uses the plural.
                    val rideXN =
                        if (promoXData.target == 1) {
                            getString(R.string.rides_xn, promoXData.target.toString())
                        } else {
                            getString(R.string.rides_xn_plural, promoXData.target.toString())
                        }
                    val message = getString(R.string.complete_rides, timeAgo)
                    val btnText = getString(R.string.coupon)
                    // The bound reference infoDialog::dismiss evaluates infoDialog, which creates
                    // the lazy dialog here if it does not exist yet.
                    mainViewModel.rideTripViewModel.showRatingDialog(
                        title,
                        rideXN,
                        btnText,
                        message,
                        infoDialog::dismiss
                    )
                }
            }

        mainViewModel.rideTripViewModel.ratingDialogHelper.showEvent.observe(this) { data ->
            if (data != null) {
                infoDialog.show()
                // The width is widened to match the parent after show(), once the dialog window is
                // in use.
                infoDialog.window!!.setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
        mainViewModel.observeServices()

        setupRatingBar()

        observeNonNull(mainViewModel.progressLive, StartActivityWithToastAction(this))
        observeNonNull(mainViewModel.sessionExpiredLive, StartActivityAction(this))
        observeNonNull(mainViewModel.houstonLive, StartActivityOnClickAction(this))

        // Assigned last; the callbacks registered above read viewModel only when they run.
        viewModel = mainViewModel
    }

    /**
     * Before API 33 (TIRAMISU) the notification permission is not requested, so this returns true.
     * Otherwise it returns whether the permission is granted, and if it is not, it launches the
     * request, whose answer arrives later in showPermissionResult.
     */
    private fun ensureNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        val ok = PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        if (!ok) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        return ok
    }

    /**
     * Registered in a field initializer, which satisfies the rule that registerForActivityResult
     * is called before the activity is started.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            showPermissionResult(it)
        }

    private fun showPermissionResult(granted: Boolean) {
        // Only a denial shows the settings dialog; a grant does nothing.
        if (!granted) {
            permissionDialog.show()
        }
    }

    private fun handleReferrer() {
        // The key is the String class name plus "REFERRER", the same key createIntent writes. An
        // intent without these extras is treated as having blank values.
        val referrer = intent.extras?.getSerializable(String::class.java.name + "REFERRER") as String?
            ?: ""
        val extra = intent.extras?.getSerializable(String::class.java.name + "EXTRA") as String?
            ?: ""
        // A blank referrer, which is the default from createIntent, neither logs nor opens a deep
        // link.
        if (referrer.isNotBlank()) {
            Logger2.tag("referrer").log(referrer)
            DeepLinkRouter.open(this, referrer, extra)
        }
    }

    companion object {

        /**
         * The strings are cast to Serializable so the Serializable overload of putExtra stores
         * them, matching the getSerializable reads in handleReferrer.
         */
        fun createIntent(context: Context, referrer: String = "", extra: String = "", toChat: Boolean = false) =
            Intent(context, MainActivity::class.java).apply {
                putExtra(String::class.java.name + "REFERRER", referrer as Serializable)
                putExtra(String::class.java.name + "EXTRA", extra as Serializable)
                putExtra("TO_CHAT", toChat)
                // NEW_TASK with CLEAR_TASK clears the task's existing activities, so this screen
                // starts as the root of the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        fun createClearTaskIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // If an instance of this activity is already in the task, activities above it are
                // cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }
}
