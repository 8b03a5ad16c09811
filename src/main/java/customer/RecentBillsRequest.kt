/*
 * Request parameters for recent bills: walletId defaults to null, but source must always be given.
 */
package customer

data class RecentBillsRequest(
    var walletId: Int? = null,
    var source: String?
)
