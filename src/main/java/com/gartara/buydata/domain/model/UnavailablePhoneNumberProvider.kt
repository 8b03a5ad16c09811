/*
 * Data-class MessageException holding a nullable provider name; two instances with equal names are
 * equal.
 */
package com.gartara.buydata.domain.model

import error.MessageException

data class UnavailablePhoneNumberProvider(
    val providerName: String?,
) : MessageException()
