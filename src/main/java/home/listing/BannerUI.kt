/*
 * Wraps a list of banners as one list row of the SECOND_ITEM view type that can be passed through
 * a Parcel.
 */
package home.listing

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState.ViewType
import com.gartara.domain.entity.Banner

data class BannerUI(
        val bannerList: List<Banner>
) : ListItem(), Parcelable {

    override val viewType: ViewType
        get() = ViewType.SECOND_ITEM

    /**
     * Never changes, so isEnabled always reports false.
     */
    private val selected = false

    override val isEnabled: Boolean
        get() {
            return selected
        }


    override fun describeContents() = 0

    /**
     * Writes the banner count and then each banner; createFromParcel reads in the same order, so
     * both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bannerList.size)
        for (banner in bannerList) {
            dest.writeParcelable(banner, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerUI> {
        override fun createFromParcel(parcel: Parcel): BannerUI {
            val size = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val bannerList: List<Banner> = MutableList(size) {
                // Reads exactly size banners, e.g. a count of 3 yields a three-element list.
                parcel.readParcelable<Banner>(BannerUI::class.java.classLoader)
            } as List<Banner>

            return BannerUI(bannerList)
        }

        override fun newArray(size: Int): Array<BannerUI?> {
            return arrayOfNulls(size)
        }
    }
}
