/*
 * Turns the document repository's progress stream for one file into a subject use case; the file
 * Uri in the parameters is handed straight to the repository.
 */
package com.gartara.kyc.domain.usecases

import android.net.Uri
import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.kyc.domain.repository.DocumentRepository
import kotlinx.coroutines.flow.Flow

internal class ObserveVerificationProgressUseCase (
    private val repository: DocumentRepository
) : SubjectUseCase<ObserveVerificationProgressUseCase.Parameters, Float>() {

    data class Parameters(val fileUri: Uri)

    override fun createObservable(parameters: Parameters): Flow<Float> {
        return repository.observeVerificationStepProgress(fileUri = parameters.fileUri)
    }
}
