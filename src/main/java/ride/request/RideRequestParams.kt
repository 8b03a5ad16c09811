/*
 * Carries the pickup coordinates, service type and optional initSBNumber between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle fields in the same order:
 * latitude, longitude, service type, then a presence flag followed by the number when present.
 * Adding or reordering a field requires changing both sides together.
 */
package ride.request

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.KnownServiceTypes

class RideRequestParams(
    val pickUpLatitude: Double,
    val pickUpLongitude: Double,
    val knownServiceTypes: KnownServiceTypes,
    val initSBNumber: Int? = null
) : Parcelable {
    
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(pickUpLatitude)
        dest.writeDouble(pickUpLongitude)
        // Read back with this class's class loader and cast to KnownServiceTypes.
        dest.writeParcelable(knownServiceTypes, flags)
        // Presence flag followed by the value
        if (initSBNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(initSBNumber)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideRequestParams> = object : Parcelable.Creator<RideRequestParams> {
            override fun createFromParcel(source: Parcel): RideRequestParams {
                // For example, a null initSBNumber writes only 0 and reads back as null, while 5
                // writes 1 then 5, and the read consumes the flag before the value.
                return RideRequestParams(
                    pickUpLatitude = source.readDouble(),
                    pickUpLongitude = source.readDouble(),
                    knownServiceTypes = source.readParcelable<KnownServiceTypes>(RideRequestParams::class.java.classLoader) as KnownServiceTypes,
                    initSBNumber = if (source.readInt() == 0) null else source.readInt()
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<RideRequestParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
