/*
 * Returns the page index exactly as it is passed in.
 */
package app.order.usecase

object PageIndexNormalizer {

    fun normalizePage(page: Int): Int {
        return page
    }
}
