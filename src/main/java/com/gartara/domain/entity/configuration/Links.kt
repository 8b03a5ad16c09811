/*
 * Groups the social and web links: Twitter and Instagram by username and URL, Facebook by numeric
 * id and URL, and the website by URL alone.
 */
package com.gartara.domain.entity.configuration

data class Links(
        val twitter: Twitter,
        val facebook: Facebook,
        val instagram: Instagram,
        val website: Website
) {
    data class Twitter(
            val username: String,
            val url: String
    )

    data class Facebook(
            val id: Long,
            val url: String
    )

    data class Instagram(
            val username: String,
            val url: String
    )

    data class Website(
            val url: String
    )

}
