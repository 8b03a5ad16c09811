/*
 * Helpers that build color animators, slide views in or out from the bottom, and create container
 * transforms between two views. The slide helpers begin a delayed transition on the layout before
 * changing visibility so the change animates; getTransform supplies the morph used by the loading
 * button.
 */
package com.gartara.auth.presentation.core.extensions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.transition.PathMotion
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.helpers.gone
import app.ui.helpers.invisible
import app.ui.helpers.visible
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import android.animation.ArgbEvaluator

/**
 * The animator is returned without being started, so the caller must call start(); with the
 * default repeatCount of 0 the reverse mode has no effect, and on each frame the listener gets the
 * animator to read animatedValue as a color Int.
 */
fun animateColor(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        duration: Long = 500,
        repeatMode: Int = ValueAnimator.REVERSE,
        repeatCount: Int = 0,
        listener: (ValueAnimator) -> Unit
): Animator {

    // The ArgbEvaluator interpolates between the two color values.
    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
    colorAnimation.setDuration(duration)
    colorAnimation.setInterpolator(AccelerateDecelerateInterpolator())
    colorAnimation.setRepeatMode(repeatMode)
    colorAnimation.setRepeatCount(repeatCount)
    colorAnimation.addUpdateListener { animator -> listener(animator) }
    return colorAnimation
}

fun animateSlideInBottom(view: View, layout: ViewGroup) {
    val transition: Transition = Slide(Gravity.BOTTOM)
    // Only the given view is targeted, so other children of layout that change in the same frame
    // are not animated by this slide.
    transition.setDuration(500).addTarget(view)
    TransitionManager.beginDelayedTransition(layout, transition)
    view.visible()
}

fun animateSlideOutBottom(view: View, layout: ViewGroup, shouldHide: Boolean = true) {
    val transition: Transition = Slide(Gravity.BOTTOM)
    transition.setDuration(500).addTarget(view)
    TransitionManager.beginDelayedTransition(layout, transition)
    // shouldHide picks gone, which frees the view's space, over invisible, which keeps it.
    if (shouldHide) {
        view.gone()
    } else {
        view.invisible()
    }
}

/**
 * The receiver is the start view and target the end view; only target is added as a transition
 * target, and scrim color 0 draws a transparent scrim.
 */
fun View.getTransform(target: View, path: PathMotion = MaterialArcMotion(), duration: Long = 500): MaterialContainerTransform {
    val transform = MaterialContainerTransform()
    transform.setStartView(this)
    transform.setEndView(target)
    transform.addTarget(target)
    transform.setPathMotion(path)
    transform.setDuration(duration)
    transform.setScrimColor(0)
    return transform
}
