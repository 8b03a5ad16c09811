/*
 * Draws a horizontal slider whose thumb the user drags from one end of the track toward the other.
 * XML attributes override the default label, colours, thumb drawable, direction, fade and
 * threshold, and the result is pushed into the generated binding. The thumb's touch listener moves
 * it and fades the fill. On release it runs the completion callback if the thumb travelled past
 * thresholdFraction of the view width, then snaps the thumb back.
 */
package com.gartara.android_core_ui.presentation.sliderView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.gartara.android_core_ui.R
import com.gartara.android_core_ui.databinding.GartaRaSliderBinding
import app.direction.Direction
import kotlin.math.abs

class GartaRaSlider(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private var label: String = context.getString(R.string.sliderLabel)
    private var fillColor: Int = ContextCompat.getColor(context, R.color.fill)
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.background)
    private var direction: Direction = Direction.RIGHT
    private var fadeEnabled: Boolean = true
    private var buttonResId: Int = R.drawable.button
    private var thresholdFraction: Float = 2f / 3f
    private var onSlideComplete: () -> Unit = {}
    private var touchStartX = 0f

    /**
     * Declared before the init block, so it is inflated and attached before styling and listeners
     * use it.
     */
    private val binding: GartaRaSliderBinding =
        GartaRaSliderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attributeSet?.let { setupStyle(it) }
        init()
    }

    private fun init() {
        applyStyle()
        setupTouchListener()
    }

    /**
     * Distance is measured from the start position in either direction. With width 300, thumb 60
     * and RIGHT, start x is 240 and the threshold is 200, so the thumb must get below x 40.
     */
    private fun isThresholdReached() =
        abs(binding.thumb.x - getStartXLocation()) > (length * thresholdFraction)

    private fun finishSlide() {
        if (isThresholdReached()) {
            onSlideComplete()
        }

        // The thumb and fill reset whether or not the callback ran.
        binding.thumb.x = getStartXLocation().toFloat()
        binding.fill.alpha = 1f
    }

    private fun moveThumb(event: MotionEvent) {
        binding.thumb.apply {
            // event.x is relative to the thumb, so subtracting the down position gives the
            // finger's travel since it grabbed the thumb.
            val newX = x + (event.x - touchStartX)

            // The thumb only moves while it stays inside the track.
            if (newX > 0f && newX <= (length - btnWidth)) {
                x = newX

                if (fadeEnabled) {
                    // Progress is the distance still left to the far end, so alpha is 1 at the
                    // start and falls toward 0. For example, RIGHT with width 300, thumb 60 and
                    // newX 120 gives 0.5.
                    val progress = when (direction) {
                        Direction.LEFT -> length - btnWidth - newX
                        Direction.RIGHT -> newX
                    }
                    binding.fill.alpha = progress / (length - btnWidth)
                }
            }
        }
    }

    private val btnWidth: Int
        get() = binding.thumb.width

    private val length: Int
        get() = binding.root.width

    /**
     * The thumb rests against the left edge for LEFT and the right edge for RIGHT, inset by its
     * start or end margin when the layout params carry margins.
     */
    private fun getStartXLocation() =
        when (direction) {
            Direction.LEFT -> 0 + binding.thumb.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(it)
                } else {
                    0
                }
            }
            Direction.RIGHT -> length - btnWidth - binding.thumb.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } else {
                    0
                }
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.thumb.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchStartX = event.x

                // A cancelled drag returns the thumb and fill to rest without completing.
                MotionEvent.ACTION_CANCEL -> {
                    binding.thumb.x = getStartXLocation().toFloat()
                    binding.fill.alpha = 1f
                }

                else -> {
                    // Handles MOVE and UP alike; on UP the last move is applied before the
                    // threshold check.
                    moveThumb(event)

                    if (event.action == MotionEvent.ACTION_UP) {
                        finishSlide()
                    }
                }
            }

            // Returning true consumes every event, so the thumb keeps receiving the whole gesture.
            true
        }
    }

    private fun applyStyle() {
        binding.fillColor = fillColor
        binding.buttonResId = buttonResId
        binding.label = label
        binding.backgroundColor = backgroundColor
        binding.direction = direction
    }

    private fun setupStyle(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.GartaRaSlider).apply {
            buttonResId = getResourceId(R.styleable.GartaRaSlider_buttonResId, buttonResId)
            label = getString(R.styleable.GartaRaSlider_label) ?: label
            backgroundColor =
                getColor(R.styleable.GartaRaSlider_backgroundColor, backgroundColor)
            fillColor =
                getColor(R.styleable.GartaRaSlider_fillColor, fillColor)
            fadeEnabled =
                getBoolean(R.styleable.GartaRaSlider_sliderEnabled, fadeEnabled)
            // A base and parent base of 1 return the fraction unscaled; for example, 50% gives
            // 0.5.
            thresholdFraction = getFraction(
                R.styleable.GartaRaSlider_thresholdFraction,
                1,
                1,
                thresholdFraction
            )
            (getInt(R.styleable.GartaRaSlider_direction, Direction.RIGHT.ordinal)).apply {
                // Direction is stored in XML as the enum ordinal and defaults to RIGHT.
                direction = Direction.values()[this]
            }
            recycle()
        }
    }

    fun setOnSlideComplete(onSlideComplete: () -> Unit) {
        // Only one callback is kept; a later call replaces the earlier one.
        this.onSlideComplete = onSlideComplete
    }
}
