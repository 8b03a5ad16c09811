/*
 * Exposes the list of phone providers that are marked as disabled.
 */
package app.providers

import app.mobilemoney.PhoneDisabledProvider

interface DisabledProviders {
    val disabledProviders: List<PhoneDisabledProvider>
}
