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

import v3.g_2;

/**
 * Request manager that hands out {@link GlideRequest} builders and wraps
 * request options in {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Applies options to this manager and returns it for chaining; synchronized like the
     * superclass call it wraps.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized GlideRequests applyRequestOptions(@NonNull g_2 requestOptions) {
        return (GlideRequests)super.z(requestOptions);
    }

    /**
     * Stores options on this manager, always as GlideRequestOptions so later option calls keep the
     * narrowed type.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void A(@NonNull g_2 requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.A(requestOptions);
        } else {
            // A plain option set is copied into a new GlideRequestOptions instead of cast, since
            // the cast would throw ClassCastException.
            super.A(new GlideRequestOptions().a(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> l(@NonNull Class<ResourceType> resourceClass) {
        // Builds GlideRequest directly instead of through super, so every builder from this
        // manager, including m, n and o, is a GlideRequest.
        return new GlideRequest<ResourceType>(b, this, resourceClass, e);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> m() {
        // The cast is valid only because l above always creates GlideRequest.
        return (GlideRequest<Bitmap>)super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> n() {
        return (GlideRequest<Drawable>)super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<r3.c_2> o() {
        return (GlideRequest<r3.c_2>)super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> t(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>)super.t(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> u(@Nullable String string) {
        return (GlideRequest<Drawable>)super.u(string);
    }
}
