/*
 * Every list row reports one of the fixed ListItemType values through viewType.
 */
package listitem

interface ListItem {
    val viewType: ListItemType

    enum class ListItemType {
        SMALL_LOADING, FULL_ERROR, DETAILED_ERROR,
        SMALL_ERROR, ITEM, SECOND_ITEM, EMPTY,
        HEADER, FOOTER, ITEM_PLACEHOLDER, HEADER_PLACEHOLDER
    }
}
