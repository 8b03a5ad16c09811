/*
 * PIN entry field with a toggle button that switches how the PIN is shown. Init runs three steps
 * in order: inflate the layout, apply the XML style (which can anchor the field to the container's
 * end), then set up the views. Setup calls togglePinMask once, so the field leaves init with
 * masked set to false. Each tap on the toggle flips masked and swaps the input type and the icon.
 * The font is kept in typeface and applied again after each input-type change.
 */
package com.gartara.presentation.ui.customview.pin

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chaos.view.PinView
import app.helpers.setThrottledClickListener
import app.R.drawable as Drawables
import app.R.font as Fonts
import app.R.id as Ids
import app.R.layout as Layouts
import app.R.styleable as Styleables

class BodaPinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Null until setupViews runs; after that it holds the loaded font or DEFAULT_BOLD.
     */
    private var typeface: Typeface? = null
    /**
     * Starts true so the toggle call during setup takes the first branch and leaves this false.
     */
    private var masked = true

    private val viewCache = mutableMapOf<Int, View?>()
    private fun View.findViewByIdCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    init {
        inflate(context, Layouts.viewPin, this)
        setStyle(attrs)
        setupViews()
    }

    private fun setupViews() {
        (findViewByIdCached(Ids.pinVisibilityToggle) as ImageView).setThrottledClickListener { togglePinMask() }
        (findViewByIdCached(Ids.pinView) as PinView).setAnimationEnable(true)
        // When getFont yields null, bold default is used, so togglePinMask always has a non-null
        // typeface after setup.
        typeface = ResourcesCompat.getFont(context, Fonts.pinFont) ?: Typeface.DEFAULT_BOLD
        (findViewByIdCached(Ids.pinView) as PinView).typeface = typeface
        (findViewByIdCached(Ids.pinView) as PinView).transformationMethod = PasswordTransformationMethod()
        // Puts the field into its first state. Example: after init masked is false; one tap makes
        // it true with a plain number type, and a second tap makes it false again.
        togglePinMask()
    }

    /**
     * Each branch applies the typeface again after setting inputType, because changing a
     * TextView's input type can reset its typeface.
     */
    private fun togglePinMask() = when (masked) {
        true -> {
            masked = false
            (findViewByIdCached(Ids.pinView) as PinView).inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            (findViewByIdCached(Ids.pinView) as PinView).typeface = typeface ?: null
            (findViewByIdCached(Ids.pinVisibilityToggle) as ImageView).setImageDrawable(
                ContextCompat.getDrawable(context, Drawables.icUnmaskedPin)
            )
        }

        else -> {
            masked = true
            (findViewByIdCached(Ids.pinView) as PinView).inputType = InputType.TYPE_CLASS_NUMBER
            (findViewByIdCached(Ids.pinView) as PinView).typeface = typeface ?: null
            (findViewByIdCached(Ids.pinVisibilityToggle) as ImageView).setImageDrawable(
                ContextCompat.getDrawable(context, Drawables.icMaskedPin)
            )
        }
    }

    /**
     * Runs before setupViews, so only the layout's own views exist at this point.
     */
    private fun setStyle(attrs: AttributeSet?) {
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, Styleables.BodaPinView)
            val pinView = typedArray.getBoolean(Styleables.BodaPinView_alignEnd, false)
            // Recycled right away because only the boolean is needed from it.
            typedArray.recycle()

            if (pinView) {
                // Cloning copies the container's current constraints, so only the END link changes
                // when they are applied back.
                val constraintSet = ConstraintSet()
                constraintSet.clone(findViewByIdCached(Ids.pinContainer) as ConstraintLayout)
                (findViewByIdCached(Ids.pinView) as PinView).run {
                    constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                constraintSet.applyTo(findViewByIdCached(Ids.pinContainer) as ConstraintLayout)
            }
        }
    }
}
