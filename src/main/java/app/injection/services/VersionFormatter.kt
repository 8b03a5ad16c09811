/*
 * Returns the version string unchanged; the object holds no state.
 */
package app.injection.services

internal object VersionFormatter {

    fun identity(version: String) = version
}
