/*
 * Holds a merchant's id and name as an immutable Parcelable value.
 */
package com.gartara.domain.entity.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantInfo(
    val id: String,
    val name: String
) : Parcelable
