/*
 * Maps an exact Environment constant name to its value, otherwise null.
 */
package app.config2

fun String.parseEnvironmentType(): Environment? = try {
    Environment.valueOf(this)
} catch (e: Exception) {
    null
}
