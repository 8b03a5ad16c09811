/*
 * Holds one environment's name, a set of nullable URL strings and a facebookId value.
 */
package com.gartara.domain.entity.environment

data class Environment(
    val name: String?,
    val elixirUrl: String?,
    val paygateUrl: String?,
    val gaiaUrl: String?,
    val url: String?,
    val janusUrl: String?,
    val facebookId: String?
)
