package com.gartara.kyc.domain.output.process.base

import android.content.Context
import android.graphics.Bitmap
import com.gartara.kyc_api.domain.VerificationStep
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

abstract class ImageProcessingStep {

    @Throws(IOException::class)
    abstract suspend fun process(context: Context, step: VerificationStep, file: File): Bitmap?

    suspend operator fun invoke(context: Context, step: VerificationStep, file: File) = try {
        // Cancellation propagates; any other Throwable, including IOException, turns into null, which callers treat as no change.
        process(context, step, file)
    }catch (e: CancellationException) {
        throw e
    }catch (t: Throwable) {
        null
    }
}
