/*
 * Runs the processing pipeline on an input file for a given verification step, then hands back
 * that same file object.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.ResultUseCase
import com.gartara.kyc.domain.output.process.ProcessingPipeline
import com.gartara.kyc_api.domain.VerificationStep
import java.io.File

class ProcessDocumentUseCase(
    private val processingPipeline: ProcessingPipeline
) : ResultUseCase<ProcessDocumentUseCase.Parameters, File>() {

    data class Parameters(val onStep: VerificationStep, val inputFile: File)

    override suspend fun doWork(parameters: Parameters): File {
        processingPipeline.process(
            forStep = parameters.onStep,
            inputFile = parameters.inputFile
        )
        /**
         * Whatever process returns is not used, so the caller gets back the exact File it passed
         * in.
         */
        return parameters.inputFile
    }
}
