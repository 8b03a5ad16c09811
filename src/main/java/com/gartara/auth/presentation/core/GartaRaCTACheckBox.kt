/*
 * A MaterialCheckBox whose button tint pulses between bright gray and the primary color while it
 * is unchecked and enabled, and holds the primary color once it is checked. It listens to its own
 * check changes to switch between these two states. It then forwards each change to the delegate
 * given through overrideCheckedChangeListener. The animator is dropped on detach and rebuilt on
 * attach.
 */
package com.gartara.auth.presentation.core

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import com.google.android.material.checkbox.MaterialCheckBox
import com.gartara.auth.R
import com.gartara.auth.presentation.core.extensions.animateColor

class GartaRaCTACheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {

    private var _animation: Animator? = null
    private val _startColor by lazy {
        ContextCompat.getColor(context, R.color.bright_gray)
    }
    private val _endColor by lazy {
        ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private var _duration: Int = resources.getInteger(R.integer.auth_motion_duration_normal)
    /**
     * Callers must register through overrideCheckedChangeListener, because
     * setOnCheckedChangeListener would replace this view as its own listener and stop the tint
     * switching.
     */
    private var _listenerDelegate: OnCheckedChangeListener? = null


    init {
        setupAnimation()
        setOnCheckedChangeListener(this)
        // No check change has fired yet, so the initial checked state is applied here.
        if (isChecked) CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(_endColor))
        else if (isEnabled) animateBackground()
    }

    private fun animateBackground() {
        if (_duration == 0) return // Animation disabled by developer.
        if (isInEditMode) return // No animation in the layout editor.
        if (_animation?.isRunning == true) return // Already animating.
        _animation?.start()
    }

    /**
     * The same REVERSE, INFINITE pulse as the button's: one pass runs from gray to primary and the
     * next runs back, applied to buttonTintList.
     */
    private fun setupAnimation() {
        _animation = animateColor(
            startColor = _startColor,
            endColor = _endColor,
            duration = _duration.toLong(),
            repeatMode = ValueAnimator.REVERSE,
            repeatCount = ValueAnimator.INFINITE
        ) {
            buttonTintList = ColorStateList.valueOf(it.animatedValue as Int)
        }
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        if (isChecked) {
            // stop pulsing and keep the checked colour
            _animation?.cancel()
            // Cancelling leaves the last pulse color in place, so the checked tint is set
            // explicitly.
            CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(_endColor))
        } else {
            // Unchecking starts the pulse again from this listener, whatever the enabled state.
            _animation?.start()
        }
        // The delegate is called after the tint is updated, for both checked and unchecked.
        _listenerDelegate?.onCheckedChanged(button, isChecked)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (_animation == null) {
            setupAnimation()
            // A checked box is not pulsed on reattach, so its tint stays as set.
            if (isEnabled && !isChecked) animateBackground()
        }
    }

    override fun onDetachedFromWindow() {
        _animation?.cancel()
        _animation = null
        super.onDetachedFromWindow()
    }

    fun overrideCheckedChangeListener(listener: OnCheckedChangeListener?) {
        _listenerDelegate = listener
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabling only cancels the pulse. Re-enabling does not start it; it starts again on the
        // next uncheck, or on an attach after a detach.
        if (!enabled) {
            _animation?.cancel()
        }
        super.setEnabled(enabled)
    }

}
