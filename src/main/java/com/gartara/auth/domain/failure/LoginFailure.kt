/*
 * Login failures as a sealed MessageException hierarchy whose single case is InvalidCountryCode.
 */
package com.gartara.auth.domain.failure

import error.MessageException

sealed class LoginFailure : MessageException() {
    object InvalidCountryCode : LoginFailure()
}
