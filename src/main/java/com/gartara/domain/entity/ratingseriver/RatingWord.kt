/*
 * Immutable value pairing a word's text with its idPk and wordId fields.
 */
package com.gartara.domain.entity.ratingseriver

data class RatingWord(
    val idPk: Int,
    val wordId: String,
    val word: String
)
