/*
 * Formats values for display.
 */
package app.core2

import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun loadImage(view: ImageView, uri: String) {
    // The image is center-cropped and then circle-cropped, cached on disk for all variants and
    // cross-faded in; if loading fails, the empty-avatar drawable is shown.
    Glide.with(view.context)
        .load(uri)
        .centerCrop()
        .error(R.drawable.schedule_empty_image_avatar)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions.circleCropTransform())
        .transition(withCrossFade())
        .into(view)
}

fun formatDate(date: Date): String {
    // Builds a new formatter on each call and uses the device locale with a 24-hour clock, for
    // example 05/03/2024 14:07.
    return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
}

fun Int.formatNumber(): String {
    // Always uses US grouping, so 1234567 becomes "1,234,567" whatever the device locale.
    return NumberFormat.getNumberInstance(Locale.US).format(this)
}
