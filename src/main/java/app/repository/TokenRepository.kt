package app.repository

import io.reactivex.Completable
import io.reactivex.Single

interface TokenRepository {

    /**
     * Clear all tokens (access & refresh)
     */
    fun clearTokens(): Completable

    /**
     * Get the access token
     */
    fun getAccessToken(): Single<String>

    /**
     * Get the refresh token
     */
    fun getRefreshToken(): Single<String>
}
