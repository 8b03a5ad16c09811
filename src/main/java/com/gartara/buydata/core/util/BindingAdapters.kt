/*
 * Data-binding adapters that load a URL into an image view as a circle, set text from a string
 * resource, and set a view's top or bottom margin from a float value.
 */
package com.gartara.buydata.core.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView

@BindingAdapter("imageUrlCircular")
fun ShapeableImageView.imageUrlCircular(imageUrl: String?) {
    // A null URL starts no load, so the view keeps its current image.
    imageUrl?.let {
        Glide.with(this.context).load(imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .circleCrop()
            .into(this)
    }
}

@BindingAdapter("bindSafeText")
fun TextView.bindSafeText(@StringRes stringRes: Int?) {
    // Zero is rejected along with null because 0 is never a valid resource id.
    stringRes.takeIf {
        stringRes != null && stringRes != 0
    }?.let {
        text = context.getString(it)
    }
}

@BindingAdapter("layout_marginTop")
fun setLayoutMarginTop(view: View?, margin: Float) {
    // The view must be non-null and its params must be margin layout params, otherwise this
    // throws. The float is truncated, so 12.7 becomes 12.
    val lp = view!!.layoutParams as ViewGroup.MarginLayoutParams
    lp.topMargin = margin.toInt()
    // Assigning layoutParams again makes the view request a new layout, so the new margin is
    // applied.
    view.layoutParams = lp
}

@BindingAdapter("layout_marginBottom")
fun setLayoutMarginBottom(view: View?, margin: Float) {
    val lp = view!!.layoutParams as ViewGroup.MarginLayoutParams
    lp.bottomMargin = margin.toInt()
    view.layoutParams = lp
}
