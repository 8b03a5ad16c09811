/*
 * Shows one approval request as a card. The layout is inflated in init, then callers fill its
 * texts through setTitleAndSubtitle, bindRequestDate or bindTierVehicle and attach a tap handler
 * with setClickListener. Every child view is reached through findCachedView, which keeps found
 * views in cachedViews so repeated binds skip the tree search. bindRequestDate and bindTierVehicle
 * both write approvalLabel and approvalInfo, so whichever runs last decides those two texts.
 */
package com.gartara.presentation.ui.customview.business_trip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.domain.entity.ride.TierType
import app.helpers.formatTime
import app.helpers.show
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import java.util.Date

class ItemBusinessApprovalRequest(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Keyed by view id and filled lazily by findCachedView; nothing here ever clears it.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    init {
        // Runs before any bind call, so every id that findCachedView asks for is already among
        // this view's children.
        inflate(context, ResourceIds.itemBusinessApprovalRequest, this)
        attrs?.let { setStyle(it) }
    }

    fun setStyle(attrs : AttributeSet) {}


    fun setTitleAndSubtitle(title: String, subtitle: String) {
        findCachedView<MaterialTextView>(IdRes.approvalTitle).text = title
        findCachedView<MaterialTextView>(IdRes.approvalSubtitle).text = subtitle
    }

    fun bindRequestDate(title: String, subtitle: String, createdAt: Date) {
        val time = createdAt.formatTime(resources)
        findCachedView<MaterialTextView>(IdRes.approvalInfo).text = time
        findCachedView<MaterialTextView>(IdRes.approvalLabel).text = context.getString(
            StringRes.deliveryLabel)
        findCachedView<CircularRevealLinearLayout>(IdRes.approvalDetailsLayout).show()
        findCachedView<MaterialTextView>(IdRes.approvalDetailTitle).text = title
        findCachedView<MaterialTextView>(IdRes.approvalDetailSubtitle).text = subtitle
    }

    fun bindTierVehicle(tierType: TierType, pricingList: List<NormeDorVehicleMapping>) {
        // The service type is fixed to RIDE here whatever the order was, so the info text always
        // comes from the ride pricing entries.
        val tierMapping =
            pricingList.getTierMapping(tierType.rideType.vehicleType, tierType.vehicleSubtype,
                KnownServiceTypes.RIDE)

        findCachedView<MaterialTextView>(IdRes.approvalLabel).text = tierType.rideType.safeVehicleName
        findCachedView<MaterialTextView>(IdRes.approvalInfo).text = tierMapping
    }

    fun setClickListener(callback: () -> Unit) {
        // Setting a listener replaces any earlier one, so only the latest callback runs on a tap.
        findCachedView<CircularRevealCardView>(IdRes.approvalCard).setOnClickListener { callback.invoke() }
    }

    // Looks a child view up once and keeps it by id for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(viewId: Int): T {
        // A found view is stored, but a missing id is not, so that id is searched again on every
        // call.
        return (cachedViews[viewId] ?: findViewById<View>(viewId)?.also {
            cachedViews[viewId] = it
        }) as T
    }
}
