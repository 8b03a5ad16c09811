/*
 * A Parcelable bundle of rating value, comment, selected words and first-purchase flag, so it can
 * pass between Android components.
 */
package com.gartara.domain.entity.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingOptions(
    val rating : Int,
    val comment : String,
    val words : List<Word>,
    val isFirstPurchase : Boolean
) : Parcelable{

    @Parcelize
    class Word(
        val priority : Int,
        val title : String
        ) : Parcelable

}
