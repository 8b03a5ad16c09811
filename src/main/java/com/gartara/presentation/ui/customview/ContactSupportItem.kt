/*
 * Shows a contact option card whose colours, icon, title and subtitle come from a ContactApp
 * chosen by the contactSupportItem XML attribute. Styling runs once from init, and
 * setClickListener then supplies the card's real tap handler. A value that matches no ContactApp
 * index leaves the inflated layout unchanged.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.R

class ContactSupportItem(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.item_contact_support, this)

        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            val tArray = context.obtainStyledAttributes(attrs, R.styleable.ContactSupportItem)

            // A missing attribute reads as 0, which is then matched against the three ContactApp
            // indices like any other value.
            val contactOptionIndex = tArray.getInt(R.styleable.ContactSupportItem_contactSupportItem, 0)

            val contactApp = when (contactOptionIndex) {
                ContactApp.WhatsApp.index -> ContactApp.WhatsApp
                ContactApp.EmailApp.index -> ContactApp.EmailApp
                ContactApp.CallApp.index -> ContactApp.CallApp
                else -> null
            }

            contactApp?.let {
                // An empty listener still makes the card clickable; setClickListener later
                // replaces it.
                findViewById<CircularRevealCardView>(R.id.cv_container).setOnClickListener {
                    // no-op
                }

                findViewById<CircularRevealCardView>(R.id.cv_container).setCardBackgroundColor(
                    ContextCompat.getColor(context, contactApp.cardColor)
                )

                findViewById<ShapeableImageView>(R.id.siv_icon).setImageDrawable(
                    AppCompatResources.getDrawable(context, contactApp.icon)
                )

                findViewById<MaterialTextView>(R.id.mtv_title).text = context.getString(
                    contactApp.title
                )
                findViewById<MaterialTextView>(R.id.mtv_title).setTextColor(
                    ContextCompat.getColor(
                        context, contactApp.titleColor
                    )
                )
                findViewById<MaterialTextView>(R.id.mtv_subtitle).text = context.getString(
                    contactApp.subtitle
                )

                tArray.recycle()
            }
        }
    }

    /**
     * Replaces any earlier listener on cv_container, including the empty one set during styling;
     * block runs on each tap.
     */
    fun setClickListener(block: () -> Unit) {
        findViewById<CircularRevealCardView>(R.id.cv_container).setOnClickListener {
            block()
        }
    }
}
