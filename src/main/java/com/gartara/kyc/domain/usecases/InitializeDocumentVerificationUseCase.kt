/*
 * Starts verification of a document for a chosen VerificationMethod and returns the Document the
 * repository creates or updates for it.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc_api.domain.Document
import com.gartara.kyc_api.domain.VerificationMethod

internal class InitializeDocumentVerificationUseCase(
    private val repository: DocumentRepository
) : UseCase<InitializeDocumentVerificationUseCase.Parameters, Document>() {

    override suspend fun doWork(parameters: Parameters): Document {
        // forMethod is nullable but required: a null value makes !! throw NullPointerException
        // before the repository is called.
        return repository.initializeVerification(parameters.forMethod!!)
    }

    data class Parameters(val forMethod: VerificationMethod?)
}
