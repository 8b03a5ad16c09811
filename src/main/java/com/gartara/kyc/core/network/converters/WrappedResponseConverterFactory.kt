package com.gartara.kyc.core.network.converters

import com.gartara.kyc.core.data.base.NetworkResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Used internally to handle wrapped responses within Data class. The converter is triggered only if
 * the annotation [WrappedResponse] is used in the request definition.
 */
class WrappedResponseConverterFactory(
    private val factory: GsonConverterFactory,
) : Converter.Factory() {
    /**
     * Check if the converter can handle the response type
     * checks if the annotation [WrappedResponse] is used
     */
    private fun canHandle(annotations: Array<out Annotation>) = annotations.any { it is WrappedResponse }

    /**
     * Request bodies are never wrapped, so serialisation goes straight to Gson.
     */
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
    ) = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    /**
     * Returning null for unannotated methods lets Retrofit try the next converter factory, so
     * plain responses keep their normal handling.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit,
    ) = if (canHandle(annotations)) {
        // The delegate parses NetworkResponse<type>; the cast is unchecked because the synthetic
        // type has no compile-time argument.
        @Suppress("UNCHECKED_CAST")
        WrappedResponseBodyConverter(factory.responseBodyConverter(object : ParameterizedType {
            // Builds NetworkResponse<type> at runtime, e.g. a declared List<User> return type
            // becomes NetworkResponse<List<User>> for Gson.
            override fun getActualTypeArguments(): Array<Type> = arrayOf(type)

            override fun getRawType(): Type = NetworkResponse::class.java

            override fun getOwnerType(): Type? = null
        }, annotations, retrofit) as Converter<ResponseBody, NetworkResponse<Any?>>)
    } else null
}
