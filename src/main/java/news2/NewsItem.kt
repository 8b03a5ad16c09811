/*
 * Carries one news entry as a list view state and as a Parcelable, so it can be passed in bundles.
 */
package news2

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState

class NewsItem(
        val title: String?,
        val summary: String?,
        val summaryImage: String?,
        val description: String?,
        val descriptionImage: String?
) : Parcelable, ViewState {

    override var viewType: ViewState.ViewType = ViewState.ViewType.ITEM

    override var isEnabled: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: title, summary, summaryImage,
     * description, descriptionImage. Only these five fields are written, so viewType and isEnabled
     * come back as ITEM and false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(summaryImage)
        parcel.writeString(description)
        parcel.writeString(descriptionImage)
    }

    class NewsItemCreator: Parcelable.Creator<NewsItem> {
        override fun newArray(size: Int): Array<NewsItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): NewsItem {
            return NewsItem(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),parcel.readString()
            )
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewsItem> = NewsItemCreator()
    }
}
