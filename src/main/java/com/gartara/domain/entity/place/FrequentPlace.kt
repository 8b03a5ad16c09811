/*
 * Pairs a Location with a count; as a plain class, equality is by identity.
 */
package com.gartara.domain.entity.place

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FrequentPlace(val location: Location, val frequency: Int) : Parcelable
