/*
 * Shows the bottom sheet for a food order that is being delivered. It binds the order's vehicle
 * and trackers, wires the courier and support call buttons, and reacts to the sheet's expand
 * progress. onViewCreated reads the Service.Food from the arguments and binds the views before it
 * sets up the view models. resultSingle measures the sheet content once it has a size, and only
 * then starts observing the view model's rating value, which fades between the horizontal tracker
 * and the expanded header. Every call action goes through withCallPermission, which requests
 * CALL_PHONE and runs the action once permissionSubject emits true.
 */
package com.gartara.presentation.ui.services.food.fragments.fooddelivering

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FoodEvents
import app.R
import app.configuration3.ConfigurationViewModel
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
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
import app.request.model.LocationInfo
import app.request.model.AnalyticsMerchant
import app.request.model.VehicleInfo
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.BodaFoodOrderMapDetailView
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem
import com.gartara.presentation.ui.customview.BodaTrackerHorizontalView
import com.gartara.presentation.ui.customview.BodaTrackerVerticalView
import com.gartara.presentation.ui.services.food.fragments.base.FoodBaseBottomSheetFragment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import logging.Logger2

class FoodDeliveringFragment : FoodBaseBottomSheetFragment() {
    companion object {

        /**
         * The order is stored under the class name of Service.Food, and onViewCreated reads it
         * back with the same key, so both places must change together.
         */
        fun newInstance(food: Service.Food): FoodDeliveringFragment {

            val fragment = FoodDeliveringFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable("" + Service.Food::class.java.name, food)
            return fragment
        }
    }

    /**
     * Holds the current permission subscription so a repeated call tap can dispose it first, which
     * stops an earlier pending action from also running.
     */
    private var subscription: Disposable? = null
    /**
     * A BehaviorSubject replays its last value, so after permission has been granted once, each
     * later subscription in withCallPermission receives true right away.
     */
    private val permissionSubject = BehaviorSubject.create<Boolean>()
    private var layoutRes = R.layout.fragment_food_delivering
    override val screenNameForAnalytics: String = ""

    override fun getLayoutId(): Int = layoutRes

    /**
     * Each subscriber gets a new Single that emits the measured content height, and requireView
     * means the view must already exist.
     */
    override val resultSingle: Single<Int> get() = Single.create { measureSheetHeight(it) }

    /**
     * A global layout pass can run before the content has a size, so the listener waits while the
     * height is 0. It removes itself on the first nonzero height, emits it once and starts expand
     * observation. The expanded header is set gone on every pass.
     */
    private fun measureSheetHeight(emitter: SingleEmitter<Int>) {
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_content).viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    requireView().findViewById<RelativeLayout>(R.id.expanded_header).setGone()
                    val height = requireView().findViewById<LinearLayout>(R.id.bottom_sheet_content).height
                    Logger2.appLogWriter.write("calculateBottomSheetHeight $height")

                    if (height != 0) {
                        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_content).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(height)
                        observeExpandedChange()
                    }
                }
            })
    }

    @Inject
    lateinit var foodEvents: FoodEvents

    private var configurationViewModel: ConfigurationViewModel? = null
    private var gartaRaPhone: String? = null
    private var helpPhone: String? = null

    private fun observeExpandedChange() {
        withViewModel {
            observeNonNull(it.rating, ::onExpandedChange)
        }
    }

    /**
     * The arguments null check runs before anything else. Binding needs the created view, and
     * setupViewModel comes last so its observers update views that are already bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val assertMessage = "${this::class.java.simpleName} needs a ${Service.Food::class.java.simpleName} to populate"
        if (arguments == null) {
            throw IOException(assertMessage)
        }
        // The cast throws if the arguments hold no Service.Food under this key.
        val food = arguments?.getParcelable<Parcelable>("" + Service.Food::class.java.name) as Service.Food
        gartaRaPhone = food.gartaRa?.phoneNumber
        bindFood(food)
        bindActions(food)
        setupViewModel()
    }

    /**
     * Disposes any earlier subscription and asks for the permission before subscribing. Because
     * the subject replays, a grant that arrives before the subscribe still runs the action, and a
     * false or missing value runs nothing. The subscription is also added to disposables.
     */
    private fun withCallPermission(action: () -> Unit) {
        subscription?.dispose()
        onRequestCodeResult()
        subscription = permissionSubject
            .defaultIfEmpty(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    action.invoke()
                }
            }
            .addTo(disposables)
    }

    /**
     * Cross-fades the two headers. For value 0.5, the tracker and header alpha are both 0.5 and
     * the top padding is 19 dp. abs(value - 1) equals 1 - value while value stays at or below 1.
     */
    private fun onExpandedChange(value: Float) {
        requireView().findViewById<BodaTrackerHorizontalView>(R.id.tracker_horizontal).alpha = abs(value - 1)
        requireView().findViewById<RelativeLayout>(R.id.expanded_header).alpha = value

        // toInt truncates before the dp conversion, so value 0.3 gives 6.6 + 8 = 14.6, which
        // becomes 14 dp. The padding runs from 8 dp at 0 to 30 dp at 1.
        val padding = (22 * value + 8).toInt().dpToPx(resources.displayMetrics)
        requireView().findViewById<LinearLayout>(R.id.tool_bar_container).setPadding(
            requireView().findViewById<LinearLayout>(R.id.tool_bar_container).paddingStart,
            padding,
            requireView().findViewById<LinearLayout>(R.id.tool_bar_container).paddingEnd,
            requireView().findViewById<LinearLayout>(R.id.tool_bar_container).paddingBottom
        )
        // These are exact float comparisons, so only the end values 1 and 0 hide a view, and every
        // value in between shows both views.
        if (value == 1f) {
            requireView().findViewById<BodaTrackerHorizontalView>(R.id.tracker_horizontal).setInvisible()
        } else if (value == 0f) {
            requireView().findViewById<RelativeLayout>(R.id.expanded_header).setInvisible()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.expanded_header).show()
            requireView().findViewById<BodaTrackerHorizontalView>(R.id.tracker_horizontal).show()
        }
    }

    /**
     * Dialing happens only through the dialog's secondary action, and only while the fragment
     * still has a context.
     */
    private fun showGartaRaCallDialog() {

        showServicesDialog(DialogPreset.CallSupportPreset(getString(R.string.call_number_message, gartaRaPhone), false),
            object : ExtendedTextDialogListener {
                override fun onSecondaryAction() {
                    context?.let {
                        dialPhone(it, gartaRaPhone.orEmpty())
                    }
                }

            })
    }

    /**
     * Does nothing until ConfigurationViewModel has delivered the help phone number to the
     * helpPhone field.
     */
    private fun showHelpCallDialog() {
        helpPhone?.let { phone ->
            showServicesDialog(
                DialogPreset.CallSupportPreset(getString(R.string.call_number_message, phone), true),
                object : ExtendedTextDialogListener {
                    override fun onSecondaryAction() {
                        // user wants to call
                        context?.let {
                            dialPhone(it, phone)
                        }
                    }

                })
        }
    }

    /**
     * The dialog's callback asks for CALL_PHONE again, which sends the user back into the same
     * grant-or-deny flow.
     */
    private fun permissionDenied(permissions: List<String>, needRationale: Boolean) {
        showPermissionDeniedDialog(getString(R.string.permission_denied_title), getString(R.string.call_permission_message)) {
            onRequestCodeResult() }
    }

    /**
     * The vehicle item is bound only when the order has a safeVehicle. Its call callback goes
     * through the permission flow before the courier dialog opens.
     */
    private fun bindFood(food: Service.Food) {

        food.safeVehicle?.let { requireView().findViewById<BodaSafeVehicleItem>(R.id.safe_vehicle_item).bindVehicle(it,
            RideType.BODA) {
            withCallPermission { showGartaRaCallDialog() }
        } }
        requireView().findViewById<BodaTrackerHorizontalView>(R.id.tracker_horizontal).setUIForFood(food)
        requireView().findViewById<BodaTrackerVerticalView>(R.id.tracker_vertical).setUIForFood(food)

    }

    /**
     * A support tap starts the call flow and records an analytics property built from the
     * destination, merchant, order id and, when present, the vehicle info.
     */
    private fun bindActions(food: Service.Food) {
        requireView().findViewById<Button>(R.id.contact_support_button).setThrottledClickListener {
            withCallPermission { showHelpCallDialog() }
            analyticsService.get().setUserProperty(
                foodEvents.trackContactSupport(
                    LocationInfo(food.destination),
                    AnalyticsMerchant(food.origin, food.merchantInfo.name),
                    food.obtainOrderId(),
                    food.gartaRa?.let(::VehicleInfo))

            )
        }

        requireView().findViewById<LinearLayout>(R.id.tool_bar_container).setThrottledClickListener {
            // Tapping the toolbar area reloads the order through the fragment's view model.
            this@FoodDeliveringFragment.refreshViewModel()
        }
    }

    private fun setupViewModel() {
        configurationViewModel = ViewModelProvider(this, viewModelFactory.get()).get(ConfigurationViewModel::class.java)
        // The load is started before the observers are attached, and helpPhone is filled from the
        // LiveData once a value arrives.
        configurationViewModel?.loadHelpPhoneNumber()
        configurationViewModel?.run {
            observeNonNull(helpPhone) { this@FoodDeliveringFragment.helpPhone = it }
            observeNonNull(failureLive, this@FoodDeliveringFragment::handleNormalFailure)
            observeNonNull(progressLive, StartWithToastLauncher(this@FoodDeliveringFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@FoodDeliveringFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@FoodDeliveringFragment))
        }
        withViewModel {
            // Only true turns the shimmer on. False does nothing here, and the shimmer is replaced
            // when foodOrder or failureLive updates the view.
            observeNonNull(it.loadingLive) { bl ->
                if (bl)
                    requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.food_order_map_detail).setUpShimmer(true)
            }
            observeNonNull(it.foodOrder) { food ->
                requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.food_order_map_detail).setUI(food)
            }
            // On failure the map detail view leaves loading to show its content, and the failure's
            // retryAction is attached to its retry button.
            observeNonNull(it.failureLive) { failure ->
                requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.food_order_map_detail).apply {
                    showContent()
                    setOnRetryClick(failure.retryAction)
                }
            }
        }
    }

    /**
     * Requests CALL_PHONE. A grant pushes true into permissionSubject, and a denial goes to
     * permissionDenied.
     */
    override fun onRequestCodeResult() =
        //request permission for CALL_PHONE
        requestAndRun(listOf(Manifest.permission.CALL_PHONE),
            { permissionSubject.onNext(true) },
            ::permissionDenied)

}
