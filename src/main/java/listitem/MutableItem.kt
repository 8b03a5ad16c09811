/*
 * List row whose viewType can be reassigned and starts as ITEM.
 */
package listitem

import listitem.ListItem.ListItemType

class MutableItem : ListItem {
    override var viewType: ListItemType = ListItemType.ITEM
}
