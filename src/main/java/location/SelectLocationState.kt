/*
 * Describes which bottom-sheet fragment the select-location screen shows and how the sheet
 * behaves. By default a state has no fragment and a sheet that is neither expanded nor draggable.
 * Of the three states, only SelectPlaceState marks the sheet as expanded and draggable. Each state
 * creates its fragment when the state object is constructed. ErrorType is Parcelable so that it
 * can be handed to the error fragment.
 */
package location

import android.os.Parcel
import android.os.Parcelable
import com.gartara.presentation.ui.selectlocation.fragments.base.SelectLocationBaseBottomSheetFragment
import com.gartara.presentation.ui.selectlocation.fragments.deliveryaddresserror.SelectLocationDeliveryAddressErrorFragment
import com.gartara.presentation.ui.selectlocation.fragments.selectplace.SelectLocationSelectPlaceFragment
import com.gartara.presentation.ui.selectlocation.fragments.selectplacedrag.SelectLocationSelectPlaceDragFragment

sealed class SelectLocationState {
    open val fragment: SelectLocationBaseBottomSheetFragment? = null
    open val isExpanded = false
    open val isDraggable = false

    class SelectPlaceState(expandedState: Boolean) : SelectLocationState() {
        /**
         * expandedState only reaches the fragment. isExpanded below is true whatever value is
         * passed.
         */
        override val fragment: SelectLocationBaseBottomSheetFragment = SelectLocationSelectPlaceFragment.newInstance(expandedState)
        override val isExpanded = true
        override val isDraggable = true

    }

    class SelectPlaceDragState : SelectLocationState() {
        /**
         * Keeps the default of a sheet that is neither expanded nor draggable.
         */
        override val fragment: SelectLocationBaseBottomSheetFragment = SelectLocationSelectPlaceDragFragment.newInstance()
    }

    class DeliveryAddressErrorState(errorType: ErrorType) : SelectLocationState() {
        override val fragment: SelectLocationBaseBottomSheetFragment = SelectLocationDeliveryAddressErrorFragment.newInstance(errorType)

        enum class ErrorType : Parcelable {
            TOO_FAR_FROM_RESTAURANT,
            OUTSIDE_GEOFENCE;

            override fun describeContents() = 0

            // Parcelled by constant name
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Written by constant name, so readers depend on the names, not on the order of
                // the constants.
                parcel.writeString(name)
            }

            companion object CREATOR : Parcelable.Creator<ErrorType> {
                /**
                 * Throws if the stored string is null or matches no constant.
                 */
                override fun createFromParcel(parcel: Parcel) = ErrorType.valueOf(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ErrorType>(size)
            }
        }
    }
}
