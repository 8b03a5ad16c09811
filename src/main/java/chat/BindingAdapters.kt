/*
 * Data-binding adapters for the chat layouts. One formats a millisecond timestamp as clock text.
 * The others load an image URL with Glide, either with an error placeholder or, for
 * ShapeableImageView, with a circle crop and a fixed placeholder.
 */
@file:JvmName("BindingAdapters")
package chat

import app.R.drawable as DrawableIds

import android.text.format.DateFormat
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import java.util.Calendar
import java.util.Locale

@BindingAdapter("time")
fun setTime(view: MaterialTextView, date: Long) {
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = date
    // "hh" gives a 12-hour clock with no AM/PM, so 13:05 and 01:05 both show 01:05; the time zone
    // is the device default.
    view.text = DateFormat.format("hh:mm", calendar).toString()
}

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String) {
    Glide.with(view)
            .load(url)
            .into(view)
}


@BindingAdapter("imageUrl", "placeholder")
fun loadImageWithPlaceholder(view: ImageView, url: String, placeholder: Int) {
    Glide.with(view)
            .load(url)
            .error(placeholder)
            .into(view)
}

/**
 * This shares "imageUrl" with loadImage; data binding picks the most specific view type, so
 * ShapeableImageView views land here.
 */
@BindingAdapter("imageUrl")
fun loadRoundedImage(view: ShapeableImageView, url: String?) {
    val placeholder = DrawableIds.roundedImagePlaceholder

    Glide.with(view)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .circleCrop()
            .into(view)
}
