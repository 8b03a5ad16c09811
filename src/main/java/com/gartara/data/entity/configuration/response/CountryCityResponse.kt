/*
 * Gson model of a geocoded city with its country, converted directly into the domain CountryCity.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.CountryCity

class CountryCityResponse(
    @SerializedName("id") val cityId: Int?,
    @SerializedName("name") val cityName: String,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("country_code") val countryIsoCode: String
) : ResponseObject<CountryCity> {
    /**
     * cityId is the only nullable field and is passed on unchanged, so a null id reaches the
     * domain object.
     */
    override fun toDomain(): CountryCity = CountryCity(cityId, cityName, countryId, countryIsoCode)
}
