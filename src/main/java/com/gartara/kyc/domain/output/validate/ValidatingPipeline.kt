package com.gartara.kyc.domain.output.validate

import android.content.Context
import com.gartara.kyc.domain.output.validate.base.ImageValidationStep
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs every bound ImageValidationStep over the captured photo; the first failing step's
 * failure is thrown to the caller. With no file there is nothing to check.
 */
class ValidatingPipeline(
    private val context: Context,
    private val validationSteps: Set<@JvmSuppressWildcards ImageValidationStep>
) {
    suspend fun validate(file: File?) {
        if (file == null) return
        withContext(Dispatchers.IO) {
            validationSteps.forEach { it.validate(context, file) }
        }
    }
}
