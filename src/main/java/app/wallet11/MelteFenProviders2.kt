/*
 * Supplies a list of PhoneDisabledProvider values through disabledProviders.
 */
package app.wallet11

import app.phone.PhoneDisabledProvider

interface MelteFenProviders2 {

    val disabledProviders: List<PhoneDisabledProvider>
}
