/*
 * Bitmap helpers for camera frames, in which an ImageProxy becomes a Bitmap that can then be
 * rotated upright and cropped to a rectangle.
 */
package com.gartara.kyc.core.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream

fun Bitmap.fixOrientation(imageRotationDegrees: Int): Bitmap {
    val matrix = Matrix()
    matrix.preRotate(imageRotationDegrees.toFloat())
    // createBitmap applies the matrix and sizes the output to the rotated bounds, so 90 degrees on
    // a 640x480 bitmap gives 480x640.
    val rotatedBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // Recycles the receiver when a new bitmap was made, so callers must not use the original bitmap afterwards.
    if (rotatedBitmap !== this) this.recycle()
    return rotatedBitmap
}

fun Bitmap.crop(cropRect: Rect): Bitmap {
    // With an identity matrix the copy is only cropped, and a rect outside the bitmap makes
    // createBitmap throw.
    val matrix = Matrix()

    return Bitmap.createBitmap(
        this,
        cropRect.left,
        cropRect.top,
        cropRect.width(),
        cropRect.height(),
        matrix,
        true
    )
}

fun ImageProxy.toBitmap(): Bitmap {
    // Non-YUV images hold already encoded bytes in the first plane
    if (this.format != ImageFormat.YUV_420_888) {
        val buffy = this.planes[0].buffer.apply { rewind() }
        val bytez = ByteArray(buffy.capacity()).apply { buffy.get(this) }
        return BitmapFactory.decodeByteArray(bytez, 0, bytez.size)
    }

    // NV21 is a full Y plane followed by interleaved V and U bytes, so the V plane's bytes are
    // copied straight after Y.
    val yBuffer = this.planes[0].buffer // Y
    val vuBuffer = this.planes[2].buffer // VU

    val ySize = yBuffer.remaining()
    val vuSize = vuBuffer.remaining()

    val nv21 = ByteArray(ySize + vuSize)

    yBuffer.get(nv21, 0, ySize)
    vuBuffer.get(nv21, ySize, vuSize)

    val yuvImage = YuvImage(nv21, ImageFormat.NV21, this.width, this.height, null)
    val out = ByteArrayOutputStream()
    // A quality-50 JPEG round trip encodes the NV21 data and decodes it back into a Bitmap.
    yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 50, out)
    val imageBytes = out.toByteArray()
    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    return bitmap
}
