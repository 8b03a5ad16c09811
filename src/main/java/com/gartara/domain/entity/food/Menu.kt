/*
 * Models a menu entry as a sealed type with two Parcelable variants: a fixed-price dish, and a
 * buffet whose price grows with its selected main and extra items. Each variant writes its fields
 * to a Parcel in a fixed order, and its CREATOR reads them back in that same order, so the two
 * must change together. Quantity and uniqueListId are mutable, and totalValue multiplies the unit
 * price by the quantity. Dishes compare by id alone; buffets compare by id plus both item lists.
 */
package com.gartara.domain.entity.food

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Holds the fields shared by both variants. Each subclass overrides every property again and
 * passes its values up, so callers read the subclass's overrides.
 */
sealed class Menu(
    override val id: String,
    override val name: String,
    override val description: String,
    override val categoryId: String,
    override val price: Double,
    override val currency: String,
    override val photo: String,
    override var quantity: Int,
    override val limit: Int?,
    override var uniqueListId: String
) : MenuInterface, Parcelable {

    open class Dish(
        override val id: String,
        override val name: String,
        override val description: String,
        override val categoryId: String,
        override val price: Double,
        override val currency: String,
        override val photo: String,
        override var quantity: Int,
        override var limit: Int?,
        override var uniqueListId: String = ""
    ) : Menu(
        id = id,
        name = name,
        description = description,
        categoryId = categoryId,
        price = price,
        currency = currency,
        photo = photo,
        quantity = quantity,
        limit = limit,
        uniqueListId = uniqueListId
    ) {
        /**
         * Builds a new Dish that keeps every field but takes the given quantity; a null argument
         * keeps the current quantity. uniqueListId is not passed, so the copy gets the constructor
         * default.
         */
        override fun copy(quantity: Int?): Menu = Dish(
            id,
            name,
            description,
            categoryId,
            price,
            currency,
            photo,
            quantity ?: this.quantity,
            limit
        )

        override fun describeContents() = 0

        /**
         * Equality looks only at id, and hashCode below uses only id too, so the same dish
         * at different quantities compares and hashes equal.
         */
        override fun equals(other: Any?): Boolean = other is Dish && id == other.id

        /**
         * Unit price times quantity. For example, 4.5 at quantity 3 gives 13.5.
         */
        override val totalValue: Double
            get() = price * quantity

        override fun hashCode(): Int = id.hashCode()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(name)
                writeString(description)
                writeString(categoryId)
                writeDouble(price)
                writeString(currency)
                writeString(photo)
                writeInt(quantity)
                // A present limit is written as a 1 flag followed by the value, an absent one as a single 0
                val currentLimit = limit
                if (currentLimit == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(currentLimit)
                }
                writeString(uniqueListId)
            }
        }

        /**
         * A dish has no optional items, so it returns itself unchanged.
         */
        override val menuWithOnlySelectedItems: Menu
            get() = this

        companion object CREATOR : Parcelable.Creator<Dish> {
            /**
             * Reads the fields in the exact order writeToParcel wrote them, and each !! throws if
             * a string comes back null. The limit is read as a flag and then a value: a flag of 0
             * gives null, and any other flag reads the next int. The last string restores
             * uniqueListId.
             */
            override fun createFromParcel(source: Parcel): Dish? {
                val id = source.readString()!!
                val name = source.readString()!!
                val description = source.readString()!!
                val categoryId = source.readString()!!
                val price = source.readDouble()
                val currency = source.readString()!!
                val photo = source.readString()!!
                val quantity = source.readInt()
                val limit = if (source.readInt() == 0) null else source.readInt()
                val optionId = source.readString()!!
                return Dish(
                    id,
                    name,
                    description,
                    categoryId,
                    price,
                    currency,
                    photo,
                    quantity,
                    limit,
                    optionId
                )
            }

            override fun newArray(size: Int): Array<Dish?> = arrayOfNulls(size)
        }
    }

    /**
     * A menu entry whose total adds the prices of whichever main and extra items are selected.
     * Both lists are mutable so that they can be narrowed to the selection.
     */
    open class Buffet(
        override val id: String,
        override val name: String,
        override val description: String,
        override val categoryId: String,
        override val price: Double,
        override val currency: String,
        override val photo: String,
        override var quantity: Int,
        override val limit: Int?,
        open var mainItems: List<MenuItem.Main>,
        open var extraItems: List<MenuItem.Extra>,
        override var uniqueListId: String = ""
    ) : Menu(
        id = id,
        name = name,
        description = description,
        categoryId = categoryId,
        price = price,
        currency = currency,
        photo = photo,
        quantity = quantity,
        limit = limit,
        uniqueListId = uniqueListId
    ) {

        /**
         * As in Dish.copy, a null quantity keeps the current one. Here uniqueListId and the same
         * item list references are carried over to the new instance.
         */
        override fun copy(quantity: Int?): Menu = Buffet(
                id,
                name,
                description,
                categoryId,
                price,
                currency,
                photo,
                quantity ?: this.quantity,
                limit,
                mainItems,
                extraItems,
                uniqueListId
        )

        override fun describeContents() = 0

        /**
         * Quantity is not compared, so two buffets with the same id and item lists are equal at
         * any quantity. List equality compares the items pairwise with their own equals.
         */
        override fun equals(other: Any?): Boolean = other is Buffet && other.id == id
                && other.mainItems == mainItems
                && other.extraItems == extraItems

        override val totalValue: Double
            get() {
                // Only selected items count toward the total, and a main item with a null price
                // counts as 0.0.
                val selectedExtraItemsSum = selectedExtraItems.map { it.price }.sum()
                val selectedMainItemsPriceSum = selectedMainItems.map { it.price ?: 0.0 }.sum()
                // For example, price 10, selected extras at 2 and 3, one selected main at 1.5 and
                // quantity 2 give (10 + 5 + 1.5) * 2 = 33.
                return (price + selectedExtraItemsSum + selectedMainItemsPriceSum) * quantity
            }

        /**
         * Hashes the same fields that equals compares, combined with the usual 31 multiplier, so
         * equal buffets produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + mainItems.hashCode()
            result = 31 * result + extraItems.hashCode()
            return result
        }

        override val menuWithOnlySelectedItems: Menu
            get() = this.apply {
                extraItems = selectedExtraItems
                mainItems = selectedMainItems
            }

        /**
         * Recomputed on each access from the current list, so the result follows later changes to
         * extraItems or to item selection.
         */
        val selectedExtraItems get() = extraItems.filter { it.isSelected }

        val selectedMainItems get() = mainItems.filter { it.isSelected }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(name)
                writeString(description)
                writeString(categoryId)
                writeDouble(price)
                writeString(currency)
                writeString(photo)
                writeInt(quantity)
                // A present limit is written as a 1 flag followed by the value, an absent one as a single 0
                val currentLimit = limit
                if (currentLimit == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(currentLimit)
                }
                // Each list is written as its size followed by that many items, which tells the
                // reader how many items to read back.
                writeInt(mainItems.size)
                mainItems.forEach { it.writeToParcel(dest, flags) }
                writeInt(extraItems.size)
                extraItems.forEach { it.writeToParcel(dest, flags) }
                writeString(uniqueListId)
            }
        }

        companion object CREATOR : Parcelable.Creator<Buffet> {
            override fun createFromParcel(source: Parcel): Buffet? {
                val id = source.readString()!!
                val name = source.readString()!!
                val description = source.readString()!!
                val categoryId = source.readString()!!
                val price = source.readDouble()
                val currency = source.readString()!!
                val photo = source.readString()!!
                val quantity = source.readInt()
                val limit = if (source.readInt() == 0) null else source.readInt()

                val mainItemSize = source.readInt()
                // A size of 0 gives the empty range 1..0, so no items are read. A size of n reads
                // n items in their written order.
                val mainItems = (1..mainItemSize).map {
                    parcelableCreator<MenuItem.Main>().createFromParcel(source)
                }

                val extraItemSize = source.readInt()
                val extraItems = (1..extraItemSize).map {
                    parcelableCreator<MenuItem.Extra>().createFromParcel(source)
                }
                // The trailing string is uniqueListId, which matches the last write in
                // writeToParcel.
                val optionId = source.readString()!!
                return Buffet(
                    id,
                    name,
                    description,
                    categoryId,
                    price,
                    currency,
                    photo,
                    quantity,
                    limit,
                    mainItems,
                    extraItems,
                    optionId
                )
            }

            override fun newArray(size: Int): Array<Buffet?> = arrayOfNulls(size)
        }
    }

}
