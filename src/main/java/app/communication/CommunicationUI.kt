/*
 * Holds one communication as a list row state that can be passed between Android components
 * through a Parcel. writeToParcel writes the six constructor fields and the Parcel constructor
 * reads them back in the same order. The CREATOR companion routes Android's unparceling to that
 * constructor. The row reports the ITEM view type, and wasRead is the only constructor field that
 * can change after construction, through setWasRead.
 */
package app.communication

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import java.util.Date

/**
 * UI representation of a communication entity
 */
data class CommunicationUI(
    private val communicationId: Int,
    private val title: String,
    private val description: String,
    private val descriptionImage: String?,
    private var wasRead: Boolean,
    private val createdAt: Date
) : ViewState, Parcelable {

    private var type = ViewState.ViewType.ITEM
    /**
     * Never reassigned, so isEnabled returns false for every instance.
     */
    private val selected = false

    override val viewType: ViewState.ViewType get() {
        return type
    }

    override val isEnabled: Boolean get() {
        return selected
    }

    fun getCommunicationId(): Int {
        return communicationId
    }

    fun getCreatedAt() = createdAt

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeInt(communicationId)
            this.writeString(title)
            this.writeString(description)
            this.writeString(descriptionImage)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the constructor
            // reads any non-zero value back as true.
            this.writeInt(if (wasRead) 1 else 0)
            this.writeSerializable(createdAt)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly. Title and description are asserted
     * non-null, while descriptionImage may come back null. type and selected are not parceled, so
     * they take their initial values again.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readSerializable() as Date
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<CommunicationUI> {
        override fun createFromParcel(parcel: Parcel): CommunicationUI {
            return CommunicationUI(parcel)
        }

        override fun newArray(size: Int): Array<CommunicationUI?> {
            return arrayOfNulls(size)
        }
    }

    fun getDescription(): String {
        return description
    }

    fun getDescriptionImage(): String? {
        return descriptionImage
    }

    fun getTitle(): String {
        return title
    }

    fun getWasRead(): Boolean {
        return wasRead
    }

    fun setWasRead(value: Boolean){
        wasRead=value
    }

}
