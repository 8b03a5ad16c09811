/*
 * Builds a labelled text field with an error line below it. Construction inflates the layout,
 * applies the title, hint, error text and icon flag from XML, and then installs the focus and
 * end-icon listeners. While the field is focused its end icon is a clear drawable that empties the
 * text when tapped; otherwise it shows a different drawable. The error line is shown, hidden or
 * reworded only when the caller asks. Callers read the value once with getEditTextValue or as a
 * stream of edits with getEditTextObservable.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.helpers.setDrawables
import app.helpers.setDrawableClickListener
import app.helpers.setGone
import app.helpers.show
import io.reactivex.Observable
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds

class BodaKeyValueEditTextWithErrorItem(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    lateinit var views: MutableMap<Int, View?>

    init {
        // Must be assigned before inflation and setStyle, because findView reads this map and
        // reading a lateinit before assignment throws.
        views = mutableMapOf()

        View.inflate(context, ResourceIds.boda_key_value_edit_text_with_error_item, this)

        setStyle(attributeSet)
        bindListeners()
    }

    private fun hideIcon() {
        // The !! throws if the layout has no view with this id.
        findView(IdRes.icon)!!.setGone()
    }

    /**
     * Both listeners go on the same edit text: the focus listener swaps the end drawable and the
     * drawable listener clears the text.
     */
    private fun bindListeners() {
        (findView(IdRes.value_edit_text) as AppCompatEditText).setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }

        // Tapping the end icon clears the text while the field is focused
        (findView(IdRes.value_edit_text) as AppCompatEditText).setDrawableClickListener(onEndClick = {
            (findView(IdRes.value_edit_text) as AppCompatEditText).takeIf { it.hasFocus() }?.post {
                (findView(IdRes.value_edit_text) as AppCompatEditText).setText("")
            }
        })
    }

    /**
     * Posting to the view's queue runs the drawable swap after the current focus callback returns,
     * not inside it.
     */
    @Suppress("unused")
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        (findView(IdRes.value_edit_text) as AppCompatEditText).post { updateErrorState(hasFocus) }
    }

    /**
     * Focused shows ic_clear and unfocused shows ic_end_unfocused, so the clear action is only
     * offered while the user is editing.
     */
    private fun updateErrorState(hasFocus: Boolean) {
        if (hasFocus) {
            (findView(IdRes.value_edit_text) as AppCompatEditText).setDrawables(
                end = DrawableIds.ic_clear to null
            )
        } else {
            (findView(IdRes.value_edit_text) as AppCompatEditText).setDrawables(
                end = DrawableIds.ic_end_unfocused to null
            )
        }
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        // With no attributes, the title, hint and error text keep whatever the layout defines.
        if (attributeSet == null) return

        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.BodaKeyValueEditTextWithErrorItem)

        // getString gives null for an attribute that is not set, and the views then show no text.
        val title = typedArray.getString(StyleableIds.BodaKeyValueEditTextWithErrorItem_title)
        val errorMessage = typedArray.getString(StyleableIds.BodaKeyValueEditTextWithErrorItem_errorMessage)
        val hint = typedArray.getString(StyleableIds.BodaKeyValueEditTextWithErrorItem_hint)

        val hideIcon = typedArray.getBoolean(StyleableIds.BodaKeyValueEditTextWithErrorItem_hideIcon, false)

        (findView(IdRes.title_text) as TextView).text = title
        (findView(IdRes.value_edit_text) as AppCompatEditText).hint = hint
        (findView(IdRes.error_text) as TextView).text = errorMessage

        if (hideIcon) {
            hideIcon()
        }

        // Recycled only after every value has been read and applied.
        typedArray.recycle()
    }

    fun findView(id: Int): View? {
        return views[id] ?: findViewById<View?>(id)?.also {
            views[id] = it
        }
    }

    fun showErrorMessage() = (findView(IdRes.error_text) as TextView).show()

    fun setErrorMessage(message: String) {
        (findView(IdRes.error_text) as TextView).text = message
    }

    fun hideErrorMessage() = (findView(IdRes.error_text) as TextView).setGone()

    /**
     * Emits the text after each edit but not the text present at subscription, because the initial
     * value is skipped. rxbinding requires the subscription to be made on the main thread.
     */
    fun getEditTextObservable(): Observable<String> {

        return ((findView(IdRes.value_edit_text) as AppCompatEditText).textChanges()
            .skipInitialValue()
            .map { it.toString() })

    }

    /**
     * Reads the text at call time, independently of any observable subscription.
     */
    fun getEditTextValue(): String = (findView(IdRes.value_edit_text) as (AppCompatEditText)).text.toString()
}
