package com.gartara.kyc.domain.output.process.steps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.gartara.kyc.domain.output.process.base.ImageProcessingStep
import com.gartara.kyc_api.domain.VerificationStep
import com.gartara.kyc_api.domain.VerificationStepType
import java.io.File

/**
 * Crops the photo to the window CameraOverlayView shows for a document step: centred, 90% of the
 * width, as tall as the step's aspect ratio gives. Null (file untouched) for other steps.
 */
class CropProcessingStep : ImageProcessingStep() {

    override suspend fun process(context: Context, step: VerificationStep, file: File): Bitmap? {
        val stepType = step.stepType as? VerificationStepType.CollectDocument ?: return null
        val source = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        val width = (source.width * 0.90f).toInt()
        val height = (width / stepType.aspectRatio).toInt().coerceAtMost(source.height)
        if (width <= 0 || height <= 0) return null
        return Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
            .also { if (it != source) source.recycle() }
    }
}
