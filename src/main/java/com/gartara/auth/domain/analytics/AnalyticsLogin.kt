/*
 * Holds the country ISO code, dialing country code and phone number that AuthAnalyticsEventManager
 * turns into analytics pairs, and can be built directly from the Parameters of the verify-OTP,
 * update-profile, login and update-gender use cases. Each secondary constructor copies those three
 * fields, in the same order, into the primary constructor.
 */
package com.gartara.auth.domain.analytics

import com.gartara.auth.domain.usecase.LoginUseCase
import com.gartara.auth.domain.usecase.UpdateGenderUseCase
import com.gartara.auth.domain.usecase.UpdateProfileUseCase
import com.gartara.auth.domain.usecase.VerifyOTPUseCase

class AnalyticsLogin(
    val countryISOCode: String,
    val countryCodeNumber: String,
    val phoneNumber: String

) {
    constructor(loginParams: VerifyOTPUseCase.Parameters) : this(
        loginParams.countryIsoCode,
        loginParams.countryCode,
        loginParams.phoneNumber
    )

    constructor(registerParams: UpdateProfileUseCase.Parameters) : this(
        registerParams.countryIsoCode,
        registerParams.countryCode,
        registerParams.phoneNumber
    )

    constructor(loginParams: LoginUseCase.Parameters) : this(
        loginParams.countryIsoCode,
        loginParams.countryCode,
        loginParams.phoneNumber
    )

    constructor(loginParams: UpdateGenderUseCase.Parameters) : this(
        loginParams.countryIsoCode,
        loginParams.countryCode,
        loginParams.phoneNumber
    )
}
