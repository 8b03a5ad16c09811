/*
 * Maps account responses to domain objects, replacing null ids and emails with empty strings and a
 * missing device with null fields.
 */
@file:JvmName("AccountResponseKt")

package com.gartara.kyc.data.entity

import com.gartara.kyc_api.domain.Account
import com.gartara.kyc_api.domain.DeviceAccount
import java.util.Locale

internal fun DeviceAccountResponse.toDomain(): DeviceAccount {
    return DeviceAccount(
        countryCode,
        phone,
    )
}

internal fun AccountResponse.toDomain(): Account  {
    return Account(
        id ?: "",
        firstName,
        lastName,
        email ?: "",
        userSegment?.lowercase(Locale.getDefault()) == "kyc",
        device?.toDomain() ?: DeviceAccount(
            countryCode = null,
            phone = null,
        )
    )
}
