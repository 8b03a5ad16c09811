/*
 * Shows a single vehicle card that holds both a motorbike item and a car item, and makes visible
 * only the one that matches the ride type. It binds the vehicle into that item, then hands the
 * caller a callback through which a rating can arrive. When that callback is called, the rating is
 * formatted and pushed into the item for the same ride type. The compact flag comes from XML
 * attributes at construction and is passed, inverted, as the last argument of both bind calls.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.R
import app.helpers.setGone
import app.helpers.show
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.SafeVehicle
import java.math.BigDecimal
import java.math.RoundingMode

class BodaSafeVehicleItem(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Set once from XML in readAttributes and never changed afterwards; it is false when the
     * attribute is absent or the view is built without attrs.
     */
    private var compact = false

    init {
        inflate(context, R.layout.fragment_boda_safe_vehicle, this)
        // attrs is null when the view is created from code, so compact keeps its default of false.
        attrs?.let { readAttributes(it, context) }
    }

    private fun readAttributes(attrs: AttributeSet, context: Context) {
        val typedAttributeSet =
            context.obtainStyledAttributes(attrs, R.styleable.BodaSafeVehicleItem)
        compact = typedAttributeSet.getBoolean(R.styleable.BodaSafeVehicleItem_compact, false)
        // The TypedArray must not be used after recycle, so compact is copied out first.
        typedAttributeSet.recycle()
    }

    private fun updateRating(rideType: RideType, rating: Double?) {
        // A null rating becomes an empty string, and setRating is still called with it.
        val formattedRating = rating?.let {
            // CEILING rounds up to one decimal, so 4.21 shows as "4.3". BigDecimal.valueOf uses
            // the shortest decimal form of the Double, so 4.2 stays "4.2".
            BigDecimal.valueOf(rating).setScale(1, RoundingMode.CEILING).toPlainString()
        } ?: ""
        // Only BODA and CAR have an item to receive the rating, so any other ride type drops it.
        when (rideType) {
            RideType.BODA -> {
                findViewById<BodaGartaRaItem>(R.id.boda_motor).setRating(formattedRating)
            }
            RideType.CAR -> {
                findViewById<BodaCarItem>(R.id.boda_car).setRating(formattedRating)
            }
            else -> {
            }
        }
    }

    /**
     * The default getVehicleRating never calls its callback, so no rating is set. A
     * caller-supplied one may call it at once or later, and each call updates the rating.
     */
    fun bindVehicle(
        vehicle: SafeVehicle,
        rideType: RideType,
        getVehicleRating: ((Double?) -> Unit) -> Unit = {},
        onSelected: () -> Unit
    ) {
        // Other ride types change neither item's visibility nor its binding, so the card keeps
        // whatever it showed before.
        when (rideType) {
            RideType.BODA -> {
                findViewById<BodaGartaRaItem>(R.id.boda_motor).show()
                findViewById<BodaCarItem>(R.id.boda_car).setGone()
                // The motorbike layout is shown even if the vehicle is not a GartaRa. It just
                // stays unbound.
                if (vehicle is GartaRa) {
                    findViewById<BodaGartaRaItem>(R.id.boda_motor)
                        .bind(
                            vehicle,
                            onSelected, !compact
                        )
                }
            }
            RideType.CAR -> {
                findViewById<BodaGartaRaItem>(R.id.boda_motor).setGone()
                findViewById<BodaCarItem>(R.id.boda_car).show()
                // As with the motorbike, the car item becomes visible even when the vehicle is not
                // a SafeCar, and it is then left unbound.
                if (vehicle is SafeCar)
                    findViewById<BodaCarItem>(R.id.boda_car).bindCar(
                        vehicle,
                        onSelected, !compact
                    )
            }
            else -> {
            }
        }

        // This runs after the binding, so the rating lands in an item that is already visible.
        // rideType is captured from this call, so a rating that arrives late goes to that type's
        // item.
        getVehicleRating {
            updateRating(
                rating = it,
                rideType = rideType
            )
        }
    }
}
