/*
 * Holds the display data for one list row (type, position, message, title, icon, action label and
 * optional callback) behind read-only getters, with the row type reported through
 * ListItem.viewType.
 */
package listitem

import listitem.ListItem.ListItemType

class BillItem : ListItem {
    /**
     * viewType reads this lateinit field, so reading viewType before itemType is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemType: ListItemType
    private var position: Int = 0
    private var message: String? = null
    private var retryAction: (() -> Unit)? = null
    private var actionLabel: String? = null
    private var title: String? = null
    private var icon: Int = 0
    override val viewType: ListItemType
        get() = itemType

    fun getPosition(): Int {
        return position
    }

    fun getMessage(): String? {
        return message
    }

    fun getRetryAction(): (() -> Unit)? {
        return retryAction
    }

    fun getActionLabel(): String? {
        return actionLabel
    }

    fun getTitle(): String? {
        return title
    }

    /** The row's drawable resource, as ErrorState.imgRes for the same row in BaseListAdapter. */
    fun getIcon(): Int {
        return icon
    }
}
