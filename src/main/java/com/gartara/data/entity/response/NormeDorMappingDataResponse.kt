/*
 * Converts the parsed JSON "data" object into one flat list of domain vehicle mappings, with bike
 * entries placed before car entries.
 */
package com.gartara.data.entity.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.google.gson.annotations.SerializedName

data class NormeDorMappingDataResponse(
    @SerializedName("data")
    val data: NormeDorMappingListResponse
) : ResponseObject<List<NormeDorVehicleMapping>> {

    override fun toDomain() : List<NormeDorVehicleMapping> {
        val bikeMappings = data.bike.map { it.toDomain() }
        val carMappings = data.car.map { it.toDomain() }
        // For example, one bike entry and two car entries give three items, with the bike item
        // first.
        return bikeMappings + carMappings
    }
}
