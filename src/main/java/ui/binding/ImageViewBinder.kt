@file:JvmName("ImageViewBinder")
package ui.binding

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import resources.ImageOptions
import app.R.string as StringResources
import utils.format

/**
 * A null url leaves the view untouched, so any image already shown stays in place.
 */
fun ImageView.loadImage(url: String?) {
    if (url != null) {
        Glide.with(context)
            .load(url)
            .c()
            .d0(ImageOptions.OPTIONS)
            .into(this)
    }
}

fun TextView.setAmountText(amount: Number?, currency: String?) {
    // A null amount leaves the existing text as it is.
    amount?.let {
        text = context.getString(
            StringResources.AMOUNT_TEXT,
            currency,
            format(it.toDouble())
        )
    }
}
