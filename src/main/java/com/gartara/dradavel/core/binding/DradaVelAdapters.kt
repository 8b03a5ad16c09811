/*
 * Static binding helpers, marked JvmStatic so they can be called as static methods, that set an
 * image from a drawable resource and text from a string resource.
 */
package com.gartara.dradavel.core.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object DradaVelAdapters {

    @JvmStatic
    fun bindLocalDrawable(view: ImageView, @DrawableRes drawable: Int) {
        view.setImageDrawable(ContextCompat.getDrawable(view.context, drawable))
    }

    @JvmStatic
    fun bindSafeText(textView: TextView, @StringRes stringRes: Int?) {
        // A null or zero resource ID leaves the current text unchanged instead of calling
        // getString.
        stringRes?.takeUnless { it == 0 }?.let { textView.text = textView.context.getString(it) }
    }
}
