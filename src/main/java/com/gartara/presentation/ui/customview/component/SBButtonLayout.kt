/*
 * Hosts an unelevated and an outline MaterialButton plus a progress indicator from one inflated
 * layout, and drives them from SBButtonLayoutData. setButtonData picks a button by layout type and
 * binds text, state, size, icon and click through bindButton. setText, setActiveVisible,
 * setAllCapital and setLoading then act on whichever button getActiveButton finds not gone.
 * Children are fetched through the findChild cache, and hiddenButton carries state between
 * setActiveVisible calls.
 */
package com.gartara.presentation.ui.customview.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ui.button.SBButtonLayoutData as ButtonLayoutData
import ui.button.SBLayoutType as ButtonLayoutType
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.helpers.dpToPx
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setVisibleOrGone
import app.helpers.show
import app.R.color as ColorRes
import app.R.id as IdRes
import app.R.layout as ResourceIds

class SBButtonLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Cache of child views keyed by view id, filled by findChild.
     */
    private val views = mutableMapOf<Int, View?>()

    init {
        inflate(context, ResourceIds.buttonLayout, this)
    }

    // Looks a child up by id once and keeps it for later calls.
    fun findChild(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id that is not found is looked up again
        // on every call rather than cached as null.
        return views.getOrPut(id) {
            findViewById(id)
        }
    }

    /**
     * Converts a dp count to pixels with this layout's display metrics; the companion reaches it
     * through with(layout), since it has no instance of its own.
     */
    private val Int.toPixels: Int
        get() = this.dpToPx(resources.displayMetrics)


    companion object {
        // The clicked view is passed in but not used; only the data's onClick runs.
        private fun invokeClick(data: ButtonLayoutData, view: View?) {
            data.onClick.invoke()
        }

        private fun bindButton(
            data: ButtonLayoutData,
            layout: SBButtonLayout,
            button: MaterialButton
        ) {
            button.apply {
                text = data.text
                isEnabled = data.isEnabled
                isVisible = data.isVisible
                // The radius and height come from the data's sbButtonStyle in dp and are converted
                // to pixels here.
                cornerRadius = with(layout) { data.sbButtonStyle.radius.toPixels }
                isAllCaps = data.allCaps
                setOnClickListener {
                    invokeClick(data, it)
                }
                setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSize)
                data.icon?.let {
                    icon = ContextCompat.getDrawable(layout.context, it)
                }

                // The height is written into the existing params only when they are
                // FrameLayout.LayoutParams.
                layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    height = with(layout) { data.sbButtonStyle.high.toPixels }
                }
            }
        }
    }

    // The first button that is not gone counts as the active one.
    private fun getActiveButton(): MaterialButton? {
        // The unelevated button is checked first, so if both are not gone it wins over the outline
        // button.
        return if ((findChild(IdRes.unelevatedButton) as MaterialButton).visibility != View.GONE)
            findChild(IdRes.unelevatedButton) as MaterialButton
        else if ((findChild(IdRes.outlineButton) as MaterialButton).visibility != View.GONE)
            findChild(IdRes.outlineButton) as MaterialButton
        else
            null
    }

    /**
     * Falling back to hiddenButton lets the text change while the button is hidden through
     * setActiveVisible.
     */
    fun setText(string: String) {
        (getActiveButton() ?: hiddenButton)?.text = string
    }

    // The button last hidden through setActiveVisible, so it can be shown again once it is gone.
    private var hiddenButton: MaterialButton? = null

    fun setActiveVisible(visible: Boolean) {
        // Example: with unelevated visible, setActiveVisible(false) stores and hides it; a later
        // setActiveVisible(true) finds no active button, falls back to the stored one and shows
        // it.
        val button = getActiveButton() ?: hiddenButton
        // The button is chosen before its visibility changes, since hiding it first would make
        // getActiveButton skip it.
        hiddenButton = if (visible) null else button
        button?.setVisibleOrGone(visible)
    }

    fun setAllCapital(isAllCaps: Boolean) {
        // Unlike setText, there is no fallback to hiddenButton, so this does nothing while both
        // buttons are gone.
        getActiveButton()?.isAllCaps = isAllCaps
    }

    fun setButtonData(data: ButtonLayoutData) {
        // Only the button for the given type is bound; the other button's visibility is left as it
        // is.
        when (data.sbButtonType) {
            ButtonLayoutType.UnElevated -> {
                bindButton(
                    data,
                    this,
                    (findChild(IdRes.unelevatedButton) as MaterialButton)
                )
            }
            ButtonLayoutType.Outline -> {
                bindButton(
                    data,
                    this,
                    (findChild(IdRes.outlineButton) as MaterialButton)
                )
            }
            ButtonLayoutType.OutlineWithBackground -> {
                bindButton(
                    data,
                    this,
                    (findChild(IdRes.outlineButton) as MaterialButton)
                )
                (findChild(IdRes.outlineButton) as MaterialButton).apply {
                    // Applied after bindButton so the background color takes effect on top of the
                    // outline button's bound state.
                    val color = ContextCompat.getColor(this@SBButtonLayout.context, ColorRes.outlineButtonBackground)
                    setBackgroundColor(color)
                }
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        when {
            isLoading -> {
                (findChild(IdRes.progressIndicator) as CircularProgressIndicator).show()
                // As long as setInvisible leaves the button not GONE, getActiveButton still finds
                // it when loading ends and it is shown again.
                getActiveButton()?.setInvisible()
            }
            !isLoading -> {
                (findChild(IdRes.progressIndicator) as CircularProgressIndicator).setGone()
                getActiveButton()?.show()
            }
        }
    }


}
