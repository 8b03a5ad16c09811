/*
 * Holds one merchant as a listing row of the ITEM view type and writes it to and reads it from a
 * Parcel. writeToParcel and createFromParcel use the same fixed field order, so adding or moving a
 * field means changing both together.
 */
package home.listing

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState.ViewType
import com.gartara.domain.entity.merchant.MerchantCategory
import com.gartara.domain.entity.place.Location

data class MerchantUI(

        val id: String,
        val name: String,
        val location: Location,
        val distance: Double?,
        val merchantCategories: List<MerchantCategory>,
        val rating: Double,
        val photo: String?,
        val isOpened: Boolean,
        val type: MerchantKind,

) : ListItem(), Parcelable {

    override val viewType: ViewType
        get() = ViewType.ITEM

    private val selected = false

    override val isEnabled: Boolean
        get() {
            return selected
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val rawLocation: Location = location
        dest.writeString(id)
        dest.writeString(name)
        dest.writeParcelable(rawLocation, flags)

        // A nullable Double has no direct parcel form, so a flag goes first: null writes 0 alone,
        // while 2.5 writes 1 and then 2.5.
        val distance = distance
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(distance)
        }


        // The category count comes before the categories so the reader knows how many to read.
        dest.writeInt(merchantCategories.size)
        for (rawMerchantCategory in merchantCategories) {
            dest.writeParcelable(rawMerchantCategory, flags)
        }

        dest.writeDouble(rating)
        dest.writeString(photo)
        // The boolean is stored as 1 or 0 and read back with any non-zero value meaning true.
        dest.writeInt(if (isOpened) 1 else 0)
        // The type is written by enum name and restored with MerchantKind.valueOf, which throws
        // for a name that matches no constant.
        dest.writeString(type.name)

    }

    companion object CREATOR : Parcelable.Creator<MerchantUI> {
        override fun createFromParcel(parcel: Parcel): MerchantUI {
            val id = parcel.readString()

            val name = parcel.readString()
            // The id, name, location and type are required: a null read fails at the non-null
            // assertion.
            val rawLocation: Location = parcel.readParcelable(MerchantUI::class.java.classLoader)!!
            val distance = if (parcel.readInt() == 0) null else parcel.readDouble()

            val size = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val merchantCategories: List<MerchantCategory> = MutableList(size) {
                parcel.readParcelable<MerchantCategory>(MerchantUI::class.java.classLoader)
            } as List<MerchantCategory>

            val rating = parcel.readDouble()
            val photo = parcel.readString()
            val isOpened = parcel.readInt() != 0
            val type: MerchantKind = MerchantKind.valueOf(parcel.readString()!!)

            return MerchantUI(
                    id!!,
                    name!!,
                    rawLocation,
                    distance,
                    merchantCategories,
                    rating,
                    photo,
                    isOpened,
                    type
            )
        }

        override fun newArray(size: Int): Array<MerchantUI?> {
            return arrayOfNulls(size)
        }
    }


}
