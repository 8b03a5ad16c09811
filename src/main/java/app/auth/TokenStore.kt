/*
 * Reads the access and refresh tokens from the preference store as Singles under two fixed keys,
 * and clears them through the store's clearAll.
 */
package app.auth

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single

class TokenStore(
    private val assistant: PreferenceStore
) : GsonProviderHolder() {

    fun getAccessToken(): Single<String> {
        return assistant.getStringSingle("ACCESS_TOKEN_KEY")

    }

    fun getRefreshToken(): Single<String> {
        return assistant.getStringSingle("REFRESH_TOKEN_KEY")
    }

    /**
     * Calls clearAll(true) on the whole store rather than removing just the two token keys.
     */
    fun clearTokens(): Completable {
        return assistant.clearAll(true)
    }
}
