/*
 * Row with a title and an optional callback; viewType returns the lateinit itemType and throws if
 * read before that is assigned.
 */
package listitem

import listitem.ListItem.ListItemType

class ClickableItem : ListItem {
    private lateinit var itemType: ListItemType
    private var retryAction: (() -> Unit)? = null
    private var title: String? = null
    override val viewType: ListItemType
        get() = itemType

    fun getRetryAction(): (() -> Unit)? {
        return retryAction
    }

    fun getTitle(): String? {
        return title
    }
}
