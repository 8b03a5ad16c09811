/*
 * Declares the suspend and Flow-based operations behind a document verification: starting it for a
 * chosen method, sending each step's file and watching that file's progress and the overall
 * status.
 */
package com.gartara.kyc.domain.repository

import android.net.Uri
import com.gartara.kyc_api.domain.Document
import com.gartara.kyc_api.domain.DocumentFace
import com.gartara.kyc_api.domain.VerificationCheck
import com.gartara.kyc_api.domain.VerificationMethod
import com.gartara.kyc_api.domain.VerificationStep
import kotlinx.coroutines.flow.Flow

/** The identity document being verified and its uploaded steps (implemented by DocumentRepositoryImpl). */
interface DocumentRepository {
    suspend fun initializeVerification(forMethod: VerificationMethod): Document
    suspend fun acknowledgeStatus(): Document
    /**
     * Can emit null when there is no active document.
     */
    fun observeActiveDocument(): Flow<Document?>
    fun observeVerificationStatus(): Flow<VerificationCheck>
    fun observeVerificationStepProgress(fileUri: Uri): Flow<Float>
    suspend fun refreshVerificationStatus(): VerificationCheck
    suspend fun submitVerificationStep(forDocument: Document, forStep: VerificationStep, fileUri: Uri): DocumentFace
}
