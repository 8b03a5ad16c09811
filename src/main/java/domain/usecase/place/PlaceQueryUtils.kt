/*
 * Returns the query string exactly as given, with no trimming or case change.
 */
package domain.usecase.place

object PlaceQueryUtils {
    fun normalizeQuery(query: String): String {
        return query
    }
}
