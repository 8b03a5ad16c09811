/*
 * Text-carrying list row whose equals, hashCode and toString use text and the private
 * secondaryViewType instead of the constructor's viewType.
 */
package listitem

import listitem.ListItem.ListItemType

data class SummaryItem(private var text: String?,
                       override val viewType: ListItemType) : ListItem {
    private var secondaryViewType: ListItemType? = null
    fun getText(): String? {
        return text
    }

    /**
     * Two items with equal text and secondaryViewType are equal even when their viewType values
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is SummaryItem
                && this.text == other.text
                && this.secondaryViewType == other.secondaryViewType
    }

    override fun hashCode(): Int {
        // hashCode mixes the same two fields as equals, so equal items hash alike; null text and
        // null secondaryViewType give 31*0+0 = 0.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (secondaryViewType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextObject(text=" + text + ", viewType=" + secondaryViewType + ")"
    }
}
