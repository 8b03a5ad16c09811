/*
 * Defines the two ride card styles as parcelable singletons that hold drawable and string resource
 * ids for a card's icon, titles and button. Each style writes one marker int to a parcel, and its
 * CREATOR reads that int back and returns the shared instance. An unparceled style is therefore
 * the same object as the one sent, so reference checks keep working after a parcel round trip.
 */
package app.booking

import android.os.Parcel
import android.os.Parcelable
import app.R

/**
 * Null title ids mark slots a style leaves unset; both styles use the same drawable for icon and
 * widthIcon and the same button title.
 */
sealed class RideCardStyle(
    val icon: Int,
    val widthIcon: Int,
    val baseTitle: Int?,
    val mainTitle: Int?,
    val mainSubtitle: Int?,
    val topTitle: Int?,
    val topSubtitle: Int?,
    val bottomTitle: Int?,
    val bottomSubtitle: Int?,
    val buttonTitle: Int
) : Parcelable {

    /**
     * The private constructor keeps instance the only Boda style object.
     */
    class BodaRideCardStyle private constructor() : RideCardStyle(
        icon = R.drawable.ic_ride_boda,
        widthIcon = R.drawable.ic_ride_boda,
        baseTitle = R.string.boda_card_base_title,
        mainTitle = R.string.boda_card_main_title,
        mainSubtitle = R.string.boda_card_main_subtitle,
        topTitle = null,
        topSubtitle = null,
        bottomTitle = null,
        bottomSubtitle = null,
        buttonTitle = R.string.ride_card_button_title
    ) {
        // Singleton: the parcel only carries a marker value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            val instance = BodaRideCardStyle()

            @JvmField
            val CREATOR: Parcelable.Creator<BodaRideCardStyle> =
                object : Parcelable.Creator<BodaRideCardStyle> {
                    override fun createFromParcel(parcel: Parcel): BodaRideCardStyle {
                        // Consumes the marker written by writeToParcel so the parcel stays aligned
                        // for any data read after it.
                        parcel.readInt()
                        return instance
                    }

                    override fun newArray(size: Int): Array<out BodaRideCardStyle?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Unlike Boda, sets no mainTitle; among the text slots only baseTitle and mainSubtitle are
     * filled.
     */
    class CarRideCardStyle private constructor() : RideCardStyle(
        icon = R.drawable.ic_ride_car,
        widthIcon = R.drawable.ic_ride_car,
        baseTitle = R.string.car_card_base_title,
        mainTitle = null,
        mainSubtitle = R.string.car_card_main_subtitle,
        topTitle = null,
        topSubtitle = null,
        bottomTitle = null,
        bottomSubtitle = null,
        buttonTitle = R.string.ride_card_button_title
    ) {
        // Singleton: the parcel only carries a marker value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            val instance = CarRideCardStyle()

            @JvmField
            val CREATOR: Parcelable.Creator<CarRideCardStyle> =
                object : Parcelable.Creator<CarRideCardStyle> {
                    override fun createFromParcel(parcel: Parcel): CarRideCardStyle {
                        // As with Boda, reads the marker and hands back the singleton rather than
                        // building a new style.
                        parcel.readInt()
                        return instance
                    }

                    override fun newArray(size: Int): Array<out CarRideCardStyle?> =
                        arrayOfNulls(size)
                }
        }
    }
}
