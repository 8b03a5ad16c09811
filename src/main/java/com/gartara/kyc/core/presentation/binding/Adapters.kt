package com.gartara.kyc.core.presentation.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/** Loads the image at [url] into the view; a null url clears it. */
@BindingAdapter("imageUrl")
fun imageUrl(view: ImageView, url: String?) {
    Glide.with(view).load(url).into(view)
}
