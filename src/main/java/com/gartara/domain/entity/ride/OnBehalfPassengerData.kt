/*
 * A parcelable name and phone-number pair whose parcel code is generated by the Parcelize plugin.
 */
package com.gartara.domain.entity.ride

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBehalfPassengerData(val name: String, val phoneNumber: String) : Parcelable
