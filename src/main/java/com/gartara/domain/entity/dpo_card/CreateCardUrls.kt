/*
 * Pairs a card-creation URL with the URL used to check its status.
 */
package com.gartara.domain.entity.dpo_card

data class CreateCardUrls(
    val createCardUrl: String,
    val checkStatusUrl: String
)
