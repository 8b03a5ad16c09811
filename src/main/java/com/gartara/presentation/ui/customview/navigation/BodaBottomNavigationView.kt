/*
 * Wraps a NavigationBar in a FrameLayout and draws a background whose top edge rises into a curved
 * notch around the horizontal center. Two shapes are drawn: the MaterialShapeDrawable background,
 * whose top edge comes from NotchEdgeTreatment, and a path filled with paint in onDraw from the
 * same kind of cubic curve. Because FrameLayout draws its children after onDraw, the navigation
 * bar always sits on top of both shapes. Item, selection and listener calls are passed straight to
 * the inner NavigationBar.
 */
package com.gartara.presentation.ui.customview.navigation

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import app.navigation2.NavigationBar
import app.navigation2.NavigationItemView
import app.R.color as Colors
import app.R.dimen as Dimens

class BodaBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Notch width in pixels for the onDraw path only; NotchEdgeTreatment uses its own width of
         * 194.
         */
        private const val CUTOUT_WIDTH = 184f
        /**
         * Used only by NotchEdgeTreatment, both to shift its flat edge and to place the curve's
         * control points.
         */
        private const val CUTOUT_DEPTH = 10f
    }

    /**
     * Y position of the flat top edge in pixels; the notch curve rises from here toward y = 0.
     */
    private val cutoutOffset = context.resources.getDimensionPixelSize(Dimens.bottomNavigationCutoutOffset).toFloat()
    private val paint = Paint()
    private val navigationView: NavigationBar = NavigationBar(context)

    init {
        paint.color = ContextCompat.getColor(context, Colors.bottomNavigationShape)
        paint.isAntiAlias = true

        background = createBackground()
        // ViewGroups skip onDraw by default; without this the notch path would never be painted.
        setWillNotDraw(false)
        addNavigationView()
    }

    private fun createBackground(): Drawable = MaterialShapeDrawable(
        ShapeAppearanceModel.builder()
            .setTopEdge(NotchEdgeTreatment())
            .build()
    ).apply {
        fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, Colors.bottomNavigationBackground))
        elevation = 12f
    }

    private fun addNavigationView() {
        navigationView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(navigationView)
    }

    /**
     * Rebuilt from the current size on every call, so a resize needs no invalidation of cached
     * state. Example: width 1080 gives notch ends at x 448 and 632, with control points at 468 and
     * 612. Since both control points sit at y = 0 and both ends sit at cutoutOffset, the curve's
     * middle reaches a quarter of cutoutOffset.
     */
    private fun getShapePath(): Path {
        val width = width.toFloat()
        val height = height.toFloat()

        val cutoutTopLeft = PointF((width - CUTOUT_WIDTH) / 2f, cutoutOffset)
        val cutoutTopRight = PointF((width + CUTOUT_WIDTH) / 2f, cutoutOffset)

        return Path().apply {
            moveTo(0f, cutoutOffset)
            lineTo(cutoutTopLeft.x, cutoutOffset)
            cubicTo(
                cutoutTopLeft.x + 20f, 0f,
                cutoutTopRight.x - 20f, 0f,
                cutoutTopRight.x, cutoutOffset
            )
            lineTo(width, cutoutOffset)
            // Running down the sides and along the bottom closes the shape, so everything below
            // the top edge is filled.
            lineTo(width, height)
            lineTo(0f, height)
            close()
        }
    }

    fun addItem(id: Int, title: Int, icon: Int, style: NavigationItemView.NavigationItemStyle) {
        navigationView.addItem(id, title, icon, style)
    }

    fun getItemView(itemId: Int): NavigationItemView? = navigationView.findItemView(itemId)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.drawPath(getShapePath(), paint)
        canvas.restore()
    }

    fun setOnItemReselectedListener(listener: (Int) -> Unit) {
        navigationView.onNavigationItemReselected = listener
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        navigationView.onNavigationItemSelected = listener
    }

    fun setSelectedItem(itemId: Int) {
        navigationView.setSelectedItem(itemId)
    }

    /** Top edge with a curved notch raised around its center. */
    @TargetApi(21)
    inner class NotchEdgeTreatment : EdgeTreatment(), Cloneable {
        /**
         * Center is the edge midpoint supplied by the shape drawable, so the notch follows the
         * view's width. Example: center 540 spans 443 to 637. Y values are measured from the edge
         * line; the flat parts sit at cutoutOffset minus CUTOUT_DEPTH.
         */
        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            val offset = cutoutOffset - CUTOUT_DEPTH

            shapePath.reset(0f, offset)
            shapePath.lineTo(0f, offset)

            val cutoutStart = center - 194f / 2
            val cutoutEnd = center + 194f / 2
            shapePath.lineTo(cutoutStart, offset)
            shapePath.cubicToPoint(
                cutoutStart + 20f, -CUTOUT_DEPTH,
                cutoutEnd - 20f, -CUTOUT_DEPTH,
                cutoutEnd, offset
            )
            shapePath.lineTo(length, offset)
        }

        /**
         * Exposes clone publicly so the shape model can copy this treatment.
         */
        public override fun clone(): Any = super.clone()
    }
}
