/*
 * Single-method listener that is told which integer limit was chosen.
 */
package app.data

internal interface LimitSelectionListener {
    fun onLimitSelected(limit: Int)
}
