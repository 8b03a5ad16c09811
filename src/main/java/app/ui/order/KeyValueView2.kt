/*
 * Displays a key-value row with an optional divider, set either from KeyValueView XML attributes
 * or at runtime through the setters. init inflates the layout before reading attributes, because
 * setStyle writes into the inflated text views.
 */
package app.ui.order

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R
import app.helpers.setGone
import kotlinx.android.synthetic.main.item_key_value_2.view.*

class KeyValueView2
constructor(context: Context, attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.item_key_value_2, this)
        setStyle(attributeSet)
    }

    private fun setStyle(attributeSet: AttributeSet?){
        // Without attributes, as when built in code, nothing is preset and the texts stay as the
        // layout defines them.
        attributeSet?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.KeyValueView)
            val title = ta.getString(R.styleable.KeyValueView_key)
            val val1 = ta.getString(R.styleable.KeyValueView_value)
            // removeDivider defaults to false, so the divider stays unless the attribute asks
            // otherwise.
            val isDividerHidden = ta.getBoolean(R.styleable.KeyValueView_removeDivider, false)
            keyTextView.text = title
            valTextView.text = val1
            if(isDividerHidden){
                hideDivider()
            }
            // The TypedArray is recycled only after every value has been read and applied.
            ta.recycle()
        }
    }

    fun setKey(key: String){
        keyTextView.text = key
    }

    fun setValue(value: String){
        valTextView.text = value
    }

    fun setValueBold(bold: Boolean){
        // Passing null picks the default typeface in the chosen style, so any custom font family
        // on the value text is replaced.
        valTextView.setTypeface(null, if(bold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun hideDivider(){
        divider.setGone()
    }
}
