package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.ratingseriver.RatingWord
import com.google.gson.annotations.SerializedName as c_2

/**
 * One selectable rating word; asDomain copies all three fields unchanged.
 */
class WordEntity(
    @c_2("id_pk") val idPk: Int,

    @c_2("word_id") val wordId: String,

    @c_2("word") val word: String
) {
    fun asDomain() = RatingWord(this.idPk, this.wordId, this.word)
}
