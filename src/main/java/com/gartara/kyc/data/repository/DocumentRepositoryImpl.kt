package com.gartara.kyc.data.repository

import android.net.Uri
import com.gartara.kyc.core.extensions.toDomain
import com.gartara.kyc.core.network.requests.CountingRequestBody
import com.gartara.kyc.data.entity.CreateDocumentRequest
import com.gartara.kyc.data.entity.toDomain
import com.gartara.kyc.data.local.DocumentProgressStore
import com.gartara.kyc.data.local.DocumentStore
import com.gartara.kyc.data.remote.DocumentRetrofitService
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc_api.domain.Document
import com.gartara.kyc_api.domain.DocumentFace
import com.gartara.kyc_api.domain.VerificationCheck
import com.gartara.kyc_api.domain.VerificationMethod
import com.gartara.kyc_api.domain.VerificationStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import java.io.File

internal class DocumentRepositoryImpl(
    private val documentRemoteSource: DocumentRetrofitService,
    private val documentProgressStore: DocumentProgressStore,
    private val documentStore: DocumentStore
) : DocumentRepository {

    /**
     * Creates the remote document from the method's specification id; the returned document is not
     * saved to DocumentStore.
     */
    override suspend fun initializeVerification(forMethod: VerificationMethod): Document = try {
        val request = CreateDocumentRequest(documentSpecificationId = forMethod.id)
        documentRemoteSource.createDocument(request).toDomain()
    } catch (e: Exception) {
        throw e.toDomain()
    }

    override suspend fun acknowledgeStatus(): Document {
        val active = documentStore.observeDocument().first()
        return documentRemoteSource.acknowledgeDocument(active!!.id!!)
            .toDomain()
            .also { documentStore.saveDocument(it) }
    }

    override fun observeActiveDocument(): Flow<Document?> {
        return documentStore.observeDocument()
    }

    override fun observeVerificationStatus(): Flow<VerificationCheck> {
        return observeActiveDocument()
            .map {
                // A null active document maps to VerificationCheck.default, so collectors always
                // get a value.
                it?.let {
                    VerificationCheck(it.status, it.isAcknowledged)
                } ?: VerificationCheck.default
            }
    }

    override fun observeVerificationStepProgress(fileUri: Uri): Flow<Float> {
        return documentProgressStore.getProgress(fileUri)
    }

    override suspend fun refreshVerificationStatus(): VerificationCheck = try {
        val response = documentRemoteSource.getActiveDocument()
        // A non-2xx response becomes an HttpException, so the catch below maps it like any other
        // failure.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        (response.body()?.data)?.let { remoteDocument ->
            val document = remoteDocument.toDomain()
            documentStore.saveDocument(document)

            // The acknowledged flag comes from the remote entity rather than the converted domain
            // document.
            VerificationCheck(document.status, remoteDocument.isAcknowledged)
        } ?: VerificationCheck.default
    } catch (e: Exception) {
        throw e.toDomain()
    }

    override suspend fun submitVerificationStep(
        forDocument: Document,
        forStep: VerificationStep,
        fileUri: Uri
    ): DocumentFace {
        try {
            // The Uri's path is used as a local file path, with the whole Uri string as the
            // fallback when the path is null.
            val file = File(fileUri.path ?: fileUri.toString())
            val body = CountingRequestBody(
                MultipartBody
                    .Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("tag", forStep.key!!)
                    .addFormDataPart(
                        "file",
                        file.name,
                        RequestBody.create("multipart/form-data".toMediaType(), file)
                    )
                    .build(),
                false
            )
            // Upload progress is published per file until the request completes or fails
            documentProgressStore.register(fileUri, body.progressSubject)
            // forDocument.id and forStep.key must both be non-null, or !! throws before or during
            // the upload.
            return documentRemoteSource.createDocumentFace(forDocument.id!!, body).toDomain()
        } catch (e: Exception) {
            throw e.toDomain()
        } finally {
            // Runs on success and on failure, so no progress registration is left behind after the
            // request ends.
            documentProgressStore.unregister(fileUri)
        }
    }
}
