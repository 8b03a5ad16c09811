/*
 * Declares the Retrofit calls for business-trip approvals. They create one request or a batch,
 * list requests either as the traveller within one business wallet or as an approver, and act on a
 * request. Replies arrive as a Single of a Retrofit Result, so failures come back as values and
 * not as Single errors.
 */
package com.gartara.data.repository.business_trip.data

import com.gartara.data.entity.business_trip.approval.BusinessTripApprovalRequest
import com.gartara.data.entity.business_trip.approval.BusinessTripApprovalResponse
import com.gartara.data.entity.business_trip.approval.CreateBulkTripApprovalRequests
import com.gartara.data.entity.business_trip.requests.BusinessRequestsListResponseWrapper
import com.gartara.data.entity.business_trip.update_state.BusinessTripRequestUpdateStateRequest
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BusinessTripApi {

    @POST("dius/trip-approval/action")
    fun updateBusinessTripRequestState(
        @Body businessTripRequestUpdateStateRequest: BusinessTripRequestUpdateStateRequest
    ): Single<Result<BusinessTripApprovalResponse>>

    /**
     * Pages are chosen by page and limit. The statue argument is sent as the status filter, and
     * callers that omit order get "DESC".
     */
    @GET("dius/trip-approval/individual/requests")
    fun getBusinessTripRequestsForIndividual(
        @Query("business_wallet_uuid") businessWalletUUID: String,
        @Query("status") statue: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("order") order: String ="DESC"
    ): Single<Result<BusinessRequestsListResponseWrapper>>

    /**
     * Uses the same paging and ordering as the individual list, but with no wallet filter.
     */
    @GET("dius/trip-approval/approver/requests")
    fun getBusinessTripRequestsForApproval(
        @Query("status") statue: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("order") order: String ="DESC"
    ): Single<Result<BusinessRequestsListResponseWrapper>>


    @POST("dius/trip-approval/create")
    fun createTripApprovalRequest(
        @Body businessTripApprovalRequest: BusinessTripApprovalRequest
    ): Single<Result<BusinessTripApprovalResponse>>

    /**
     * Sends the whole batch in one request and gets back a list of approval responses.
     */
    @POST("dius/trip-approval/bulk-create")
    fun createBulkTripApprovalRequest(
        @Body createBulkTripApprovalRequests: CreateBulkTripApprovalRequests
    ): Single<Result<List<BusinessTripApprovalResponse>>>
}
