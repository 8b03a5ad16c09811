/*
 * Contract for session and credential handling: observing session state, phone-number login
 * followed by verify with a received code, token refresh and retrieval, logout, credential
 * migration and consent tracking.
 */
package com.gartara.auth.domain.repository

import com.gartara.auth.domain.model.TokenSpecs
import com.gartara.auth_api.domain.Account
import com.gartara.auth_api.domain.SessionState
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    /* SESSION */

    fun observeSessionState(skipFirstEmit: Boolean = true): Flow<SessionState>
    suspend fun isNewAccount(): Boolean

    /* LOGIN */

    suspend fun login(countryCode: String, phoneNumber: String, provider: String?)

    /**
     * Takes the code plus the same countryCode and phoneNumber passed to login, and returns the
     * resulting Account.
     */
    suspend fun verify(verificationCode: String, countryCode: String, phoneNumber: String): Account

    suspend fun logout(forceLogout: Boolean)

    suspend fun refreshPasswordBasedToken(password: String): TokenSpecs

    suspend fun refreshAccessToken(): TokenSpecs

    suspend fun getAuthToken(): String
    suspend fun getRefreshToken(): String
    /**
     * Streams a nullable token, unlike getRefreshToken, which returns a non-null String.
     */
    fun observeRefreshToken(): Flow<String?>

    fun suspendUserSession()

    suspend fun migrateCredentials(refreshToken: String, accessToken: String, user: User)

    /* PRIVACY POLICY AND TERMS & CONDITIONS */

    fun observePrivacyPolicyAndTermsAndConditionConsentStatus(): Flow<Boolean>

    suspend fun consentPrivacyPolicyAndTermsAndConditions()
}
