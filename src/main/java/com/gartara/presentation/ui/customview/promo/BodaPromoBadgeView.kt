/*
 * Draws a green badge that is clipped to a notched shape, with a tag icon on the left and optional
 * promo text scaled into the space to the icon's right. The paints are built once in init. Each
 * onDraw rebuilds the path, loads the icon and measures the text. setPromo stores the text and
 * invalidates, which triggers a redraw.
 */
package com.gartara.presentation.ui.customview.promo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.R
import common.design.ui.extensions.setDrawableBounds

class BodaPromoBadgeView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private var promoText: String? = null
    private val backgroundPaint: Paint
    private val textPaint: Paint

    init {
        backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gartaraGreen)
        }
        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = resources.getDimension(R.dimen.virtual_wallet_interest_badge_body_text_size)
            typeface = ResourcesCompat.getFont(context, R.font.asap_bold)
        }
    }

    // Rectangle with a notch cut into the middle of its right edge
    private fun createBadgePath(w: Float, h: Float) = Path().apply {
        moveTo(0f, 0f)
        lineTo(0f, w)
        lineTo(h, w)
        lineTo(h * 0.88f, w * 0.5f)
        lineTo(h, 0f)
        close()
    }

    /**
     * The bounds run from x=12 to x, and from 25% to 75% of the height w. For a height of 40, that
     * gives left 12, top 10, right 32 and bottom 30.
     */
    private fun drawBadgeIcon(icon: Drawable?, canvas: Canvas, w: Float, x: Double) {
        icon?.setDrawableBounds(
            12f,
            w * 0.25,
            x,
            w * 0.75
        )
        icon?.draw(canvas)
    }

    // Scales the text size so that the text fills the given width
    private fun fitTextSize(paint: Paint, width: Float, text: String) {
        paint.textSize = COMFORTABLE_PAINT_TEXT_SIZE

        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)

        val ratio = width / (textBounds.width() + RIGHT_PADDING)

        paint.textSize = COMFORTABLE_PAINT_TEXT_SIZE * ratio
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The save and restore calls confine the clip to the background fill, so the icon and text
        // drawn afterwards are not clipped.
        canvas.save()

        val w = width.toFloat()
        val h = height.toFloat()
        // The height is passed first, so inside createBadgePath w is the height and h is the
        // width. For a 200x40 view, the notch point is (176, 20).
        val path = createBadgePath(h, w)

        canvas.clipPath(path)
        canvas.drawRect(RectF(0f, 0f, w, h), backgroundPaint)
        canvas.restore()

        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_tag)
        // Right edge of the icon, which is as wide as it is tall
        val x = (h * 0.75 - h * 0.25 + 12f)

        if (canvas != null) {
            drawBadgeIcon(drawable, canvas, h, x)
        }

        promoText?.let { titleLabel ->
            val textBounds = Rect()
            // For a 200x40 view, the available width is 176 - 24 - 32 = 120.
            val availableWidth = (w * 0.88f - RIGHT_PADDING - x).toFloat()
            fitTextSize(textPaint, availableWidth, titleLabel)
            textPaint.getTextBounds(titleLabel, 0, titleLabel.length, textBounds)
            // The text is centred horizontally across the whole view, and its baseline sits half
            // the text height below the vertical middle.
            canvas.drawText(titleLabel, (width - textBounds.width()) / 2f, h /2 + textBounds.height() / 2, textPaint)
        }
    }

    /**
     * A null value skips the text, while the badge and icon are still drawn.
     */
    fun setPromo(text: String?) {
        promoText = text
        invalidate()
    }

    fun setPromo(resId: Int) {
        setPromo(context.getString(resId))
    }

    companion object {
        private const val COMFORTABLE_PAINT_TEXT_SIZE = 36f
        private const val RIGHT_PADDING = 24f
    }
}
