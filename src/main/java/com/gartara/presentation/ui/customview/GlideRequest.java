package com.gartara.presentation.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.resource.bitmap.n;

import f3.g_2;
import f3.l_2;

import v3.f_2;

/**
 * A Glide request builder whose option methods return this type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private so builders are created through GlideRequests.l, which supplies the Glide
     * instance and context of that manager.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see RequestBuilder#t0(f_2)
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> t0(@Nullable f_2<TranscodeType> requestListener) {
        // Each override only narrows the return type to GlideRequest so calls chain without casts;
        // the cast holds because the superclass returns this builder or a copy of it.
        return (GlideRequest<TranscodeType>)super.t0(requestListener);
    }

    /**
     * @see RequestBuilder#a(v3.a_2)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull v3.a_2<?> requestOptions) {
        return (GlideRequest<TranscodeType>)super.a(requestOptions);
    }

    /**
     * @see RequestBuilder#c()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>)super.c();
    }

    /**
     * @see RequestBuilder#d()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> d() {
        return (GlideRequest<TranscodeType>)super.d();
    }

    /**
     * Narrows clone to this type so a copied builder can be changed without altering the original
     * and still chain GlideRequest methods.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>)super.clone();
    }

    /**
     * @see RequestBuilder#f(Class)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> f(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>)super.f(clazz);
    }

    /**
     * @see RequestBuilder#g(h3.a_2)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> g(@NonNull h3.a_2 strategy) {
        return (GlideRequest<TranscodeType>)super.g(strategy);
    }

    /**
     * @see RequestBuilder#h()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> h() {
        return (GlideRequest<TranscodeType>)super.h();
    }

    /**
     * @see RequestBuilder#j(n)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> j(@NonNull n transformation) {
        return (GlideRequest<TranscodeType>)super.j(transformation);
    }

    /**
     * @see RequestBuilder#k(int)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> k(int errorId) {
        return (GlideRequest<TranscodeType>)super.k(errorId);
    }

    /**
     * @see RequestBuilder#l(Drawable)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> l(@Nullable Drawable drawableLayout) {
        return (GlideRequest<TranscodeType>)super.l(drawableLayout);
    }

    /**
     * @see RequestBuilder#G0(f_2)
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> G0(@Nullable f_2<TranscodeType> requestListener) {
        // Takes a nullable listener, so null is accepted here and any handling of it is left to
        // the superclass.
        return (GlideRequest<TranscodeType>)super.G0(requestListener);
    }

    /**
     * @see RequestBuilder#H0(Integer)
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> H0(@Nullable Integer model) {
        // The model is nullable; a null resource id is forwarded unchanged to the superclass.
        return (GlideRequest<TranscodeType>)super.H0(model);
    }

   @NonNull
   @Override
   public GlideRequest<TranscodeType> I0(@Nullable Object model) {
       // Accepts any model object; the superclass picks how to load it, so a type it cannot handle
       // fails there, not here.
       return (GlideRequest<TranscodeType>)super.I0(model);
   }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> J0(@Nullable String model) {
        // This is the string-model entry used in the GlideApp example, usually with a URL string.
        return (GlideRequest<TranscodeType>)super.J0(model);
    }

    /**
     * @see RequestBuilder#W()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> W() {
        return (GlideRequest<TranscodeType>)super.W();
    }

    /**
     * @see RequestBuilder#X()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> X() {
        return (GlideRequest<TranscodeType>)super.X();
    }

    /**
     * @see RequestBuilder#Y()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> Y() {
        return (GlideRequest<TranscodeType>)super.Y();
    }

    /**
     * @see RequestBuilder#Z()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> Z() {
        return (GlideRequest<TranscodeType>)super.Z();
    }

    /**
     * @see RequestBuilder#c0(int, int)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> c0(int width, int height) {
        return (GlideRequest<TranscodeType>)super.c0(width, height);
    }

    /**
     * @see RequestBuilder#d0(int)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> d0(int resourceId) {
        return (GlideRequest<TranscodeType>)super.d0(resourceId);
    }

    /**
     * @see RequestBuilder#e0(Drawable)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> e0(@Nullable Drawable drawableLayout) {
        return (GlideRequest<TranscodeType>)super.e0(drawableLayout);
    }

    /**
     * @see RequestBuilder#f0(h_2)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> f0(@NonNull h_2 priority) {
        return (GlideRequest<TranscodeType>)super.f0(priority);
    }

    /**
     * @see RequestBuilder#j0(g_2, Object)
     */
    @CheckResult
    @Override
    @NonNull
    public <Y> GlideRequest<TranscodeType> j0(@NonNull g_2<Y> option, @NonNull Y value) {
        // Option and value must share type Y; both are marked non-null.
        return (GlideRequest<TranscodeType>)super.j0(option, value);
    }

    /**
     * @see RequestBuilder#k0(f3.e_2)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> k0(@NonNull f3.e_2 signature) {
        return (GlideRequest<TranscodeType>)super.k0(signature);
    }

    /**
     * @see RequestBuilder#l0(float)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> l0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>)super.l0(sizeMultiplier);
    }

    /**
     * @see RequestBuilder#m0(boolean)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> m0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>)super.m0(skipMemoryCache);
    }

    /**
     * @see RequestBuilder#o0(l_2)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> o0(@NonNull l_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>)super.o0(transformation);
    }

    /**
     * @see RequestBuilder#s0(boolean)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> s0(boolean value) {
        return (GlideRequest<TranscodeType>)super.s0(value);
    }

    /**
     * @see RequestBuilder#r0(l_2[])
     */
    @NonNull
    public GlideRequest<TranscodeType> applyTransforms(l_2<Bitmap>... transformations) {
        // Not an override: the superclass r0 takes a varargs array, and this wrapper gives it a
        // readable name and the narrowed return type.
        return (GlideRequest<TranscodeType>)super.r0(transformations);
    }
}
