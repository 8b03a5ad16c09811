/*
 * Data-binding adapters for image_url on ImageView and date on TextView.
 */
package app.image

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.core2.formatDate
import app.ui.helpers.gone
import java.util.Date

@Suppress("unused")
object ViewBindings {

    @JvmStatic
    @BindingAdapter("image_url")
    fun loadImage(view: ImageView, imageUrl: String?) {
        // A null or empty URL calls gone() on the view and skips loading.
        if (imageUrl.isNullOrEmpty()) view.gone()
        else app.core2.loadImage(view, imageUrl)
    }

    @JvmStatic
    @BindingAdapter("date")
    fun bindDate(view: TextView, date: Date?) {
        // A null date leaves the existing text unchanged.
        date?.run { view.text = formatDate(date) }
    }
}
