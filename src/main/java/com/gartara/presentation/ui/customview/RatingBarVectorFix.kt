/*
 * Replaces the rating bar's progress drawable once, at construction, with a converted copy. The
 * conversion walks wrapped and layered drawables recursively, turns any leaf that is not a bitmap
 * into one, and repaints each bitmap as a rounded rectangle filled by a horizontally repeating
 * BitmapShader. The progress and secondary progress layers are wrapped in ClipDrawable so that
 * they show a partial fill. The first bitmap met during conversion is kept, and onMeasure uses it
 * to size the width at one tile per star.
 */
package com.gartara.presentation.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat
import androidx.core.graphics.drawable.WrappedDrawable
import app.R

/**
 * Rating bar that redraws its progress layers as tiled bitmap shapes.
 */
public class RatingBarVectorFix @JvmOverloads public constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.ratingBarStyle) : AppCompatRatingBar(context, attrs, defStyle) {
  /**
   * Null until conversion meets its first bitmap; while it is null, onMeasure keeps the width from
   * super.
   */
  private var firstBitmap: Bitmap? = null

  init {
    // The cast requires the converted top-level drawable to be a LayerDrawable, so the style's
    // progress drawable must itself be a layer list.
    progressDrawable = convertDrawable(progressDrawable, false) as LayerDrawable
    }

  private fun drawableToBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // The intrinsic width and height must be positive, or createBitmap throws; drawables that
        // report -1 cannot pass through here.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

  @SuppressLint("RestrictedApi")
    private fun convertDrawable(drawable: Drawable, clip: Boolean): Drawable {
        return when (drawable) {
            is WrappedDrawable -> {
                val innerDrawable: Drawable? = drawable.getWrappedDrawable()
                if (innerDrawable != null) {
                    // Converts in place: the same wrapper object is returned, holding the
                    // converted inner drawable.
                    drawable.setWrappedDrawable(convertDrawable(innerDrawable, clip))
                }
                drawable
            }
            is LayerDrawable -> {
                val numberOfLayers = drawable.numberOfLayers
                val drawables = arrayOfNulls<Drawable>(numberOfLayers)
                for (i in 0 until numberOfLayers) {
                    val id = drawable.getId(i)
                    // Only the progress and secondary progress layers get clipped; any other
                    // layer, such as the background, stays full width and shows every star.
                    drawables[i] = convertDrawable(drawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress)
                }
                val bitmapDrawable = LayerDrawable(drawables)
                // Ids are copied so that ProgressBar can still find the progress layers by id in
                // the new LayerDrawable.
                for (i in 0 until numberOfLayers) {
                    bitmapDrawable.setId(i, drawable.getId(i))
                }
                bitmapDrawable
            }
            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                // Keeps the first bitmap in traversal order, which means the lowest layer's.
                if (firstBitmap == null) {
                    firstBitmap = bitmap
                }
                // REPEAT tiles one star image after another across the width, and CLAMP stretches
                // the edge rows vertically.
                val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                val shapeDrawable = ShapeDrawable(getDrawableShape())
                shapeDrawable.paint.shader = bitmapShader
                shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
                // ClipDrawable shows the left part in proportion to its level, out of 10000; a
                // level of 5000 shows half the stars.
                if (clip) ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL) else shapeDrawable
            }
            else -> {
                // Rasterizes, for example, a vector at its intrinsic size, then comes back in
                // through the BitmapDrawable branch.
                convertDrawable(drawableToBitmapDrawable(drawable), clip)
            }
        }
    }

  private fun getDrawableShape(): Shape {
        // Eight values give x/y radius pairs for the four corners, 5px each.
        val radii = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
        return RoundRectShape(radii, null, null)
    }

  @Synchronized
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (firstBitmap != null) {
            // For example, a 24px tile with 5 stars asks for 120px, and resolveSizeAndState caps
            // that to the width spec.
            val width: Int = ViewCompat.resolveSizeAndState(firstBitmap!!.width * numStars, widthMeasureSpec, 0)
            setMeasuredDimension(width, measuredHeight)
        }
    }
  }
