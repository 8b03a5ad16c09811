/*
 * Keeps a mutable property map for a user, seeded with id and identifier, and adds Location only
 * when a non-null location is given.
 */
package app.analytics2

abstract class UserEvent(
    val id: String,
    private val identifier: String,
    private val name: String,
    private val email: String,
    location: String?
) {

    val properties = mutableMapOf<String, Any>(
        "id" to id,
        "identifier" to identifier
    )

    init {
        if (location != null) {
            putProperty("Location", location)
        }
    }

    fun putProperty(key: String, value: Any) {
        properties[key] = value
    }

}
