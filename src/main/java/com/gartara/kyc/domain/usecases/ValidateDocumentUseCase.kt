/*
 * Passes a file, which may be null, to the validating pipeline. The use case adds no checks of its
 * own and returns Unit.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.output.validate.ValidatingPipeline
import java.io.File

internal class ValidateDocumentUseCase(private val validatePipeline: ValidatingPipeline) : UseCase<ValidateDocumentUseCase.Parameters, Unit>() {

    data class Parameters(val file: File?)

    override suspend fun doWork(parameters: Parameters) {
        /**
         * A null file is passed on unchanged, so the pipeline decides what happens with it.
         */
        validatePipeline.validate(parameters.file)
    }
}
