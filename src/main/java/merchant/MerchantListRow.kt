/*
 * Defines the two kinds of merchant list row: a singleton header and an item that wraps an
 * optional MerchantUI.
 */
package merchant

sealed class MerchantListRow {

    class MerchantListItem(
        val merchantUI: MerchantUI?
    ) : MerchantListRow() {

        /**
         * Items are equal when their MerchantUI values are equal; a null merchantUI hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is MerchantListItem && merchantUI == other.merchantUI)
        }

        override fun hashCode(): Int {
            return merchantUI.hashCode()
        }

        override fun toString(): String {
            return "Item(merchantUI=$merchantUI)"
        }
    }

    object MerchantListHeader : MerchantListRow()
}
