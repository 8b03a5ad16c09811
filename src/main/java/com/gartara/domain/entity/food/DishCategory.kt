/*
 * Parcelable dish category; @Parcelize generates the Parcel write and read code.
 */
package com.gartara.domain.entity.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DishCategory(
    val id: String,
    val name: String,
    val priority: Int
) : Parcelable
