package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.Links
import com.google.gson.annotations.SerializedName

class LinksResponse(
    @SerializedName("twitter")
    val twitter: TwitterResponse,
    @SerializedName("facebook")
    val facebook: FacebookResponse,
    @SerializedName("instagram")
    val instagram: InstagramResponse,
    @SerializedName("website")
    val website: WebsiteResponse,
) {

    fun toDomain() =
        Links(
            twitter = twitter.toDomain(),
            facebook = facebook.toDomain(),
            instagram = instagram.toDomain(),
            website = website.toDomain(),
        )

    class TwitterResponse(
        val username: String,
        val url: String
    ) : ResponseObject<Links.Twitter> {

        override fun toDomain() =
            Links.Twitter(
                username = username,
                url = url
            )
    }

    /**
     * Facebook is identified by a numeric Long id, where Twitter and Instagram carry a username
     * string.
     */
    class FacebookResponse(
        val id: Long,
        val url: String
    ) : ResponseObject<Links.Facebook> {

        override fun toDomain() =
            Links.Facebook(
                id = id,
                url = url
            )
    }

    class InstagramResponse(
        val username: String,
        val url: String
    ) : ResponseObject<Links.Instagram> {

        override fun toDomain() =
            Links.Instagram(
                username = username,
                url = url
            )
    }

    class WebsiteResponse(
        val url: String
    ) : ResponseObject<Links.Website> {

        override fun toDomain() =
            Links.Website(
                url = url
            )
    }
}
