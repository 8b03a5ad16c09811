package items

/**
 * A list row naming a merchant, as the payment options screen shows it above its package list.
 */
data class ListItem(val title: String?) {
    companion object {
        fun from(merchant: String?) = ListItem(merchant)
    }
}
