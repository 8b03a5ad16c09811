/*
 * Renders one row of a business request list. bindRequest turns a request, its order type and the
 * pricing mappings into a timestamp, a vehicle icon and a subtitle, then hands off by filter. The
 * pending, approved and rejected filters go to bindApprovalState, which shows vehicle and state
 * icons, and the staff filter goes to bindStaffRequest, which shows the requester's avatar and
 * name. Both bind methods set the visibility of the subtitle, state icon, vehicle icon and avatar,
 * so binding one layout after the other leaves none of the first layout's toggled views showing.
 * Child views come from findCachedView, which keeps each found view in cachedViews.
 */
package com.gartara.presentation.ui.customview.business_trip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import businesstrip.BusinessRequestUi
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.business_trip.BusinessRequestState
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import resources.DrawableLoader
import app.helpers.formatTimestampBullet
import app.helpers.loadImage
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.show
import businesstrip3.BusinessRequestFilter
import app.R.color as ColorRes
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes

class ItemBusinessRequest(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val cachedViews = mutableMapOf<Int, View>()

    init {
        inflate(context, ResourceIds.itemBusinessRequest, this)
        attrs?.let { setStyle(it) }
    }

    fun setStyle(attrs: AttributeSet) {}


    fun setClickListener(callback: () -> Unit) {
        findCachedView<CircularRevealCardView>(IdRes.requestCard)
            .setOnClickListener { callback.invoke() }
    }

    fun bindRequest(
        type: BusinessRequestFilter,
        request: BusinessRequestUi,
        orderType: OrderType,
        vehicleMappingList: List<NormeDorVehicleMapping>,
    ) {
        val tierType = request.tierType
        // Formatted before the branch because both layouts show it.
        val timestamp = request.createdAt.formatTimestampBullet(resources)

        // Image and name are only used by the staff branch; the approval branch ignores them.
        val image = request.requesterImage
        val name = request.requesterName
        // Looked up with the order's own service type, but its text only reaches the screen for
        // RIDE orders, since SEND and FOOD use a fixed label.
        val vehicleTypeMapping =
            vehicleMappingList.getTierMapping(tierType.rideType.vehicleType, tierType.vehicleSubtype,
                orderType.serviceType)

        // There is no else branch, so this when must cover every RideType; a new ride type will
        // not compile until it gets a title here.
        val vehicleTypeTitle = when (tierType.rideType) {
            RideType.BODA -> {
                resources.getString(StringRes.vehicleBoda)
            }

            RideType.CAR -> {
                resources.getString(StringRes.vehicleCar)
            }
        }

        // Picks the row icon and subtitle. For RIDE, BIKE_EV gets the electric bike icon and the
        // mapping text alone, while every other tier gets the bike or car icon and "title •
        // mapping"; for a CAR_XL tier whose mapping text is M, that reads as the car title, a
        // bullet, then M. SEND and FOOD ignore the tier and show the delivery icon with the
        // delivery label.
        val (iconRes, subtitle) = when (orderType.serviceType) {
            KnownServiceTypes.RIDE -> {
                when (tierType) {
                    TierType.BIKE_STANDARD -> {
                        DrawableIds.bikeIcon to "$vehicleTypeTitle • $vehicleTypeMapping"
                    }

                    TierType.BIKE_EV -> {
                        DrawableIds.electricBikeIcon to vehicleTypeMapping
                    }

                    TierType.BIKE_PREMIUM -> {
                        DrawableIds.bikeIcon to "$vehicleTypeTitle • $vehicleTypeMapping"
                    }

                    TierType.CAR_STANDARD -> {
                        DrawableIds.carIcon to "$vehicleTypeTitle • $vehicleTypeMapping"
                    }

                    TierType.CAR_XL -> {
                        DrawableIds.carIcon to "$vehicleTypeTitle • $vehicleTypeMapping"
                    }

                    TierType.CAR_COMFORT -> {
                        DrawableIds.carIcon to "$vehicleTypeTitle • $vehicleTypeMapping"
                    }
                }
            }

            KnownServiceTypes.SEND -> {
                DrawableIds.deliveryIcon to context.getString(StringRes.deliveryLabel)
            }

            KnownServiceTypes.FOOD -> {
                DrawableIds.deliveryIcon to context.getString(StringRes.deliveryLabel)
            }
        }

        when (type) {
            BusinessRequestFilter.PENDING_REQUEST,
            BusinessRequestFilter.APPROVED_REQUEST,
            BusinessRequestFilter.REJECTED_REQUEST -> {
                // type.state gives the BusinessRequestState whose badge is drawn.
                bindApprovalState(subtitle, timestamp, iconRes, type.state)
            }

            BusinessRequestFilter.STAFF_REQUESTS -> {
                bindStaffRequest(image, name, subtitle, timestamp)
            }
        }
    }

    fun bindApprovalState(
        subtitle: String,
        timestamp: String,
        vehicleIconRes: Int,
        type: BusinessRequestState,
    ) {
        // Only REJECTED and APPROVED have a badge. PENDING and CANCELLED give null, which hides
        // the state icon instead of leaving an earlier image showing.
        val stateIconRes = when (type) {
            BusinessRequestState.REJECTED -> {
                DrawableIds.rejectedIcon
            }

            BusinessRequestState.APPROVED -> {
                DrawableIds.approvedIcon
            }

            BusinessRequestState.PENDING,
            BusinessRequestState.CANCELLED -> {
                null
            }
        }

        if (stateIconRes == null) {
            findCachedView<ShapeableImageView>(IdRes.requestStateIcon).setGone()
        } else {
            findCachedView<ShapeableImageView>(IdRes.requestStateIcon).show()
            findCachedView<ShapeableImageView>(IdRes.requestStateIcon).setImageDrawable(
                DrawableLoader.getDrawable(context, stateIconRes))
        }
        // In this layout the vehicle description takes the title slot, in the state title color,
        // and the subtitle line is removed.
        findCachedView<MaterialTextView>(IdRes.requestTitle).text =
            subtitle
        findCachedView<MaterialTextView>(IdRes.requestTitle).setTextColor(
            ContextCompat.getColor(
                context, ColorRes.stateTitleColor))
        findCachedView<MaterialTextView>(IdRes.requestSubtitle).setGone()
        findCachedView<MaterialTextView>(IdRes.requestTime).text = timestamp
        // The avatar is hidden and the vehicle icon shown, the reverse of what bindStaffRequest
        // does.
        findCachedView<ShapeableImageView>(IdRes.requesterAvatar).setInvisible()
        findCachedView<ShapeableImageView>(IdRes.requestVehicleIcon).show()
        findCachedView<ShapeableImageView>(IdRes.requestVehicleIcon).setImageDrawable(
            DrawableLoader.getDrawable(context, vehicleIconRes))
    }

    /**
     * The requester's name takes the title slot in the staff name color, and the vehicle text
     * moves down to the subtitle line.
     */
    fun bindStaffRequest(image: String, name: String, subtitle: String, timestamp: String) {
        findCachedView<MaterialTextView>(IdRes.requestTitle).text = name
        findCachedView<MaterialTextView>(IdRes.requestTitle).setTextColor(
            ContextCompat.getColor(
                context, ColorRes.staffNameColor))
        findCachedView<MaterialTextView>(IdRes.requestSubtitle).show()
        findCachedView<MaterialTextView>(IdRes.requestSubtitle).text = subtitle
        findCachedView<MaterialTextView>(IdRes.requestTime).text = timestamp
        findCachedView<ShapeableImageView>(IdRes.requestStateIcon).setGone()
        findCachedView<ShapeableImageView>(IdRes.requestVehicleIcon).setInvisible()
        findCachedView<ShapeableImageView>(IdRes.requesterAvatar).show()
        findCachedView<ShapeableImageView>(IdRes.requesterAvatar).loadImage(image,
            placeholder = DrawableIds.avatarPlaceholder, isCircular = true)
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
