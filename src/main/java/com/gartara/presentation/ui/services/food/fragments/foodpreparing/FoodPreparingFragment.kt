/*
 * Shows a bottom sheet for a food order that is being prepared, built from a Service.Food passed
 * in as a parcelable argument. onViewCreated reads that argument, binds it to the horizontal and
 * vertical trackers, wires the support and header buttons, and then sets up a HelpViewModel next
 * to the view model reached through withViewModel. The support button first goes through a
 * CALL_PHONE permission request, whose grant is pushed into a BehaviorSubject. Only then does it
 * show a dialog with the help phone number that the HelpViewModel delivered. Once the sheet
 * content has a nonzero height, that height is emitted and the header starts following the view
 * model's rating value.
 */
package com.gartara.presentation.ui.services.food.fragments.foodpreparing

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.BodaFoodOrderMapDetailView
import com.gartara.presentation.ui.customview.BodaTrackerHorizontalView
import com.gartara.presentation.ui.customview.BodaTrackerVerticalView
import com.gartara.presentation.ui.services.food.fragments.base.FoodBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.request.model.LocationInfo
import app.request.model.AnalyticsMerchant
import app.request.model.VehicleInfo
import food.di.HelpViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dialPhone
import app.helpers.dpToPx
import app.helpers.handleNormalFailure
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.show
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import logging.Logger2 as Logger
import app.R
import app.analytics3.FoodEvents

class FoodPreparingFragment : FoodBaseBottomSheetFragment() {
    companion object {
        /**
         * The food is stored under the full class name of Service.Food, and onViewCreated reads it
         * back with that same key, so both places must change together. A freshly built fragment
         * has no arguments, so a new Bundle is created here.
         */
        fun newInstance(food: Service.Food): FoodPreparingFragment {
            val fragment = FoodPreparingFragment()
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.arguments?.putParcelable("${Service.Food::class.java.name}", food)
            return fragment
        }
    }

    @Inject
    lateinit var orderTracker: FoodEvents

    private var helpViewModel: HelpViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.food_preparing_top_sheet_order_canceled
    }

    override val screenNameForAnalytics: String get() {
        return ""
    }

    /**
     * Because a BehaviorSubject replays its latest value, a true emitted before awaitPermission
     * subscribes still reaches the subscriber. After one grant, every later subscription receives
     * true at once.
     */
    private val permissionGranted: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var disposable: Disposable? = null

    // Requests the call permission and runs the action once it has been granted.
    private fun awaitPermission(action: () -> Unit) {
        // The previous subscription is disposed first so that repeated taps don't pile up actions
        // that would all run on the next true.
        disposable?.dispose()
        onRequestCodeResult()

        // The result is observed on the main thread because the action shows a dialog.
        disposable = permissionGranted.defaultIfEmpty(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { granted -> if (granted) action() }
            .addTo(disposables)
    }

    /**
     * A grant pushes true into permissionGranted, and a refusal goes to permissionDenied.
     */
    override fun onRequestCodeResult() {
        requestAndRun(listOf(Manifest.permission.CALL_PHONE),
            {
                permissionGranted.onNext(true)
            },
            ::permissionDenied
        )
    }

    // Emits the sheet content height once it has been laid out.
    override val resultSingle: Single<Int> get() {
        // The listener runs on every layout pass. A height of 0 is skipped, and the first nonzero
        // height (say 480) removes the listener, so the height is emitted only once.
        return Single.create<Int> { emitter ->
            requireView().findViewById<LinearLayout>(R.id.sheetContent).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    requireView().findViewById<RelativeLayout>(R.id.expandedHeader).setGone()
                    val finalHeight = requireView().findViewById<LinearLayout>(R.id.sheetContent).height
                    Logger.log("calculateBottomSheetHeight $finalHeight")
                    if (finalHeight != 0) {
                        requireView().findViewById<LinearLayout>(R.id.sheetContent).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(finalHeight)
                        // Tracking of the expansion value starts only after the sheet height is
                        // known.
                        observeBottomSheetState()
                    }
                }
            })
        }
    }

    private fun observeBottomSheetState() {
        withViewModel { viewModel ->
            observeNonNull(viewModel.rating, ::onExpandedChange)
        }
    }

    /**
     * The header cross-fades with f. For f = 0.5 both headers get alpha 0.5, and the top padding
     * is 22 * 0.5 + 8 = 19 dp. It is 8 dp at f = 0 and 30 dp at f = 1.
     */
    private fun onExpandedChange(f: Float) {
        requireView().findViewById<LinearLayout>(R.id.collapsedHeader).alpha = abs(f - 1)
        requireView().findViewById<RelativeLayout>(R.id.expandedHeader).alpha = f

        with((22 * f + 8).toInt().dpToPx(resources.displayMetrics)) {
            requireView().findViewById<LinearLayout>(R.id.sheetHeader).setPadding(requireView().findViewById<LinearLayout>(R.id.sheetHeader).paddingStart, this, requireView().findViewById<LinearLayout>(R.id.sheetHeader).paddingEnd, requireView().findViewById<LinearLayout>(R.id.sheetHeader).paddingBottom)
        }

        // At the two ends, the header whose alpha is 0 is made invisible, which keeps its layout
        // space. Anywhere in between, both headers are shown.
        if (f == 1f)
            requireView().findViewById<LinearLayout>(R.id.collapsedHeader).setInvisible()
        else if (f == 0f)
            requireView().findViewById<RelativeLayout>(R.id.expandedHeader).setInvisible()
        else {
            requireView().findViewById<RelativeLayout>(R.id.expandedHeader).show()
            requireView().findViewById<LinearLayout>(R.id.collapsedHeader).show()
        }
    }

    /**
     * The number is set by the helpPhone observer. Until it arrives, showCallDialog does nothing.
     */
    private var phoneNumber: String? = null

    private fun showCallDialog() {
        phoneNumber?.let { number ->
            showServicesDialog(DialogPreset.CallSupportPreset(getString(R.string.food_help_call_number_format, number), true, null),
                object : ExtendedTextDialogListener {
                    // The number is dialled only from the dialog's secondary action, and only
                    // while the fragment still has a context.
                    override fun onSecondaryAction() {
                        context?.let { dialPhone(it, number) }
                    }
                })
        }
    }


    /**
     * The dialog's action requests the permission again, so the user can retry after a refusal.
     */
    private fun permissionDenied(denied: List<String>, first: Boolean) {
        showPermissionDeniedDialog(
            getString(R.string.common_permissions_denied_title),
            getString(R.string.common_permissions_message_call_denied)) {
            onRequestCodeResult()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessage = this::class.java.simpleName + " needs a " + Service.Food::class.java.simpleName + " to populate"
        // If there are no arguments, the fragment fails with this message. If the key holds no
        // value, the cast on the next line throws.
        if (arguments == null) throw IOException(errorMessage)
        val food = arguments?.getParcelable<Parcelable>("${Service.Food::class.java.name}") as Service.Food

        bindFoodToTrackers(food)
        bindFoodActions(food)
        // The view model is set up after the bindings, because its observers write into views
        // those steps have already prepared.
        setupViewModel()
    }

    /**
     * Every non-null emission of shopService shows the merchant icon with the shop drawable,
     * whatever the emitted value is.
     */
    private fun setIsShopViews(value: Boolean) {

        val iconResId = R.drawable.icon_shop

        requireView().findViewById<AppCompatImageView>(R.id.merchantIcon).show()
        requireView().findViewById<AppCompatImageView>(R.id.merchantIcon).setImageResource(iconResId)
    }


    private fun bindFoodActions(food: Service.Food) {

        requireView().findViewById<Button>(R.id.callSupportButton).setThrottledClickListener {
            awaitPermission { showCallDialog() }
            // The contact-support property is set on every tap, whatever the permission outcome.
            // When gartaRa is null, it passes a null vehicle.
            analyticsService.get()
                    .setUserProperty(orderTracker.trackContactSupport(LocationInfo(food.destination), AnalyticsMerchant(food.origin, food.merchantInfo.name), food.obtainOrderId(), food.gartaRa?.let(::VehicleInfo)))
        }
        requireView().findViewById<LinearLayout>(R.id.sheetHeader).setThrottledClickListener {
            // Tapping the header asks the view model to refresh the order.
            refreshViewModel()
        }
    }

    private fun bindFoodToTrackers(food: Service.Food) {
        requireView().findViewById<BodaTrackerHorizontalView>(R.id.horizontalTracker).setUIForFood(food)
        requireView().findViewById<BodaTrackerVerticalView>(R.id.verticalTracker).setUIForFood(food)
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val fragmentViewModel: HelpViewModel = ViewModelProvider(this, factory).get(HelpViewModel::class.java)
        // Loading of the help phone starts here, and its result arrives through helpPhone below.
        fragmentViewModel.loadHelpPhone()

        observeNonNull(fragmentViewModel.helpPhone) { phoneNumber = it }
        observeNonNull(fragmentViewModel.shopService, ::setIsShopViews)
        observeNonNull(fragmentViewModel.failureLive, this::handleNormalFailure)
        observeNonNull(fragmentViewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(fragmentViewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(fragmentViewModel.houstonLive, StartActivityOnEvent(this))

        // The reference is kept so the HelpViewModel stays reachable from the fragment after
        // setup.
        helpViewModel = fragmentViewModel

        withViewModel { viewModel ->
            observeNonNull(viewModel.loadingLive) { if (it) requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.foodOrderMapDetail).setUpShimmer(true) }
            observeNonNull(viewModel.foodOrder) { requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.foodOrderMapDetail).setUI(it) }
            // On failure, the map detail view shows its content and gets the failure's retry
            // action as its retry handler.
            observeNonNull(viewModel.failureLive) { requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.foodOrderMapDetail).showContent(); requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.foodOrderMapDetail).setOnRetryClick(it.retryAction) }
        }

    }
}
