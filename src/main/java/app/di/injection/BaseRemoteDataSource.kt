/*
 * Turns Retrofit RxJava calls wrapped in Result into Singles that either emit domain values or
 * fail with a Failure, so subclasses share one way of turning status codes into errors. Each
 * public operator runs the same pipeline. Any upstream exception becomes a generic Failure.Error.
 * A received response is sorted by success, body, status code and the optional mappers. A Result
 * without a response is mapped from its transport error. A per-attempt timeout then substitutes a
 * Failure.Timeout, and retry resubscribes only for timeout or no-connectivity failures. Messages
 * come from Android string resources and error bodies are parsed with Gson, both through the
 * lateinit providers, which must be set before a failure path runs.
 */
package app.di.injection

import android.content.res.Resources
import com.google.gson.Gson
import com.gartara.data.entity.base.ErrorResponse
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.base.Success
import dagger.Lazy
import io.reactivex.Single
import logging.Logger2 as Logger
import okhttp3.ResponseBody
import app.R.string as StringResources
import retrofit2.adapter.rxjava2.Result
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Open base for remote data sources; subclasses inherit the operators and the extension forms, so
 * a call chain can end with one of the WithDefaults methods.
 */
open class BaseRemoteDataSource {
    // region Fields
    lateinit var resourcesProvider: Lazy<Resources>
    /**
     * Neither provider is read when a response succeeds, but most failure paths call get() on one
     * of them, so an unset field surfaces as UninitializedPropertyAccessException only when a call
     * first fails.
     */
    lateinit var gsonProvider: Lazy<Gson>

    /**
     * Each attempt gets its own window, because retry resubscribes the whole chain including
     * timeout, so with maxRetries of 1 a call that keeps timing out fails after about 60 seconds.
     */
    private val timeoutSeconds = 30L
    /**
     * Passed as the retry limit; the retry predicate receives attempt counts starting at 1, so a
     * value of 1 allows exactly one extra attempt.
     */
    private val maxRetries = 1
    // endregion

    // region Utilities
    private fun timeoutFailure(): Failure.Timeout =
        Failure.Timeout(resourcesProvider.get().getString(StringResources.timeoutMessage))

    /**
     * Protected so subclasses can raise the same generic error; every operator also uses it for
     * exceptions thrown upstream of the Result and as the last branch of its status mapping.
     */
    protected fun unknownError(): Failure.Error =
        Failure.Error(resourcesProvider.get().getString(StringResources.genericErrorMessage))

    /**
     * Reads the error body as JSON into ErrorResponse, and string() consumes the body, so it can
     * be read only once per response. A null body, a body Gson maps to null such as empty text, or
     * any read or parse exception gives defaultErrorResponse for the same code, so callers always
     * receive a non-null ErrorResponse that carries the original status.
     */
    private fun parseErrorResponse(code: Int, responseBody: ResponseBody?): ErrorResponse {
        try {
            val errorResponse: ErrorResponse? =
                responseBody?.let { gsonProvider.get().fromJson(responseBody.string(), ErrorResponse::class.java) }
            return errorResponse ?: defaultErrorResponse(code)
        } catch (e: Exception) {
            Logger.d("parseErrorResponse ${e.message}")
            return defaultErrorResponse(code)
        }
    }

    /**
     * Fallback built from the status code with the generic message and reason strings and a null
     * third field, so later checks of those fields see the generic texts.
     */
    private fun defaultErrorResponse(code: Int): ErrorResponse =
        ErrorResponse(
            code,
            resourcesProvider.get().getString(StringResources.genericErrorMessage),
            null,
            resourcesProvider.get().getString(StringResources.genericErrorReason)
        )

    private fun <RO : ResponseObject<out DO>, DO> toDomainObject(body: RO) = body.toDomain()

    private fun <RO : ResponseObject<out DO>, DO> toDomainList(body: List<RO>): List<DO> =
        body.map { it.toDomain() }

    // Wraps the HTTP status code in a Success for responses without a body
    @Suppress("UNCHECKED_CAST")
    private fun <DO> successFromCode(code: Int): DO {
        // The cast is unchecked because DO is erased, so the subscriber receives a Success holding
        // the status code; for example, a bodiless 204 in modifySingle emits Success(204).
        return Success(code) as DO
    }

    // endregion
    private fun toFailure(throwable: Throwable?): Failure {
        // Runs only when the Result carries no response, meaning no HTTP status arrived.
        // UnknownHostException, as raised when a host cannot be resolved without connectivity,
        // becomes NoInternet, which the retry predicates treat as retryable. Every other
        // throwable, including null, becomes a Failure.Error that is not retried.
        Logger.d("getFailureError ${throwable?.message}")
        return when (throwable) {
            is UnknownHostException ->
                Failure.NoInternet(resourcesProvider.get().getString(StringResources.noInternetMessage))
            else -> Failure.Error(resourcesProvider.get().getString(StringResources.genericErrorMessage))
        }
    }

    /**
     * Builds the failure for a non-successful status from its error body, falling back to the
     * generic message and the generic reason independently when either is null or empty. Example:
     * a 422 body with message "Invalid", no reason and an errors list becomes MultipleError(422,
     * "Invalid", errors, generic reason); the same body without errors becomes Failure.Error(422,
     * "Invalid", generic reason).
     */
    private fun toFailureWithMessage(code: Int, errorBody: ResponseBody?): Failure.FailureWithMessage {
        val errorResponse = parseErrorResponse(code, errorBody)
        var errorMessage = errorResponse.message ?: ""
        if (errorMessage.isEmpty()) {
            errorMessage =
                resourcesProvider.get().getString(StringResources.genericErrorMessage)
        }
        val reason =
            if (errorResponse.reason.isNullOrEmpty()) resourcesProvider.get()
                .getString(StringResources.genericErrorReason) else errorResponse.reason
        // A non-null errors collection, even an empty one, takes precedence and returns early as
        // MultipleError.
        errorResponse.errors?.let {
            return Failure.MultipleError(
                code,
                errorMessage,
                it,
                reason
            )
        }
        return Failure.Error(
            code,
            errorMessage,
            reason
        )
    }

    // region Core operators
    // Chained forms of the operators below with their default arguments; `error` is the code mapper.
    fun <RO : ResponseObject<out DO>, DO> Single<Result<RO>>.modifyWithDefaults(error: ((Int) -> Failure)? = null): Single<DO> = modifySingle(this, codeMapper = error)
    fun <RO : ResponseObject<out DO>, DO> Single<Result<List<RO>>>.modifyListWithDefaults(error: ((Int) -> Failure)? = null): Single<List<DO>> = modifySingleList(this, codeMapper = error)
    fun <RO : ResponseObject<out DO>, DO> Single<Result<RO>>.modifySingleWithDefaults(): Single<DO> = modifySingle(this)
    fun <DO> Single<Result<DO>>.modifySingleRawWithDefaults(): Single<DO> = modifySingleRaw(this)
    /**
     * For endpoints whose body is not needed; any successful status emits Success with that status
     * code.
     */
    fun Single<Result<ResponseBody>>.modifySingleSuccessWithDefaults(): Single<Success> = modifySingleSuccess(this)

    fun <RO : ResponseObject<out DO>, DO> modifySingle(
        single: Single<Result<RO>>,
        timeout: Long = timeoutSeconds,
        retries: Int = maxRetries,
        codeMapper: ((Int) -> Failure)? = null,
        failureMapper: ((Failure) -> Failure)? = null,
        handleUnauthorized: Boolean = true
    ): Single<DO> =
        single
            .onErrorResumeNext { e -> Single.error(unknownError()) }
            .flatMap { result ->
                Single.create { emitter ->
                    val hasCodeMapper = codeMapper != null
                    val hasFailureMapper = failureMapper != null
                    // A Retrofit Result has no response when the call failed with an exception;
                    // only that case is logged, and it is mapped further down by toFailure.
                    if (result.response() == null) {
                        Logger.d("BaseRemoteDataSource: modifySingle ${result.error()}")
                    }
                    result.response()?.let { response ->
                        val body = response.body()
                        val code = response.code()
                        val errorBody = response.errorBody()
                        // Stops if the subscriber has already disposed, for example after the
                        // timeout fallback took over; tryOnError below drops a late failure
                        // instead of routing it to the global RxJava error handler.
                        if (emitter.isDisposed) return@create
                        when {
                            response.isSuccessful && body != null -> emitter.onSuccess(
                                toDomainObject(
                                    body
                                )
                            )
                            response.isSuccessful && body == null ->
                                emitter.onSuccess(successFromCode(code))
                            // With handleUnauthorized false, 401 and 406 follow the same path as
                            // other failing statuses: codeMapper first, then the error body.
                            code == 406 || code == 401 ->
                                if (handleUnauthorized) {
                                    emitter.tryOnError(
                                        Failure.AccessTokenUnauthorized
                                    )
                                } else {
                                    if (hasCodeMapper) {
                                        emitter.tryOnError((codeMapper!!)(code))
                                    } else {
                                        if (!response.isSuccessful)
                                            if (hasFailureMapper)
                                                emitter.tryOnError(
                                                    (failureMapper!!)(
                                                        toFailureWithMessage(
                                                            code,
                                                            errorBody
                                                        )
                                                    )
                                                )
                                            else
                                                emitter.tryOnError((toFailureWithMessage(code, errorBody)))
                                        else
                                            emitter.tryOnError(
                                                unknownError()
                                            )
                                    }
                                }
                            // Reached only for non-successful statuses, because both success cases
                            // matched above, so a codeMapper never sees a 2xx code.
                            hasCodeMapper -> emitter.tryOnError((codeMapper!!)(code))
                            // The error body is parsed only here, after the status-based branches,
                            // so a supplied codeMapper skips body parsing entirely; failureMapper
                            // receives the already built failure and may replace it.
                            !response.isSuccessful ->
                                if (hasFailureMapper)
                                    emitter.tryOnError((failureMapper!!)(toFailureWithMessage(code, errorBody)))
                                else
                                    emitter.tryOnError((toFailureWithMessage(code, errorBody)))
                            else -> emitter.tryOnError(unknownError())
                        }
                    } ?: run {
                        // The Result's transport error decides the failure. A NoInternet here,
                        // like a Failure.Timeout from the fallback below, satisfies the retry
                        // predicate, which resubscribes the whole chain and so issues the request
                        // again.
                        if (!emitter.isDisposed) emitter.tryOnError(toFailure(result.error()))
                    }
                }
            }
            .timeout(
                timeout,
                TimeUnit.SECONDS,
                Single.create { emitter -> if (!emitter.isDisposed) emitter.tryOnError(timeoutFailure()) })
            // Retry only on timeouts and missing connectivity
            .retry { integer, e -> integer <= retries && (e is Failure.Timeout || e is Failure.NoInternet) }

    /**
     * List form of modifySingle without a handleUnauthorized flag, so 401 and 406 always become
     * AccessTokenUnauthorized and a codeMapper cannot intercept them; the other branches keep the
     * same order.
     */
    fun <RO : ResponseObject<out DO>, DO> modifySingleList(
        single: Single<Result<List<RO>>>,
        timeout: Long = timeoutSeconds,
        retries: Int = maxRetries,
        codeMapper: ((Int) -> Failure)? = null,
        failureMapper: ((Failure) -> Failure)? = null
    ): Single<List<DO>> =
        single
            .onErrorResumeNext { e -> Single.error(unknownError()) }
            .flatMap { result ->
                Single.create { emitter ->
                    val hasCodeMapper = codeMapper != null
                    val hasFailureMapper = failureMapper != null
                    if (result.response() == null) {
                        Logger.d("BaseRemoteDataSource: modifySingleList ${result.error()}")
                    }
                    result.response()?.let { response ->
                        val body = response.body()
                        val code = response.code()
                        val errorBody = response.errorBody()
                        if (emitter.isDisposed) return@create
                        when {
                            response.isSuccessful && body != null -> emitter.onSuccess(
                                toDomainList(body)
                            )
                            // A successful response without a body yields an empty list rather
                            // than a Success, so callers see it the same way as an empty array.
                            response.isSuccessful && body == null ->
                                emitter.onSuccess(emptyList<DO>())
                            code == 406 || code == 401 ->
                                emitter.tryOnError(Failure.AccessTokenUnauthorized)
                            hasCodeMapper -> emitter.tryOnError((codeMapper!!)(code))
                            !response.isSuccessful ->
                                if (hasFailureMapper)
                                    emitter.tryOnError((failureMapper!!)(toFailureWithMessage(code, errorBody)))
                                else
                                    emitter.tryOnError((toFailureWithMessage(code, errorBody)))
                            else -> emitter.tryOnError(unknownError())
                        }
                    } ?: run {
                        if (!emitter.isDisposed) emitter.tryOnError(toFailure(result.error()))
                    }
                }
            }
            .timeout(
                timeout,
                TimeUnit.SECONDS,
                Single.create { emitter -> if (!emitter.isDisposed) emitter.tryOnError(timeoutFailure()) })
            .retry { integer, e -> integer <= retries && (e is Failure.Timeout || e is Failure.NoInternet) }

    fun <DO> modifySingleRaw(
        single: Single<Result<DO>>,
        timeout: Long = timeoutSeconds,
        retries: Int = maxRetries,
        codeMapper: ((Int) -> Failure)? = null,
        failureMapper: ((Failure) -> Failure)? = null,
        handleUnauthorized: Boolean = true
    ): Single<DO> =
        single
            .onErrorResumeNext { e -> Single.error(unknownError()) }
            .flatMap { result ->
                Single.create { emitter ->
                    val hasCodeMapper = codeMapper != null
                    val hasFailureMapper = failureMapper != null
                    if (result.response() == null) {
                        Logger.d("BaseRemoteDataSource: modifySingle ${result.error()}")
                    }
                    result.response()?.let { response ->
                        val body = response.body()
                        val code = response.code()
                        val errorBody = response.errorBody()
                        if (emitter.isDisposed) return@create
                        when {
                            response.isSuccessful && body != null -> emitter.onSuccess(body)
                            response.isSuccessful && body == null ->
                                emitter.onSuccess(successFromCode(code))
                            code == 406 || code == 401 ->
                                if (handleUnauthorized) {
                                    emitter.tryOnError(
                                        Failure.AccessTokenUnauthorized
                                    )
                                } else {
                                    if (hasCodeMapper) {
                                        emitter.tryOnError((codeMapper!!)(code))
                                    } else {
                                        if (!response.isSuccessful)
                                            if (hasFailureMapper)
                                                emitter.tryOnError(
                                                    (failureMapper!!)(
                                                        toFailureWithMessage(
                                                            code,
                                                            errorBody
                                                        )
                                                    )
                                                )
                                            else
                                                emitter.tryOnError((toFailureWithMessage(code, errorBody)))
                                        else
                                            emitter.tryOnError(
                                                unknownError()
                                            )
                                    }
                                }
                            hasCodeMapper -> emitter.tryOnError((codeMapper!!)(code))
                            !response.isSuccessful ->
                                if (hasFailureMapper)
                                    emitter.tryOnError((failureMapper!!)(toFailureWithMessage(code, errorBody)))
                                else
                                    emitter.tryOnError((toFailureWithMessage(code, errorBody)))
                            else -> emitter.tryOnError(unknownError())
                        }
                    } ?: run {
                        if (!emitter.isDisposed) emitter.tryOnError(toFailure(result.error()))
                    }
                }
            }
            .timeout(
                timeout,
                TimeUnit.SECONDS,
                Single.create { emitter -> if (!emitter.isDisposed) emitter.tryOnError(timeoutFailure()) })
            .retry { integer, e -> integer <= retries && (e is Failure.Timeout || e is Failure.NoInternet) }

    /**
     * For calls whose success body is ignored; failure handling matches modifySingle, including
     * the handleUnauthorized switch.
     */
    fun modifySingleSuccess(
        single: Single<Result<ResponseBody>>,
        timeout: Long = timeoutSeconds,
        retries: Int = maxRetries,
        codeMapper: ((Int) -> Failure)? = null,
        failureMapper: ((Failure) -> Failure)? = null,
        handleUnauthorized: Boolean = true
    ): Single<Success> =
        single
            .onErrorResumeNext { e -> Single.error(unknownError()) }
            .flatMap { result ->
                Single.create<Success> { emitter ->
                    val hasCodeMapper = codeMapper != null
                    val hasFailureMapper = failureMapper != null
                    if (result.response() == null) {
                        Logger.d("BaseRemoteDataSource: modifySingleSuccess ${result.error()}")
                    }
                    result.response()?.let { response ->
                        val code = response.code()
                        val errorBody = response.errorBody()
                        if (emitter.isDisposed) return@create
                        when {
                            // Any 2xx emits Success with its status whether or not a body arrived,
                            // so a 201 emits Success(201) and the body is never read.
                            response.isSuccessful -> emitter.onSuccess(successFromCode(code))
                            code == 406 || code == 401 ->
                                if (handleUnauthorized) {
                                    emitter.tryOnError(
                                        Failure.AccessTokenUnauthorized
                                    )
                                } else {
                                    if (hasCodeMapper) {
                                        emitter.tryOnError((codeMapper!!)(code))
                                    } else {
                                        if (!response.isSuccessful)
                                            if (hasFailureMapper)
                                                emitter.tryOnError(
                                                    (failureMapper!!)(
                                                        toFailureWithMessage(
                                                            code,
                                                            errorBody
                                                        )
                                                    )
                                                )
                                            else
                                                emitter.tryOnError((toFailureWithMessage(code, errorBody)))
                                        else
                                            emitter.tryOnError(
                                                unknownError()
                                            )
                                    }
                                }
                            hasCodeMapper -> emitter.tryOnError((codeMapper!!)(code))
                            !response.isSuccessful ->
                                if (hasFailureMapper)
                                    emitter.tryOnError((failureMapper!!)(toFailureWithMessage(code, errorBody)))
                                else
                                    emitter.tryOnError((toFailureWithMessage(code, errorBody)))
                            else -> emitter.tryOnError(unknownError())
                        }
                    } ?: run {
                        // The same retry rule applies: with default retries there is at most one
                        // resubscription, and only for Timeout or NoInternet. Error-body failures,
                        // AccessTokenUnauthorized and unknownError are delivered from the first
                        // attempt.
                        if (!emitter.isDisposed) emitter.tryOnError(toFailure(result.error()))
                    }
                }
            }
            .timeout(
                timeout,
                TimeUnit.SECONDS,
                Single.create { emitter -> if (!emitter.isDisposed) emitter.tryOnError(timeoutFailure()) })
            .retry { integer, e -> integer <= retries && (e is Failure.Timeout || e is Failure.NoInternet) }
    // endregion
}
