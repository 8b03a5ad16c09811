/*
 * Names the two ways a partner list is searched, which decide the empty-state resource and the row
 * colour offset.
 */
package partner

enum class SearchMethod {
    NEARBY, TEXT_FILTER
}
