package com.gartara.kyc.core.network.converters

/**
 * Use this annotation in your request definition methods that expect a wrapped response
 * ex.
 * ```
 * @WrappedResponse
 * @GET("users")
 * suspend fun fetchUsers(params! : Map<String, String>) : List<User>
 * ```
 * the function `fetchUsers` will receive a wrapped response which can be mapped to `List<User>`
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WrappedResponse
