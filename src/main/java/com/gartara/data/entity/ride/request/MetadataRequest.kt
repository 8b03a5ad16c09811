package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * Nests MetaDataValues under the metadata key to form the update body.
 */
data class MetadataRequest(
    @SerializedName("metadata")val updateMetaDataRequest : MetaDataValues
)
