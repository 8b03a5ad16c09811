/*
 * Turns a marker description into a bitmap for the map. The sealed MarkerType hierarchy carries
 * either a layout with text or a drawable id, and createMarkerBitmap picks the drawing path by
 * branch. Text markers inflate a layout, fill its text views, then measure, lay out and draw it
 * onto a bitmap of the measured size. Pin and icon markers stretch a drawable onto a fixed-size
 * bitmap whose size comes from dimension resources. NumberedMarker also has two helpers that paint
 * circles in code onto a 50 by 50 bitmap without using any resources.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.services.MapController.Side
import androidx.appcompat.content.res.AppCompatResources
import app.R.dimen as Dimens
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as LayoutIds

/**
 * Holds only the Context; each call builds a new bitmap, and nothing is cached between calls.
 */
class MarkerBitmapFactory(private val context: Context) {

    /**
     * The bitmap size comes from the small marker dimensions in pixels for the current density,
     * and setBounds stretches the drawable to fill it, so the drawable's own aspect ratio is not
     * kept.
     */
    private fun createSmallMarkerBitmap(drawableResource: Int): Bitmap =
        Bitmap.createBitmap(
            context.resources.getDimensionPixelSize(Dimens.smallMarkerWidth),
            context.resources.getDimensionPixelSize(Dimens.smallMarkerHeight),
            Bitmap.Config.ARGB_8888
        ).apply {
            // -1 means no drawable, leaving the bitmap empty
            if (drawableResource != -1) {
                val drawable = AppCompatResources.getDrawable(context, drawableResource)
                // A null drawable is skipped, which leaves the bitmap transparent, as in the -1
                // case.
                if (drawable != null) {
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(this))
                }
            }
        }

    /**
     * Works like createSmallMarkerBitmap but uses the large marker dimensions; only IconMarkerType
     * reaches it.
     */
    private fun createLargeMarkerBitmap(drawableResource: Int): Bitmap =
        Bitmap.createBitmap(
            context.resources.getDimensionPixelSize(Dimens.largeMarkerWidth),
            context.resources.getDimensionPixelSize(Dimens.largeMarkerHeight),
            Bitmap.Config.ARGB_8888
        ).apply {
            // -1 means no drawable, leaving the bitmap empty
            if (drawableResource != -1) {
                val drawable = AppCompatResources.getDrawable(context, drawableResource)
                if (drawable != null) {
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(this))
                }
            }
        }


    /**
     * LabeledMarkerType is a TextMarkerType, so labeled markers take the first branch and get both
     * text views filled. MarkerType is sealed, so this when needs no else, and a new direct
     * subtype must be given a branch. NumberedMarker goes down the pin path here and yields its
     * drawable, not a numbered circle.
     */
    fun createMarkerBitmap(markerType: MarkerType): Bitmap = when (markerType) {
        is MarkerType.TextMarkerType -> {
            // The layout is inflated with no parent, so the root's XML layout params are not
            // applied and its size comes only from the measure pass below. Each layout used must
            // contain a TextView with id markerText.
            val markerLayout =
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(markerType.layoutRes, null, false)
            // Only the part before the first comma is shown
            markerLayout.findViewById<TextView>(IdRes.markerText).text =
                markerType.text.let {
                    // For example, "Gate 3, Block B" becomes "Gate 3". Text without a comma stays
                    // unchanged, and text that starts with a comma gives an empty label.
                    if (it.contains(',')) it.subSequence(0, it.indexOf(',')) else it
                }

            // Labeled layouts must also hold a markerName TextView; the name is shown as it is,
            // with no comma trimming.
            if (markerType is MarkerType.LabeledMarkerType) {
                markerLayout.findViewById<TextView>(IdRes.markerName).text = markerType.name
            }

            // UNSPECIFIED sets no size limit, so the view reports the size its content wants, and
            // that measured size becomes the bitmap size.
            markerLayout.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED,
            )
            // Layout must run after measure and before draw so that the child views get their
            // positions within the measured bounds.
            markerLayout.layout(
                0,
                0,
                markerLayout.measuredWidth,
                markerLayout.measuredHeight
            )
            markerLayout.buildDrawingCache()

            // Bitmap.createBitmap rejects a zero width or height, so every text layout must
            // measure to a non-empty size.
            Bitmap.createBitmap(
                markerLayout.measuredWidth,
                markerLayout.measuredHeight,
                Bitmap.Config.ARGB_8888
            ).also {
                val canvas = Canvas(it)
                canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
                markerLayout.background?.draw(canvas)
                markerLayout.draw(canvas)
            }
        }
        is MarkerType.PinMarkerType -> createSmallMarkerBitmap(markerType.drawableRes)
        is MarkerType.IconMarkerType -> createLargeMarkerBitmap(markerType.drawableRes)
    }

    /**
     * The private constructor keeps every marker kind nested here. Each kind fills only the fields
     * its drawing path reads: text kinds pass -1 for drawableRes, and drawable kinds pass an empty
     * text and -1 for layoutRes.
     */
    sealed class MarkerType private constructor(open val text: String, @LayoutRes open val layoutRes: Int, @DrawableRes open val drawableRes: Int) {

        sealed class TextMarkerType(override val text: String, @LayoutRes override val layoutRes: Int)  : MarkerType(text, layoutRes, -1)
        /**
         * The Side value only picks the right or left layout; it is not stored.
         */
        class PickUpMarker(override val text: String, pickUpOrientation: Side) : TextMarkerType(
            text,
            when(pickUpOrientation) {
                Side.RIGHT -> LayoutIds.pickupmarkerright
                Side.LEFT -> LayoutIds.pickupmarkerleft
            }
        )

        class DropOffMarker(override val text: String, dropOffOrientation: Side) : TextMarkerType(
            text,
            when(dropOffOrientation) {
                Side.RIGHT -> LayoutIds.dropoffmarkerright
                Side.LEFT -> LayoutIds.dropoffmarkerleft
            }
        )
        /**
         * The start and end labels each have one fixed layout and no orientation.
         */
        class StartLabel(override val text:String): TextMarkerType(text, LayoutIds.startlabel)
        class EndLabel( override val text:String): TextMarkerType(text, LayoutIds.endlabel)

        /**
         * Each object below is a singleton, so a marker kind has one shared instance.
         */
        sealed class PinMarkerType(@DrawableRes override val drawableRes: Int) : MarkerType("", -1, drawableRes)

        object PlainIconMarker : PinMarkerType(DrawableIds.plainIconMarker)
        object BodaIconMarker : PinMarkerType(DrawableIds.bodaIconMarker)
        object CarIconMarker : PinMarkerType(DrawableIds.carIconMarker)
        /**
         * Both pin markers use the same drawable, so their bitmaps look the same and they differ
         * only as types.
         */
        object PickUpPinMarker : PinMarkerType(DrawableIds.pinMarker)
        object DropOffPinMarker : PinMarkerType(DrawableIds.pinMarker)

        /**
         * The two helpers draw in code and do not use the numberedMarker drawable that
         * createMarkerBitmap would draw.
         */
        object NumberedMarker : PinMarkerType(DrawableIds.numberedMarker) {
            fun createDotBitmap(): Bitmap {
                // These sizes are raw pixels, not scaled for density: a 50 px square with its
                // center at 25,25 and an outer radius of 25, so the circle touches all four edges.
                val size = 50
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val radius = 25f
                val locationX = 25f
                val locationY = 25f

                val outerCirclePaint = Paint().apply { color = Color.parseColor("#FFFFFF") }
                canvas.drawCircle(locationX, locationY, radius, outerCirclePaint)

                val innerCirclePaint = Paint().apply { color = Color.parseColor("#FF8800") }
                // An inner radius of 25 - 5 = 20 leaves a 5 px ring of the first color around the
                // second.
                canvas.drawCircle(locationX, locationY, radius - 5, innerCirclePaint)

                return bitmap
            }

            fun createNumberedBitmap(number: Int): Bitmap {
                val text = number.toString()
                val paint = Paint().apply {
                    color = Color.WHITE
                    // Text size is 24 raw pixels, with no scaling for density or font settings.
                    textSize = 24f
                    textAlign = Paint.Align.CENTER
                }

                val size = 50
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                val radius = 25f
                val locationX = 25f
                val locationY = 25f

                val outerCirclePaint = Paint().apply { color = Color.parseColor("#FFFFFF") }
                canvas.drawCircle(locationX, locationY, radius, outerCirclePaint)

                val innerCirclePaint = Paint().apply { color = Color.parseColor("#FF8800") }
                canvas.drawCircle(locationX, locationY, radius - 5, innerCirclePaint)

                // CENTER alignment centers the text on x = 25. The y value is the baseline, so 25
                // + 10 = 35 puts the baseline 10 px below the center, which lifts the digits
                // toward the middle of the circle.
                canvas.drawText(text, locationX, locationY + 10, paint)

                return bitmap
            }
        }

        object WhiteDotMarker : PinMarkerType(DrawableIds.whiteDotMarker)
        object GrayDotMarker : PinMarkerType(DrawableIds.grayDotMarker)
        object BlueDotMarker : PinMarkerType(DrawableIds.blueDotMarker)
        object GreenDotMarker : PinMarkerType(DrawableIds.greenDotMarker)
        object RedDotMarker : PinMarkerType(DrawableIds.redDotMarker)
        object OrangeDotMarker : PinMarkerType(DrawableIds.orangeDotMarker)

        /**
         * Adds a name shown in the markerName view, so its layouts must carry both text views.
         */
        sealed class LabeledMarkerType(override val text: String, open val name: String, @LayoutRes override val layoutRes: Int) : TextMarkerType(text, layoutRes)
        class PickUpLabeledMarker(override val text: String, override val name: String, pickUpOrientation: Side) : LabeledMarkerType(
            text,
            name,
            when(pickUpOrientation) {
                Side.RIGHT -> LayoutIds.pickuplabeledmarkerright
                Side.LEFT -> LayoutIds.pickuplabeledmarkerleft
            }
        )
        class DropOffLabeledMarker(override val text: String, override val name: String, dropOffOrientation: Side) : LabeledMarkerType(
            text,
            name,
            when(dropOffOrientation) {
                Side.RIGHT -> LayoutIds.dropofflabeledmarkerright
                Side.LEFT -> LayoutIds.dropofflabeledmarkerleft
            }
        )
        object SelectedMarker : PinMarkerType(DrawableIds.selectedMarker)
        /**
         * These markers are drawn at the large size, unlike PinMarkerType; WarningMarker is the
         * only kind here.
         */
        sealed class IconMarkerType(@DrawableRes override val drawableRes: Int) : MarkerType("", -1, drawableRes)
        object WarningMarker : IconMarkerType(DrawableIds.warningMarker)

        companion object {
            // Maps a ride type to its icon marker. As an expression, this when must cover every
            // RideType value, so a new value needs a branch here.
            fun forRideType(rideType: RideType) = when(rideType) {
                RideType.BODA -> BodaIconMarker
                RideType.CAR -> CarIconMarker
            }
        }
    }
}
