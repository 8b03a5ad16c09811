/*
 * Parcelable UI model of a single dish menu entry, extending the domain dish with a resolved
 * category object and list view state. writeToParcel and DishCreator must keep the same field
 * order, with a presence flag ahead of the optional limit and the category written as a
 * parcelable.
 */
package app.menu

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu

class DishMenuUI(
    override val id: String,
    override val name: String,
    override val description: String,
    override val price: Double,
    override val currency: String,
    override val photo: String,
    override var quantity: Int,
    override var limit: Int?,
    override val category: DishCategory,
    override var uniqueListId: String
) : Menu.Dish(
    id, name, description, category.id,
    price, currency, photo, quantity, limit, uniqueListId), MenuUI {
    private var selected = false

    /**
     * Private and never reassigned here, so viewType is always ITEM for a dish.
     */
    private var selectionState = ViewState.ViewType.ITEM

    override val viewType: ViewState.ViewType
        get() = selectionState

    override val isEnabled: Boolean
        get() = selected

    /**
     * Keeps every field except quantity, which falls back to the current value when null, so
     * copy(null) on quantity 2 stays 2.
     */
    override fun copy(quantity: Int?): Menu {
        return DishMenuUI(
            id, name, description,
            price, currency, photo,
            quantity ?: this.quantity, limit,
            category, uniqueListId)
    }

    class DishCreator: Parcelable.Creator<DishMenuUI> {
        override fun createFromParcel(source: Parcel): DishMenuUI? {
            // Must read fields in the same order writeToParcel writes them; !! throws if a string
            // or the category is null.
            return DishMenuUI(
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
                source.readParcelable(DishMenuUI::class.java.classLoader)!!,
                source.readString()!!)
        }

        override fun newArray(size: Int): Array<DishMenuUI?> {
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
            // Runs while the outer argument is evaluated, so the flag precedes the value: limit 4
            // writes 1 then 4, and null writes only 0.
            dest.writeInt(1)
            limit
        } ?: 0)
        dest.writeParcelable(category, flags)
        dest.writeString(uniqueListId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DishMenuUI> = DishCreator()
    }
}
