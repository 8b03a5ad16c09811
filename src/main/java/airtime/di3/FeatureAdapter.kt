/*
 * Binds each FeatureItem into the item_feature layout for the placeholder list adapter: it fills
 * the icon, title and text from the item's PromoBanner and hides the text when the banner has
 * none. It hands fadeInAndRun a block that reports the banner to clickListener. It also adds a
 * one-shot layout listener that shifts and tilts the text after its first measured layout.
 */
package airtime.di3

import android.view.View
import app.R
import app.helpers.fadeInAndRun
import app.helpers.setGone
import app.helpers.show
import app.promo.PromoBanner
import app.ui.stateadapter.PlaceholderAdapter
import kotlinx.android.synthetic.main.item_feature.view.*

class FeatureAdapter : PlaceholderAdapter<FeatureItem>() {

    // Read inside the bound block when that block runs, not at bind time, so it can be set or
    // replaced after the adapter is created; when it is null nothing is reported.
    var clickListener: ((PromoBanner) -> Unit)? = null

    private val layoutRes: Int = R.layout.item_feature

    override fun itemLayout(): Int = layoutRes

    override fun itemBinder(): (View, FeatureItem) -> Unit = { view, item ->
        view.featureIcon.setImageResource(item.feature.icon)
        view.featureTitle.text = view.context.getString(item.feature.title)
        item.feature.resolveText(view.context).let {
            view.featureText.text = it
        }

        if (item.feature.hasText) {
            view.featureText.show()
        } else {
            view.featureText.setGone()
        }

        view.fadeInAndRun {
            this.clickListener?.invoke(item.feature)
        }
        
        // Rotates the feature text once it has been measured
        view.featureText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The rotation check stops a second shift when a recycled view that is already
                // tilted is bound again. Integer division applies: a measuredWidth of 160 moves x
                // left by 40 - 10 = 30 and y down by 80 before the -45 degree rotation.
                if (view.featureText.rotation == 0f) {
                    view.featureText.pivotX = .5f
                    view.featureText.pivotY = 1f
                view.featureText.x =
                    view.featureText.x - (view.featureText.measuredWidth / 4 - view.featureText.measuredWidth / 16)
                view.featureText.y =
                    view.featureText.y + (view.featureText.measuredWidth / 2)
                    view.featureText.rotation = -45f
                }
                // The listener removes itself after the first layout change, so later layouts
                // never shift the text again.
                view.featureText.removeOnLayoutChangeListener(this)
            }
        })

    }

}
