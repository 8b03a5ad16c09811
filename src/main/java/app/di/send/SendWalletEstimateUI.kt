/*
 * Holds one wallet option and its price estimate for the send flow. It is an item-type ViewState
 * for lists and also a Parcelable, so it can be put in a Bundle or Intent. Parcelling is written
 * by hand: writeToParcel and the CREATOR companion must handle the thirteen fields in the same
 * order, because Parcel data carries no field names.
 */
package app.di.send

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import app.ui.state.ViewState.ViewType
import com.gartara.domain.entity.wallet.WalletType

data class SendWalletEstimateUI(
        val walletType: WalletType,
        val walletId: String,
        val walletBalance: Double,
        val priceEstimateId: Int,
        val polylineEstimate: String?,
        val polyLine: String? = null,
        val min: Double,
        val max: Double,
        val originalMin: Double,
        val originalMax: Double,
        val currency: String,
        var isSelected: Boolean,
        val businessNotes: String? = null): ViewState, Parcelable {


    override val viewType: ViewType = ViewType.ITEM
    override val isEnabled: Boolean
        get() = hidden

    private val hidden = false

    override fun describeContents(): Int = 0

    /**
     * walletType is stored by its enum name and isSelected as 1 or 0. Nullable strings such as
     * polylineEstimate and businessNotes can be written as null and are read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(walletType.name)
        dest.writeString(walletId)
        dest.writeDouble(walletBalance)
        dest.writeInt(priceEstimateId)
        dest.writeString(polylineEstimate)
        dest.writeString(polyLine)
        dest.writeDouble(min)
        dest.writeDouble(max)
        dest.writeDouble(originalMin)
        dest.writeDouble(originalMax)
        dest.writeString(currency)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(businessNotes)
    }

    companion object CREATOR: Parcelable.Creator<SendWalletEstimateUI>{
        /**
         * The !! reads match the non-null constructor parameters. valueOf throws
         * IllegalArgumentException if the stored name matches no WalletType constant.
         */
        override fun createFromParcel(source: Parcel): SendWalletEstimateUI = SendWalletEstimateUI(
                WalletType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readDouble(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString())

        override fun newArray(size: Int): Array<SendWalletEstimateUI?> = arrayOfNulls(size)
    }



}
