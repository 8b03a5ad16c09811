/*
 * Android Parcelable UI model of a buffet menu entry that extends the domain buffet with a
 * resolved category object and list view state. writeToParcel and BuffetCreator must keep exactly
 * the same field order, since the parcel carries no field names: a count precedes each item list
 * and a flag precedes the optional limit. copy rebuilds the entry with a new quantity and the same
 * item lists.
 */
package app.menu

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.food.MenuItem

class BuffetMenuUI(
    override val id: String,
    override val name: String,
    override val description: String,
    override val price: Double,
    override val currency: String,
    override val photo: String,
    override var quantity: Int,
    override val limit: Int?,
    override var mainItems: List<MenuItem.Main>,
    override var extraItems: List<MenuItem.Extra>,
    override val category: DishCategory,
    override var uniqueListId: String
) : Menu.Buffet(
    id, name, description, category.id,
    price, currency, photo, quantity, limit,
    mainItems, extraItems, uniqueListId), MenuUI {

    private var selected = false

    /**
     * Computed once at construction: SECOND_ITEM when any main or extra item is selected, else
     * ITEM; reassigning mainItems or extraItems later does not recompute it.
     */
    private var selectionState = if (mainItems.any { it.isSelected }
        || extraItems.any { it.isSelected }) {
        ViewState.ViewType.SECOND_ITEM
    } else {
        ViewState.ViewType.ITEM
    }

    override val viewType: ViewState.ViewType
        get() = selectionState

    override val isEnabled: Boolean
        get() = selected

    /**
     * A null quantity keeps the current one, so copy(null) on quantity 3 gives 3 and copy(5) gives
     * 5; the item lists are passed on as the same list objects, not copied.
     */
    override fun copy(quantity: Int?): Menu {
        return BuffetMenuUI(
            id, name, description,
            price, currency, photo,
            quantity ?: this.quantity, limit, mainItems,
            extraItems, category, uniqueListId)
    }

    class BuffetCreator: Parcelable.Creator<BuffetMenuUI> {
        override fun createFromParcel(source: Parcel): BuffetMenuUI? {
            // Reads in the order writeToParcel writes; each !! throws if a string or parcelable
            // comes back null.
            return BuffetMenuUI(
                source.readString()!!, // id
                source.readString()!!, // name
                source.readString()!!, // description
                source.readDouble(), // price
                source.readString()!!, // currency
                source.readString()!!, // photo
                source.readInt(), // quantity
                // limit: presence flag, then the value
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                mutableListOf<MenuItem.Main>().apply {
                    repeat(source.readInt()) {
                        add(source.readParcelable(BuffetMenuUI::class.java.classLoader)!!)
                    }
                }, // main dishes
                mutableListOf<MenuItem.Extra>().apply {
                    repeat(source.readInt()) {
                        add(source.readParcelable(BuffetMenuUI::class.java.classLoader)!!)
                    }
                }, // extra dishes
                source.readParcelable(BuffetMenuUI::class.java.classLoader)!!,
                source.readString()!!)
        }

        override fun newArray(size: Int): Array<BuffetMenuUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeDouble(price)
        dest.writeString(currency)
        dest.writeString(photo)
        dest.writeInt(quantity)
        // a present limit is written as flag 1 followed by the value, an absent one as 0
        dest.writeInt(limit?.let {
            dest.writeInt(1)
            limit
        } ?: 0)
        dest.writeInt(mainItems.size)
        mainItems.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(extraItems.size)
        extraItems.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeParcelable(category, flags)
        dest.writeString(uniqueListId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuffetMenuUI> = BuffetCreator()
    }
}
