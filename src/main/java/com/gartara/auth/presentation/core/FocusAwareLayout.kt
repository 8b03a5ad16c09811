/*
 * Highlights a focused text field by tinting this layout's foreground drawable. A focus listener
 * on the target EditText writes each focus change into a StateFlow. While the layout is attached,
 * a coroutine on the main thread collects that flow: it starts the color animator on true and
 * cancels it on false, and the cancel listener puts the tint back to the resting gray. The target
 * is looked up by the targetViewId attribute once inflation finishes, or is passed in directly
 * through setTargetView. The collecting scope exists only between attach and detach, and detaching
 * also cancels the animator.
 */
package com.gartara.auth.presentation.core

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.gartara.auth.R
import com.gartara.auth.presentation.core.extensions.animateColor
import com.gartara.auth.presentation.core.extensions.resolveThemeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FocusAwareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _scope: CoroutineScope? = null
    private var _targetView: View? = null
    private var _targetViewId: Int? = null
    /**
     * Starts false, so the first collection after attach cancels the animator and leaves the
     * resting tint. StateFlow drops a value equal to the last one, so a focus event that repeats
     * the current state never reaches the collector.
     */
    private val _focusStream = MutableStateFlow(false)

    /**
     * The drawable loads on first use, and the same instance is recolored by every animation frame
     * and by the cancel listener.
     */
    private val _foreground: Drawable? by lazy {
        androidx.core.content.ContextCompat.getDrawable(
            context,
            R.drawable.fg_focus_aware_view
        )
    }

    /**
     * Runs without end (INFINITE repeat) from bright gray to the theme's colorPrimary until it is
     * cancelled. It is built with the instance, so both colors are fixed at construction.
     */
    private val _animator = animateColor(
        startColor = androidx.core.content.ContextCompat.getColor(
            context,
            R.color.bright_gray),
        endColor = context.resolveThemeColor(R.attr.colorPrimary),
        repeatCount = ValueAnimator.INFINITE
    ) {
        // SRC_ATOP keeps the drawable's shape and replaces its color with the one animated for
        // this frame.
        val value = it.animatedValue as Int
        _foreground?.colorFilter =
            PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)
        foreground = _foreground
    }.apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            // In this class the animator is only ever stopped by cancel(), and a cancelled
            // animator keeps its last frame's color, so this is where the gray resting tint is
            // restored.
            override fun onAnimationCancel(animation: Animator) {
                _foreground?.colorFilter =
                    PorterDuffColorFilter(
                        androidx.core.content.ContextCompat.getColor(
                            context,
                            R.color.bright_gray
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                foreground = _foreground
            }
        })
    }

    init {
        background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_focus_aware_view)
        foreground = _foreground
        isFocusable = true
        isFocusableInTouchMode = true

        initAttributes(attrs = attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // A layout built in code passes no attrs, so no id is read and the target has to come from
        // setTargetView.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                    R.styleable.FocusAwareLayout
                )
            _targetViewId =
                typedArray.getResourceId(
                    R.styleable.FocusAwareLayout_targetViewId,
                    0
                )
            typedArray.recycle()
        }
    }

    private fun setupListener() {
        // The id is looked up only when no view was set directly. findViewById searches this
        // layout and its descendants, so the target must sit inside it.
        if (_targetView == null && _targetViewId != null)
            _targetView = findViewById(_targetViewId!!)

        _targetView?.let {
            // A target that is not an EditText gets no listener, so its focus is never tracked.
            // Setting the listener replaces any focus listener the EditText already had.
            if (it is EditText) {
                it.setOnFocusChangeListener { _, hasFocus ->
                    _focusStream.value = hasFocus
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh scope is made on each attach because the previous one was cancelled on detach.
        // Collecting a StateFlow first delivers its current value, so a field that is still
        // focused when the view is reattached starts animating again.
        _scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        _scope?.launch {
            _focusStream.collect { isFocused ->
                if (isFocused) _animator.start()
                else _animator.cancel()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here resets the tint to gray through the cancel listener, even though the
        // collector is about to stop.
        _animator.cancel()
        _scope?.cancel()
        _scope = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupListener()
    }

    fun setTargetView(view: View?) {
        _targetView = view
        setupListener()
    }
}
