package com.gartara.auth_api

import com.gartara.auth_api.domain.AuthState
import com.gartara.auth_api.domain.ConsentState
import com.gartara.auth_api.domain.SessionState
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.Flow

/**
 * Authentication api interface
 */
interface AuthInteractor {
    /**
     * Observe user
     *
     * @return Flow of user
     */
    fun observeUser(): Flow<User?>

    /**
     * Return authenticated user
     *
     * @return [User]
     */
    suspend fun getUser(): User

    /**
     * Observe refresh token
     *
     * @return Flow of refresh tokens
     */
    fun observeRefreshToken(): Flow<String?>

    /**
     * Observe user session
     *
     * @param skipFirstEmit Whether to skip first emit, defaults to true
     * @return [Flow] of [SessionState]
     */
    fun observeSessionState(skipFirstEmit: Boolean = true): Flow<SessionState>

    /**
     * Get access token of the user
     */
    suspend fun getAccessToken(): String?

    /**
     * Refresh access token
     *
     * @return token
     */
    suspend fun refreshAccessToken(): String

    /**
     * Refresh access token with password
     *
     * @param password The user password
     * @return new access token
     */
    suspend fun refreshPasswordBasedAccessToken(password: String): String?

    /**
     * Get refresh token
     *
     * @return refresh token
     */
    suspend fun getRefreshToken(): String?

    /**
     * Migrate credentials
     *
     * @param refreshToken refresh token
     * @param accessToken access token
     * @param user user
     */
    suspend fun migrateCredentials(refreshToken: String, accessToken: String, user: User)

    /**
     * Check if user is authenticated
     */
    suspend fun isAuthenticated(): Boolean

    /**
     * Update airtime number
     *
     * @param phoneNumber
     */
    suspend fun updateAirtimeNumber(phoneNumber: String)

    /**
     * Update mobile money number
     *
     * @param phoneNumber
     */
    suspend fun updateMobileMoneyNumber(phoneNumber: String)

    /**
     * Update user's location
     *
     * @param country Country
     * @param city City
     */
    suspend fun updateUserLocation(country: String, city: String)

    /**
     * Clear authentication information
     *
     * @param forceLogout Whether to force logout or not
     */
    suspend fun logout(forceLogout: Boolean)

    /**
     * Update user object
     */
    suspend fun refreshUser(): User?

    /**
     * Get consent status
     */
    suspend fun getConsentStatus(): ConsentState

    /**
     * Get current authentication state
     */
    suspend fun getAuthState(): AuthState

    /**
     * Suspend the current session
     */
    fun suspend()
}
