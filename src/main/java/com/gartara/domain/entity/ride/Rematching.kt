/*
 * Nullable rematching state, made Parcelable via @Parcelize to pass between Android components.
 */
package com.gartara.domain.entity.ride

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rematching(
    val autoRematch: Boolean?,
    val count: Int?,
    val exhausted: Boolean?
) : Parcelable
