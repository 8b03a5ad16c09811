/*
 * Gson-mapped entry pairing a nullable category name with its nullable list of bundle responses.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class ServicesCategoryResponse(@SerializedName("category") val category: String?,
                                    @SerializedName("services") val services: List<DataBundleResponse>?)
