/*
 * Defines a closed set of notice screens, each a singleton holding string resource ids for its
 * title, message and description and an optional button label. Because every case is an object,
 * parceling writes only a marker int 1, and reading restores the existing singleton instead of
 * building a new instance. Each case declares its own CREATOR with @JvmField, so Parcelable finds
 * it as a static field on that case's class.
 */
package app.payments.ui

import android.os.Parcel
import android.os.Parcelable
import app.R.string as Strings

sealed class Notice(
    val title: Int,
    val message: Int,
    val desc: Int,
    val buttonTitle: Int?
) : Parcelable {

    object NoticeSuccess :
        Notice(Strings.noticeSuccessTitle, Strings.noticeCommonText, Strings.noticeSuccessDesc, Strings.noticeSuccessButton) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The singleton has no state to save, so only the marker 1 is written for the CREATOR to
         * check.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeSuccess?> =
            object : Parcelable.Creator<NoticeSuccess?> {
                override fun createFromParcel(injected: Parcel): NoticeSuccess? {
                    // A nonzero marker returns the NoticeSuccess singleton and zero returns null,
                    // so callers of the creator must accept a null result; the other cases follow
                    // the same rule.
                    return if (injected.readInt() != 0) NoticeSuccess else null
                }

                override fun newArray(size: Int): Array<NoticeSuccess?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object NoticeError :
        Notice(Strings.noticeErrorTitle, Strings.noticeErrorMessage, Strings.noticeErrorDesc, null) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeError?> =
            object : Parcelable.Creator<NoticeError?> {
                override fun createFromParcel(injected: Parcel): NoticeError? {
                    return if (injected.readInt() != 0) NoticeError else null
                }

                override fun newArray(size: Int): Array<NoticeError?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object NoticeInfo :
        Notice(Strings.noticeInfoTitle, Strings.noticeInfoMessage, Strings.noticeInfoDesc, Strings.noticeInfoButton) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeInfo?> =
            object : Parcelable.Creator<NoticeInfo?> {
                override fun createFromParcel(injected: Parcel): NoticeInfo? {
                    return if (injected.readInt() != 0) NoticeInfo else null
                }

                override fun newArray(size: Int): Array<NoticeInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * NoticeRetry uses noticeCommonText as its title, the same id that NoticeSuccess uses as its
     * message.
     */
    object NoticeRetry : Notice(
        Strings.noticeCommonText,
        Strings.noticeRetryMessage, Strings.noticeRetryDesc, null
    ) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeRetry?> =
            object : Parcelable.Creator<NoticeRetry?> {
                override fun createFromParcel(injected: Parcel): NoticeRetry? {
                    return if (injected.readInt() != 0) NoticeRetry else null
                }

                override fun newArray(size: Int): Array<NoticeRetry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
