/*
 * Carries the resource ids for a limit-exceeded screen (image, title, body and positive button
 * label) as a Parcelable, so it can travel between components. The defaults point at generic
 * resources. writeToParcel and CREATOR must keep the same field order, because the values are
 * untagged ints.
 */
package app.limit

import android.os.Parcel
import android.os.Parcelable
import app.R.drawable as DrawableIds
import app.R.string as StringRes

class LimitExceededUI(
    val imgRes : Int = DrawableIds.drawableSmallF,
    val title : Int = StringRes.defaultTitle,
    val content : Int = StringRes.defaultContent,
    val positiveBtnLabel : Int = StringRes.defaultPositiveBtnLabel
) : Parcelable {

    /**
     * Writes imgRes, title, content, positiveBtnLabel. createFromParcel reads them back by
     * position, so reordering either side silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imgRes)
        parcel.writeInt(title)
        parcel.writeInt(content)
        parcel.writeInt(positiveBtnLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitExceededUI) return false

        if (imgRes != other.imgRes) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (positiveBtnLabel != other.positiveBtnLabel) return false

        return true
    }

    override fun hashCode(): Int {
        // 31-multiplier hash: fields 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        var result = imgRes
        result = 31 * result + title
        result = 31 * result + content
        result = 31 * result + positiveBtnLabel
        return result
    }

    override fun toString(): String {
        return "LimitExceededUI(imgRes=$imgRes, title=$title, content=$content, positiveBtnLabel=$positiveBtnLabel)"
    }

    companion object CREATOR : Parcelable.Creator<LimitExceededUI> {
        override fun createFromParcel(parcel: Parcel): LimitExceededUI {
            return LimitExceededUI(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays. Every entry starts as null.
         */
        override fun newArray(size: Int): Array<LimitExceededUI?> {
            return arrayOfNulls(size)
        }
    }
}
