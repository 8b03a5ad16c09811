/*
 * Gson model for one rating word, which asDomain converts to the domain RatingWord.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.ratingseriver.RatingWord
import com.google.gson.annotations.SerializedName

class WordEntity(
    @SerializedName("id_pk") val idPk: Int,

    @SerializedName("word_id") val wordId: String,

    @SerializedName("word") val word: String
) {
    /**
     * Passes id_pk, word_id and word in that order.
     */
    fun asDomain() = RatingWord(this.idPk, this.wordId, this.word)
}
