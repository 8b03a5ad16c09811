/*
 * Holds one order row for a list, as an item-type ViewState that is never enabled, and can be
 * passed as a Parcelable. The secondary constructor reads fields in the exact order writeToParcel
 * writes them, and CREATOR rebuilds instances through it. Equality, hash and text output cover the
 * eleven constructor values but not isVisible.
 */
package order

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.TierType
import java.util.Date

class OrderUi(
  val id: String,
  val name: String,
  val amount: Double?,
  val paymentMethod: String?,
  val requestedAt: Date,
  val currency: String,
  val sbNumber: Int = 0,
  val isOngoing: Boolean = false,
  val serviceType: KnownServiceTypes,
  val safeCar: SafeCar? = null,
  val tierType: TierType
) : Parcelable, ViewState {

  override val viewType = ViewState.ViewType.ITEM
  override val isEnabled: Boolean
    get() = false

  /**
   * Not written to the Parcel, so an instance rebuilt from one starts visible again; the setter is
   * private and nothing in this class changes it.
   */
  var isVisible: Boolean = true
    private set

  /**
   * Reads must keep the same order and types as writeToParcel, since a missing or reordered read
   * shifts every later one. The non-null asserts throw if id, name, currency, service type or tier
   * name comes back null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    parcel.readString(),
    parcel.readSerializable() as Date,
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readInt() != 0,
    parcel.readParcelable<KnownServiceTypes>(OrderUi::class.java.classLoader)!!,
    parcel.readParcelable<SafeCar>(OrderUi::class.java.classLoader),
    TierType.valueOf(parcel.readString()!!)
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderUi) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (amount != other.amount) return false
    if (paymentMethod != other.paymentMethod) return false
    if (requestedAt != other.requestedAt) return false
    if (currency != other.currency) return false
    if (sbNumber != other.sbNumber) return false
    if (isOngoing != other.isOngoing) return false
    if (serviceType != other.serviceType) return false
    if (safeCar != other.safeCar) return false
    if (tierType != other.tierType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (amount?.hashCode() ?: 0)
    result = 31 * result + (paymentMethod?.hashCode() ?: 0)
    result = 31 * result + requestedAt.hashCode()
    result = 31 * result + currency.hashCode()
    // The boolean adds 1 or 0 and null fields add 0, over the same fields that equals compares.
    result = 31 * result + sbNumber
    result = 31 * result + (if (isOngoing) 1 else 0)
    result = 31 * result + serviceType.hashCode()
    result = 31 * result + (safeCar?.hashCode() ?: 0)
    result = 31 * result + tierType.hashCode()
    return result
  }

  override fun toString(): String {
    return "OrderUI(" +
      "id=$id, " +
      "name=$name, " +
      "amount=$amount, " +
      "paymentMethod=$paymentMethod, " +
      "requestedAt=$requestedAt, " +
      "currency=$currency, " +
      "sbNumber=$sbNumber, " +
      "isOngoing=$isOngoing, " +
      "serviceType=$serviceType, " +
      "safeCar=$safeCar, " +
      "tierType=$tierType" +
      ")"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    // A presence flag comes before the value: null writes a single 0, while 12.5 writes 1 and then
    // 12.5, matching the readInt check in the constructor.
    if (amount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(amount)
    }
    dest.writeString(paymentMethod)
    dest.writeSerializable(requestedAt)
    dest.writeString(currency)
    dest.writeInt(sbNumber)
    dest.writeInt(if (isOngoing) 1 else 0)
    dest.writeParcelable(serviceType, flags)
    dest.writeParcelable(safeCar, flags)
    // The tier is written by enum name and read back through valueOf, so renaming a TierType
    // constant makes parcels written under the old name fail to read.
    dest.writeString(tierType.name)
  }

  companion object CREATOR : Parcelable.Creator<OrderUi> {
    override fun createFromParcel(parcel: Parcel): OrderUi {
      return OrderUi(parcel)
    }

    override fun newArray(size: Int): Array<OrderUi?> {
      return arrayOfNulls(size)
    }
  }
}
