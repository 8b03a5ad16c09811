package app.providers

import app.mobilemoney.PhoneDisabledProvider as PhoneDisabledProvider2

/**
 * Lists the phone providers that are currently disabled.
 */
interface DisabledProviders {
    val disabledProviders: List<PhoneDisabledProvider2>
}
