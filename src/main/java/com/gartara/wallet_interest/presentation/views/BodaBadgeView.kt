/*
 * Compound view that inflates a layout holding a BodaBadgeRawView and forwards a title and body to
 * it. They come either from the badgeTitle and badgeBody XML attributes at construction or from
 * configure later.
 */
package com.gartara.wallet_interest.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gartara.wallet_interest.R
import app.support2.BadgeContentBinder

class BodaBadgeView
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?) : LinearLayout(
        context,
        attributeSet,
    ) {
        init {
            // The layout is attached to this LinearLayout, so findViewById below finds the raw
            // view as a child.
            View.inflate(context, R.layout.view_boda_badge, this)
            setStyle(attributeSet)
        }

        private fun setStyle(set: AttributeSet?) {
            if (set == null) return
            val attribute =
                context.obtainStyledAttributes(
                    set,
                    R.styleable.BodaBadgeView,
                )
            BadgeContentBinder.bind(
                attribute.getString(R.styleable.BodaBadgeView_badgeTitle),
                attribute.getString(R.styleable.BodaBadgeView_badgeBody),
            ) {
                    title, body ->
                findViewById<BodaBadgeRawView>(R.id.badgeRawView).configure(title, body)
            }
            // The typed array is recycled after binding, so it cannot be read again.
            attribute.recycle()
        }

        fun configure(title: String?, body: String?) {
            findViewById<BodaBadgeRawView>(R.id.badgeRawView).configure(title, body)
        }
    }
