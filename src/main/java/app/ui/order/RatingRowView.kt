/*
 * Displays a titled rating row whose title and divider visibility come from RatingRowView XML
 * attributes after inflation. The rating is pushed in later through setRating.
 */
package app.ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R
import app.helpers.setGone
import kotlinx.android.synthetic.main.item_rating_row.view.*

class RatingRowView
constructor(context: Context, attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.item_rating_row, this)
        setStyle(attributeSet)
    }

    private fun setStyle(attributeSet: AttributeSet?){
        attributeSet?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.RatingRowView)
            val title = ta.getString(R.styleable.RatingRowView_rrv_title)
            val isDividerHidden = ta.getBoolean(R.styleable.RatingRowView_rrv_removeDivider, false)
            // Recycling before the text is assigned works because title and isDividerHidden are
            // already copied out of the TypedArray.
            ta.recycle()
            keyTextView.text = title
            // rrv_removeDivider defaults to false, keeping the divider visible.
            if(isDividerHidden){
                hideDivider()
            }
        }
    }

    fun setKey(key: String){
        keyTextView.text = key
    }

    fun hideDivider(){
        divider.setGone()
    }

    fun setRating(rating: Int) {
        ratingBar.setRating(rating)
    }
}
