/*
 * Supplies the three flag names that getFeatureFlags requests remotely.
 */
package app.configuration

fun getNames() = buildNames()

private fun buildNames(): List<String> {
    return listOf("is_new_location_selection_screens", "is_auto_rematching_enabled", "use_ml_dispatch")
}
