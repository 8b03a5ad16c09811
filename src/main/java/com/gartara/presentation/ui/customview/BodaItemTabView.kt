/*
 * A clickable tab item whose title and optional start icon come from XML attributes. Clicks on the
 * card go through a throttled listener that calls whichever clickListener is set at click time, so
 * a listener can be assigned after inflation.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.helpers.setThrottledClickListener
import app.R

class BodaItemTabView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  /**
   * Set only from the XML attribute; setTitle changes the shown text but not this field.
   */
  var itemTitle: String = ""
  var itemStartIcon: Drawable? = null
  var clickListener: SimpleCallback? = null

  init {
    inflate(context, R.layout.boda_item_tab_view, this)

    val ta = context.theme.obtainStyledAttributes(
      attrs, R.styleable.BodaItemTabView, 0, 0
    )

    try {
      itemTitle = ta.getString(R.styleable.BodaItemTabView_itemTitle) ?: ""
      itemStartIcon = ta.getDrawable(R.styleable.BodaItemTabView_itemStartIcon)

      updateContent(itemTitle, itemStartIcon)
    } finally {
      // Recycling in finally frees the TypedArray even if reading an attribute or updating the
      // content throws.
      ta.recycle()
    }

  }

  private fun updateContent(title: String, startIcon: Drawable?) {
    // A null icon leaves the layout's existing image in place rather than clearing it.
    startIcon?.let { findViewById<ImageView>(R.id.startIcon).setImageDrawable(it) }
    setTitle(title)

    findViewById<CardView>(R.id.containerLayout).setThrottledClickListener {
      clickListener?.perform()
    }
  }

  fun setStartIcon(startIcon: Drawable?) {
    startIcon?.let { findViewById<ImageView>(R.id.startIcon).setImageDrawable(it) }
  }

  fun setTabViewClickListener(listener: SimpleCallback?) {
    clickListener = listener
  }

  fun setTitle(title: String) {
    findViewById<TextView>(R.id.titleTextView).text = title
  }
}
