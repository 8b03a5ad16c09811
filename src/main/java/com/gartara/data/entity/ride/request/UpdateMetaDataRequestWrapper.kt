/*
 * Nests a helmet answer inside MetadataRequest and MetaDataValues under the update_metadata key.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class UpdateMetaDataRequestWrapper(
    @SerializedName("update_metadata") val metadataRequest: MetadataRequest
)

{
    companion object {
        /**
         * Builds the whole nesting from one string, so callers need not build the inner types.
         */
        fun create(helmetAnswer: String): UpdateMetaDataRequestWrapper =
            UpdateMetaDataRequestWrapper(MetadataRequest(MetaDataValues(helmetAnswer)))
    }
}
