/*
 * Draws a divider drawable along the bottom of each visible RecyclerView row and uses the row's
 * item state to choose its width. init loads the drawable and inset margin once. onDraw then walks
 * the attached children, takes each child's decorated bounds plus its vertical translation, and
 * places the drawable's intrinsic height just above that bottom edge. Items whose ViewState
 * reports HEADER get a full-width divider. Other items start insetPx from the left edge and end
 * insetPx before the right limit. The last adapter position, and rows whose state is not enabled,
 * get none. Both PlaceholderAdapter and StateAdapter are checked, so either adapter type drives
 * the drawing.
 */
package app.decoration2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.state.ViewState
import app.ui.stateadapter.PlaceholderAdapter
import app.ui.stateadapter.StateAdapter
import kotlin.math.roundToInt

/**
 * Item decorator class that draws a drawable below each item, inset on both sides unless the item is a header
 */
class InsetDividerItemDecoration(
    private val context: Context,
    private val marginRes: Int = R.dimen.divider_margin,
    @DrawableRes resId: Int = R.drawable.divider
) : DividerItemDecoration(context, RecyclerView.VERTICAL) {

    /**
     * Horizontal margin in pixels, read from marginRes; it stays 0 if the drawable cannot be
     * loaded.
     */
    private var insetPx = 0
    private val bounds = Rect()
    private lateinit var divider: Drawable

    init {
        val styledAttributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))

        ContextCompat.getDrawable(context, resId)?.let { drawable ->
            insetPx = context.resources.getDimensionPixelSize(marginRes)
            divider = drawable
        }

        // Hands the same drawable to the base class, whose vertical item offsets reserve its
        // intrinsic height below each row.
        setDrawable(divider)

        styledAttributes.recycle()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Saved so the clip applied below is undone by the restore at the end.
        canvas.save()

        val dividerDrawable = divider

        val placeholderAdapter = parent.adapter as? PlaceholderAdapter
        val stateAdapter = parent.adapter as? StateAdapter<*>
        val insetLeft: Int
        val right: Int
        val insetRight: Int

        // With clipToPadding, drawing is clipped to the padded area and a full-width divider runs
        // between the paddings. For width 1080, paddings 16 and insetPx 32, a header spans 16 to
        // 1064 and an item spans 32 to 1032.
        if (parent.clipToPadding) {
            insetLeft = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                insetLeft,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
            insetRight = right - insetPx
        } else {
            // Without clipping, the full-width divider spans from 0 to the parent's width.
            right = parent.width
            insetLeft = 0
            insetRight = right - insetPx
        }

        (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .forEach { child ->
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // translationY is added so the divider follows rows that are being moved by an
                // animation.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                // The divider sits inside the row's bottom edge: with bottom 400 and a 2px
                // drawable it spans 398 to 400.
                val top = bottom - dividerDrawable.intrinsicHeight

                placeholderAdapter?.let {
                    var canDraw = true

                    // If the lookup fails, for example when getChildAdapterPosition returns
                    // NO_POSITION (-1) for a row being removed, the catch falls back to full-width
                    // bounds and canDraw stays true.
                    try {
                        val viewType = it.getItems()[parent.getChildAdapterPosition(child)] as ViewState
                        canDraw = viewType.isEnabled()


                        if (viewType.getViewType() == ViewState.ViewType.HEADER) {
                            dividerDrawable.setBounds(insetLeft, top, right, bottom)
                        } else {
                            dividerDrawable.setBounds(insetPx, top, insetRight, bottom)
                        }
                    } catch (e: Exception) {
                        dividerDrawable.setBounds(insetLeft, top, right, bottom)
                    }

                    // Skips the divider under the last adapter position and under rows whose state
                    // is not enabled.
                    if (parent.getChildAdapterPosition(child) != it.itemCount - 1 && canDraw) {
                        dividerDrawable.draw(canvas)
                    }
                }

                // Same logic as the placeholder branch, but it indexes StateAdapter's current
                // items.
                stateAdapter?.let {
                    var canDraw = true

                    try {
                        val viewType = it.getCurrentItems()[parent.getChildAdapterPosition(child)] as ViewState
                        canDraw = viewType.isEnabled()

                        if (viewType.getViewType() == ViewState.ViewType.HEADER) {
                            dividerDrawable.setBounds(insetLeft, top, right, bottom)
                        } else {
                            dividerDrawable.setBounds(insetPx, top, insetRight, bottom)
                        }
                    } catch (e: Exception) {
                        dividerDrawable.setBounds(insetLeft, top, right, bottom)
                    }

                    if (parent.getChildAdapterPosition(child) != it.itemCount - 1 && canDraw) {
                        dividerDrawable.draw(canvas)
                    }
                }
            }
        canvas.restore()
    }


}
