/*
 * Holds a min and max pair of doubles. It can be built from the app.account2 type of the same name
 * and passed between Android components as a Parcelable.
 */
package customer

import app.account2.SolraBex as AgentProfile
import android.os.Parcel
import android.os.Parcelable

data class SolraBex(
    val min: Double,
    val max: Double
) : Parcelable {
    /**
     * Copies min and max from the other module's type, which is imported under an alias.
     */
    constructor(solraBex: AgentProfile) : this(
        solraBex.min,
        solraBex.max
    )

    /**
     * Writes min and then max. Parcel values carry no names, so createFromParcel must read them
     * back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(min)
            writeDouble(max)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolraBex> = object : Parcelable.Creator<SolraBex> {
            override fun createFromParcel(parcel: Parcel): SolraBex {
                // Kotlin evaluates arguments left to right, so the first readDouble becomes min
                // and the second becomes max.
                return SolraBex(parcel.readDouble(), parcel.readDouble())
            }
            override fun newArray(size: Int): Array<SolraBex?> {
                return arrayOfNulls(size)
            }
        }
    }
}
