package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.Configuration

class ConfigurationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("support_email") val supportEmail: String,
    @SerializedName("support_hotline_number") val helpPhoneNumber: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("country_iso_code") val countryIsoCode: String,
    @SerializedName("links") val links: LinksResponse,
    @SerializedName("features") val features: List<FeatureResponse>,
    @SerializedName("min_credit_purchase_amount") val minCreditPurchaseAmount: Double,
    @SerializedName("max_credit_purchase_amount") val maxCreditPurchaseAmount: Double,
    @SerializedName("kyc_enabled") val isKycEnabled: Boolean
) : ResponseObject<Configuration> {

    class LinksResponse(
        @SerializedName("twitter") val twitter: TwitterResponse,
        @SerializedName("facebook") val facebook: FacebookResponse,
        @SerializedName("instagram") val instagram: InstagramResponse,
        @SerializedName("website") val website: WebsiteResponse
    ) : ResponseObject<Configuration.Links> {
        /**
         * These nested types have no SerializedName, so under Gson's default naming the JSON keys
         * must equal the property names, such as "username" and "url".
         */
        class TwitterResponse(val username: String, val url: String) :
            ResponseObject<Configuration.Links.Twitter> {
            override fun toDomain(): Configuration.Links.Twitter {
                return Configuration.Links.Twitter(username, url)
            }
        }

        /**
         * The Facebook id is read as a Long, so a JSON value that is not an integer fails to
         * parse.
         */
        class FacebookResponse(val id: Long, val url: String) :
            ResponseObject<Configuration.Links.Facebook> {
            override fun toDomain(): Configuration.Links.Facebook {
                return Configuration.Links.Facebook(id, url)
            }
        }

        class InstagramResponse(val username: String, val url: String) :
            ResponseObject<Configuration.Links.Instagram> {
            override fun toDomain(): Configuration.Links.Instagram {
                return Configuration.Links.Instagram(username, url)
            }
        }

        class WebsiteResponse(val url: String) : ResponseObject<Configuration.Links.Website> {
            override fun toDomain(): Configuration.Links.Website {
                return Configuration.Links.Website(url)
            }
        }

        override fun toDomain(): Configuration.Links {
            return Configuration.Links(
                twitter.toDomain(),
                facebook.toDomain(),
                instagram.toDomain(),
                website.toDomain()
            )
        }
    }

    override fun toDomain(): Configuration {
        return Configuration(
            id,
            cityId,
            supportEmail,
            helpPhoneNumber,
            currency,
            countryIsoCode,
            links.toDomain(),
            features.mapNotNull { leave -> leave.toDomain() },
            minCreditPurchaseAmount,
            maxCreditPurchaseAmount,
            isKycEnabled
        )
    }
}
