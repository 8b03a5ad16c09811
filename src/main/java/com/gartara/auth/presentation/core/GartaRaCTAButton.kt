/*
 * A MaterialButton whose background tint pulses back and forth between a start color and an end
 * color while the button is enabled. XML attributes can turn the pulse off, choose its duration
 * resource and override both colors, and disableAnimation turns it off at run time. Enabling and
 * disabling fade the tint to or from a light gray, and visibility changes pause the pulse. The
 * animator is dropped on detach and rebuilt on attach.
 */
package com.gartara.auth.presentation.core

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.gartara.auth.R
import com.gartara.auth.presentation.core.extensions.animateColor
import com.gartara.auth.presentation.core.extensions.resolveThemeColor

class GartaRaCTAButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Null between a detach and the next attach, so every use goes through a null check or a safe
     * call.
     */
    private var _animation: Animator? = null
    private var _startColor: Int = context.resolveThemeColor(R.attr.colorPrimary)
    private var _endColor: Int = context.resolveThemeColor(R.attr.colorPrimaryVariant)
    private val _disabledColor by lazy {
        ContextCompat.getColor(context, R.color.lightGray)
    }
    private var _duration: Int = resources.getInteger(android.R.integer.config_mediumAnimTime)
    private var _animate: Boolean = true

    init {
        // Attributes are read before the animator is built, because setupAnimation copies the
        // colors and the duration at the moment it runs.
        setStyles(attrs)
        setupAnimation()
        if (isEnabled) animateBackground()
    }

    private fun animateBackground() {
        if (!_animate) return // Animation disabled by consumer.
        if (_duration == 0) return // Animation disabled by developer.
        if (isInEditMode) return // No animation in the layout editor.
        if (_animation?.isRunning == true) return // Already animating.
        _animation?.start()
    }

    private fun setStyles(attrs: AttributeSet?) {
        attrs?.let { set ->
            val styleAttrs = context.obtainStyledAttributes(
                set,
                R.styleable.GartaRaCTAButton
            )

            // When the attributes are absent, the pulse is on and the duration is the platform's
            // medium animation time.
            _animate = styleAttrs.getBoolean(R.styleable.GartaRaCTAButton_bodaAnimate, true)
            val durationRes = styleAttrs.getResourceId(R.styleable.GartaRaCTAButton_bodaDuration,
                android.R.integer.config_mediumAnimTime)
            _duration = resources.getInteger(durationRes)
            // Custom colors are read only when the pulse can run. With bodaAnimate false, for
            // example, the enable fade in setEnabled still ends on the theme's colorPrimary even
            // if bodaStartColor is set.
            if (_animate && _duration > 0) {
                val startColor = styleAttrs.getResourceId(R.styleable.GartaRaCTAButton_bodaStartColor, 0)
                if (startColor != 0) _startColor = ContextCompat.getColor(context, startColor)
                val endColor = styleAttrs.getResourceId(R.styleable.GartaRaCTAButton_bodaEndColor, 0)
                if (endColor != 0) _endColor = ContextCompat.getColor(context, endColor)
            }
            styleAttrs.recycle()
        }
    }

    private fun setupAnimation() {
        // With REVERSE and INFINITE, one pass goes from the start color to the end color, the next
        // goes back from end to start, and so on until cancelled. Each frame writes the color as a
        // single-color backgroundTintList.
        _animation = animateColor(
            startColor = _startColor,
            endColor = _endColor,
            duration = _duration.toLong(),
            repeatMode = ValueAnimator.REVERSE,
            repeatCount = ValueAnimator.INFINITE
        ) {
            backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
        }
    }

    fun disableAnimation() {
        _animate = false
        // Cancelling leaves the tint at whatever color the pulse had reached. With _animate false,
        // later calls to animateBackground and setVisibility do nothing.
        _animation?.cancel()
    }

    override fun onDetachedFromWindow() {
        _animation?.cancel()
        // Once cleared, a new animator is built when the view is attached again.
        _animation = null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a detach clears the field, so the first attach after construction skips this,
        // because init already built and started the animator.
        if (_animation == null) {
            setupAnimation()
            if (isEnabled) animateBackground()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only a real state change runs a transition. super.setEnabled is called afterwards, so
        // isEnabled still holds the old state inside this block.
        if (enabled != isEnabled) {
            when {
                !enabled -> {
                    // Disabled.
                    val startColor = backgroundTintList?.defaultColor ?: _startColor
                    // The fade starts from the tint shown right now, for example mid-pulse, so the
                    // color does not jump.
                    animateColor(
                        startColor = startColor,
                        endColor = _disabledColor
                    ) {
                        backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
                    }.start()
                    // Stop any animation.
                    _animation?.apply {
                        if (isStarted) cancel()
                    }
                }
                // _animation is null while the view is detached, so enabling it then falls through
                // to the one-shot fade below, and the pulse starts on the next attach.
                _animate && _duration > 0 && _animation != null -> {
                    // Enabled with animation
                    animateBackground()
                }
                else -> {
                    // Enabled without animation.
                    animateColor(
                        startColor = _disabledColor,
                        endColor = _startColor
                    ) {
                        // Fades once from the disabled gray to the start color and stays there,
                        // because no pulse runs in this case.
                        backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
                    }.start()
                }
            }
        }
        super.setEnabled(enabled)
    }

    override fun setVisibility(visibility: Int) {
        if (_animate) {
            if (visibility == View.VISIBLE) {
                _animation?.apply {
                    // isPaused is false for a cancelled or never-started animator, so becoming
                    // visible does not restart a pulse that was stopped by disabling.
                    if (isPaused) start()
                }
            } else {
                _animation?.pause()
            }
        }
        super.setVisibility(visibility)
    }
}
