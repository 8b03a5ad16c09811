/*
 * Adapts the public AuthInteractor contract onto a set of injected use cases, one per operation.
 * One-shot operations call invokeStateless and return its result. Reads backed by flows take the
 * first emitted value. Observing operations first invoke the use case with its parameters and then
 * return that same use case's observe() flow, so the invocation must come before observe(). This
 * class holds no state of its own; all state lives in the use cases it delegates to.
 */
package com.gartara.auth.api

import com.gartara.auth.domain.usecase.GetAuthStateUseCase
import com.gartara.auth.domain.usecase.GetAuthenticationTokenUseCase
import com.gartara.auth.domain.usecase.GetUserUseCase
import com.gartara.auth.domain.usecase.IsAuthenticatedUseCase
import com.gartara.auth.domain.usecase.LogoutUseCase
import com.gartara.auth.domain.usecase.MigrateCredentialsUseCase
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase
import com.gartara.auth.domain.usecase.ObserveRefreshTokenUseCase
import com.gartara.auth.domain.usecase.ObserveSessionStateUseCase
import com.gartara.auth.domain.usecase.ObserveUserUseCase
import com.gartara.auth.domain.usecase.RefreshAccessTokenUseCase
import com.gartara.auth.domain.usecase.RefreshPasswordBasedAccessTokenUseCase
import com.gartara.auth.domain.usecase.RefreshUserUseCase
import com.gartara.auth.domain.usecase.SuspendUserSessionUseCase
import com.gartara.auth.domain.usecase.UpdateAirtimePhoneNumberUseCase
import com.gartara.auth.domain.usecase.UpdateMobileMoneyPhoneNumberUseCase
import com.gartara.auth.domain.usecase.UpdateUserLocationUseCase
import com.gartara.auth_api.AuthInteractor
import com.gartara.auth_api.domain.AuthState
import com.gartara.auth_api.domain.ConsentState
import com.gartara.auth_api.domain.SessionState
import com.gartara.auth_api.domain.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class InteractorImpl @Inject constructor(
    private val migrateCredentialsUseCase: MigrateCredentialsUseCase,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase,
    private val observeConsentStatus: ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase,
    private val observeRefreshTokenUseCase: ObserveRefreshTokenUseCase,
    private val getAuthenticationTokenUseCase: GetAuthenticationTokenUseCase,
    private val refreshAuthenticationTokenUseCase: RefreshAccessTokenUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val observeSessionStateUseCase: ObserveSessionStateUseCase,
    private val refreshPasswordBasedAccessTokenUseCase: RefreshPasswordBasedAccessTokenUseCase,
    private val suspendUserSessionUseCase: SuspendUserSessionUseCase,
    private val updateUserLocationUseCase: UpdateUserLocationUseCase,
    private val updateMobileMoneyPhoneNumberUseCase: UpdateMobileMoneyPhoneNumberUseCase,
    private val updateAirtimePhoneNumberUseCase: UpdateAirtimePhoneNumberUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
) : AuthInteractor {
    /**
     * first() suspends until the token flow emits and throws if the flow completes without
     * emitting anything.
     */
    override suspend fun getAccessToken(): String? {
        return getAuthenticationTokenUseCase(Unit).first()
    }

    override suspend fun getAuthState(): AuthState {
        return getAuthStateUseCase.invokeStateless(Unit)
    }

    /**
     * The use case yields a single boolean, which is copied into both consent fields. For example,
     * an emitted true gives a ConsentState with privacy policy and terms both true.
     */
    override suspend fun getConsentStatus(): ConsentState {
        // The invocation precedes observe(), so the flow read below is the one this call set up.
        observeConsentStatus(Unit)
        return observeConsentStatus.observe()
            .map { isConsentGranted -> ConsentState(didConsentPrivacyPolicy = isConsentGranted, didConsentTermsAndConditions = isConsentGranted) }
            .first()
    }

    override suspend fun getRefreshToken(): String? {
        observeRefreshTokenUseCase(Unit)
        // firstOrNull gives null when the flow completes empty, so this returns null instead of
        // throwing.
        return observeRefreshTokenUseCase.observe().firstOrNull()
    }

    override suspend fun getUser(): User {
        return getUserUseCase.invokeStateless(Unit)
    }

    override suspend fun isAuthenticated(): Boolean {
        // If the flow ends without emitting, the result falls back to false rather than null.
        return isAuthenticatedUseCase(Unit).firstOrNull() ?: false
    }

    override suspend fun logout(forceLogout: Boolean) {
        // forceLogout is passed through unchanged inside the use case's Parameters.
        logoutUseCase.invokeStateless(LogoutUseCase.Parameters(forceLogout))
    }

    override suspend fun migrateCredentials(refreshToken: String, accessToken: String, user: User) {
        migrateCredentialsUseCase.invokeStateless(MigrateCredentialsUseCase.Parameters(
            refreshToken = refreshToken,
            accessToken = accessToken,
            user = user,
        ))
    }

    /**
     * Unlike getRefreshToken, this returns the whole flow instead of only its first value.
     */
    override fun observeRefreshToken(): Flow<String?> {
        observeRefreshTokenUseCase(Unit)
        return observeRefreshTokenUseCase.observe()
    }

    override fun observeSessionState(skipFirstEmit: Boolean): Flow<SessionState> {
        // skipFirstEmit travels in the parameters given at invocation, before the flow is
        // returned.
        observeSessionStateUseCase(ObserveSessionStateUseCase.Parameters(skipFirstEmit))
        return observeSessionStateUseCase.observe()
    }

    override fun observeUser(): Flow<User?> {
        observeUserUseCase(Unit)
        return observeUserUseCase.observe()
    }

    /**
     * The return type here is non-null, while the password-based refresh below may return null.
     */
    override suspend fun refreshAccessToken(): String {
        return refreshAuthenticationTokenUseCase.invokeStateless(Unit)
    }

    override suspend fun refreshPasswordBasedAccessToken(password: String): String? {
        return refreshPasswordBasedAccessTokenUseCase.invokeStateless(RefreshPasswordBasedAccessTokenUseCase.Parameters(password))
    }

    override suspend fun refreshUser(): User? {
        return refreshUserUseCase.invokeStateless(Unit)
    }

    /**
     * This is a plain call, not a suspend function, so it invokes the use case without awaiting
     * any result.
     */
    override fun suspend() {
        suspendUserSessionUseCase(Unit)
    }

    override suspend fun updateAirtimeNumber(phoneNumber: String) {
        updateAirtimePhoneNumberUseCase.invokeStateless(UpdateAirtimePhoneNumberUseCase.Parameters(phoneNumber))
    }

    override suspend fun updateMobileMoneyNumber(phoneNumber: String) {
        updateMobileMoneyPhoneNumberUseCase.invokeStateless(UpdateMobileMoneyPhoneNumberUseCase.Parameters(phoneNumber))
    }

    override suspend fun updateUserLocation(country: String, city: String) {
        // Country and city go into Parameters positionally, in that order.
        updateUserLocationUseCase.invokeStateless(UpdateUserLocationUseCase.Parameters(country, city))
    }
}
