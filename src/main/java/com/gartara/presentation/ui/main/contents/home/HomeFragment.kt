/*
 * Runs the home screen: it obtains an activity-scoped MainViewModel and a fragment-scoped
 * HomeViewModel, then reacts to their LiveData to act on the startup result, lay out feature
 * tiles, show news, greet the user and fill the wallet panel. Each tile carries a
 * TextDialogListener whose action first checks location permission; if it is missing, a permission
 * request goes through an activity-result launcher that repeats the action on RESULT_OK. Ride,
 * food and send screens open through startIfPermitted, which checks for a current order and
 * whether location is on. setupViewModels runs in onViewCreated, so homeViewModel and binding are
 * set before onResume uses them.
 */
package com.gartara.presentation.ui.main.contents.home

import listitems.ListItemAdapter
import meltefen.AirtimeDataHelper
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core3.BillPaymentsManager
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.countryCodeToCountry
import com.gartara.domain.entity.promo.PromoXRewards
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.dradavel_api.DradaVelManager
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.service.UpdateCustomerLocationWorker
import com.gartara.presentation.ui.NotAllowed.NotAllowedActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.dialog.GpsRequestActivity
import com.gartara.presentation.ui.dialog.TopUpDialogsActivity
import com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment
import com.gartara.presentation.ui.main.contents.home.home_error.HomeErrorFragment
import com.gartara.presentation.ui.main.contents.home.news.NewsDetailFragment
import com.gartara.presentation.ui.main.contents.home.onboarding.UserOnBoardingDialogFragment
import com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment
import com.gartara.presentation.ui.main.contents.home.walletfeatures.WalletFeaturesFragment
import com.gartara.presentation.ui.services.food.FoodActivity
import com.gartara.presentation.ui.services.food.FoodTrackActivity
import com.gartara.presentation.ui.services.ride.RideActivity
import com.gartara.presentation.ui.services.send.NewSendActivity
import com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity
import com.gartara.presentation.ui.tripfare.TripFareActivity
import com.gartara.wallet_interest_api.WalletInterestManager
import databinding.HomeBinding
import app.cache.di.DialogConfig
import app.cache.di.TextDialogListener
import app.analytics3.HomeEvents
import app.helpers.isLocationEnabled
import app.helpers.formatAmount
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.showFailure
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.show
import app.promo.HomeFeaturesView
import app.promo.PromoBanner
import app.realtime.GpsStatusReceiver
import app.di.ui2.HomeViewModel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import location.LocationTarget
import app.location.GpsLocationFetcher
import app.main.MainViewModel
import news2.NewsItem
import app.R
import app.bills.model.UserRole
import message.ScreenMessage
import app.injection.services.SplashResult
import app.session.di.TopUpAction
import app.elnelor.ElneLorComponent
import app.wallet10.WalletDependencies

class HomeFragment : BaseFragment() {

    companion object {
        /**
         * Column count for a feature row when setupHomeFeatures finds an odd count or a multiple
         * of three (above three items).
         */
        private const val HORIZONTAL_ROW_ITEMS = 3
        /**
         * Column count for every other case, including lists of three items or fewer.
         */
        private const val VERTICAL_ROW_ITEMS = 2
    }

    override fun getLayoutId(): Int = R.layout.home
    override fun getStatusBarColor(): Int = R.color.home_status_bar

    @Inject lateinit var walletInterestManager: WalletInterestManager
    @Inject lateinit var billPaymentsManager: BillPaymentsManager
    @Inject lateinit var walletDependencies: WalletDependencies
    @Inject lateinit var kycManager: KYCManager
    @Inject lateinit var dradaVelManager: DradaVelManager
    @Inject lateinit var elneLorComponent: ElneLorComponent
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var gpsStatusReceiver: GpsStatusReceiver
    @Inject lateinit var airtimeDataHelper: AirtimeDataHelper
    @Inject lateinit var gpsLocationFetcher: GpsLocationFetcher

    /**
     * Activity-scoped and shared with the hosting activity; stays null if setupViewModels runs
     * while no activity is attached, so every use is null-safe.
     */
    private var mainViewModel: MainViewModel? = null

    private lateinit var homeViewModel: HomeViewModel

    private lateinit var binding: HomeBinding

    /**
     * Set by openFood before any permission check and never cleared, so foodLauncher can replay
     * the last requested food feature once permission is granted.
     */
    private var pendingFood: Feature.Food? = null

    /**
     * Each launcher is registered as a property initializer, because the Activity Result API
     * requires registration before the fragment is created; a later registration would throw.
     */
    private val bodaLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            openRide(RideType.BODA, requireContext())
        }
    }

    private val carLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            openRide(RideType.CAR, requireContext())
        }
    }

    private val sendLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            homeViewModel.checkSendTutorialCompleted()
        }
    }

    private val foodLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            pendingFood?.let {
                openFood(requireContext(), it)
            }
        }
    }

    /**
     * Refreshes configurations whatever the result code, so the home screen loads even when the
     * user declines the location permission.
     */
    private val homeLauncher = registerForActivityResult(StartActivityForResult()) {
        homeViewModel.refreshConfigurations(simCountry())
    }

    /**
     * Last feature list applied; while empty, setupHomeFeatures builds the tile grid from scratch,
     * otherwise it rebinds the existing tiles found by tag, and onResume refreshes those tiles.
     */
    private var features: List<Feature> = listOf()

    /**
     * Lazy so the adapter is created on first use, after the fragment exists; a news click pushes
     * the detail screen and records the title (empty if null) as an analytics user property.
     */
    private val adapter by lazy {
        ListItemAdapter {
            this.pushStack(NewsDetailFragment.newInstance(it))
            analyticsService.get().setUserProperty(HomeEvents.homeNewsEvent(it.title.orEmpty()))
        }
    }

    override val screenNameForAnalytics = "home_screen"

    override val trackOnScreenFirstOpen = true

    // region private functions
    private fun showBlockedUser() =
        startActivity(NotAllowedActivity.createIntent(requireContext(), SplashResult.BlockedUser))

    /**
     * Uses the nullable context, so nothing happens if the fragment is detached, unlike the
     * requireContext callers, which throw in that state.
     */
    private fun showGpsRequest() {
        context?.let { context ->
            startActivity(GpsRequestActivity.createIntent(context))
        }
    }

    private fun showUnavailable() =
        startActivity(NotAllowedActivity.createIntent(requireContext(), SplashResult.Unavailable))

    private fun showNotAllowed() =
        startActivity(NotAllowedActivity.createIntent(requireContext(), SplashResult.NotSupportedCountry))

    /**
     * Maps the status to a dialog action: SUCCESS shows the message text, FAILED asks for
     * confirmation, EXPIRED cancels; any other status shows no dialog.
     */
    private fun showTopUpNotification(topUpNotification: TopUpNotification) {
        context?.let { context ->
            val action = when (topUpNotification.status) {
                TopUpState.SUCCESS -> TopUpAction.TextMessage(topUpNotification.message)
                TopUpState.FAILED -> TopUpAction.Confirm
                TopUpState.EXPIRED -> TopUpAction.Cancel
                else -> null
            }

            action?.let {
                startActivity(TopUpDialogsActivity.createIntent(context, action, topUpNotification.message, false))
            }
        }
    }

    private fun openTripFare(orderUuid: String) {
        context?.let { context ->
            startActivity(TripFareActivity.createIntent(context, false, true, TripFareData.TripBillDetails(orderUuid)))
        }
    }

    /**
     * The boolean passed along is true only for a FORCE status; a suggested update passes false.
     */
    private fun showForceUpdate(checkVersion: CheckVersion) {
        startActivity(NotAllowedActivity.createIntent(requireContext(), SplashResult.ForceOrSuggestUpdate(checkVersion),
            (checkVersion.status == CheckVersion.CheckVersionStatus.FORCE)))
    }

    private fun handleSplashError(error: Throwable) {
        clearStackAndPush(HomeErrorFragment.newInstance(error))
    }

    /**
     * The order matters: the ride trip refresh runs first, then the home content loads only if
     * canProceed allows, and last the result-specific screen opens. A suggested update therefore
     * loads home and also opens the update screen; a forced one opens only the update screen.
     */
    private fun handleSplashResult(pair: Pair<SplashResult, CountryCity?>) {

        mainViewModel?.rideTripViewModel?.refreshNormeDor?.invoke()

        if (canProceed(pair.first)) {
            homeViewModel.loadHome()
        }

        when (val result = pair.first) {
            SplashResult.BlockedUser -> showBlockedUser()
            SplashResult.GpsDetectError -> showGpsRequest()
            SplashResult.Unavailable -> showUnavailable()
            SplashResult.NotSupportedCountry -> showNotAllowed()
            is SplashResult.TopUp -> showTopUpNotification(result.topUpNotification)
            is SplashResult.ForceOrSuggestUpdate -> showForceUpdate(result.checkVersion)
            is SplashResult.RideTypes -> {
                // Opens one trip fare screen per entry, taking the first destructured component as
                // the order uuid.
                result.rideTypeList.forEach { (orderId, _, _) ->
                    openTripFare(orderId)
                }
            }
            else -> {}
        }
    }

    /**
     * Visibility depends on the city's country and on the loading flag. For Kenya one payments
     * child view is hidden, otherwise it is shown; while loading another payments child is shown
     * and the ladder hidden, and when loading ends the two swap.
     */
    private fun handleWalletLoading(loading: Boolean) {
        val countryCode = homeViewModel.cityCode?.countryIsoCode?.countryCodeToCountry()

        when (countryCode) {
            CountryIso2AlphaCode.KENYA -> {
                binding.payments.mpesa.setGone()
            }
            else -> {
                binding.payments.mpesa.show()
            }
        }

        if (loading) {
            binding.payments.let {
                it.airtel.show()
            }
            binding.ladder.setGone()
        } else {
            binding.payments.let {
                it.airtel.setGone()
            }
            binding.ladder.show()
        }
    }

    private fun startUiInteractor() {
        context?.let { context ->
            airtimeDataHelper.uiInteractor.start(context)
        }
    }

    /**
     * With a PIN, opens the bill payments account screen in the PASSENGER role; without one, shows
     * the wallet bottom dialog, whose secondary action opens PIN creation.
     */
    private fun openVirtualWallet(hasPin: Boolean) {
        if (hasPin) {
            activity?.let {
                startActivity(billPaymentsManager.getIntentFactory().createAccountIntent(UserRole.PASSENGER, it))
            }
        } else {
            VirtualWalletBottomDialogFragment.create(ScreenMessage.DefaultScreenMessage).also {
                showDialog(it)
                it.setListener(object : TextDialogListener {
                    override fun onSecondaryAction() {
                        startActivity(VirtualWalletCreateOrChangePinActivity.createIntent(requireContext()))
                    }
                })
            }
        }
    }

    /**
     * The flow is: store pendingFood, request location if missing (foodLauncher replays this
     * method), then open directly if the shopping dialog was completed. A false or not-yet-loaded
     * value shows the dialog first, and its secondary action marks it completed before opening.
     */
    private fun openFood(context: Context, feature: Feature.Food) {
        pendingFood = feature
        if (!hasLocationPermission()) {
            launchGpsPermissionRequest(foodLauncher, LocationTarget.Bike)
        } else {
            if (homeViewModel.foodShoppingDialogCompleted.value == true) {
                openFoodFor(context, feature)
            } else {
                showGartaRaDialog(DialogConfig.GenericDialogConfig(), object : TextDialogListener {
                    override fun onSecondaryAction() {
                        homeViewModel.setFoodShoppingDialogAsCompleted()
                        openFoodFor(context, feature)
                    }
                })
            }
        }
    }

    /**
     * replace swaps whatever fragment is in walletContainer, so only one wallet panel is shown at
     * a time.
     */
    private fun showWalletFeatures() {
        childFragmentManager.beginTransaction().replace(R.id.walletContainer, WalletFeaturesFragment.newInstance())
            .commit()
    }

    /**
     * Users protected by a PIN get the wallet features panel; the others get the discover panel.
     */
    private fun showWalletFor(user: User) {
        if (user.protectedByPin) {
            showWalletFeatures()
        } else {
            showDiscoverWallet()
        }
    }

    private fun showDiscoverWallet() {
        childFragmentManager.beginTransaction().replace(R.id.walletContainer, DiscoverVirtualWalletFragment.newInstance())
            .commit()
    }

    private fun setPromoXRewardUI(promoRewardsList: List<PromoXRewards>) {
        binding.promoXSection.bind(promoRewardsList) {
            startActivity(PromoXActivity.newIntent(requireContext()))
        }
    }

    /**
     * mainViewModel is scoped to the activity so its state is shared with sibling screens;
     * homeViewModel is scoped to this fragment. Configurations refresh either now or when
     * homeLauncher returns, so cityAndSettings emits only after the permission question is
     * settled.
     */
    private fun setupViewModels() {
        val mainFactory = viewModelFactory.get()
        mainViewModel = activity?.let { activity ->
            ViewModelProvider(activity, mainFactory).get(MainViewModel::class.java).also {
                observeNonNull(it.progressLive, StartWithToastNotifier(this))
                observeNonNull(it.sessionExpiredLive, StartActivityNotifier(this))
                observeNonNull(it.houstonLive, StartActivityOnUnit(this))
            }
        }

        homeViewModel = ViewModelProvider(this, viewModelFactory.get()).get(HomeViewModel::class.java).also {
            if (!hasLocationPermission()) {
                launchGpsPermissionRequest(homeLauncher, LocationTarget.HOME)
            } else {
                it.refreshConfigurations(simCountry())
            }

            // Each startup result from cityAndSettings goes through handleSplashResult, which
            // decides whether home content loads.
            observeNonNull(it.cityAndSettings, ::handleSplashResult)
            observeNonNull(it.errors, ::handleSplashError)
            observeNonNull(it.features, ::setupHomeFeatures)
            observeNonNull(it.popUp) { config ->
                showGartaRaDialog(config, null)
            }
            // A true value launches dradaVelManager's UI on the child fragment manager; false does
            // nothing.
            observeNonNull(it.inAppReviewQualified) {
                if (it) {
                    dradaVelManager.uiInteractor.launch(childFragmentManager)
                }
            }
            // Emitted after checkSendTutorialCompleted (from the Send tile or sendLauncher): true
            // opens the send screen, false the tutorial, both through startIfPermitted.
            observeNonNull(it.sendTutorialCompleted) {
                when (it) {
                    true -> startIfPermitted(NewSendActivity.newIntent(requireContext()))
                    false -> startIfPermitted(SendTutorialActivity.createIntent(requireContext()))
                }
            }
            observeNonNull(it.news, ::setupNews)

            // true starts the shimmer and adds one loading placeholder to the news list;
            // setupHomeFeatures hides the shimmer when features arrive, so false needs no handling
            // here.
            observeNonNull(it.loadingLive) {
                when (it) {
                    true -> {
                        binding.shimmer.show()
                        binding.shimmer.startShimmer()
                        adapter.addLoadingPlaceholder(1)
                    }
                    false -> {}
                }
            }

            observeNonNull(it.failureLive) { showFailure(it) }
            observeNonNull(it.failure, ::setupNewsError)
            observeNonNull(it.loading, ::handleWalletLoading)
            // Any wallets emission reloads the business summary; the emitted value itself is not
            // read.
            observeNonNull(it.wallets) {
                mainViewModel?.loadBusinessSummary()
            }

            observeNonNull(it.requiresStatusAcknowledgement) {
                if (it) acknowledgeStatus()
            }

            observeNonNull(it.mustConsentProfileChanges) {
                if (it) consentProfileChanges()
            }

            // The observer body is empty; openFood reads this LiveData's value directly.
            observeNonNull(it.foodShoppingDialogCompleted) { }

            observeNonNull(it.wallet) { wallet: Wallet ->
                walletInterestManager.uiInteractor.showIntroductionDialog(childFragmentManager, wallet.currency)
            }

            // Each user emission swaps the wallet panel and rebuilds the greeting for the current
            // hour.
            observeNonNull(it.user) {
                this.showWalletFor(it)
                binding.greetingText.text = greeting(it.firstName)
            }

            // Every emission opens either the account screen or the PIN dialog through
            // openVirtualWallet.
            observeNonNull(it.protectedByPin, ::openVirtualWallet)

            observeNonNull(it.onboardingRequired) {
                if (it) {
                    UserOnBoardingDialogFragment.newInstance().also {
                        showDialog(it)
                    }
                }
            }

            // The location worker is scheduled only when notification permission is held, and it
            // gets the application context so it does not hold onto this fragment.
            observeNonNull(it.rideService) { ride: Service.Ride ->
                if (hasNotificationPermission()) {
                    UpdateCustomerLocationWorker.scheduleWork(
                        requireContext().applicationContext, ride.id, ride.state, ride.isMainOrder()
                    )
                }
            }

            observeNonNull(it.promoRewards, ::setPromoXRewardUI)

            // Same three events as on mainViewModel, handled here with the launcher variants of
            // the helpers.
            observeNonNull(it.progressLive, StartWithToastLauncher(this))
            observeNonNull(it.sessionExpiredLive, StartActivityLauncher(this))
            observeNonNull(it.houstonLive, StartActivityOnEvent(this))
        }
    }

    /**
     * Builds the grid only when no features were applied before; otherwise rebinds existing tiles
     * by featureName tag, so a feature with no tile yet is skipped. Columns: 5 items (odd) gives
     * 3, 6 (multiple of 3) gives 3, 4 gives 2, 3 or fewer gives 2.
     */
    private fun setupHomeFeatures(features: List<Feature>) {
        val wasNoItems = this.features.isEmpty()
        if (wasNoItems) {
            binding.featuresContainer.removeAllViews()

            // Rows are inserted at the top, so the list is walked from its end
            val filteredItems = features.reversed()
            val spanCount = when {
                filteredItems.size > 3 -> when {
                    filteredItems.size % 2 != 0 || filteredItems.size % 3 == 0 -> HORIZONTAL_ROW_ITEMS
                    else -> VERTICAL_ROW_ITEMS
                }
                else -> VERTICAL_ROW_ITEMS
            }
            // Example with [A,B,C,D,E] and 3 columns: the reversed list yields the row [C,D,E]
            // first, then [A,B] is inserted above it, so the grid reads A B / C D E.
            addFeatureRows(features, filteredItems, spanCount)
        } else {
            features.forEach { feature ->
                buildFeatureBanner(feature)?.let { first ->
                    binding
                        .featuresContainer
                        .findViewWithTag<HomeFeaturesView>(feature.featureName)
                        ?.let { it.bind(first, servicesCallbacks.get()) }
                }
            }
        }
        // Runs on both paths, so the shimmer started by loadingLive always stops once features
        // arrive; storing the list makes the next call rebind instead of rebuild.
        binding.shimmer.setGone()
        binding.shimmer.stopShimmer()
        this.features = features
    }

    private fun setupNews(news: List<NewsItem>) {
        adapter.setItems(news)
    }

    /**
     * Uses the failure's own message when it carries one, otherwise the generic error string; the
     * retry button runs the failure's retryAction.
     */
    private fun setupNewsError(error: Failure) {
        val message =
            if (error is Failure.FailureWithMessage) {
                error.msg
            } else {
                getString(R.string.generic_error)
            }
        adapter.showError(message) {
            error.retryAction.invoke()
        }
    }

    private fun setupRecycler() {
        // Nested scrolling is turned off before the adapter is attached.
        binding.newsList.isNestedScrollingEnabled = false
        binding.newsList.adapter = adapter
    }

    /**
     * uiInteractor is nullable, so both KYC calls do nothing when it is absent.
     */
    private fun acknowledgeStatus() = kycManager.uiInteractor?.acknowledgeStatus(childFragmentManager)

    private fun consentProfileChanges() = kycManager.uiInteractor?.consentProfileChanges(childFragmentManager)

    /**
     * Builds one row per call and recurses on the rest, so depth is about the item count divided
     * by the columns. Each tile gets width 0 with weight 1, so tiles in a row share the width
     * equally. A feature with no banner adds no view, leaving its row shorter.
     */
    private fun addFeatureRows(
        features: List<Feature>,
        remaining: List<Feature>,
        columns: Int
    ) {
        if (remaining.isEmpty()) {
            return
        }

        // Clamps the last row to the items left, e.g. 2 left with 3 columns gives a 2-tile row.
        val actualColumns = if (columns > remaining.size) {
            remaining.size
        } else {
            columns
        }

        LinearLayout(requireContext()).let { row ->
            row.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The slice is reversed back so tiles within a row keep the original left-to-right
            // order.
            remaining.subList(0, actualColumns).reversed().forEach { feature ->
                buildFeatureBanner(feature)
                    ?.let { it3 ->
                        HomeFeaturesView(requireContext()).also {
                            val params =
                                LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f)
                            it.bind(it3, servicesCallbacks.get())
                            it.layoutParams = params
                            // The featureName tag lets setupHomeFeatures and onResume find this
                            // tile later.
                            it.tag = feature.featureName
                            row.addView(it, params)
                        }
                    }
            }

            // Inserted at index 0, so each new row goes above the rows added before it.
            binding.featuresContainer.addView(row, 0)
        }

        addFeatureRows(features, remaining.subList(actualColumns, remaining.size), columns)
    }

    /**
     * Home content loads for every result except the four blocking ones and a forced update.
     */
    private fun canProceed(splashResult: SplashResult): Boolean =
        when (splashResult) {
            SplashResult.BlockedUser,
            SplashResult.Unavailable,
            SplashResult.GpsDetectError,
            SplashResult.NotSupportedCountry -> false
            is SplashResult.ForceOrSuggestUpdate ->
                if (splashResult.checkVersion.status == CheckVersion.CheckVersionStatus.FORCE) false
                else true
            else -> true
        }

    /**
     * With no current order it registers with gpsStatusReceiver (onResume unregisters it) and
     * opens the intent only if location is enabled, else the GPS request screen. With a current
     * order the intent is dropped and mainViewModel.checkLastMpesaBill(true) is called instead.
     */
    private fun startIfPermitted(intent: Intent) {
        if (mainViewModel?.rideTripViewModel?.currentOrderUuid == null) {
            gpsStatusReceiver.registerFragment(this)
            if (isLocationEnabled()) {
                startActivity(intent)
            } else {
                context?.let {
                    startActivity(GpsRequestActivity.createIntent(it))
                }
            }
        } else {
            mainViewModel?.checkLastMpesaBill(true)
        }
    }

    /**
     * Below API 33 notifications need no runtime permission, so the check passes; from API 33
     * POST_NOTIFICATIONS must be granted.
     */
    private fun hasNotificationPermission() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

    private fun openRide(
        rideType: RideType,
        context: Context,
        toChat: Boolean = false
    ) {
        // Clears the TO_CHAT extra first, so the next buildFeatureBanner pass does not reopen the
        // ride chat; ride types other than BODA and CAR open nothing.
        activity?.intent?.putExtra("TO_CHAT", false)
        when (rideType) {
            RideType.BODA -> startIfPermitted(RideActivity.createBodaIntent(context, toChat))
            RideType.CAR -> startIfPermitted(RideActivity.createCarIntent(context, toChat))
            else -> {}
        }
    }

    /**
     * An ongoing order opens the tracking screen; otherwise the food screen opens.
     */
    private fun openFoodFor(context: Context, feature: Feature.Food) {
        if (feature.isOngoing) {
            startIfPermitted(FoodTrackActivity.createIntent(context))
        } else {
            startIfPermitted(FoodActivity.createIntent(context))
        }
    }

    /**
     * Returns the tile's banner and its tap listener, or null when the fragment is detached or the
     * feature type has no tile. Building is not free of side effects: Ride and Cars may open a
     * ride screen at once.
     */
    private fun buildFeatureBanner(feature: Feature): Pair<PromoBanner, TextDialogListener>? =
        context?.let { context ->
            when (feature) {
                is Feature.Send -> PromoBanner.ExpressPromoCodeBanner(
                    feature.isOngoing,
                    feature.promoCode,
                    feature.countryIsoCode
                ) to object : TextDialogListener {

                    override fun onSecondaryAction() {
                        if (!hasLocationPermission()) {
                            launchGpsPermissionRequest(sendLauncher, LocationTarget.Bike)
                        } else {
                            homeViewModel.checkSendTutorialCompleted()
                        }
                    }
                }
                is Feature.Food -> PromoBanner.FoodPromoCodeBanner(
                    feature.isOngoing,
                    feature.promoCode,
                    feature.countryIsoCode
                ) to object : TextDialogListener {

                    override fun onSecondaryAction() {
                        openFood(context, feature)
                    }
                }
                is Feature.Ride -> {
                    // If the activity was started with TO_CHAT true and this ride is ongoing, the
                    // ride opens straight into chat while the tile is built; openRide then clears
                    // the flag.
                    val toChat = activity?.intent?.getBooleanExtra("TO_CHAT", false)
                    if (toChat == true && feature.isOngoing) {
                        openRide(RideType.BODA, context, true)
                    }
                    PromoBanner.NigeriaPromoCodeBanner(
                        feature.isOngoing,
                        feature.promoCode,
                        feature.countryIsoCode
                    ) to object : TextDialogListener {
                        override fun onSecondaryAction() {
                            if (!hasLocationPermission()) {
                                launchGpsPermissionRequest(bodaLauncher, LocationTarget.Bike)
                            } else {
                                openRide(RideType.BODA, context)
                            }
                        }
                    }
                }
                is Feature.PayBills -> PromoBanner.DeliveryTextBanner(
                    if (feature.hasCashbackPercentage) getString(
                        R.string.cashback_percentage, (
                            feature.cashbackPercentage
                        ).formatAmount()
                    ) else null
                ) to object : TextDialogListener {

                    override fun onSecondaryAction() {
                        // The tap only calls observeUser on homeViewModel; this listener opens
                        // nothing itself.
                        homeViewModel.observeUser()
                    }
                }
                is Feature.Airtime -> {
                    val cashback = if (feature.hasCashbackPercentage) getString(
                        R.string.cashback_percentage,
                        feature.cashbackPercentage.formatAmount()
                    ) else null
                    // Nigeria gets the info banner; Uganda and every other or unknown country get
                    // the promo banner.
                    val banner = when (feature.countryIsoCode?.countryCodeToCountry()) {
                        CountryIso2AlphaCode.UGANDA -> PromoBanner.PromoTextBanner(cashback)
                        CountryIso2AlphaCode.NIGERIA -> PromoBanner.InfoTextBanner(cashback)
                        else -> PromoBanner.PromoTextBanner(cashback)
                    }
                    banner to object : TextDialogListener {

                        override fun onSecondaryAction() {
                            startUiInteractor()
                        }
                    }
                }

                is Feature.AirtimeAndData -> {
                    PromoBanner.EmptyBanner to object : TextDialogListener {
                        override fun onSecondaryAction() {
                            // Opens the bottom sheet only when a user value is already loaded;
                            // otherwise the tap does nothing.
                            homeViewModel.user.value?.let {
                                showDialog(AirtimeAndDataBottomSheetFragment.newInstance(it))
                            }
                        }
                    }
                }
                is Feature.Cars -> {
                    val toChat = activity?.intent?.getBooleanExtra("TO_CHAT", false)
                    if (toChat == true && feature.isOngoing) {
                        openRide(RideType.CAR, context, true)
                    }
                    PromoBanner.RidePromoCodeBanner(
                        feature.isOngoing,
                        feature.promoCode,
                        feature.countryIsoCode
                    ) to object : TextDialogListener {
                        override fun onSecondaryAction() {
                            if (!hasLocationPermission()) {
                                launchGpsPermissionRequest(carLauncher, LocationTarget.Car)
                            } else {
                                openRide(RideType.CAR, context)
                            }
                        }
                    }
                }
                else -> null
            }
        }

    /**
     * Picks a greeting by hour of day (0-11, 12-15, 16-20, 21-23), then adds ", Name" with the
     * first letter capitalized for the default locale, and ends with "!". At 14:00 with a null
     * name the result is the afternoon string followed by "!".
     */
    private fun greeting(forUserName: String?): String {
        val calendar = Calendar.getInstance()
        return buildString {
            append(
                when (calendar[Calendar.HOUR_OF_DAY]) {
                    in 0..11 -> getString(R.string.greeting_morning)
                    in 12..15 -> getString(R.string.greeting_afternoon)
                    in 16..20 -> getString(R.string.greeting_evening)
                    in 21..23 -> getString(R.string.greeting_night)
                    else -> getString(R.string.greeting_default)
                }
            )
            forUserName?.let {
                append(", ${it.capitalize(Locale.getDefault())}")
            }
            append("!")
        }
    }

    /**
     * A null SIM country code becomes empty before it is mapped to a country.
     */
    private fun simCountry(): CountryIso2AlphaCode {
        val telephonyManager = (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        return telephonyManager.simCountryIso.orEmpty().countryCodeToCountry()
    }
    // endregion

    /**
     * Inflate the xml associated with this fragment
     *
     * @param inflater The layout inflater that parses the xml
     * @param container The parent layout that this xml should be attached to
     * @param savedInstanceState The previous state of the app if it was destroyed.
     * @return The top view for this fragment as defined by the xml
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not attached to the container here, and every method that touches binding
        // needs this to have run first.
        binding = HomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with showLoading in onResume, so the ride loading state follows this screen's
        // visibility.
        mainViewModel?.rideTripViewModel?.hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads session, trip rating, promo rewards and food dialog state,
        // unregisters the GPS receiver registered by startIfPermitted, and refreshes each existing
        // feature tile by its tag.
        homeViewModel.observeSession()
        mainViewModel?.refreshTripRating()
        mainViewModel?.rideTripViewModel?.showLoading()
        homeViewModel.loadPromoRewards()
        homeViewModel.observeFoodShoppingDialog()
        gpsStatusReceiver.unregisterFragment(this)

        features.forEach {
            binding.featuresContainer
                .findViewWithTag<HomeFeaturesView>(it.featureName)
                ?.refresh()
        }
    }

    /**
     * Sets up the view models and the news list once the fragment's view is created
     *
     * @param view           The view that was created
     * @param savedInstanceState The previous state of the app if it was destroyed
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModels needs the binding from onCreateView and must finish before onResume
        // touches homeViewModel.
        setupViewModels()
        setupRecycler()
    }

    /**
     * Pauses wallet feature updates before pushing a new fragment.
     *
     * @param fragment [Fragment]
     * */
    override fun pushStack(fragment: Fragment) {
        // walletContainer holds either WalletFeaturesFragment or DiscoverVirtualWalletFragment
        // (see showWalletFor); only the former has updates to pause.
        val wallet = childFragmentManager.findFragmentById(R.id.walletContainer)
        if (wallet is WalletFeaturesFragment) {
            wallet.pauseUpdates()
        }

        super.pushStack(fragment)
    }
}
