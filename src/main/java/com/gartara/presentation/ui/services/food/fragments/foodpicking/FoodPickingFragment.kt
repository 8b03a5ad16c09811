/*
 * Shows a food order in a bottom sheet, built from the Service.Food passed in through
 * newInstance's arguments. onViewCreated reads that order, binds the two tracker views, the
 * safe-vehicle item and the click actions, then sets up a HelpViewModel for the support number and
 * order updates. resultSingle reports the sheet's measured height and then starts following an
 * offset that crossfades the horizontal tracker with its shimmer. Both call actions first go
 * through the CALL_PHONE permission flow, where a grant pushes true into callPermissionSubject and
 * the current subscription opens the matching call dialog.
 */
package com.gartara.presentation.ui.services.food.fragments.foodpicking

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.BodaFoodOrderMapDetailView
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem
import com.gartara.presentation.ui.customview.BodaTrackerHorizontalView
import com.gartara.presentation.ui.customview.BodaTrackerVerticalView
import com.gartara.presentation.ui.services.food.fragments.base.FoodBaseBottomSheetFragment
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.request.model.LocationInfo
import app.request.model.AnalyticsMerchant
import app.request.model.VehicleInfo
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
import app.help3.HelpViewModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import logging.Logger2
import app.R
import app.analytics3.FoodEvents as FoodEventsFactory

class FoodPickingFragment : FoodBaseBottomSheetFragment() {

    companion object {
        /**
         * The order is stored under the fully qualified class name of Service.Food, the same key
         * onViewCreated reads back, so both places must change together.
         */
        fun newInstance(food: Service.Food): FoodPickingFragment {
            return FoodPickingFragment().also {
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putParcelable("${Service.Food::class.java.name}", food)
            }
        }
    }

    @Inject
    lateinit var trackingEventFactory: FoodEventsFactory
    private var viewModel: HelpViewModel? = null
    /**
     * Support number delivered by the view model's helpPhone; it stays null until that loads, and
     * showContactCallDialog does nothing meanwhile.
     */
    private var contactPhone: String? = null
    /**
     * Taken from the order's gartaRa in onViewCreated; null when the order has none.
     */
    private var gartaRaPhoneNumber: String? = null
    // Emits true once the call permission has been granted
    private val callPermissionSubject = BehaviorSubject.create<Boolean>()
    /**
     * The one live permission subscription; each new request disposes the previous one so earlier
     * taps' actions are not run again.
     */
    private var disposable: Disposable? = null

    private val screenName: String
        get() = ""

    override fun getLayoutId(): Int =
        R.layout.info_food_picking

    override val resultSingle: Single<Int>
        get() {
            // Nothing is measured until someone subscribes; the height is emitted once, on the
            // first layout pass that gives the sheet a nonzero height.
            return Single.create(SingleOnSubscribe<Int> { emitBottomSheetHeight(it) })
        }

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    override fun onRequestCodeResult() {
        // On a grant the subject receives true; on denial permissionDenied shows a dialog whose
        // action calls this method again, so the user can retry.
        requestAndRun(listOf("android.permission.CALL_PHONE"), { callPermissionSubject.onNext(true) }, this::permissionDenied)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val error = "${javaClass.simpleName} needs a ${Service.Food::class.java.simpleName} to populate"
        // A missing arguments bundle fails here with a message naming the expected type; a bundle
        // without the order fails at the cast on the next line instead.
        if (arguments == null) throw IOException(error)
        val food = arguments?.getParcelable<Parcelable>("${Service.Food::class.java.name}") as Service.Food
        // Cached here so the GartaRa call dialog can use the number later without holding the
        // order.
        gartaRaPhoneNumber = food.gartaRa?.phoneNumber
        bindFoodDetails(food)
        bindFoodActions(food)
        setupViewModel()
    }

    private fun emitBottomSheetHeight(emitter: SingleEmitter<Int>) {
        val viewTreeObserver = requireView().findViewById<LinearLayout>(R.id.bottomSheetLayout).viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This runs on every layout pass until the listener is removed, so the horizontal
                // shimmer stays gone from the first pass on.
                requireView().findViewById<RelativeLayout>(R.id.shimmerHorizontalTracker).setGone()
                val height = requireView().findViewById<LinearLayout>(R.id.bottomSheetLayout).height
                Logger2.write("calculateBottomSheetHeight $height")
                // The height is only known once the layout has been measured
                if (height != 0) {
                    // Removing the listener before emitting keeps the Single from being signalled
                    // again and starts expansion tracking only once.
                    requireView().findViewById<LinearLayout>(R.id.bottomSheetLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(height)
                    observeBottomSheetExpansion()
                }
            }
        })
    }

    private fun subscribePermissionGranted(onGranted: () -> Unit) {
        disposable?.dispose()
        // The request comes before subscribing; because the subject is a BehaviorSubject, a grant
        // delivered during the request is still replayed to the subscriber below, and after any
        // grant each later subscription receives the cached true at once.
        onRequestCodeResult()
        disposable = callPermissionSubject.defaultIfEmpty(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (it) onGranted.invoke() }
                .addTo(disposables)
    }

    private fun observeBottomSheetExpansion() {
        withViewModel {
            // onExpandedChange treats the observed value as an offset from 0 to 1.
            observeNonNull(it.rating) { offset -> onExpandedChange(offset) }
        }
    }

    private fun onExpandedChange(f : Float){
        // For f in 0..1 the horizontal tracker fades out as the shimmer fades in; for example, f =
        // 0.25 gives tracker alpha 0.75 and shimmer alpha 0.25.
        requireView().findViewById<BodaTrackerHorizontalView>(R.id.trackerHorizontalView).alpha = abs(f - 1)
        requireView().findViewById<RelativeLayout>(R.id.shimmerHorizontalTracker).alpha = f
        // Top padding grows linearly from 8 dp at f = 0 to 30 dp at f = 1; f = 0.5 gives 22 * 0.5
        // + 8 = 19 dp before conversion to pixels.
        val paddingTop = (22 * f + 8).toInt().dpToPx(resources.displayMetrics)
        val detailsLayout = requireView().findViewById<LinearLayout>(R.id.detailsLayout)
        detailsLayout.setPadding(detailsLayout.paddingStart, paddingTop, detailsLayout.paddingEnd,
                detailsLayout.paddingBottom)
        // At either end the fully transparent view is made invisible, not gone, so it keeps its
        // space; in between both are shown so the crossfade can be seen.
        if (f == 1f) {
            requireView().findViewById<BodaTrackerHorizontalView>(R.id.trackerHorizontalView).setInvisible()
        } else if (f == 0f) {
            requireView().findViewById<RelativeLayout>(R.id.shimmerHorizontalTracker).setInvisible()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.shimmerHorizontalTracker).show()
            requireView().findViewById<BodaTrackerHorizontalView>(R.id.trackerHorizontalView).show()
        }
    }

    private fun showGartaRaCallDialog() {
        // The dialog text uses the stored GartaRa number; dialling happens only on the dialog's
        // secondary action.
        showServicesDialog(DialogPreset.CallSupportPreset(getString(R.string.call_gartara, gartaRaPhoneNumber), false, null), object : ExtendedTextDialogListener {
            override fun onSecondaryAction() {
                // If the GartaRa number is null, an empty string is dialled.
                context?.let { dialPhone(it, gartaRaPhoneNumber ?: "") }
            }
        })
    }

    private fun showContactCallDialog() {
        contactPhone?.let { phone ->
            showServicesDialog(DialogPreset.CallSupportPreset(getString(R.string.call_gartara, phone), true, null), object : ExtendedTextDialogListener {
                override fun onSecondaryAction() {
                    context?.let { dialPhone(it, phone) }
                }
            })
        }
    }

    private fun permissionDenied(list: List<String>, isPermanentlyDenied: Boolean) {
        // The denied permissions and the permanent-denial flag are not used here; the dialog's
        // action re-requests through onRequestCodeResult.
        showPermissionDeniedDialog(getString(R.string.permission_required), getString(R.string.call_permission_for_gartara)) {
            onRequestCodeResult()
        }
    }

    private fun bindFoodActions(food: Service.Food) {
        requireView().findViewById<Button>(R.id.contactSupportButton).setThrottledClickListener {
            // The dialog opens only after the permission is granted, while the analytics property
            // below is set on every tap.
            subscribePermissionGranted { showContactCallDialog() }
            // VehicleInfo is built only when the order has a gartaRa; otherwise null is passed.
            analyticsService.get().setUserProperty(trackingEventFactory.trackContactSupport(LocationInfo(food.destination), AnalyticsMerchant(food.origin, food.merchantInfo.name), food.obtainOrderId(), food.gartaRa?.let(::VehicleInfo)))
        }

        requireView().findViewById<LinearLayout>(R.id.detailsLayout).setThrottledClickListener {
            // Tapping the details area calls refreshViewModel, with the same click throttling as
            // the support button.
            refreshViewModel()
        }
    }

    private fun bindFoodDetails(food: Service.Food) {
        // The vehicle item is bound only when the order has a safe vehicle; selecting it goes
        // through the same permission gate before the GartaRa call dialog.
        food.safeVehicle?.let { requireView().findViewById<BodaSafeVehicleItem>(R.id.bodaSafeVehicleItem).bindVehicle(it, RideType.BODA, onSelected = {
            subscribePermissionGranted { showGartaRaCallDialog() }
        }) }

        requireView().findViewById<BodaTrackerHorizontalView>(R.id.trackerHorizontalView).setUIForFood(food)
        requireView().findViewById<BodaTrackerVerticalView>(R.id.trackerVerticalView).setUIForFood(food)
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the model outlives configuration changes but not the
        // fragment's removal.
        val baseViewModel = ViewModelProvider(this, viewModelFactory.get()).get(HelpViewModel::class.java)
        viewModel = baseViewModel
        // Loading starts here, and the number it yields is kept in contactPhone for the support
        // dialog.
        baseViewModel.loadHelpPhone()
        observeNonNull(baseViewModel.helpPhone) { contactPhone = it }
        // Failures, progress, session expiry and houston events are handed to the shared helpers.
        observeNonNull(baseViewModel.failureLive, this::handleNormalFailure)
        observeNonNull(baseViewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(baseViewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(baseViewModel.houstonLive, StartActivityOnEvent(this))

        withViewModel {
            observeNonNull(it.loadingLive) { loading ->
                if (loading) {
                    requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.bodaFoodOrderMapDetailView).setUpShimmer(true)
                }
            }
            observeNonNull(it.foodOrder) { order ->
                requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.bodaFoodOrderMapDetailView).setUI(order)
            }
            // On failure the detail view shows its content and gets the failure's retry action for
            // its retry control.
            observeNonNull(it.failureLive) { failure ->
                requireView().findViewById<BodaFoodOrderMapDetailView>(R.id.bodaFoodOrderMapDetailView).apply {
                    showContent()
                    setOnRetryClick(failure.retryAction)
                }
            }
        }
    }
}
