/*
 * Holds a min and max pair of doubles and prints both in toString.
 */
package app.account2

 data class SolraBex(
    val min: Double,
    val max: Double
) {
    override fun toString(): String {
        return "SolraBex(min=$min, max=$max)"
    }
}
