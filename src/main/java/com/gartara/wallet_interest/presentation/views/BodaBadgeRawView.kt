/*
 * Custom view that draws a green notched badge with an optional title and body centered on it.
 * configure stores the strings and invalidates; onDraw clips and fills the background, then draws
 * each string that is present, shrinking its paint when the text plus padding is wider than the
 * view. The body is placed below the title's measured height.
 */
package com.gartara.wallet_interest.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gartara.wallet_interest.R

class BodaBadgeRawView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : View(context, attributeSet) {
        private val _backgroundPaint =
            Paint().apply {
                color = ContextCompat.getColor(context, R.color.caribbean_green)
            }
        private val _titlePaint: Paint
        private val _bodyPaint: Paint

        init {
            _titlePaint =
                Paint().apply {
                    color = Color.WHITE
                    textSize = resources.getDimension(R.dimen.virtual_wallet_interest_badge_title_text_size)
                    typeface = ResourcesCompat.getFont(context, R.font.asap_bold)
                }
            _bodyPaint =
                Paint().apply {
                    color = Color.WHITE
                    textSize = resources.getDimension(R.dimen.virtual_wallet_interest_badge_body_text_size)
                    typeface = ResourcesCompat.getFont(context, R.font.asap_bold)
                }
        }

        // Scales the paint's text size so that the text plus horizontal padding fits the desired width.
        private fun setTextSizeForWidth(
            paint: Paint,
            desiredWidth: Float,
            text: String,
        ) {
            // The text is measured at a fixed probe size, and the final size scales linearly from
            // it, since glyph width grows roughly in proportion to text size.
            val testSize = 48f
            paint.textSize = testSize
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            // Example: if the text measures 184 px at size 48 and desiredWidth is 100, the size
            // becomes 48 * 100 / (184 + 16) = 24.
            val desiredTextSize = testSize * desiredWidth / (bounds.width() + HORIZONTAL_PADDING)
            paint.textSize = desiredTextSize
        }

        fun configure(
            title: String?,
            body: String?,
        ) {
            _title = title
            _body = body
            invalidate()
        }

        private var _title: String? = null
        private var _body: String? = null

        @SuppressLint("DrawAllocation")
        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // The canvas state is saved and restored so the clip shapes only the background and
            // does not cut off the text drawn afterwards.
            canvas?.save()
            val w = width.toFloat()
            val h = height.toFloat()
            // Outline of a rectangle whose bottom edge rises to a point at the horizontal center,
            // 12% of the height above the bottom, forming a notch.
            val badge =
                Path().apply {
                    moveTo(0.0f, 0.0f)
                    lineTo(0.0f, h)
                    lineTo(w * 0.5f, h * 0.88f)
                    lineTo(w, h)
                    lineTo(w, 0.0f)
                    close()
                }
            canvas?.clipPath(badge)
            canvas?.drawRoundRect(
                RectF(0.0f, 0.0f, w, h),
                8.0f,
                8.0f,
                _backgroundPaint,
            )
            canvas?.restore()

            var headerBounds: Rect? = null
            _title?.let { title ->
                val headerRect = Rect()
                // Resets to the base size on each draw because setTextSizeForWidth leaves a
                // shrunken size on this paint from earlier draws.
                _titlePaint.textSize = resources.getDimension(R.dimen.virtual_wallet_interest_badge_title_text_size)
                _titlePaint.getTextBounds(title, 0, title.length, headerRect)
                if (headerRect.width() + HORIZONTAL_PADDING > w) {
                    setTextSizeForWidth(_titlePaint, w, title)
                    _titlePaint.getTextBounds(title, 0, title.length, headerRect)
                }
                val x: Float = (width - headerRect.width()) / 2.0f
                val y: Float = VERTICAL_PADDING + headerRect.height().toFloat()
                canvas?.drawText(title, x, y, _titlePaint)
                headerBounds = headerRect
            }

            _body?.let { body ->
                val bodyRect = Rect()
                _bodyPaint.textSize = resources.getDimension(R.dimen.virtual_wallet_interest_badge_body_text_size)
                _bodyPaint.getTextBounds(body, 0, body.length, bodyRect)
                if (bodyRect.width() + HORIZONTAL_PADDING > w) {
                    // Unlike the title, the body is fitted to the width minus padding, so it ends
                    // up slightly smaller.
                    setTextSizeForWidth(_bodyPaint, w - HORIZONTAL_PADDING, body)
                    _bodyPaint.getTextBounds(body, 0, body.length, bodyRect)
                }
                val x: Float = (width - bodyRect.width()) / 2.0f
                // Example: with a title height of 30 and a body height of 20, the body baseline is
                // 2 * 20 + 30 + 20 = 90 px; without a title, the 30 becomes 0.
                val y: Float = 2 * VERTICAL_PADDING + (headerBounds?.height() ?: 0) + bodyRect.height().toFloat()
                canvas?.drawText(body, x, y, _bodyPaint)
            }
        }

        companion object {
            /**
             * Both paddings are used directly as pixel values, with no dp conversion.
             */
            const val HORIZONTAL_PADDING = 16.0f
            const val VERTICAL_PADDING = 20.0f
        }
    }
