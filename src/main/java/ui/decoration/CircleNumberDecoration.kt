/*
 * Draws an outlined circle with a number to the left of each visible RecyclerView child, and fills
 * the list background with one color. getItemOffsets shifts every item right to leave room for the
 * circle. onDraw paints each circle and the child's 1-based adapter position centered inside it.
 * Two paints are built once from the stroke color and reused for every child.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.R

@Suppress("CanBeParameter")
class CircleNumberDecoration(
    private val context: Context,
    private val backgroundColor: Int,
    private val strokeColor: Int,
    private val strokeWidth: Float = 4f,
    private val radius: Float =
        context.resources.getDimensionPixelSize(R.dimen.number_circle_radius).toFloat()
) : RecyclerView.ItemDecoration() {

    /**
     * Both paints use strokeColor, so the circle outline and its number always share one color.
     */
    private val circlePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = strokeColor
        strokeWidth = this@CircleNumberDecoration.strokeWidth
    }
    private val textPaint = Paint().apply {
        typeface = ResourcesCompat.getFont(context, R.font.number_typeface)
        color = strokeColor
        textAlign = Paint.Align.CENTER
        textSize = context.resources.getDimension(R.dimen.number_text_size)
    }

    /**
     * The left offset is set on outRect, reserving 48 plus the circle diameter for each item.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Make room on the left for the numbered circle
        outRect.set(
            48 + (2 * radius).toInt(),
            0,
            0,
            0
        )
    }

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        // The fill covers the whole canvas and is drawn before the circles, so it sits under every
        // item.
        canvas.drawColor(backgroundColor)
        for (position in 0 until view.childCount) {
            val child = view.getChildAt(position)
            // The center sits one stroke width right of the radius, so radius 20 and stroke 4 give
            // x 24. cy is the child's vertical midpoint, so top 100 and bottom 200 give 150.
            val cx = radius + strokeWidth
            val cy = (child.bottom + child.top) / 2f

            canvas.drawCircle(
                cx,
                cy,
                radius,
                circlePaint
            )

            // Numbers follow the child's adapter position, starting at 1.
            val number = (view.getChildAdapterPosition(child) + 1).toString()
            val bounds = Rect()
            textPaint.getTextBounds(number, 0, number.length, bounds)
            // Center the text vertically on the circle
            canvas.drawText(number, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }
}
