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
     * @see g_2#b()
     */
    @Override
    public GlideRequestOptions autoClone() {
        // Every override here only narrows the return type; each cast holds because the superclass
        // returns this same instance or a copy of it.
        return (GlideRequestOptions)super.autoClone();
    }

    /**
     * Narrows the return type so a cloned option set can keep chaining GlideRequestOptions methods
     * without a cast.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions)super.clone();
    }

    /**
     * @see g_2#f(Class)
     */
    @Override
    public GlideRequestOptions decode(Class<?> decodeClass) {
        return (GlideRequestOptions)super.decode(decodeClass);
    }

    /**
     * @see g_2#g(h3.a_2)
     */
    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * @see g_2#j(n)
     */
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy transformation) {
        return (GlideRequestOptions)super.downsample(transformation);
    }

    /**
     * @see g_2#k(int)
     */
    @Override
    public GlideRequestOptions error(int placeHolderResId) {
        return (GlideRequestOptions)super.error(placeHolderResId);
    }

    /**
     * @see g_2#l(Drawable)
     */
    @Override
    public GlideRequestOptions error(Drawable placeHolderDrawable) {
        return (GlideRequestOptions)super.error(placeHolderDrawable);
    }

    /**
     * @see g_2#W()
     */
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    /**
     * @see g_2#X()
     */
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }

    /**
     * @see g_2#Y()
     */
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions)super.optionalCircleCrop();
    }

    /**
     * @see g_2#Z()
     */
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions)super.optionalFitCenter();
    }

    /**
     * @see g_2#c0(int, int)
     */
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions)super.override(width, height);
    }

    /**
     * @see g_2#d0(int)
     */
    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions)super.placeholder(resourceId);
    }

    /**
     * @see g_2#d()
     */
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions)super.centerInside();
    }

    /**
     * @see g_2#e0(Drawable)
     */
    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions)super.placeholder(drawable);
    }

    /**
     * @see g_2#f0(h_2)
     */
    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    /**
     * @see g_2#j0(f3.g_2, Object)
     */
    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // The option key and value share type Y, so a mismatched value is rejected at compile time
        // rather than when decoding.
        return (GlideRequestOptions)super.set(option, value);
    }

    /**
     * @see g_2#k0(f3.e_2)
     */
    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions)super.signature(key);
    }

    /**
     * @see g_2#l0(float)
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Passes the multiplier through unchecked; any range rule is enforced by the superclass.
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @see g_2#m0(boolean)
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * @see g_2#o0(l_2)
     */
    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        // Takes a Bitmap transformation only, so non-Bitmap transformations cannot be passed
        // through this override.
        return (GlideRequestOptions)super.transform(transformation);
    }

    /**
     * @see g_2#s0(boolean)
     */
    @Override
    public GlideRequestOptions useAnimationPool(boolean value) {
        return (GlideRequestOptions)super.useAnimationPool(value);
    }

    /**
     * @see g_2#a(v3.a_2)
     */
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Merges another option set of any concrete type into this one; GlideRequests.A relies on
        // this to turn foreign options into GlideRequestOptions.
        return (GlideRequestOptions)super.apply(requestOptions);
    }

    /**
     * @see g_2#c()
     */
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions)super.centerCrop();
    }
}
