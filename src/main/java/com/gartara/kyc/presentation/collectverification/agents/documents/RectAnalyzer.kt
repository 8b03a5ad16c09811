package com.gartara.kyc.presentation.collectverification.agents.documents

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.gartara.kyc.LibManager
import com.gartara.kyc.core.extensions.fixOrientation
import com.gartara.kyc.core.extensions.toBitmap
import com.gartara.kyc_api.domain.VerificationStep
import com.gartara.kyc_api.domain.VerificationStepType
import geometry.Place

/**
 * Our analyzer class
 * It receives the [ImageProxy], which is processable data from camera device
 *
 * Then it inspects the image:
 * 1) We turn the ImageProxy into Bitmap
 * 2) Get the rect area of the document for the target KYC step
 * 3) Crop the image according to the rect area
 */
internal class RectAnalyzer(
    private val forStep: VerificationStep,
    private val onDetectionListener: (result: Boolean) -> Unit,
) {


    // Cosine of the angle between the vectors pt0->pt1 and pt0->pt2
    private fun angle(pt1: Place, pt2: Place, pt0: Place): Double {
        val dx1: Double = pt1.x - pt0.x
        val dy1: Double = pt1.y - pt0.y
        val dx2: Double = pt2.x - pt0.x
        val dy2: Double = pt2.y - pt0.y
        // The 1e-10 term keeps the divisor above zero when a point coincides with pt0.
        return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10)
    }

    /**
     * Analyzing only starts if the proxy holds an image.
     * ImageProxy reports the rotation in its metadata from device sensors,
     * so we fix the bitmap's rotation according to it before cropping.
     */

    @SuppressLint("UnsafeOptInUsageError")
    fun analyze(image: ImageProxy) {
        try {
            // Returning here still reaches the finally block, so the proxy is closed on every
            // path.
            if (image.image == null) return
            val bitmapWithoutRotation = image.toBitmap().fixOrientation(image.imageInfo.rotationDegrees)

            val width = bitmapWithoutRotation.width
            val height = bitmapWithoutRotation.height
            // Throws ClassCastException for any other step type; the catch below logs it.
            val stepType = forStep.stepType as VerificationStepType.CollectDocument
            val aspectRatio = stepType.aspectRatio
            // 10% horizontal padding, the height follows the document's aspect ratio
            val cropWidth = width * (1 - 10 / 100f)
            val frameHeight = height.toFloat()
            // Example: width 1000 gives cropWidth 900; with aspect ratio 1.5 that is 600, capped
            // at the frame height.
            val cropHeight = (cropWidth / aspectRatio).coerceAtMost(frameHeight)
            // Percentage of the frame height not covered by the crop; halving it in the y offset
            // centres the crop vertically, just as the x offset uses half of the 10% padding.
            val cropStartY = 100f - (cropHeight / frameHeight * 100).coerceIn(0f, 100f)
            Bitmap.createBitmap(bitmapWithoutRotation,
                (width * 10 / 2 / 100f).toInt(),
                (frameHeight * cropStartY / 2 / 100f).toInt(),
                cropWidth.toInt(),
                cropHeight.toInt()
            )

        } catch (e: Throwable) {
            LibManager.Log.e(throwable = e)
        } finally {
            // The proxy must be closed or the camera stops delivering frames.
            image.close()
        }
    }
}
