package com.gartara.kyc.domain.output.validate.base

import android.content.Context
import java.io.File

/** One check of a captured document photo, run by ValidatingPipeline; throws its failure when the photo fails. */
abstract class ImageValidationStep {
    abstract suspend fun validate(context: Context, file: File)
}
