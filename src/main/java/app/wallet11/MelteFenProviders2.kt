package app.wallet11

import app.phone.PhoneDisabledProvider as DisabledProvider

/**
 * Supplies the disabled provider list handed out through MobileMoneyDependencies.
 */
interface MelteFenProviders2 {

    val disabledProviders: List<DisabledProvider>
}
