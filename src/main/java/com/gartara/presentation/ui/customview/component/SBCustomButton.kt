/*
 * Builds one button from XML attributes: the style attribute picks one of four layouts to inflate
 * into this FrameLayout, and the MaterialButton inside becomes button. Text, unelevated and
 * outline styles then get size, radius, text, caps and text color; every style gets icon and icon
 * tint. Later setters switch on the stored style, using compound drawables for text-like styles
 * and the MaterialButton icon for ICON_BUTTON.
 */
package com.gartara.presentation.ui.customview.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import app.helpers.dpToPx
import app.helpers.setGone
import app.helpers.show
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds

class SBCustomButton(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Assigned only in setStyle, so when the view is built without attributes, button and style
     * stay uninitialized and any setter that reads them throws.
     */
    private lateinit var button: MaterialButton

    private lateinit var style: ButtonStyle

    init {
        attributeSet?.let {
            setStyle(it)
        }
    }

    private val Int.toPixels: Int
        get() = this.dpToPx(resources.displayMetrics)

    private fun setStyle(set: AttributeSet) {
        context.obtainStyledAttributes(
            set,
            StyleableIds.customButton
        ).apply {
            // A missing style attribute reads as 0, which fromIndex maps to UNELEVATED_BUTTON.
            val sharedStyleInt = getInt(
                StyleableIds.customButton_style,
                0
            )
            val sharedStyle = ButtonStyle.fromIndex(sharedStyleInt)
            style = sharedStyle

            button = when (sharedStyle) {
                ButtonStyle.UNELEVATED_BUTTON -> {
                    // inflate attaches the layout to this view and returns it, so findViewById
                    // searches within this button's own children.
                    inflate(context, ResourceIds.unelevatedButton, this@SBCustomButton).findViewById(IdRes.customUnelevatedButton)
                }
                ButtonStyle.OUTLINE_BUTTON -> {
                    inflate(context, ResourceIds.outlineButton, this@SBCustomButton).findViewById(IdRes.customOutlineButton)
                }
                ButtonStyle.TEXT_BUTTON -> {
                    inflate(context, ResourceIds.textButton,this@SBCustomButton).findViewById(IdRes.customTextButton)
                }
                ButtonStyle.ICON_BUTTON -> {
                    inflate(context, ResourceIds.iconButton, this@SBCustomButton).findViewById(IdRes.customIconButton)
                }
            }

            // ICON_BUTTON skips sizing, text, caps and text color entirely.
            when (sharedStyle) {
                ButtonStyle.TEXT_BUTTON, ButtonStyle.UNELEVATED_BUTTON, ButtonStyle.OUTLINE_BUTTON -> {
                    val sizeInt = getInt(StyleableIds.customButton_size, 0)
                    val buttonSize = ButtonSize.fromIndex(sizeInt)
                    // Example: size 1 gives MORE_HEIGHT_LESS_RADIUS, 58 dp high with 8 dp radius;
                    // an unknown index like 7 falls back to 54 dp and 16 dp.
                    button.layoutParams = (button.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        height = buttonSize.height.toPixels
                    }
                    button.cornerRadius = buttonSize.radius.toPixels

                    // getString returns null when the attribute is absent, leaving the layout's
                    // own text.
                    val text = getString(StyleableIds.customButton_text)
                    text?.let {
                        setText(it)
                    }

                    // Caps are always set, to false unless the attribute says true.
                    setAllCaps(getBoolean(StyleableIds.customButton_allCaps, false))
                    val buttonTextColor =
                        getResourceId(StyleableIds.customButton_textColor, 0).takeIf { it != 0 }
                    buttonTextColor?.let {
                        setButtonTextColor(it)
                    }
                }
                else -> {

                }
            }

            // Icon and tint apply to every style, after the style-specific setup so setIcon and
            // setIconTint see the assigned button and style.
            val buttonIcon = getResourceId(StyleableIds.customButton_icon, 0).takeIf { it != 0 }
            buttonIcon?.let {
                setIcon(it)
            }

            val buttonIconTint = getResourceId(StyleableIds.customButton_iconTint, 0).takeIf { it != 0 }
            buttonIconTint?.let {
                setIconTint(it)
            }

            // The TypedArray is released after all reads; it must not be read again.
            recycle()
        }
    }

    fun setClickAction(action: () -> (Unit)) {
        // Setting a new action replaces any earlier click listener.
        button.setOnClickListener {
            invokeClick(action, it)
        }
    }

    companion object {
        /**
         * The clicked view is passed in but not used; only the action runs.
         */
        private fun invokeClick(action: () -> Unit, view: View?) {
            action.invoke()
        }
    }

    fun setAllCaps(isAllCaps: Boolean) {
        button.isAllCaps = isAllCaps
    }

    fun setButtonClickable(isClickable: Boolean) {
        button.isClickable = isClickable
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        button.isEnabled = isEnabled
    }

    fun setButtonTextColor(@ColorRes textColor: Int) {
        button.setTextColor(ContextCompat.getColorStateList(context, textColor))
    }

    fun setIcon(@DrawableRes icon: Int?) {
        if (icon == null) {
            // A null icon hides the whole button, not just its icon, and clears the drawable for
            // its style.
            button.setGone()
            when (style) {
                ButtonStyle.TEXT_BUTTON, ButtonStyle.UNELEVATED_BUTTON, ButtonStyle.OUTLINE_BUTTON -> {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                ButtonStyle.ICON_BUTTON -> {
                    button.icon = null
                }
            }
        } else {
            // A non-null icon makes the button visible again before the drawable is set.
            button.show()
            val drawable = ContextCompat.getDrawable(context, icon)
            when (style) {
                ButtonStyle.TEXT_BUTTON, ButtonStyle.UNELEVATED_BUTTON, ButtonStyle.OUTLINE_BUTTON -> {
                    // Text-like styles place the icon in the right-hand compound drawable slot, at
                    // its intrinsic size.
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
                ButtonStyle.ICON_BUTTON -> {
                    button.icon = drawable
                }
            }
        }
    }

    fun setIconTint(@ColorRes iconTint: Int) {
        val iconTintList = ContextCompat.getColorStateList(context, iconTint)
        // The tint follows the same style split as setIcon, so it reaches the drawable setIcon
        // placed.
        when (style) {
            ButtonStyle.TEXT_BUTTON, ButtonStyle.UNELEVATED_BUTTON, ButtonStyle.OUTLINE_BUTTON -> {
                TextViewCompat.setCompoundDrawableTintList(button, iconTintList)
            }
            ButtonStyle.ICON_BUTTON -> {
                button.iconTint = iconTintList
            }
        }
    }

    fun setText(str: String) {
        button.text = str
    }

}
