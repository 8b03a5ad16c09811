/*
 * Closed set of singleton server failures, each passing its own string resource as display text.
 */
package com.gartara.kyc.core.failures

import com.gartara.kyc.R

sealed class ServerError(val res: Int) : DomainFailure(resId = res) {
    object ServerOut : ServerError(res = R.string.server_out)
    object SocketTimeout : ServerError(res = R.string.socket_timeout)
    object InternalError : ServerError(res = R.string.internal_error)
}
