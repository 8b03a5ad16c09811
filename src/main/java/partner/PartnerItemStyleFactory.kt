/*
 * Maps each partner type to its row style, passing on the search method and keeping every other
 * resource at the style's defaults.
 */
package partner

fun PartnerType.createItemStyle(searchMethod: SearchMethod): PartnerItemStyle {
    return when (this) {
        PartnerType.MERCHANT -> {
            MerchantItemStyle(searchMethod = searchMethod)
        }
        PartnerType.AGENT -> {
            AgentItemStyle(searchMethod = searchMethod)
        }
    }
}
