/*
 * Either continuous updates or a fixed count of updates, which numberOfUpdatesOrNull reads.
 */
package app.location4

sealed class NatureOfUpdates {

    object Continuous : NatureOfUpdates()

    data class Fixed(val numberOfUpdates: Int) : NatureOfUpdates()

}
