package com.gartara.kyc.domain.output.process.steps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.gartara.kyc.domain.output.process.base.ImageProcessingStep
import com.gartara.kyc_api.domain.VerificationStep
import java.io.File

/**
 * First step of ProcessingPipeline: turns the photo upright from its EXIF orientation, so the
 * crop that follows works on what the user saw. Null (file untouched) when already upright.
 */
class FixOrientationStep : ImageProcessingStep() {

    override suspend fun process(context: Context, step: VerificationStep, file: File): Bitmap? {
        val degrees = when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return null
        }
        val source = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            .also { if (it != source) source.recycle() }
    }
}
