/*
 * Declares the Retrofit calls for identity documents: creating one, acknowledging it by id,
 * listing specifications for a country code, fetching the active document, and posting a face to a
 * document as a raw request body. Every call but the active-document fetch carries
 * @WrappedResponse.
 */
package com.gartara.kyc.data.remote

import com.gartara.kyc.core.data.base.NetworkResponse
import com.gartara.kyc.core.network.converters.WrappedResponse
import com.gartara.kyc.data.entity.CreateDocumentRequest
import com.gartara.kyc.data.entity.DocumentFaceResponse
import com.gartara.kyc.data.entity.DocumentResponse
import com.gartara.kyc.data.entity.DocumentSpecificationResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface DocumentRetrofitService {

    @WrappedResponse
    @POST("documents")
    suspend fun createDocument(@Body request: CreateDocumentRequest): DocumentResponse

    @WrappedResponse
    @POST("documents/{id}/acknowledge")
    suspend fun acknowledgeDocument(@Path("id") documentId: String): DocumentResponse

    @WrappedResponse
    @GET("document-specs")
    suspend fun getDocumentSpecifications(
        @Query("country") countryIso2Code: String,
    ): List<DocumentSpecificationResponse>

    /**
     * Returns the raw Retrofit Response, so a non-2xx status does not throw and the caller reads
     * the code and the NetworkResponse envelope itself.
     */
    @GET("documents/active")
    suspend fun getActiveDocument(): Response<NetworkResponse<DocumentResponse>>

    @WrappedResponse
    @POST("documents/{id}/faces")
    suspend fun createDocumentFace(
        @Path("id") documentId: String,
        @Body requestBody: RequestBody,
    ): DocumentFaceResponse
}
