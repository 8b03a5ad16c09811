/*
 * Wraps the document repository's verification status stream as a subject use case that takes no
 * input and returns the repository's Flow of VerificationCheck unchanged.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc_api.domain.VerificationCheck
import kotlinx.coroutines.flow.Flow

internal class ObserveVerificationStatusUseCase (
    private val repository: DocumentRepository
) : SubjectUseCase<Unit, VerificationCheck>() {
    override fun createObservable(parameters: Unit): Flow<VerificationCheck> {
        return repository.observeVerificationStatus()
    }
}
