/*
 * Measures sharpness as the variance of a 4-neighbour Laplacian over a greyscale copy. Steady
 * regions give values near zero and edges give large ones, so low spread means blur. Everything
 * runs in the caller's coroutine with no dispatcher switch of its own.
 */
package com.gartara.kyc.domain.output.validate.steps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.gartara.kyc.domain.output.validate.base.ImageValidationStep
import com.gartara.kyc_api.domain.failure.ImageValidationFailure
import java.io.File

/**
 * Rejects a blurred photo: the variance of the Laplacian of its grey levels (on a copy at most
 * MAX_SIDE pixels wide) below THRESHOLD means too few sharp edges, and BlurredImage is thrown.
 */
class BlurValidationStep : ImageValidationStep() {

    override suspend fun validate(context: Context, file: File) {
        // An undecodable file returns without throwing, so it passes this check.
        val decoded = BitmapFactory.decodeFile(file.absolutePath) ?: return
        // The longer side sets the scale. Example: a 4000x3000 photo gives 0.125 and a 500x375
        // copy; a photo whose longer side is 500 or less is used as is.
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(decoded.width, decoded.height))
        val bitmap = if (scale < 1f) Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true) else decoded
        val w = bitmap.width
        val h = bitmap.height
        // The 3x3 stencil needs at least one interior pixel; smaller images pass unchecked.
        if (w < 3 || h < 3) return
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // Luma is computed as 299, 587 and 114 thousandths of red, green and blue. For example,
        // pure red 255 gives 76.
        val grey = IntArray(w * h) { (((pixels[it] shr 16) and 0xff) * 299 + ((pixels[it] shr 8) and 0xff) * 587 + (pixels[it] and 0xff) * 114) / 1000 }
        var sum = 0.0
        var sumSquares = 0.0
        // Border rows and columns are skipped because each pixel needs all four neighbours, which
        // is why n is (w-2)(h-2).
        for (y in 1 until h - 1) for (x in 1 until w - 1) {
            val i = y * w + x
            val laplacian = (grey[i - 1] + grey[i + 1] + grey[i - w] + grey[i + w] - 4 * grey[i]).toDouble()
            sum += laplacian
            sumSquares += laplacian * laplacian
        }
        val n = ((w - 2) * (h - 2)).toDouble()
        // The variance is the mean of squares minus the square of the mean. A flat image gives
        // all-zero Laplacians and variance 0, so it is rejected.
        val variance = sumSquares / n - (sum / n) * (sum / n)
        if (variance < THRESHOLD) throw ImageValidationFailure.BlurredImage()
    }

    companion object {
        private const val MAX_SIDE = 500
        private const val THRESHOLD = 100.0
    }
}
