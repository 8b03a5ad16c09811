/*
 * Declares suspending lookups of remote boolean flags, with a default, and a user lookup.
 */
package app.flags

interface RemoteFlagSource {
    suspend fun isFlagEnabled(key: String, defaultValue: Boolean): Boolean
    suspend fun getUser(userUUID: String)
}
