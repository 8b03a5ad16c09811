/*
 * Subclasses Glide's RequestBuilder so that every chained option call hands back a GlideRequest
 * rather than the base builder type. This lets callers keep chaining into applyTransforms and the
 * other members here without casting. Each override calls the same superclass method and casts the
 * result. The cast holds because the superclass returns either this builder or a clone of it, and
 * a clone keeps the GlideRequest runtime class. Builders come from GlideRequests.as, which ties
 * each one to that manager and its context; a chain then ends with the superclass into call to
 * start the load.
 */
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.RequestListener;

/**
 * A Glide request builder whose option methods return this type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private so builders are created through GlideRequests.as, which supplies the Glide
     * instance and context of that manager.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // All four values pass straight through; transcodeClass fixes which resource type the
        // finished request produces, such as Bitmap, Drawable or GifDrawable.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see RequestBuilder#addListener(RequestListener)
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Unlike listener, this keeps any listeners already registered and adds this one alongside
        // them; the argument is handed to the superclass as is.
        return (GlideRequest<TranscodeType>)super.addListener(requestListener);
    }

    /**
     * @see RequestBuilder#apply(com.bumptech.glide.request.BaseRequestOptions)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Copies every option that requestOptions has set onto this builder, overwriting the same
        // options set earlier in the chain; calls made later in the chain can in turn overwrite
        // them.
        return (GlideRequest<TranscodeType>)super.apply(requestOptions);
    }

    /**
     * @see RequestBuilder#centerCrop()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        // Fills the target and trims the overflow: a 400x200 image in a 100x100 target is scaled
        // to 200x100 and cut to its middle 100x100.
        return (GlideRequest<TranscodeType>)super.centerCrop();
    }

    /**
     * @see RequestBuilder#centerInside()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        // Only ever scales down so the whole image fits: a 400x200 image in a 100x100 target
        // becomes 100x50, while a 50x50 image stays 50x50.
        return (GlideRequest<TranscodeType>)super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Gives an independent copy, so one base builder can branch into several requests without
        // the branches changing each other's options.
        return (GlideRequest<TranscodeType>)super.clone();
    }

    /**
     * @see RequestBuilder#decode(Class)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        // Limits decoding to resources of clazz; this steers which decoder is chosen, not the
        // TranscodeType the request returns.
        return (GlideRequest<TranscodeType>)super.decode(clazz);
    }

    /**
     * @see RequestBuilder#diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Chooses what this request writes to and reads from Glide's disk cache, for example
        // source data, the transformed result, both or neither.
        return (GlideRequest<TranscodeType>)super.diskCacheStrategy(strategy);
    }

    /**
     * @see RequestBuilder#dontAnimate()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        // Turns off the animated transition when the loaded resource is set on its target.
        return (GlideRequest<TranscodeType>)super.dontAnimate();
    }

    /**
     * @see RequestBuilder#downsample(DownsampleStrategy)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy transformation) {
        // Controls how large sources are reduced while decoding, before any transformation runs,
        // which bounds the memory a big image takes.
        return (GlideRequest<TranscodeType>)super.downsample(transformation);
    }

    /**
     * @see RequestBuilder#error(int)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(int errorId) {
        // errorId is an Android resource id for the image shown when the load fails, not while it
        // is running.
        return (GlideRequest<TranscodeType>)super.error(errorId);
    }

    /**
     * @see RequestBuilder#error(Drawable)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawableLayout) {
        // Takes an already built Drawable instead of a resource id, for failure images that are
        // not held in resources.
        return (GlideRequest<TranscodeType>)super.error(drawableLayout);
    }

    /**
     * @see RequestBuilder#listener(RequestListener)
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces every listener registered so far with this one, where addListener keeps them.
        return (GlideRequest<TranscodeType>)super.listener(requestListener);
    }

    /**
     * @see RequestBuilder#load(Integer)
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Integer model) {
        // Uses an Android resource id as the model to load.
        return (GlideRequest<TranscodeType>)super.load(model);
    }

   @NonNull
   @Override
   public GlideRequest<TranscodeType> load(@Nullable Object model) {
       return (GlideRequest<TranscodeType>)super.load(model);
   }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String model) {
        // Used for URLs and file paths given as text.
        return (GlideRequest<TranscodeType>)super.load(model);
    }

    /**
     * @see RequestBuilder#optionalCenterCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types that support it
        // and leave other types untouched instead of failing.
        return (GlideRequest<TranscodeType>)super.optionalCenterCrop();
    }

    /**
     * @see RequestBuilder#optionalCenterInside()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>)super.optionalCenterInside();
    }

    /**
     * @see RequestBuilder#optionalCircleCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        // Crops to a circle sized by the target: a 200x100 image in a 100x100 target gives a
        // circle 100 pixels across.
        return (GlideRequest<TranscodeType>)super.optionalCircleCrop();
    }

    /**
     * @see RequestBuilder#optionalFitCenter()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        // Keeps the aspect ratio and scales up or down until one side matches: in a 100x100 target
        // a 400x200 image becomes 100x50 and a 50x50 image becomes 100x100.
        return (GlideRequest<TranscodeType>)super.optionalFitCenter();
    }

    /**
     * @see RequestBuilder#override(int, int)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the load size instead of measuring the target view: override(200, 100) loads for a
        // 200x100 area whatever size the view has.
        return (GlideRequest<TranscodeType>)super.override(width, height);
    }

    /**
     * @see RequestBuilder#placeholder(int)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        // Resource id of the image shown while the load is running.
        return (GlideRequest<TranscodeType>)super.placeholder(resourceId);
    }

    /**
     * @see RequestBuilder#placeholder(Drawable)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawableLayout) {
        // Same role as the resource id overload, for a Drawable that already exists.
        return (GlideRequest<TranscodeType>)super.placeholder(drawableLayout);
    }

    /**
     * @see RequestBuilder#priority(Priority)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Higher priority loads are started before lower ones waiting alongside them.
        return (GlideRequest<TranscodeType>)super.priority(priority);
    }

    /**
     * @see RequestBuilder#set(Option, Object)
     */
    @CheckResult
    @Override
    @NonNull
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // Y ties the value type to the option, so a value of the wrong type does not compile.
        return (GlideRequest<TranscodeType>)super.set(option, value);
    }

    /**
     * @see RequestBuilder#signature(com.bumptech.glide.load.Key)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key signature) {
        // Adds the key to the cache key, so a new signature forces a fresh load of the same model
        // instead of a cached copy.
        return (GlideRequest<TranscodeType>)super.signature(signature);
    }

    /**
     * @see RequestBuilder#sizeMultiplier(float)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the load size by a factor from 0 to 1: with a 200x100 target, 0.5 loads a 100x50
        // image.
        return (GlideRequest<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @see RequestBuilder#skipMemoryCache(boolean)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // With true, this load neither reads from nor writes to the memory cache; the disk cache
        // is set separately through diskCacheStrategy.
        return (GlideRequest<TranscodeType>)super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * @see RequestBuilder#transform(Transformation)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Sets a single bitmap transformation; applyTransforms below takes several at once.
        return (GlideRequest<TranscodeType>)super.transform(transformation);
    }

    /**
     * @see RequestBuilder#useAnimationPool(boolean)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
        return (GlideRequest<TranscodeType>)super.useAnimationPool(value);
    }

    /**
     * @see RequestBuilder#transform(Transformation[])
     */
    @NonNull
    public GlideRequest<TranscodeType> applyTransforms(Transformation<Bitmap>... transformations) {
        // Not an override: the superclass transform takes a varargs array, and this wrapper gives it a
        // readable name and the narrowed return type.
        return (GlideRequest<TranscodeType>)super.transform(transformations);
    }
}
