/*
 * Models menu entries as a sealed hierarchy of two Parcelable data classes, so either kind can be
 * passed in Android bundles and matched exhaustively with when.
 */
package com.gartara.domain.entity.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MenuItem(
    open val id: String,
    open val name: String,
    open val price: Double?,
    open val currency: String,
    open var isSelected: Boolean
) : Parcelable {

    @Parcelize
    data class Main(
        override val id: String,
        override val name: String,
        override val price: Double?,
        override val currency: String,
        override var isSelected: Boolean
    ) : MenuItem(id, name, price, currency, isSelected)

    @Parcelize
    data class Extra(
        override val id: String,
        override val name: String,
        override val price: Double,
        override val currency: String,
        override var isSelected: Boolean
    ) : MenuItem(id, name, price, currency, isSelected)

    enum class MenuItemType {
        MAIN,
        EXTRA,
        UNKNOWN
    }
}
