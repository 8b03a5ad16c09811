/*
 * Wraps an inflated layout holding a button and a loading group, and swaps between them with a
 * container transform when the loading state changes. The constructor inflates the binding first
 * and then reads XML attributes for the title, background animation and progress tint. Click
 * listeners and the enabled state are forwarded to the inner button, so callers can treat the
 * whole layout as one button. setLoading is the only method here that changes which child is
 * shown, and a private flag makes repeated calls with the same value do nothing.
 */
package com.gartara.auth.presentation.core

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import app.ui.helpers.gone
import app.ui.helpers.invisible
import app.ui.helpers.visible
import com.google.android.material.transition.MaterialContainerTransform
import com.gartara.auth.R
import com.gartara.auth.databinding.ViewGartaraCtaCircularLoadingButtonBinding
import com.gartara.auth.presentation.core.extensions.getTransform

class GartaRaCircularLoadingCTAButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last state applied by setLoading; it starts false, so a first setLoading(false) is skipped
     * and a first setLoading(true) animates.
     */
    private var _isLoading = false

    private lateinit var _binding: ViewGartaraCtaCircularLoadingButtonBinding

    init {
        _binding =
                ViewGartaraCtaCircularLoadingButtonBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                )
        // Attributes are read after inflation because setStyle writes into the binding's views;
        // swapping these steps would touch the lateinit binding before it is set.
        setStyle(attrs)
    }

    /**
     * When the view is built from code with no attributes, nothing here runs, so the title stays
     * as the layout sets it and the white progress tint is not applied.
     */
    private fun setStyle(attributes: AttributeSet?) {
        if (attributes != null) {
            val typedArray =
                    context.obtainStyledAttributes(
                            attributes,
                            R.styleable.GartaRaCircularLoadingCTAButton
                    )
            // A missing title attribute becomes an empty string, which replaces any text the
            // layout gave the button.
            val title =
                    typedArray.getString(R.styleable.GartaRaCircularLoadingCTAButton_bodaTitle)
                            ?: ""
            // Defaults to true, so the inner button is only asked to disable its animation when
            // XML sets this to false.
            val shouldAnimateBackground =
                    typedArray.getBoolean(
                            R.styleable.GartaRaCircularLoadingCTAButton_bodaAnimateBackground,
                            true
                    )

            _binding.button.text = title

            if (!shouldAnimateBackground) {
                _binding.button.disableAnimation()
            }

            // tint the progress indicator white
            _binding.progressBar.indeterminateDrawable.colorFilter =
                    PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.white),
                            PorterDuff.Mode.SRC_IN
                    )
            // The typed array is recycled only after all reads and must not be used past this
            // point.
            typedArray.recycle()
        }
    }

    /**
     * Reports the inner button's listeners, because setOnClickListener below registers there and
     * not on this layout.
     */
    override fun hasOnClickListeners(): Boolean = _binding.button.hasOnClickListeners()

    /**
     * The inner button is disabled too, so clicks are blocked where the listener actually lives,
     * and this layout's own flag stays in step.
     */
    override fun setEnabled(enabled: Boolean) {
        _binding.button.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setLoading(value: Boolean) {
        // A call with the current value returns early with no transition; for example,
        // setLoading(true) twice animates only once.
        if (value == _isLoading) {
            return
        }

        val transform: MaterialContainerTransform
        val viewSwitchAction: () -> Unit

        // Each branch builds a transform from the shown view to the one being revealed, using the
        // short motion duration; showing loading makes the button invisible so it keeps its space,
        // while hiding loading makes the loading group gone.
        if (value) {
            viewSwitchAction = {
                _binding.button.invisible()
                _binding.vgLoading.visible()
            }
            transform =
                    _binding.button.getTransform(
                            _binding.vgLoading,
                            duration =
                                    resources.getInteger(R.integer.auth_motion_duration_short)
                                            .toLong()
                    )
        } else {
            viewSwitchAction = {
                _binding.button.visible()
                _binding.vgLoading.gone()
            }
            transform =
                    _binding.vgLoading.getTransform(
                            _binding.button,
                            duration =
                                    resources.getInteger(R.integer.auth_motion_duration_short)
                                            .toLong()
                    )
        }

        // The delayed transition must begin before the visibility change so it captures the start
        // state; running viewSwitchAction first would apply the swap without animation.
        TransitionManager.beginDelayedTransition(_binding.root, transform)
        viewSwitchAction()

        // Recorded after the swap starts, so the early return above compares against what is now
        // displayed.
        _isLoading = value
    }

    /**
     * The listener goes to the inner button only; this layout itself does not receive it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        _binding.button.setOnClickListener(listener)
    }
}
