/*
 * Wraps a buffet menu entry, with its main and extra item lists, as a cart row that can be shown
 * in a list and sent through an Android Parcel. It passes every constructor value up to
 * Menu.Buffet and adds view state from the MenuCartUI contract. writeToParcel and
 * BuffetCartItemCreator.createFromParcel must write and read fields in exactly the same order,
 * because a Parcel holds no field names and is read back by position.
 */
package app.menu.cart

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.food.MenuItem

class BuffetCartItem(
    override val id: String,
    override val name: String,
    override val description: String,
    override val categoryId: String,
    override val price: Double,
    override val currency: String,
    override val photo: String,
    override var quantity: Int,
    override val limit: Int?,
    override var mainItems: List<MenuItem.Main>,
    override var extraItems: List<MenuItem.Extra>,
    override var uniqueListId: String
) : Menu.Buffet(
        id, name, description, categoryId, price, currency, photo, quantity, limit, mainItems, extraItems, uniqueListId
), MenuCartUI {

    override val viewType: ViewState.ViewType
        get() = itemType

    override val isEnabled: Boolean
        get() = available

    /**
     * Backs viewType and is assigned only here, so every buffet row reports SECOND_ITEM, which
     * sets it apart from dish rows.
     */
    private var itemType: ViewState.ViewType = ViewState.ViewType.SECOND_ITEM

    private var available: Boolean = true

    /**
     * Returns a new item with the given quantity, or the current one when null. The two lists are
     * passed on as the same references, and view state starts from its defaults.
     */
    override fun copy(quantity: Int?): Menu {
        return BuffetCartItem(
            id, name, description, categoryId, price, currency, photo, quantity ?: this.quantity,
            limit, mainItems, extraItems, uniqueListId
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
        // A nullable limit is written as a flag and then the value. A limit of 3 writes 1 then 3,
        // while null writes only 0.
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        // Each list is written as its size followed by its items, so the reader knows how many
        // items to read.
        parcel.writeInt(mainItems.size)
        for (item in mainItems) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(extraItems.size)
        for (item in extraItems) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeString(uniqueListId)
    }

    class BuffetCartItemCreator : Parcelable.Creator<BuffetCartItem> {
        override fun createFromParcel(parcel: Parcel): BuffetCartItem {
            return BuffetCartItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                ArrayList<MenuItem.Main>().apply {
                    repeat(parcel.readInt()) {
                        // Throws if a stored item reads back as null.
                        add(parcel.readParcelable(BuffetCartItem::class.java.classLoader)!!)
                    }
                },
                ArrayList<MenuItem.Extra>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(BuffetCartItem::class.java.classLoader)!!)
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BuffetCartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BuffetCartItem> = BuffetCartItemCreator()
    }
}
