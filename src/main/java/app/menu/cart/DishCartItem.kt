/*
 * Wraps a dish menu entry as a cart row that can be shown in a list and sent through an Android
 * Parcel. Every constructor value goes up to Menu.Dish. writeToParcel and
 * DishCartItemCreator.createFromParcel must keep the same field order, because the Parcel is read
 * back purely by position.
 */
package app.menu.cart

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import com.gartara.domain.entity.food.Menu

class DishCartItem(
    override val id: String,
    override val name: String,
    override val description: String,
    override val categoryId: String,
    override val price: Double,
    override val currency: String,
    override val photo: String,
    override var quantity: Int,
    override var limit: Int?,
    override var uniqueListId: String
) : Menu.Dish(
    id, name, description, categoryId, price, currency, photo, quantity, limit, uniqueListId
), MenuCartUI {

    override val viewType: ViewState.ViewType
        get() = itemType

    override val isEnabled: Boolean
        get() = available

    /**
     * Dish rows use ITEM as their view type, which separates them from buffet rows.
     */
    private var itemType: ViewState.ViewType = ViewState.ViewType.ITEM

    private var available: Boolean = true

    /**
     * A null quantity keeps the current one, and the copy starts with default view state.
     */
    override fun copy(quantity: Int?): Menu {
        return DishCartItem(
            id, name, description, categoryId, price, currency, photo, quantity ?: this.quantity,
            limit, uniqueListId
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(categoryId)
        parcel.writeDouble(price)
        parcel.writeString(currency)
        parcel.writeString(photo)
        parcel.writeInt(quantity)
        // The limit is stored as a presence flag and then the value. A limit of 5 writes 1 then 5,
        // while null writes just 0.
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit!!)
        }
        parcel.writeString(uniqueListId)
    }

    class DishCartItemCreator : Parcelable.Creator<DishCartItem> {
        override fun createFromParcel(parcel: Parcel): DishCartItem {
            // Reads in write order. The limit flag is read first, and only a non-zero flag
            // triggers a second readInt for the value.
            return DishCartItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DishCartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DishCartItem> = DishCartItemCreator()
    }
}
