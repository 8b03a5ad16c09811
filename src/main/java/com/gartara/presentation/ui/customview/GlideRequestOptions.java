/*
 * Mirrors Glide's RequestOptions with every option method narrowed to return GlideRequestOptions,
 * so option chains built here stay in this type. Each method calls the same superclass method and
 * casts the result. The casts hold because the superclass returns this object or a clone of it,
 * and a clone keeps the runtime class. GlideRequests.setRequestOptions stores options in this form
 * and copies any other option type into a new instance through apply.
 */
package com.gartara.presentation.ui.customview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose option methods return this type.
 */
public final class GlideRequestOptions extends RequestOptions {

    /**
     * @see RequestOptions#autoClone()
     */
    @Override
    public GlideRequestOptions autoClone() {
        // After this call, option changes on the locked set work on a copy, so a shared set stays
        // fixed; the object returned by later calls may therefore differ from the receiver.
        return (GlideRequestOptions)super.autoClone();
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy keeps the runtime class, which is what keeps the casts valid once auto cloning
        // hands back copies.
        return (GlideRequestOptions)super.clone();
    }

    /**
     * @see RequestOptions#decode(Class)
     */
    @Override
    public GlideRequestOptions decode(Class<?> decodeClass) {
        // Limits decoding to resources of decodeClass.
        return (GlideRequestOptions)super.decode(decodeClass);
    }

    /**
     * @see RequestOptions#diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)
     */
    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        // Chooses what the request caches on disk: source data, transformed result, both or
        // neither.
        return (GlideRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * @see RequestOptions#downsample(DownsampleStrategy)
     */
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy transformation) {
        // Sets how large sources are reduced while decoding, before any transformation runs.
        return (GlideRequestOptions)super.downsample(transformation);
    }

    /**
     * @see RequestOptions#error(int)
     */
    @Override
    public GlideRequestOptions error(int placeHolderResId) {
        // The resource id is shown when the load fails, not while it runs.
        return (GlideRequestOptions)super.error(placeHolderResId);
    }

    /**
     * @see RequestOptions#error(Drawable)
     */
    @Override
    public GlideRequestOptions error(Drawable placeHolderDrawable) {
        // Same role as the resource id overload, for a Drawable that already exists.
        return (GlideRequestOptions)super.error(placeHolderDrawable);
    }

    /**
     * @see RequestOptions#optionalCenterCrop()
     */
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        // Applies the crop only to resource types that support it and skips others instead of
        // failing.
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    /**
     * @see RequestOptions#optionalCenterInside()
     */
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }

    /**
     * @see RequestOptions#optionalCircleCrop()
     */
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        // In a 100x100 target, a 200x100 image becomes a circle 100 pixels across.
        return (GlideRequestOptions)super.optionalCircleCrop();
    }

    /**
     * @see RequestOptions#optionalFitCenter()
     */
    @Override
    public GlideRequestOptions optionalFitCenter() {
        // Keeps the aspect ratio while scaling: in a 100x100 target a 400x200 image becomes 100x50
        // and a 50x50 image becomes 100x100.
        return (GlideRequestOptions)super.optionalFitCenter();
    }

    /**
     * @see RequestOptions#override(int, int)
     */
    @Override
    public GlideRequestOptions override(int width, int height) {
        // override(200, 100) loads for a 200x100 area instead of measuring the target view.
        return (GlideRequestOptions)super.override(width, height);
    }

    /**
     * @see RequestOptions#placeholder(int)
     */
    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        // Resource id of the image shown while the load runs.
        return (GlideRequestOptions)super.placeholder(resourceId);
    }

    /**
     * @see RequestOptions#centerInside()
     */
    @Override
    public GlideRequestOptions centerInside() {
        // Only ever scales down: a 400x200 image in a 100x100 target becomes 100x50, and a 50x50
        // image stays as it is.
        return (GlideRequestOptions)super.centerInside();
    }

    /**
     * @see RequestOptions#placeholder(Drawable)
     */
    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions)super.placeholder(drawable);
    }

    /**
     * @see RequestOptions#priority(Priority)
     */
    @Override
    public GlideRequestOptions priority(Priority priority) {
        // Higher priority loads start before lower ones waiting alongside them.
        return (GlideRequestOptions)super.priority(priority);
    }

    /**
     * @see RequestOptions#set(com.bumptech.glide.load.Option, Object)
     */
    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Y ties the value type to the option, so a value of the wrong type does not compile.
        return (GlideRequestOptions)super.set(option, value);
    }

    /**
     * @see RequestOptions#signature(com.bumptech.glide.load.Key)
     */
    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        // Adds the key to the cache key; changing it forces a fresh load of the same model.
        return (GlideRequestOptions)super.signature(key);
    }

    /**
     * @see RequestOptions#sizeMultiplier(float)
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Scales the load size by a factor from 0 to 1: with a 200x100 target, 0.5 loads 100x50.
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @see RequestOptions#skipMemoryCache(boolean)
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // With true, the memory cache is neither read nor written; the disk cache is set through
        // diskCacheStrategy.
        return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * @see RequestOptions#transform(Transformation)
     */
    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    /**
     * @see RequestOptions#useAnimationPool(boolean)
     */
    @Override
    public GlideRequestOptions useAnimationPool(boolean value) {
        return (GlideRequestOptions)super.useAnimationPool(value);
    }

    /**
     * @see RequestOptions#apply(com.bumptech.glide.request.BaseRequestOptions)
     */
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Merges another option set of any concrete type into this one; GlideRequests.setRequestOptions relies on
        // this to turn foreign options into GlideRequestOptions.
        return (GlideRequestOptions)super.apply(requestOptions);
    }

    /**
     * @see RequestOptions#centerCrop()
     */
    @Override
    public GlideRequestOptions centerCrop() {
        // Fills the target and trims overflow: a 400x200 image in a 100x100 target becomes 200x100
        // cut to its middle 100x100.
        return (GlideRequestOptions)super.centerCrop();
    }
}
