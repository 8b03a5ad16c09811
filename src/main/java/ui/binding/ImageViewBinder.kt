/*
 * Binding helpers for images and amount text, exposed to Java under the name ImageViewBinder.
 */
@file:JvmName("ImageViewBinder")
package ui.binding

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import app.R.string as StringResources
import app.helpers.formatAmount

/**
 * A null url does nothing and leaves any earlier image in place. Otherwise Glide center-crops the
 * image and cross-fades it into this view.
 */
fun ImageView.loadImage(url: String?) {
    if (url != null) {
        Glide.with(context)
            .load(url)
            .centerCrop()
            .transition(withCrossFade())
            .into(this)
    }
}

fun TextView.setAmountText(amount: Number?, currency: String?) {
    // A null amount leaves the current text as it is. Otherwise the amount goes through
    // formatAmount, and the currency is passed to the string resource unchanged, even when it is
    // null.
    amount?.let {
        text = context.getString(
            StringResources.AMOUNT_TEXT,
            currency,
            it.toDouble().formatAmount()
        )
    }
}
