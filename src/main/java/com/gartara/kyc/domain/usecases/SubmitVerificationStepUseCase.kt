/*
 * Sends one file for a single verification step of a document to the document repository and
 * returns the DocumentFace it gives back.
 */
package com.gartara.kyc.domain.usecases

import android.net.Uri
import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc_api.domain.Document
import com.gartara.kyc_api.domain.DocumentFace
import com.gartara.kyc_api.domain.VerificationStep

internal class SubmitVerificationStepUseCase(private val repository: DocumentRepository) :
    UseCase<SubmitVerificationStepUseCase.Parameters, DocumentFace>() {

    /**
     * Each field is nullable but force-unwrapped here, so a null field throws NullPointerException
     * before the repository is called. Callers must set all three fields.
     */
    override suspend fun doWork(parameters: Parameters): DocumentFace =
        repository.submitVerificationStep(
            forDocument = parameters.forDocument!!,
            forStep = parameters.forVerificationStep!!,
            fileUri = parameters.fileUri!!
        )

    data class Parameters(
        val forDocument: Document?,
        val forVerificationStep: VerificationStep?,
        val fileUri: Uri?
    )
}
