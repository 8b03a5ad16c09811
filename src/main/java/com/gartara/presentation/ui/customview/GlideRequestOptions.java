package com.gartara.presentation.ui.customview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.resource.bitmap.n;

import f3.l_2;

import v3.g_2;

/**
 * Request options whose option methods return this type.
 */
public final class GlideRequestOptions extends g_2 {

    /**
     * @see g_2#b()
     */
    @Override
    public GlideRequestOptions b() {
        // Every override here only narrows the return type; each cast holds because the superclass
        // returns this same instance or a copy of it.
        return (GlideRequestOptions)super.b();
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
    public GlideRequestOptions f(Class<?> decodeClass) {
        return (GlideRequestOptions)super.f(decodeClass);
    }

    /**
     * @see g_2#g(h3.a_2)
     */
    @Override
    public GlideRequestOptions g(h3.a_2 diskCacheStrategy) {
        return (GlideRequestOptions)super.g(diskCacheStrategy);
    }

    /**
     * @see g_2#j(n)
     */
    @Override
    public GlideRequestOptions j(n transformation) {
        return (GlideRequestOptions)super.j(transformation);
    }

    /**
     * @see g_2#k(int)
     */
    @Override
    public GlideRequestOptions k(int placeHolderResId) {
        return (GlideRequestOptions)super.k(placeHolderResId);
    }

    /**
     * @see g_2#l(Drawable)
     */
    @Override
    public GlideRequestOptions l(Drawable placeHolderDrawable) {
        return (GlideRequestOptions)super.l(placeHolderDrawable);
    }

    /**
     * @see g_2#W()
     */
    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions)super.W();
    }

    /**
     * @see g_2#X()
     */
    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions)super.X();
    }

    /**
     * @see g_2#Y()
     */
    @Override
    public GlideRequestOptions Y() {
        return (GlideRequestOptions)super.Y();
    }

    /**
     * @see g_2#Z()
     */
    @Override
    public GlideRequestOptions Z() {
        return (GlideRequestOptions)super.Z();
    }

    /**
     * @see g_2#c0(int, int)
     */
    @Override
    public GlideRequestOptions c0(int width, int height) {
        return (GlideRequestOptions)super.c0(width, height);
    }

    /**
     * @see g_2#d0(int)
     */
    @Override
    public GlideRequestOptions d0(int resourceId) {
        return (GlideRequestOptions)super.d0(resourceId);
    }

    /**
     * @see g_2#d()
     */
    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions)super.d();
    }

    /**
     * @see g_2#e0(Drawable)
     */
    @Override
    public GlideRequestOptions e0(Drawable drawable) {
        return (GlideRequestOptions)super.e0(drawable);
    }

    /**
     * @see g_2#f0(h_2)
     */
    @Override
    public GlideRequestOptions f0(h_2 priority) {
        return (GlideRequestOptions)super.f0(priority);
    }

    /**
     * @see g_2#j0(f3.g_2, Object)
     */
    @Override
    public <Y> GlideRequestOptions j0(f3.g_2<Y> option, Y value) {
        // The option key and value share type Y, so a mismatched value is rejected at compile time
        // rather than when decoding.
        return (GlideRequestOptions)super.j0(option, value);
    }

    /**
     * @see g_2#k0(f3.e_2)
     */
    @Override
    public GlideRequestOptions k0(f3.e_2 key) {
        return (GlideRequestOptions)super.k0(key);
    }

    /**
     * @see g_2#l0(float)
     */
    @Override
    public GlideRequestOptions l0(float sizeMultiplier) {
        // Passes the multiplier through unchecked; any range rule is enforced by the superclass.
        return (GlideRequestOptions)super.l0(sizeMultiplier);
    }

    /**
     * @see g_2#m0(boolean)
     */
    @Override
    public GlideRequestOptions m0(boolean skipMemoryCache) {
        return (GlideRequestOptions)super.m0(skipMemoryCache);
    }

    /**
     * @see g_2#o0(l_2)
     */
    @Override
    public GlideRequestOptions o0(l_2<Bitmap> transformation) {
        // Takes a Bitmap transformation only, so non-Bitmap transformations cannot be passed
        // through this override.
        return (GlideRequestOptions)super.o0(transformation);
    }

    /**
     * @see g_2#s0(boolean)
     */
    @Override
    public GlideRequestOptions s0(boolean value) {
        return (GlideRequestOptions)super.s0(value);
    }

    /**
     * @see g_2#a(v3.a_2)
     */
    @Override
    public GlideRequestOptions a(v3.a_2<?> requestOptions) {
        // Merges another option set of any concrete type into this one; GlideRequests.A relies on
        // this to turn foreign options into GlideRequestOptions.
        return (GlideRequestOptions)super.a(requestOptions);
    }

    /**
     * @see g_2#c()
     */
    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions)super.c();
    }
}
