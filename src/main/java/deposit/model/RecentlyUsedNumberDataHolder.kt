/*
 * Recently used mobile number shown as a list row, with a mutable selection flag.
 */
package deposit.model

import listitem.ListItem
import listitem.ListItem.ListItemType

data class RecentlyUsedNumberDataHolder (
    val phoneNumber: String? = "",
    val name: String?  = "",
    val date: String?  = "",
    var isSelected: Boolean = false,
    val countryCode: String?  = "256"
): ListItem {

    private var type = ListItemType.ITEM
    /**
     * Returns the private type, which stays ITEM.
     */
    override val viewType: ListItemType get() {
        return type
    }
}
