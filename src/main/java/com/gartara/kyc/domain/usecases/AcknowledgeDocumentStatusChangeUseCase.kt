/*
 * Asks the document repository to acknowledge the current document status and returns the
 * resulting Document; it takes no input, so callers pass Unit.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc_api.domain.Document

internal class AcknowledgeDocumentStatusChangeUseCase(
    private val repository: DocumentRepository
) : UseCase<Unit, Document>() {

    override suspend fun doWork(parameters: Unit): Document {
        return repository.acknowledgeStatus()
    }
}
