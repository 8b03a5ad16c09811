/*
 * Closed set of singleton errors, each showing its own input, server or network string.
 */
package error

import app.R.string as ResourceIds

sealed class ResourceError(res: Int) : MessageException(resId = res) {

    object InputError : ResourceError(res = ResourceIds.inputError)

    object ServerError2 : ResourceError(res = ResourceIds.serverError)

    object NetworkError : ResourceError(res = ResourceIds.networkError)
}
