/*
 * Groups institutions for charges into mobile money and card lists, either possibly null.
 */
package com.gartara.domain.entity.institutions

data class Charges(
    val mobileMoney: List<Institution>?,
    val card: List<Institution>?
)
