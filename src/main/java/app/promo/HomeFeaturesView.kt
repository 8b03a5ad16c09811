/*
 * Builds one home-screen promo tile with a title, an icon and an optional tilted label or
 * safe-delivery badge. The icon is either a Lottie animation or a static drawable. bind stores the
 * banner, decides whether the label or the badge is shown, sets the icon and title, and wires the
 * card click to the listener's secondary action. The view also listens to its own animation: it
 * hides the label while the animation plays and shows it again when the animation ends or is
 * cancelled. The animation view's tag holds the last resource played, so bind can skip a restart
 * and refresh can force one.
 */
package app.promo

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.gridlayout.widget.GridLayout
import app.R
import app.cache.di.TextDialogListener
import app.helpers.formatCount
import app.helpers.setThrottledClickListener
import app.helpers.setInvisible
import app.helpers.show
import kotlinx.android.synthetic.main.refactor_feature_view.view.*
import app.remoteconfig.RemoteConfigKey
import app.remoteconfig.RemoteConfigReader

class HomeFeaturesView constructor(context: Context, attrs: AttributeSet? = null
) : GridLayout(context, attrs), Animator.AnimatorListener {

    companion object

    /**
     * Last banner given to bind. refresh and onAnimationCancel read it and do nothing while it is
     * null.
     */
    private var promoBanner: PromoBanner? = null

    init {
        View.inflate(context, R.layout.refactor_feature_view, this)
        // Tilts the promo label once it has been measured
        promo_text.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // This reads the rotation of the grid itself, not of the label. When the grid is
                // unrotated, the label moves left by a quarter minus a sixteenth of its width and
                // down by half its width, then turns to -45 degrees. For a 160 px label that is 40
                // - 10 = 30 px left and 80 px down.
                if (rotation == 0F) {
                    with(promo_text) {
                        pivotX = 0.5f
                        pivotY = 1.0f
                        x -= (measuredWidth / 4) - (measuredWidth / 16)
                        y += (measuredWidth / 2)
                        rotation = -45f
                    }
                }
                // The listener removes itself after the first layout pass, so the shift and tilt
                // are applied only once and later layouts do not move the label again.
                promo_text.removeOnLayoutChangeListener(this)
            }
        })
    }

    private fun updateAnimation(animationRes: Int, force: Boolean = false) {
        lottie_animation.apply {
            val previous = tag
            // The tag is compared with the boxed Int. With tag 5 and animationRes 5 nothing
            // restarts unless force is set, and a null tag always counts as different.
            val isDifferentAnimation = animationRes != previous
            if (isDifferentAnimation || force) {
                setAnimation(animationRes)
                // Listeners are cleared before this view adds itself, so repeated calls leave one
                // registration and each callback fires only once.
                removeAllAnimatorListeners()
                addAnimatorListener(this@HomeFeaturesView)
                tag = animationRes
                playAnimation()
            }
        }
    }

    /**
     * Replays the current banner's animation even when it is already loaded. Banners without an
     * animatable icon are left unchanged.
     */
    fun refresh() {
        promoBanner?.let {
            val animatableIconRes = it.animatableIconRes
            animatableIconRes?.let {
                updateAnimation(it, true)
            }
        }
    }

    private fun shouldShowPromo(
        homeFeaturesUI: PromoBanner,
        remoteConfig: RemoteConfigReader
    ) =
        homeFeaturesUI.safeDelivery &&
                remoteConfig.readValue(RemoteConfigKey.SafeDeliveryTagKey.instance) == "show"

    private fun setUpNormalUI(banner: PromoBanner) {
        // An ongoing promo code banner uses the shared ongoing title. All other banners use their
        // own title resource.
        val titleRes = if (banner is PromoBanner.PromoCodeBanner) {
            if (banner.isOngoing) R.string.promo_ongoing
            else banner.title
        } else banner.title

        first_line.text = resources.getText(titleRes)
    }

    private fun setUpPromo(banner: PromoBanner) {
        // The cast only succeeds for promo code banners. bind calls this only after it has already
        // cast the banner to that type.
        val promo = (banner as PromoBanner.PromoCodeBanner).promoCode
        if (promo != null) {
            val text = StringBuilder()
            val amount = promo.nextPromoAmountOff
            // A percentage is shown when no amount is set, and an amount when no percentage is
            // set. For example, a null amount with 20 percent formats next_promo_percent with
            // "20". When both are set, the text stays empty.
            if (amount == null) {
                text.append(
                    context.getString(
                        R.string.next_promo_percent,
                        promo.nextPromoPercentageOff.toString()
                    )
                )
            } else if (promo.nextPromoPercentageOff == null) {
                text.append(
                    context.getString(
                        R.string.next_promo_amount,
                        promo.nextPromoAmountOff?.formatCount().toString()
                    )
                )
            }
            // The cashless note goes on a second line, and only under a discount line.
            if (text.isNotEmpty() && promo.cashlessOnly) {
                text.append("\n")
                text.append(context.getString(R.string.cashless_only_note))
            }
            promo_text.text = text.toString()
        }
    }

    fun bind(
        pair: Pair<PromoBanner?, TextDialogListener>,
        remoteConfig: RemoteConfigReader
    ) {
        this.promoBanner = pair.first
        val clickListener = pair.second
        // The banner in the pair must be non-null here, or this throws.
        val promoBanner = promoBanner!!
        val showPromo =
            ((promoBanner is PromoBanner.NigeriaPromoCodeBanner) ||
                    promoBanner is PromoBanner.RidePromoCodeBanner ||
                    promoBanner is PromoBanner.ExpressPromoCodeBanner ||
                    promoBanner is PromoBanner.FoodPromoCodeBanner
                    ) &&
                    (promoBanner as PromoBanner.PromoCodeBanner).promoCode != null
        // Both are hidden first, so each branch below only shows what it needs. When no branch
        // matches, both stay hidden. The order of the branches gives a promo code priority over
        // the safe-delivery badge, and the badge priority over promotional text.
        safeDeliveryIcon.setInvisible()
        promo_text.setInvisible()
        if (showPromo) {
            safeDeliveryIcon.setInvisible()
            if (showPromo) {
                with(promo_text) {
                    show()
                    setUpPromo(promoBanner)
                }
            }
        } else if (shouldShowPromo(promoBanner, remoteConfig)) {
            safeDeliveryIcon.show()
            promo_text.setInvisible()
        } else if (promoBanner.hasText) {
            safeDeliveryIcon.setInvisible()
            promo_text.show()
            // A text resource wins over the raw promotionalText string.
            promo_text.text = promoBanner.promotionalTextRes?.let {
                context.getString(it)
            } ?: promoBanner.promotionalText
        }
        val animation = promoBanner.animatableIconRes
        animation?.let {
            updateAnimation(it, false)
        } ?: lottie_animation.run {
            setImageResource(promoBanner.icon)
            tag = null
        }
        setUpNormalUI(promoBanner)
        // Clicks are throttled and forwarded to the listener from the bound pair.
        referral_tag_card.setThrottledClickListener {
            clickListener.onSecondaryAction()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // Besides restoring the label, a cancelled animation is replaced by the bound banner's
        // static icon.
        promo_text.alpha = 1f
        this.promoBanner?.let {
            lottie_animation.setImageResource(it.icon)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        promo_text.alpha = 1f
    }

    override fun onAnimationRepeat(animator: Animator?) {
    }

    override fun onAnimationStart(animator: Animator) {
        // The label is hidden for the duration of the animation. onAnimationEnd or
        // onAnimationCancel makes it visible again.
        promo_text.alpha = 0f
    }
}
