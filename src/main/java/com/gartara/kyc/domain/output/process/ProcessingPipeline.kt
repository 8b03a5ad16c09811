/*
 * Runs a list of image steps over an image file on the IO dispatcher, starting with orientation
 * fixing and cropping and followed by any appended steps. Every step gets the same file, which
 * earlier steps may already have overwritten, so the order of the list matters.
 */
package com.gartara.kyc.domain.output.process

import android.content.Context
import android.graphics.Bitmap
import com.gartara.kyc.domain.output.process.base.ImageProcessingStep
import com.gartara.kyc.domain.output.process.steps.CropProcessingStep
import com.gartara.kyc.domain.output.process.steps.FixOrientationStep
import com.gartara.kyc_api.domain.VerificationStep
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessingPipeline(private val applicationContext: Context) {

    private val processingSteps = mutableListOf<ImageProcessingStep>(
        FixOrientationStep(), CropProcessingStep()
    )

    fun appendProcessingStep(step: ImageProcessingStep) {
        processingSteps.add(step)
    }

    suspend fun process(
        forStep: VerificationStep,
        inputFile: File
    ) {
        withContext(Dispatchers.IO) {

            processingSteps.forEach { step ->
                val resultBMP = step(applicationContext, forStep, inputFile)
                if (resultBMP != null) {
                    // Overwrites the input file at JPEG quality 75; a null result leaves the file
                    // unchanged for the next step.
                    inputFile.outputStream().use { resultBMP.compress(Bitmap.CompressFormat.JPEG, 75, it) }
                    resultBMP.recycle()
                }
            }
        }
    }

}
