/*
 * Draws a dimmed layer over the camera preview, with a clear rounded window sized to the
 * document's aspect ratio, a title at the top and an optional description under the window.
 * configure stores the step and the reading flag and invalidates only when either changes. onDraw
 * reads both to lay out the window and turns the outline green when a possible valid reading is
 * flagged. The step must be a CollectDocument step, because onDraw casts its type.
 */
package com.gartara.kyc.presentation.collectverification.agents.documents

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.gartara.kyc.R
import com.gartara.kyc_api.domain.VerificationStep
import com.gartara.kyc_api.domain.VerificationStepType

internal class CameraOverlayView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {


    /**
     * Null until configure is called; until then onDraw draws only the dim layer.
     */
    private var _forStep: VerificationStep? = null
    private var _hasPossibleValidReading: Boolean = false
    private val _rectanglePaint: Paint = Paint().apply {
        // CLEAR erases the pixels under the window, so the preview behind this view shows through
        // the dim layer.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val _normalOutlinePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    private val _possibleValidReadingOutlinePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
        strokeWidth = 4f
    }
    private val _titlePaint = Paint().apply {
        color = Color.WHITE
        typeface = ResourcesCompat.getFont(context, R.font.asap_semibold)
        textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_large).toFloat()
    }
    private val _descriptionTextPaint = TextPaint().apply {
        color = Color.WHITE
        typeface = ResourcesCompat.getFont(context, R.font.asap_semibold)
        textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_normal).toFloat()
    }

    /**
     * If the same configuration is given, then we do not draw again
     */
    fun configure(step: VerificationStep, hasPossibleReading: Boolean = false) {
        // The new values are stored even when nothing changed; only the redraw is skipped.
        val shouldDraw = step != _forStep || _hasPossibleValidReading != hasPossibleReading
        _forStep = step
        _hasPossibleValidReading = hasPossibleReading
        if(shouldDraw)
            invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Clears the previous frame, then fills the view with a default black paint at alpha 120
        // of 255.
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val backgroundPaint = Paint().apply {
            alpha = 120
        }
        canvas?.drawPaint(backgroundPaint)

        val step = _forStep ?: return
        // Throws ClassCastException for any other step type.
        val stepType = step.stepType as VerificationStepType.CollectDocument
        val aspectRatio = stepType.aspectRatio
        // Window height as a percent of view height, taken as 90% of the width divided by
        // aspectRatio and capped at 100. For example, width 1000, height 2000 and aspectRatio 1.5
        // give 900/1.5 = 600, which is 30.
        val scaleHeightWidth: Float = ((width * 0.90f) / aspectRatio / height * 100).coerceIn(0f, 100f)
        val scaleWidthHeightPercentage: Float = 100f - scaleHeightWidth
        val heightPc: Float = (scaleWidthHeightPercentage * height).toFloat()

        // The remaining 70% is split evenly above and below: heightPc = 70*2000 = 140000, so the
        // top is 700 and the bottom is (1 - 0.35)*2000 = 1300, a centred 600px window.
        val aboveWindowHeight: Float = ((heightPc / 2) / 100)
        // Leaves 5% of the width on each side: (10*1000/2)/100 = 50, with the right edge at 950.
        val leftOffset: Float = ((100 - 90) * width / 2) / 100f
        val windowRect: RectF = RectF(leftOffset, aboveWindowHeight, width * 0.95f, ((1 - (scaleWidthHeightPercentage / 2 / 100)) * height))
        val outlinePaint: Paint = if(_hasPossibleValidReading) _possibleValidReadingOutlinePaint else _normalOutlinePaint

        // The fill clears the window first, then the outline is stroked on the same edge; both use
        // a 24px corner radius.
        canvas?.drawRoundRect(windowRect, 24f, 24f, _rectanglePaint)
        canvas?.drawRoundRect(windowRect, 24f, 24f, outlinePaint)

        val textTitle: String = step.title ?: ""
        val titleBounds: Rect = Rect()
        _titlePaint.getTextBounds(textTitle, 0, textTitle.length, titleBounds)
        // The title is centred horizontally, with its baseline one text height plus padding below
        // the top; a null title becomes an empty string and draws nothing.
        canvas?.drawText(textTitle, (width - titleBounds.width()) / 2f, titleBounds.height() + OVERLAY_TEXT_PADDING, _titlePaint)


        step.description?.let {
            val textDescription: String = it
            val descriptionBounds: Rect = Rect()
            _descriptionTextPaint.getTextBounds(textDescription, 0, textDescription.length, descriptionBounds)
            // If the measured single-line width runs past the view, the wrapped text is centred;
            // shorter text keeps normal alignment.
            val alignment: Layout.Alignment = if(descriptionBounds.right > width) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL
            // API 23 and below use the deprecated constructor; the builder path sets the same
            // alignment and include-padding, and both wrap at the view width.
            val staticLayout = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                StaticLayout(textDescription, _descriptionTextPaint, width, alignment, 1.0f, 0.0f,true)
            } else {
                StaticLayout.Builder.obtain(textDescription, 0, textDescription.length, _descriptionTextPaint, width)
                    .setAlignment(alignment)
                    .setIncludePad(true)
                    .build()
            }

            // Starts from the single-line width, clamped at 0 so that text wider than the view
            // starts at the left edge; y places it below the window by one text height plus
            // padding.
            val x: Float = ((width - descriptionBounds.width()) / 2f).coerceAtLeast(0f)
            val y: Float = windowRect.bottom + descriptionBounds.height() + OVERLAY_TEXT_PADDING
            // The layout draws at the canvas origin, so moving the origin puts it at x, y.
            canvas?.translate(x, y)
            staticLayout?.draw(canvas)
            canvas?.translate(0f, 0f)
        }
    }

    companion object {
        private const val OVERLAY_TEXT_PADDING: Float = 32f
    }
}
