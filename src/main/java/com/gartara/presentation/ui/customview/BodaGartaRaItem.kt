/*
 * Shows one GartaRa record as a card with a photo, number, first name, rating and an action
 * button. Construction inflates the layout into this frame and then reads an XML flag that can
 * hide the button. bind fills the card and wires the button, and setRating updates the rating text
 * on its own, so it can be called after bind. Every child lookup goes through findView, which
 * caches each found view in the shared views map.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.ride.GartaRa
import app.helpers.loadImage
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.R.styleable as StyleableIds

class BodaGartaRaItem(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Cache of child views keyed by resource id, filled lazily by findView. It is a public JVM
     * field, so code outside the class can also read or change it.
     */
    @JvmField
    var views: MutableMap<Int, View?> = mutableMapOf()

    init {
        // Inflation must come first, because setStyle looks up the action button among the
        // inflated children.
        View.inflate(context, ResourceIds.boda_safe_boda_item, this)

        setStyle(attributeSet)
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        // Without XML attributes there is no flag to read, so the button keeps the visibility the
        // layout gives it.
        if (attributeSet == null) return

        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.BodaGartaRaItem)

        val hideButton = typedArray.getBoolean(
            StyleableIds.BodaGartaRaItem_hideButton,
            false
        )

        // Recycled as soon as the flag is read; nothing after this line touches the typed array.
        typedArray.recycle()

        if (hideButton) {
            (findView(IdRes.action_button) as MaterialButton).setGone()
        }
    }

    /**
     * Returns the cached view for id, or searches the hierarchy and caches a non-null result. A
     * missing id returns null and is searched again on each call, and the callers' casts throw on
     * that null.
     */
    fun findView(id: Int): View? {
        return views[id] ?: findViewById<View?>(id)?.also {
            views[id] = it
        }
    }

    /**
     * Safe to call repeatedly on the same view: each call sets the click listener again, so only
     * the latest buttonListener runs. buttonVisible is applied on every bind, after the hideButton
     * attribute was applied at construction.
     */
    fun bind(gartaRa: GartaRa, buttonListener: (() -> Unit)?, buttonVisible: Boolean) {
        (findView(IdRes.photo_image) as ShapeableImageView).loadImage(
            gartaRa.photoUrl,
            DrawableIds.photo_placeholder,
            true
        )

        (findView(IdRes.sb_number_text) as MaterialTextView).text =
            context.getString(StringRes.sb_number, gartaRa.sbNumber)

        (findView(IdRes.first_name_text) as MaterialTextView).text = gartaRa.firstName

        (findView(IdRes.action_button) as MaterialButton).run {
            setVisibleOrGone(buttonVisible)
            setThrottledClickListener {
                // Invoked on each click that setThrottledClickListener lets through, and only if a
                // listener was given.
                buttonListener?.invoke()
            }
        }
    }

    /**
     * Touches only the rating text, so calling it after bind does not reset the photo, number or
     * name.
     */
    fun setRating(rating: String) {
        (findView(IdRes.rating_text) as MaterialTextView).text = rating

    }
}
