/*
 * Turns a Gson-parsed menu item into a domain MenuItem, choosing the subclass from its type
 * string. A missing or unrecognised type yields null instead of an object, so callers have to
 * filter the results.
 */
package com.gartara.data.entity.merchant

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.MenuItem
import java.util.Locale

class MenuItemResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Double?,
    @SerializedName("currency") val currency: String,
    @SerializedName("type") val type: String?,
) : ResponseObject<MenuItem?> {
    override fun toDomain(): MenuItem? {
        val menuType = type?.let {
            try {
                // Matching ignores case through Locale.ROOT, so "extra" becomes EXTRA. Any valueOf
                // failure is caught, and the type then falls back to UNKNOWN instead of throwing.
                MenuItem.MenuItemType.valueOf(it.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                null
            }
        } ?: MenuItem.MenuItemType.UNKNOWN
        return when (menuType) {
            MenuItem.MenuItemType.MAIN -> MenuItem.Main(
                id = id,
                name = name,
                price = price,
                currency = currency,
                false
            )
            MenuItem.MenuItemType.EXTRA -> MenuItem.Extra(
                id = id,
                name = name,
                price = price ?: 0.0,
                currency = currency,
                false
            )
            MenuItem.MenuItemType.UNKNOWN -> null
        }
    }
}
