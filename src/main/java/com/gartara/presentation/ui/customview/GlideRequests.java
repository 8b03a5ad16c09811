/*
 * Subclasses Glide's RequestManager so that each builder it creates is a GlideRequest and each
 * option set it stores is a GlideRequestOptions. as is where builders are made, and the superclass
 * asBitmap, asDrawable, asGif and load reach it, so their casts hold. setRequestOptions converts
 * option sets of any other type into GlideRequestOptions as they come in.
 */
package com.gartara.presentation.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link GlideRequest} builders and wraps
 * request options in {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {

    /**
     * The lifecycle lets the superclass pause and resume this manager's requests along with its
     * owning screen.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized GlideRequests applyRequestOptions(@NonNull RequestOptions requestOptions) {
        // Replaces the default options for builders created afterwards; builders made earlier keep
        // the options they copied.
        return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Copies the settings onto a fresh instance instead of casting, so the caller's object
            // stays unchanged and the stored set has this type.
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds GlideRequest directly instead of through super, so every builder from this
        // manager, including asBitmap, asDrawable and asGif, is a GlideRequest.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast is valid only because as above always creates GlideRequest.
        return (GlideRequest<Bitmap>)super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>)super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>)super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        // Resource ids load as Drawable here; call asBitmap first when a Bitmap is needed.
        return (GlideRequest<Drawable>)super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        // Text models load as Drawable too; asBitmap or asGif pick another resource type before
        // load.
        return (GlideRequest<Drawable>)super.load(string);
    }
}
