/*
 * Holds a food order with its items, price adjustments, totals and chosen wallet type, and writes
 * it into an Android Parcel by hand. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any change to one must be made to the other. Each list is written
 * as a count followed by its elements. Each nullable non-string value is preceded by an int flag,
 * where 0 means absent. Items form a sealed hierarchy of plain dishes and buffets, each with its
 * own CREATOR, and DishInfo is the id and name pair they share.
 */
package com.gartara.domain.entity.food

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.wallet.WalletType
import kotlinx.parcelize.parcelableCreator

data class FoodOrder(
    val id: String,
    val number: String,
    val origin: Location,
    val destination: Location,
    val deliveryNote: String,
    val foodItems: List<FoodItem>,
    val walletId: String?,
    val adjustments: List<FoodAdjustment>,
    val currency: String,
    val subtotal: Double,
    val basketPrice: Double,
    val total: Double,
    var selectedWalletType: WalletType?
) : Parcelable {

    /**
     * Rebuilds the order from what writeToParcel wrote, reading in the same order; a required
     * string that comes back null makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Location>().createFromParcel(parcel),
        parcelableCreator<Location>().createFromParcel(parcel),
        parcel.readString()!!,
        mutableListOf<FoodItem>().apply {
            // The element count is read first, so a count of zero gives an empty list. Items were
            // written with writeParcelable, which also stores their class, so readParcelable can
            // rebuild either Dish or Buffet with this class loader.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(FoodOrder::class.java.classLoader)!!)
            }
        },
        parcel.readString(),
        mutableListOf<FoodAdjustment>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(FoodOrder::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt().let { if (it == 0) null else WalletType.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        // Locations are written inline without a class header, which matches the parcelableCreator
        // reads in the constructor.
        origin.writeToParcel(parcel, flags)
        destination.writeToParcel(parcel, flags)
        parcel.writeString(deliveryNote)
        parcel.writeInt(foodItems.size)
        foodItems.forEach { parcel.writeParcelable(it, flags) }
        // walletId may be null and goes through writeString directly, without a presence flag.
        parcel.writeString(walletId)
        parcel.writeInt(adjustments.size)
        adjustments.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(currency)
        parcel.writeDouble(subtotal)
        parcel.writeDouble(basketPrice)
        parcel.writeDouble(total)
        // Writes a 0 or 1 presence flag before the enum name, mirroring the last read in the
        // constructor.
        if (selectedWalletType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(selectedWalletType?.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sums quantity over all items, so lines with quantities 2 and 3 give 5, and an order with no
     * items gives 0. The local total hides the order's total property only inside this getter.
     */
    val totalSize: Int
        get() {
            var total = 0
            this.foodItems.forEach {
                total += it.quantity
            }
            return total
        }

    /**
     * Gives the fields shared by every order line; each subclass overrides them and defines its
     * own parcel layout and CREATOR.
     */
    sealed class FoodItem(
        open val dishInfo: DishInfo,
        open val unitPrice: Double,
        open val currency: String,
        open val quantity: Int,
        open val total: Double
    ) : Parcelable {

        data class Dish(
            override val dishInfo: DishInfo,
            override val unitPrice: Double,
            override val currency: String,
            override val quantity: Int,
            override val total: Double
        ) : FoodItem(dishInfo, unitPrice, currency, quantity, total) {
            /**
             * Reads in write order: dish info inline, then unit price, currency, quantity and
             * total.
             */
            constructor(parcel: Parcel) : this(
                DishInfo.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                dishInfo.writeToParcel(parcel, flags)
                parcel.writeDouble(unitPrice)
                parcel.writeString(currency)
                parcel.writeInt(quantity)
                parcel.writeDouble(total)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Dish> {
                override fun createFromParcel(parcel: Parcel): Dish {
                    return Dish(parcel)
                }

                override fun newArray(size: Int): Array<Dish?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Buffet(
            override val dishInfo: DishInfo,
            override val unitPrice: Double,
            override val currency: String,
            override val quantity: Int,
            override val total: Double,
            val mainItems: List<DishInfo>,
            val extraItems: List<DishInfo>?
        ) : FoodItem(dishInfo, unitPrice, currency, quantity, total) {
            /**
             * Reads the five shared fields first, then mainItems as a count and its elements, then
             * a presence flag for extraItems.
             */
            constructor(parcel: Parcel) : this(
                DishInfo.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                mutableListOf<DishInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(DishInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<DishInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(DishInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                dishInfo.writeToParcel(parcel, flags)
                parcel.writeDouble(unitPrice)
                parcel.writeString(currency)
                parcel.writeInt(quantity)
                parcel.writeDouble(total)
                parcel.writeInt(mainItems.size)
                mainItems.forEach { it.writeToParcel(parcel, flags) }
                // With null extras only a 0 is written, while an empty list writes 1 and then a
                // count of 0.
                if (extraItems == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeInt(extraItems.size)
                    extraItems.forEach { it.writeToParcel(parcel, flags) }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Buffet> {
                override fun createFromParcel(parcel: Parcel): Buffet {
                    return Buffet(parcel)
                }

                override fun newArray(size: Int): Array<Buffet?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Id and name of a dish, built either from a parcel or by copying both fields from a MenuItem.
     */
    class DishInfo(
        val id: String,
        val name: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        constructor(menuItem: MenuItem) : this(
            id = menuItem.id,
            name = menuItem.name
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DishInfo> {
            override fun createFromParcel(parcel: Parcel): DishInfo {
                return DishInfo(parcel)
            }

            override fun newArray(size: Int): Array<DishInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds an order from a parcel through the Parcel constructor, whose reads must match
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<FoodOrder> {
        override fun createFromParcel(parcel: Parcel): FoodOrder {
            return FoodOrder(parcel)
        }

        override fun newArray(size: Int): Array<FoodOrder?> {
            return arrayOfNulls(size)
        }
    }
}
