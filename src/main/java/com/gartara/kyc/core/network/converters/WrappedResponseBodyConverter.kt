package com.gartara.kyc.core.network.converters

import com.gartara.kyc.core.data.base.NetworkResponse
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Used internally to handle deserialization of types that are wrapped within Data class and generally
 * returned from an API ex. { data : {T}, success : boolean}
 * This converted will unwrap the response internal data T and return it as response type.
 */
class WrappedResponseBodyConverter<T>(
    private val converter: Converter<ResponseBody, NetworkResponse<T>>
) : Converter<ResponseBody, T?> {
    /**
     * A null body from the delegate, or a null data field, yields null rather than an error.
     */
    override fun convert(value: ResponseBody): T? = converter.convert(value)?.data
}
