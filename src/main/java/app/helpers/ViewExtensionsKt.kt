/*
 * Kotlin extensions and top-level helpers for Android views. They write amounts, counts and
 * distances into TextViews, switch visibility with or without fade and slide animations, tint
 * drawables and images, handle throttled clicks over an Rx click stream, and show snackbars and
 * shimmer placeholders. Most helpers act directly on their receiver and keep no state of their
 * own. The animated helpers set the final visibility from ViewPropertyAnimator end callbacks.
 * Every click wrapper except fadeInAndRun, and setClickAnimation when its action is null, goes
 * through setThrottledClickListener, which creates the Rx subscription. animateSelection scales
 * the payment groups, then styles one group as active and the rest as inactive, recursing through
 * their children.
 */
package app.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.databinding.br.ResourceIds.ColorRes
import app.databinding.br.ResourceIds.DrawableIds
import app.databinding.br.ResourceIds.IdRes
import app.databinding.br.ResourceIds.StringRes
import app.error.StackTraceException

import rxview.ViewClicks

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.gartara.presentation.ui.customview.PaymentMethodImageView
import com.gartara.presentation.ui.customview.PaymentMethodTextView

import resources.DrawableLoader

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Puts the currency symbol and either the formatted balance or a fixed mask into the
 * currencyAmount string. With showColor, the sign prefix and colour are added afterwards, so they
 * apply to the finished text, masked or not.
 */
fun TextView.setBalanceText(
    balance: Double,
    currencySymbol: String?,
    showColor: Boolean,
    hideBalance: Boolean = false,
) {
    val balanceText = if (!hideBalance) balance.formatAmount() else "••••••"
    text = resources.getString(StringRes.currencyAmount, currencySymbol, balanceText)
    if (showColor) {
        setSignedAmount(balance)
    }
}

/**
 * Without a symbol the text is only the formatted amount; with one it is the symbol, a space and
 * the amount. hideAmount true does not hide the digits; it adds the sign prefix and colour through
 * setSignedAmount.
 */
fun TextView.setAmountText(amount: Double, hideAmount: Boolean, currencySymbol: String?) {
    text = currencySymbol?.let {
        "$currencySymbol ${amount.formatAmount()}"
    } ?: amount.formatAmount()
    if (hideAmount) {
        setSignedAmount(amount)
    }
}

fun TextView.setDistanceText(distance: Double?) {
    val validDistance = distance ?: 0.0
    // A null distance counts as zero for both the range check and the metres string.
    val distanceText = if (validDistance in 0.0..999.9) {
        context.getString(StringRes.distanceMeters, validDistance.formatAmount())
    } else {
        // Outside the metres range the value is shown in km, rounded away from zero to one
        // decimal. For example, 1234 m becomes 1.234 and then 1.3, and 999.95 m, just past the
        // range, becomes 1.0. A negative distance also lands here: -5 becomes -0.005 and then
        // -0.1.
        val kmDistance = distance?.div(1000)?.toBigDecimal()?.setScale(1, RoundingMode.UP)?.toDouble()
        context.getString(StringRes.distanceKilometers, kmDistance?.let { it.formatAmount() })
    }
    text = distanceText
}

fun View.loadTintedDrawable(
    @DrawableRes drawableRes: Int?,
    drawableCol: Int?,
): Drawable? {
    // Loads the drawable through DrawableLoader. When a colour resource is given, the drawable is
    // tinted in place with the resolved colour, and the returned drawable carries that tint.
    return safeLet(context, drawableRes) { c, d ->
        DrawableLoader.getDrawable(c, d)?.apply {
            drawableCol?.let { drawableColor ->
                DrawableCompat.setTint(this, ContextCompat.getColor(c, drawableColor))
            }
        }
    }
}

// Each pair holds a drawable resource and the colour it is tinted with
fun TextView.setTintedDrawables(
    start: Pair<Int, Int>? = null,
    end: Pair<Int, Int>? = null,
    top: Pair<Int, Int>? = null,
    bottom: Pair<Int, Int>? = null,
) {
    // The relative setter takes its arguments in start, top, end, bottom order, and each drawable
    // is sized to its own intrinsic bounds.
    val startDrawable = loadTintedDrawable(start?.first, start?.second)
    val endDrawable = loadTintedDrawable(end?.first, end?.second)
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        loadTintedDrawable(top?.first, top?.second),
        endDrawable,
        loadTintedDrawable(bottom?.first, bottom?.second),
    )
}

/**
 * Fills a Point with the width and height, in pixels, of the default display reported by the
 * WindowManager.
 */
fun getScreenSize(context: Context): Point {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay

    val size = Point()
    display.getSize(size)

    return size
}

fun getStatusBarHeight(resources: Resources): Int {
    // Looks up the platform dimension status_bar_height by name. getIdentifier gives 0 when no
    // such resource exists, and the height is then reported as 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return when {
        resourceId > 0 -> {
            resources.getDimensionPixelSize(resourceId)
        }
        else -> 0
    }
}

fun View.setVisibleOrGone(show: Boolean) {
    if (show) show()
    else setGone()
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * The parent is passed so that the layout's root gets this group's layout params. With
 * attachToRoot false, the inflated view is returned unattached. With true, it is added to this
 * group and inflate returns the group itself.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(this.context).inflate(layoutId, this, attachToRoot)
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Counts above 999 get a K suffix. Whole thousands drop the fraction, so 3000 gives 3K. Other
 * counts show the raw Double quotient: 1500 gives 1.5K and 1234 gives 1.234K. Values of 999 or
 * less, negatives included, are shown unchanged.
 */
fun Int.formatCount(): String {
    return if (this > 999) {
        when {
            this % 1000 == 0 -> "${this / 1000}K"
            else -> "${this / 1000.0}K"
        }
    } else {
        "$this"
    }
}

// Make View show with Animation
fun View.fadeIn(duration: Long = 200) {
    // prevent replaying fade in animation
    if (this.isVisible) return
    // The view starts transparent and shifted down by its own height, then slides up into place
    // while fading in. A view not yet laid out has height 0, so it only fades.
    alpha = 0f
    translationY = height.toFloat()
    this.show()
    animate()
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@fadeIn.show()
            }
        })
}

// Make View hide with Animation

fun View.fadeOut(duration: Long = 200, isGone: Boolean = false, afterAnimation: () -> Unit = {}) {
    // Alpha is reset to 1 first so the fade always runs from fully opaque. The view also slides
    // down by its own height while it fades.
    alpha = 1f
    this.animate()
        .setDuration(duration)
        .alpha(0f)
        .translationY(height.toFloat())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Visibility changes only after the animation ends, so the view keeps its layout
                // space until then. afterAnimation runs after the visibility change.
                if (isGone) {
                    setGone()
                } else {
                    setInvisible()
                }
                afterAnimation.invoke()
            }
        })
}

fun EditText.setDrawableClickListener(
    onStartClick: (() -> Unit)? = null,
    onEndClick: (() -> Unit)? = null,
    onDefaultClick: (() -> Unit)? = null
) {
    setOnTouchListener(null)
    // Only ACTION_UP runs an action, and compoundDrawables indices 0 and 2 are the left and right
    // drawables. The start zone is the drawable width plus paddingStart from the left edge, so a
    // 48 px icon with 16 px padding answers taps at x up to 64. The end zone mirrors this: on a
    // 400 px view, it covers x of 336 or more. Start is tested first, and a zone whose callback is
    // null falls through to the next test.
    setOnTouchListener { _, event ->
        val drawableStart = compoundDrawables[0]
        val drawableEnd = compoundDrawables[2]
        if (event.action == MotionEvent.ACTION_UP) {
            if (drawableStart?.let { event.x <= it.bounds.width() + paddingStart } == true && onStartClick != null) {
                onStartClick.invoke()
                return@setOnTouchListener false
            } else if (drawableEnd!= null && event.x >= width - drawableEnd.bounds.width() - paddingEnd && onEndClick != null) {
                onEndClick.invoke()
                return@setOnTouchListener false
            } else {
                onDefaultClick?.invoke()
                // Every branch returns false, so the EditText still receives the event and handles
                // focus and cursor placement itself.
                return@setOnTouchListener false
            }
        } else {
            return@setOnTouchListener false
        }
    }
}

fun TextView.setDrawableClickListener(
    onStartClick: (() -> Unit)? = null,
    onEndClick: (() -> Unit)? = null,
    onDefaultClick: (() -> Unit)? = null
) {
    setOnTouchListener(null)
    setOnTouchListener { _, event ->
        val drawableStart = compoundDrawables[0]
        val drawableEnd = compoundDrawables[2]
        if (event.action == MotionEvent.ACTION_UP) {
            if (drawableStart?.let { event.x <= it.bounds.width() + paddingStart } == true && onStartClick != null) {
                onStartClick.invoke()
                return@setOnTouchListener false
            } else if (drawableEnd!= null && event.x >= width - drawableEnd.bounds.width() - paddingEnd && onEndClick != null) {
                onEndClick.invoke()
                return@setOnTouchListener false
            } else {
                onDefaultClick?.invoke()
                // Unlike the EditText version, this returns true on the default branch and for
                // every non-UP event. Those events are consumed, so the TextView's own
                // onTouchEvent is not called for them.
                return@setOnTouchListener true
            }
        } else {
            return@setOnTouchListener true
        }
    }
}

/**
 * Both conversions truncate toward zero. With density 2.75, 10 dp gives 27.5 and therefore 27 px,
 * and 27 px gives about 9.8 and therefore 9 dp.
 */
fun Int.pxToDp(displayMetrics: DisplayMetrics): Int = (this / displayMetrics.density).toInt()

fun Int.dpToPx(displayMetrics: DisplayMetrics): Int = (this * displayMetrics.density).toInt()

private fun applyInactiveStyle(group: ViewGroup) {
    group.setBackgroundColor(ContextCompat.getColor(group.context, ColorRes.inactiveBackground))
    group.setBackgroundResource(DrawableIds.inactiveSelectionBackground)
    // A group whose id is any of the five untinted payment ids keeps its images untinted when they
    // have no inactive image.
    val tintImages = group.id != IdRes.untintedPaymentFirst && group.id != IdRes.untintedPaymentSecond && group.id != IdRes.untintedPaymentThird && group.id != IdRes.untintedPaymentFourth && group.id != IdRes.untintedPaymentFifth

    tintIcons(group, tintImages)
}

/**
 * Walks the group's children and recurses into nested groups with the same flag. Text views take
 * their inactive colour for the text and for each compound drawable; SRC_IN replaces the
 * drawable's own colours. Image views switch to their inactive image when they have one; otherwise
 * they are tinted only if tintImages is true.
 */
private fun tintIcons(group: ViewGroup, tintImages: Boolean) {
    for (i in 0..group.childCount) {
        val child = group.getChildAt(i)
        if (child is PaymentMethodTextView) {
            child.setTextColor(child.getInactiveColor())
            child.compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(child.getInactiveColor(), PorterDuff.Mode.SRC_IN)
            }
        } else if (child is PaymentMethodImageView) {
            if (child.getInactiveImage() != null)
                child.setImageDrawable(child.getInactiveImage())
            else if (tintImages) child.tintImage(ColorRes.inactiveIconTint)
        } else if (child is ViewGroup) {
            tintIcons(child, tintImages)
        }
    }
}

private fun applyActiveStyle(group: ViewGroup) {
    group.setBackgroundColor(ContextCompat.getColor(group.context, ColorRes.activeBackground))
    group.setBackgroundResource(DrawableIds.activeSelectionBackground)
    applyActiveColors(group)
}

/**
 * Applies the active look to the same child types that tintIcons handles. Text and compound
 * drawables get the active colour. An image view with an inactive image is given its active image;
 * one without has its colour filter cleared, which removes the inactive tint.
 */
private fun applyActiveColors(group: ViewGroup) {
    for (i in 0..group.childCount) {
        val child = group.getChildAt(i)
        if (child is PaymentMethodTextView) {
            child.setTextColor(child.getActiveColor())
            child.compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(child.getActiveColor(), PorterDuff.Mode.SRC_IN)
            }
        } else if (child is PaymentMethodImageView) {
            if (child.getInactiveImage() != null)
                child.setImageDrawable(child.getActiveImage())
            else
                child.colorFilter = null

        } else if (child is ViewGroup) {
            applyActiveColors(child)
        }
    }
}

/**
 * Sets or clears only the strike-through bit and keeps the other paint flags, such as underline.
 */
fun TextView.setStrikeThrough(strikeThrough: Boolean = true) {
    paintFlags = if (strikeThrough) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * Forwards clicks from the ViewClicks stream at most once per window. throttleFirst lets the first
 * click through and drops the rest for throttleDuration ms, so with 500 ms, taps at 0, 200 and 600
 * ms run the action at 0 and 600. Actions are delivered on the main thread. The returned
 * Disposable is the caller's handle for ending the subscription.
 */
fun View.setThrottledClickListener(
    throttleDuration: Long = 500,
    action: (() -> Unit)?) = ViewClicks.clicks(this)
    .throttleFirst(throttleDuration, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ invokeClickAction(action, it) }, ::rethrowClickError)

private fun invokeClickAction(action: (() -> Unit)?, click: Unit) {
    action?.invoke()
}

private fun rethrowClickError(e: Throwable) {
    // Wraps the stream error in a StackTraceException and throws it. The exception keeps the
    // original cause and stack trace, and uses a fixed message when the original has none.
    throw StackTraceException(
        msg = e.message ?: "Unknown Reactive Click Exception!",
        cause = e.cause,
        stack = e.stackTrace,
    )
}

fun setStatusBarColor(activity: Activity, statusBarColor: Int) {
    // The window must draw system bar backgrounds for statusBarColor to take effect, so the flag
    // is added first. statusBarColor is a colour resource id, resolved on the next line.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
}

fun ImageView.tintImage(colorId: Int) {
    val color = ContextCompat.getColor(context, colorId)
    // SRC_IN paints every non-transparent pixel in the given colour, keeping only the image's
    // shape. colorId is a resource id, not a colour value.
    this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun AppCompatImageView.tintImage(colorId: Int) {
    val color = ContextCompat.getColor(context, colorId)
    this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun SwipeRefreshLayout.setRefreshColors() {
    setColorSchemeResources(
        ColorRes.accentPrimary,
        ColorRes.accentSecondary
    )
}

fun SwipeRefreshLayout.setOnRefreshAction(onRefresh: () -> Unit) {
    setRefreshColors()
    // Colours are set before the listener. Each swipe runs onRefresh, and stopping the spinner is
    // left to the caller.
    setOnRefreshListener { onRefreshListener(onRefresh) }
}

private fun onRefreshListener(onRefresh: () -> Unit) = onRefresh()

fun View.showSnackbar(
    msgId: Int = 0,
    actionMessageId: Int = 0,
    length: Int = Snackbar.LENGTH_LONG,
    messageColor: Int = ColorRes.accentPrimary,
    action: () -> Unit = {}
): Snackbar {
    // no action resource means no action button
    val actionMessage = if (actionMessageId != 0) context.getString(actionMessageId) else ""
    // msgId must name a string resource, because it is always resolved with getString.
    return showSnackbar(context.getString(msgId), actionMessage, length, messageColor, action)
}

fun View.showSnackbar(
    message: String = "",
    actionMessage: String = "",
    length: Int = Snackbar.LENGTH_LONG,
    messageColor: Int = ColorRes.accentPrimary,
    action: () -> Unit = {}
): Snackbar {
    val snackbar = Snackbar.make(this, message, length)
    // messageColor colours only the action text, and only when an action exists. The message text
    // itself is left unchanged.
    if (actionMessage.isNotEmpty()) {
        snackbar.setAction(actionMessage) { invokeSnackbarAction(action, it) }
        snackbar.setActionTextColor(ContextCompat.getColor(context, messageColor))
    }
    snackbar.show()
    return snackbar
}

private fun invokeSnackbarAction(action: () -> Unit, it: View) = action.invoke()

fun animateSelection(scaleViewGroup: ViewGroup, vararg viewsGroup: ViewGroup){
    // The selected group returns to full size over 100 ms. As that animation starts, every other
    // group shrinks to 90 percent over 50 ms. The styles below are applied at once rather than
    // after the animation ends.
    scaleViewGroup.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .scaleX(1.0f)
        .scaleY(1.0f)
        .setDuration(100)
        .withStartAction {
            animateScaleDown(viewsGroup)
        }
        .start()
    applyActiveStyle(scaleViewGroup)
    viewsGroup.forEach {
        applyInactiveStyle(it)
    }
}

private fun animateScaleDown(viewsGroup: Array<out ViewGroup>) {
    viewsGroup.forEach {
        // ViewPropertyAnimator starts on its own on the next frame, so no start() call is needed
        // here.
        it.animate()
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setDuration(50)
    }
}

fun ShimmerFrameLayout.showShimmer() {
    // The view is shown before the shimmer starts. hideShimmer below removes the view from layout,
    // while hideShimmerKeepSpace leaves its space empty.
    show()
    startShimmer()
}

fun ShimmerFrameLayout.hideShimmer() {
    setGone()
    stopShimmer()
}

fun ShimmerFrameLayout.hideShimmerKeepSpace() {
    setInvisible()
    stopShimmer()
}

/**
 * Prepends + to the text already set, so call it once, after setting the text. Zero and negative
 * amounts get the non-positive colour and no sign. Only NaN reaches the else branch; it gets the
 * positive colour without a +.
 */
fun TextView.setSignedAmount(amount: Double) {
    val color = ContextCompat.getColor(
        context,
        when {
            amount <= 0 -> ColorRes.nonPositiveAmount
            amount > 0 -> ColorRes.positiveAmount
            else -> ColorRes.positiveAmount
        }
    )
    if (amount > 0.0) text = "+$text"
    setTextColor(color)
}

fun setThemedAppDrawable(
    imageView: ImageView?,
    @DrawableRes resId: Int,
) {
    val context = imageView?.context
    if (context != null && imageView != null) {
        // The drawable becomes the view's background, not its image source. A null imageView does
        // nothing.
        imageView.setBackground(
            ContextCompat.getDrawable(context, resId)
        )
    }
}

/**
 * This function fades in the View with an alpha animation; crossFadeViews() uses it
 */
fun View.fadeInAlpha(duration: Long = 200) {
    // prevent replaying fade in animation
    if (this.isVisible) return
    // Unlike fadeIn, there is no slide here, only alpha.
    this.show()
    alpha = 0f
    animate()
        .setDuration(duration)
        .alpha(1f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                show()
            }
        })
}

/**
 * This function fades out the View with an alpha animation; crossFadeViews() uses it
 */

fun View.fadeOutAlpha(duration: Long = 200, isGone: Boolean = false) {
    // Fades alpha only and leaves translation alone. GONE or INVISIBLE is set once the fade ends.
    alpha = 1f
    this.animate()
        .setDuration(duration)
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isGone) {
                    setGone()
                } else {
                    setInvisible()
                }
            }
        })
}

/**
 * crossFadeViews allows you to implement a seamless transition between two views with the fade out fade in animation
 */
fun crossFadeViews(new: View, old: View, isGone: Boolean = false) {
    // Both fades start together and each runs for 200 ms. If new is already visible, it does not
    // animate, while old still fades out.
    new.fadeInAlpha()
    old.fadeOutAlpha(isGone = isGone)
}

inline fun View.setAlphaWithVisibility(alpha: Float, showWhenFullyVisible: Boolean) {
    // Show when the alpha value >=75%
    val validAlphaValue = alpha in 0.75f..1.0f

    // Toggle based on the alpha value
    if (validAlphaValue) show()
    // Hide when the alpha value <= 25%
    else if (alpha in 0.0f..0.25f) {
        // Between 0.25 and 0.75 visibility is left unchanged, so 0.5, for example, keeps whatever
        // state the view had. showWhenFullyVisible true hides with GONE and false hides with
        // INVISIBLE. Alpha is set in every case, including values outside 0 to 1.
        if (showWhenFullyVisible) setGone() else setInvisible()
    }

    // Set alpha props
    this.alpha = alpha
}

fun View.disableView() {
    isEnabled = false
}

fun View.enableView() {
    isEnabled = true
}

/** Enables the first view and disables the second, e.g. a retry button and the countdown holding it back. */
fun setEnabledPair(enabled: View, disabled: View) {
    enabled.enableView()
    disabled.disableView()
}

/** Sets the view's click action; taps closer together than the throttle window count once. */
fun View.invokeClickAction(action: () -> Unit) {
    // Each of these wrappers uses the default 500 ms throttle and discards the returned
    // Disposable.
    setThrottledClickListener(action = action)
}

/** Same as invokeClickAction, under the name list adapters and ride screens use. */
fun View.setOnClickAction(clickItem: () -> Unit) {
    setThrottledClickListener(action = clickItem)
}

/** Same as invokeClickAction. */
fun View.setClickAction(action: () -> Unit) {
    setThrottledClickListener(action = action)
}

/** Same as invokeClickAction. */
fun View.setDebouncedClick(action: () -> Unit) {
    setThrottledClickListener(action = action)
}

/** Same as invokeClickAction. */
fun View.setClickWithDelay(onClick: () -> Unit) {
    setThrottledClickListener(action = onClick)
}

/** Sets the click action; a null action leaves the view without one. */
fun View.setClickAnimation(action: (() -> Unit)?) {
    // A null action clears the click listener directly instead of going through the throttle.
    if (action == null) setOnClickListener(null) else setThrottledClickListener(action = action)
}

/** Sets the padding; sides not given keep their current padding. */
fun View.setPaddingDp(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    // The values go to setPadding unconverted, so they are pixels. The defaults use the left and
    // right padding, not start and end.
    setPadding(left, top, right, bottom)
}

/** On a tap the view fades in again, then the action runs. */
fun View.fadeInAndRun(action: () -> Unit) {
    // Replaces any existing click listener. Each tap snaps alpha to 0 and fades the view back in
    // over 200 ms, and the action runs when the fade ends. A tap during a fade cancels the earlier
    // fade, whose action then does not run.
    setOnClickListener { view ->
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).withEndAction { action() }.start()
    }
}

/** Takes a label back to plain text (no strike-through, normal weight) before new text is set. */
fun TextView.resetAppearance() {
    setStrikeThrough(false)
    // Typeface.create with NORMAL keeps the current family but drops bold and italic.
    setTypeface(Typeface.create(typeface, Typeface.NORMAL))
}

/** Runs the action on each focus change of the field. */
fun EditText.setOnTextInputListener(onFocusChange: () -> Unit) {
    // Runs both when the field gains focus and when it loses it; the new focus state is not passed
    // on.
    setOnFocusChangeListener { _, _ -> onFocusChange() }
}

/** Shows the currency and the amount; without shouldShowFraction the amount's fraction is left out. */
fun TextView.setAmount(amount: Double, currency: String, shouldShowFraction: Boolean) {
    // toLong truncates toward zero before formatting, so 12.99 becomes 12.0 and -3.7 becomes -3.0.
    val value = if (shouldShowFraction) amount else amount.toLong().toDouble()
    text = "$currency ${value.formatAmount()}"
}

/** Fades the view in when it is not shown, or out to gone when it is; onHideComplete runs after a hide. */
fun View.animateVisibility(onHideComplete: () -> Unit = {}) {
    // Only VISIBLE counts as shown; INVISIBLE and GONE both fade in from alpha 0. A hide ends in
    // GONE, and onHideComplete runs only after that fade finishes normally.
    if (visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(200L).withEndAction {
            visibility = View.GONE
            onHideComplete()
        }.start()
    } else {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200L).start()
    }
}

/** Hides the view (gone) after a short delay. */
fun View.setGoneWithDelay() {
    // The change runs 300 ms later through the view's message queue, even if the view has been
    // shown again in between.
    postDelayed({ visibility = View.GONE }, 300L)
}
