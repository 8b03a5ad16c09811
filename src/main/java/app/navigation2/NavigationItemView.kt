/*
 * Inflates one navigation entry into itself, fills its icon and title from the item's resources,
 * and enlarges the icon for the BIG style. A click passes the item to onClicked. Child views are
 * looked up once and then cached by id. The two colour methods tint both the title and the icon,
 * and the bar uses them to show which item is selected.
 */
package app.navigation2

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R.color as ColorRes
import app.R.dimen as Dimens
import app.R.id as IdRes
import app.R.layout as ResourceIds

class NavigationItemView constructor(
    context: Context,
    val source: BodaNavigationItem,
    val onClicked: (BodaNavigationItem)->Unit
) : LinearLayout(context) {

    /**
     * Maps each view id to its child so that repeated colour changes skip findViewById.
     */
    private val viewCache = mutableMapOf<Int,View>()

    enum class NavigationItemStyle { NORMAL, BIG }

    /**
     * Each colour is resolved on first use, not when the view is constructed.
     */
    private val _disabledColor by lazy { ContextCompat.getColor(context, ColorRes.navigationItemDisabled) }
    private val _enabledColor by lazy { ContextCompat.getColor(context, ColorRes.navigationItemEnabled) }

    private fun onItemClick(item: NavigationItemView, view: View) {
        item.onClicked(item.source)
    }

    init {
        LayoutInflater.from(context)
            .inflate(ResourceIds.navigationItemLayout,this)
        setOnClickListener { onItemClick(this, it) }

        (findCachedView(IdRes.navigationItemIcon) as ImageView)
            .setImageDrawable(ContextCompat.getDrawable(context, source.drawableResId))
        (findCachedView(IdRes.navigationItemTitle) as TextView).setText(
            context.getString(source.titleResId))

        val padding = context.resources.getDimensionPixelSize(Dimens.navigationItemTopPadding)
        val bigIconSizeDimen = context.resources.getDimensionPixelSize(Dimens.navigationItemBigIconSize)
        val iconSizeDimen = context.resources.getDimensionPixelSize(Dimens.navigationItemIconSize)

        setPadding(0,padding,0,0)
        // The big icon grows upwards, so the top padding shrinks by the extra icon size
        if (source.style == NavigationItemStyle.BIG) {
            val imageViewLayoutParams = LayoutParams(bigIconSizeDimen, bigIconSizeDimen)
            // For example, a padding of 12, a big icon of 40 and a normal icon of 24 give a top
            // padding of 12 - 16 = -4.
            setPadding(0, padding - (bigIconSizeDimen - iconSizeDimen), 0, 0)
            // paddingTop now equals padding - (big - normal), so this value is the size difference
            // minus the title offset. With the numbers above and an offset of 4, it is 16 - 4 =
            // 12.
            val top = padding - paddingTop - context.resources.getDimensionPixelSize(Dimens.navigationItemTitleOffset)
            (findCachedView(IdRes.navigationItemTitle) as TextView).setPadding(0, top, 0, 0)
            (findCachedView(IdRes.navigationItemIcon) as ImageView).layoutParams = imageViewLayoutParams
        }
        (findCachedView(IdRes.navigationItemTitle) as TextView).requestLayout()
        (findCachedView(IdRes.navigationItemIcon) as ImageView).requestLayout()
    }

    /**
     * Returns null when the id is absent and nothing is cached; every caller casts the result with
     * as, so the inflated layout must contain both ids.
     */
    fun findCachedView(id:Int):View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    /**
     * SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its shape
     * while its colours are replaced.
     */
    fun applyDisabledColors() {
        (findCachedView(IdRes.navigationItemTitle) as TextView).setTextColor(_disabledColor)
        (findCachedView(IdRes.navigationItemIcon) as ImageView).setColorFilter(_disabledColor, PorterDuff.Mode.SRC_ATOP)
    }

    fun applyEnabledColors() {
        (findCachedView(IdRes.navigationItemTitle) as TextView).setTextColor(_enabledColor)
        (findCachedView(IdRes.navigationItemIcon) as ImageView).setColorFilter(_enabledColor, PorterDuff.Mode.SRC_ATOP)
    }
}
