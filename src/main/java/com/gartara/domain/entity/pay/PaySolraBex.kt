/*
 * PaySolraBex pairs an amounts range with a volume limit and parcels both inline, handing each
 * part to that part's own writer and reader.
 */
package com.gartara.domain.entity.pay

import android.os.Parcel
import android.os.Parcelable

data class PaySolraBex (
    val amounts: PaySolraBexAmounts,
    val volume: PaySolraBexVolume
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaySolraBex> {
        override fun createFromParcel(parcel: Parcel): PaySolraBex {
            // Amounts must be read before volume, matching writeToParcel. Both parts are non-null,
            // so no presence flag comes before them.
            return PaySolraBex(
                PaySolraBexAmounts.createFromParcel(parcel),
                PaySolraBexVolume.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaySolraBex?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amounts.writeToParcel(parcel, flags)
        volume.writeToParcel(parcel, flags)
    }
}
