package us

import app.mobilemoney.api.ValidateCustomerFailedResponse
import com.google.gson.Gson

/**
 * Reads the error body of a refused recipient lookup.
 */
object ValidationErrorParser {
    fun parse(errorBody: String): ValidateCustomerFailedResponse? =
        Gson().fromJson(errorBody, ValidateCustomerFailedResponse::class.java)
}
