package com.gartara.presentation.ui.customview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Exposes {@link GlideRequests} so Glide can be used like this:
 * GlideApp.getRequestManager(context)
 *          .load("url")
 *          ...
 */
public final class GlideApp {

    /**
     * @see Glide#with(Context)
     */
    public static GlideRequests getRequestManager(@NonNull Context context) {
        // The cast assumes the request manager factory in use builds GlideRequests; any other
        // RequestManager makes this throw ClassCastException.
        return (GlideRequests)Glide.with(context);
    }
}
