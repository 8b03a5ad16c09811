/*
 * Implements the auth repository on top of the local credential and user stores, a Retrofit auth
 * service, a user-type repository and a session-state notifier. Each network call runs inside
 * runCatching, and its errors are translated into domain failures, either through the shared
 * mapError helpers or through a hand-written HTTP mapping. A successful token refresh writes the
 * new access token back to credentialsStore, so later getAuthToken calls see it. The verify method
 * chains the OTP check, the account checks, saving the refresh token, a forced access-token
 * refresh and finally saving the user, in that order.
 */
package com.gartara.auth.data.repository

import app.support2.mapError
import app.support2.mapErrorWithHandler
import com.google.gson.GsonBuilder
import com.gartara.auth.data.entity.AccountRequest
import com.gartara.auth.data.entity.AccountVerificationRequest
import com.gartara.auth.data.entity.AuthRequest
import com.gartara.auth.data.entity.DevicePayload
import com.gartara.auth.data.entity.PasswordBasedAuthRequest
import com.gartara.auth.data.entity.PasswordBasedAuthRequestPayload
import com.gartara.auth.data.entity.RefreshTokenRequest
import com.gartara.auth.data.entity.SignInPayload
import com.gartara.auth.data.entity.SignInRequest
import com.gartara.auth.data.entity.toDomain
import com.gartara.auth.data.local.CredentialsStore
import com.gartara.auth.data.local.SessionStateNotificator
import com.gartara.auth.data.local.UserStore
import com.gartara.auth.data.remote.AuthRetrofitService
import com.gartara.auth.domain.failure.AccountVerificationFailure
import com.gartara.auth.domain.failure.LoginFailure
import com.gartara.auth.domain.model.TokenSpecs
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth.domain.repository.UserTypeRepository
import com.gartara.auth.presentation.core.extensions.DenariusErrorResponse
import com.gartara.auth_api.domain.Account
import com.gartara.auth_api.domain.PasswordBasedTokenGenerationFailure
import com.gartara.auth_api.domain.SessionState
import com.gartara.auth_api.domain.TokenGenerationFailure
import com.gartara.auth_api.domain.User
import error.ResourceError.NetworkError as ConnectionError
import error.MessageException as Failure
import error.ResourceError
import error.UnknownError
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/**
 * Keeps no state of its own; all persisted values live in credentialsStore and userStore, and
 * session events go through sessionStateNotificator.
 */
internal class AuthRepositoryImpl(
    private val credentialsStore: CredentialsStore,
    private val userStore: UserStore,
    private val authRetrofitService: AuthRetrofitService,
    private val userTypeRepository: UserTypeRepository,
    private val sessionStateNotificator: SessionStateNotificator
) : AuthRepository {

    override suspend fun consentPrivacyPolicyAndTermsAndConditions() {
        userStore.consentPrivacyPolicyAndTermsAndConditions()
    }

    /**
     * A missing token is reported by throwing Unauthorized rather than by returning null, so
     * callers never get an empty token.
     */
    override suspend fun getAuthToken(): String = credentialsStore.getAccessToken() ?: throw TokenGenerationFailure.Unauthorized

    override suspend fun getRefreshToken(): String = credentialsStore.getRefreshToken() ?: throw TokenGenerationFailure.Unauthorized

    override suspend fun isNewAccount(): Boolean = userStore.isNewAccount()

    /**
     * Only success or failure matters here; the response body is discarded.
     */
    override suspend fun login(countryCode: String, phoneNumber: String, provider: String?) {
        runCatching {
            authRetrofitService
                .signIn(
                    provider,
                    SignInRequest(SignInPayload(countryCode, phoneNumber))
                )
                .also {
                    // A 422 in an unsuccessful response is turned into InvalidCountryCode; other
                    // unsuccessful codes throw an HttpException for the generic mapping.
                    if (!it.isSuccessful && it.code() == 422) {
                        throw LoginFailure.InvalidCountryCode
                    }
                    if (!it.isSuccessful) throw HttpException(it)
                }
        }.getOrElse {
            // Already mapped failures are passed through unchanged
            if (it is Failure) throw it
            // Any other error, including the HttpException thrown above, goes to
            // mapErrorWithHandler; for 422 the handler throws InvalidCountryCode itself, and for
            // other codes it returns Unit so that the helper's own mapping is thrown.
            throw it.mapErrorWithHandler { _, code, _ ->
                when (code) {
                    422 -> throw LoginFailure.InvalidCountryCode
                    else -> Unit // No-op
                }
            }
        }
    }

    /**
     * Only records the logout mode on the notifier; this method clears no tokens or user data.
     */
    override suspend fun logout(forceLogout: Boolean) {
        sessionStateNotificator.setLogoutMode(forceLogout)
    }

    override suspend fun migrateCredentials(
        refreshToken: String,
        accessToken: String,
        user: User
    ) {
        // The refresh token is written before the access token, the user and the did-login flag.
        credentialsStore.saveRefreshToken(refreshToken)
        credentialsStore.saveAccessToken(accessToken)
        userStore.saveUser(user)
        userStore.setDidUserLogin()
    }

    override fun observePrivacyPolicyAndTermsAndConditionConsentStatus(): Flow<Boolean> {
        return userStore.observePrivacyPolicyAndTermsAndConditionsConsentStatus()
    }

    override fun observeRefreshToken(): Flow<String?> = credentialsStore.observeRefreshToken()

    override fun observeSessionState(skipFirstEmit: Boolean): Flow<SessionState> {
        return sessionStateNotificator.observeSessionState(skipFirstEmit)
    }

    /**
     * The stored refresh token is reused unchanged in the returned TokenSpecs; only the new access
     * token is persisted.
     */
    override suspend fun refreshAccessToken(): TokenSpecs = runCatching {
        val refreshToken =
            credentialsStore.getRefreshToken() ?: throw TokenGenerationFailure.Unauthorized
        authRetrofitService.auth(AuthRequest(RefreshTokenRequest(refreshToken)))
            .toDomain()
            .let { TokenSpecs(it, refreshToken) }
            .also { credentialsStore.saveAccessToken(it.accessToken!!) }
    }.getOrElse {
        // This method has no pass-through check, so the Unauthorized thrown when no refresh token
        // is stored also reaches mapErrorWithHandler. For 401 the handler throws
        // ExpiredRefreshToken. For 403 it first marks the session suspended, so session observers
        // see the suspension before the caller gets AccountSuspended.
        throw it.mapErrorWithHandler { _, code, _ ->
            when (code) {
                401 -> throw TokenGenerationFailure.ExpiredRefreshToken
                403 -> {
                    suspendUserSession()
                    throw TokenGenerationFailure.AccountSuspended
                }
                else -> Unit // No-op
            }
        }
    }

    override suspend fun refreshPasswordBasedToken(password: String): TokenSpecs = runCatching {
        val refreshToken = credentialsStore.getRefreshToken()
            ?: throw PasswordBasedTokenGenerationFailure.RefreshTokenUnauthorized
        val authRequest = PasswordBasedAuthRequest(
            PasswordBasedAuthRequestPayload(refreshToken, password)
        )
        authRetrofitService.passwordBasedAuth(authRequest)
            .toDomain()
            .let { TokenSpecs(it, refreshToken) }
            .also { credentialsStore.saveAccessToken(it.accessToken!!) }
    }.getOrElse {
        // Already mapped failures are passed through unchanged
        if (it is Failure) throw it
        // The handler chooses a failure from the reason string in the parsed error body; for any
        // other reason, or no body, it returns Unit.
        val handler = { _: HttpException, _: Int, errorResponse: DenariusErrorResponse? ->
            when (errorResponse?.error?.reason) {
                "invalid_password" -> throw PasswordBasedTokenGenerationFailure.InvalidPassword
                "invalid_credentials" -> throw PasswordBasedTokenGenerationFailure.RefreshTokenUnauthorized
                else -> Unit // No-op
            }
        }
        // For 4xx codes, any exception the handler throws becomes the thrown value; otherwise
        // UnknownError is thrown. For example, a 400 with reason "invalid_password" gives
        // InvalidPassword, and a 404 whose body cannot be parsed gives UnknownError.
        throw if (it is HttpException) {
            val code = it.code()
            if (code in 400..499) {
                // Client errors go to the handler with the parsed error body, if any
                try {
                    var errorResponse: DenariusErrorResponse? = null
                    try {
                        val reader = it.response()?.errorBody()?.charStream()
                        if (reader != null) {
                            val gson = GsonBuilder().create()
                            errorResponse = gson.fromJson(reader, DenariusErrorResponse::class.java)
                        }
                    } catch (e: Exception) {
                        // Any errors; ignore and pass no error body
                    }
                    handler(it, code, errorResponse)
                    UnknownError
                } catch (e: Throwable) {
                    e
                }
            } else {
                // Only these three codes are mapped; any other non-4xx code, such as 502, gives
                // UnknownError.
                when (code) {
                    500 -> ResourceError.InputError
                    504 -> ResourceError.NetworkError
                    503 -> ResourceError.ServerError2
                    else -> UnknownError
                }
            }
        } else if (it is IOException) {
            // ConnectionError is an alias of ResourceError.NetworkError, so an IOException and an
            // HTTP 504 produce the same failure.
            ConnectionError
        } else {
            UnknownError
        }
    }

    override fun suspendUserSession() {
        sessionStateNotificator.suspend()
    }

    override suspend fun verify(
        verificationCode: String,
        countryCode: String,
        phoneNumber: String
    ): Account = runCatching {
        // The user type is sent as its toString text.
        val response = userTypeRepository.getUserType().toString().let { userType ->
            authRetrofitService
                .verifyOTP(
                    verificationCode,
                    AccountVerificationRequest(
                        AccountRequest(userType, DevicePayload(countryCode, phoneNumber))
                    )
                ).also {
                    // A 401 means an expired OTP; any other unsuccessful code throws UnknownError
                    // before the body is read.
                    if (!it.isSuccessful) {
                        if (it.code() == 401) { // Check error code
                            throw AccountVerificationFailure.ExpiredOTP
                        } else {
                            throw UnknownError
                        }
                    }
                }
        }
        val userResponse = response.body()!!.data!!
        // The comparison ignores case, so "SUSPENDED" also matches. It happens before anything is
        // saved, so a suspended account leaves both stores untouched.
        if (userResponse.status.equals("suspended", true)) {
            throw TokenGenerationFailure.AccountSuspended
        }
        val user = userResponse.toDomain()
            .also {
                // Ensure that only valid account types are available
                if (!userTypeRepository.getSupportedAccountTypes().contains(it.accountType)) {
                    throw AccountVerificationFailure.InvalidAccountType(it.accountType)
                }
            }
        // A 201 response marks a new account; 200 or any other success code gives false.
        val account = Account(user, response.code() == 201)
        // The refresh token must be saved first, because refreshAccessToken reads it from
        // credentialsStore. Any failure of that refresh leaves this block, so the user and the
        // new-account flag are not saved. Without a device refresh token no refresh happens, but
        // the user is still saved.
        userResponse.device?.refreshToken?.let {
            credentialsStore.saveRefreshToken(it)
            // Force token refresh
            refreshAccessToken()
        }
        userStore.setIsNewAccount(account.isNewAccount)
        userStore.saveUser(user)
        account
    }.getOrElse {
        // Already mapped failures are passed through unchanged
        if (it is Failure) throw it
        // Errors that are not Failures, such as a null body hitting the non-null assertions, get
        // the generic mapping.
        throw it.mapError()
    }
}
