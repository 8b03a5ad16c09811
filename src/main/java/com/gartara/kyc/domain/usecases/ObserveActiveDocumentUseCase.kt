/*
 * Wraps the repository's active-document Flow as a SubjectUseCase so callers can observe it; the
 * Document? type allows null emissions.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc_api.domain.Document
import kotlinx.coroutines.flow.Flow

class ObserveActiveDocumentUseCase(
    private val repository: DocumentRepository
) : SubjectUseCase<Unit, Document?>() {

    override fun createObservable(parameters: Unit): Flow<Document?> {
        return repository.observeActiveDocument()
    }
}
