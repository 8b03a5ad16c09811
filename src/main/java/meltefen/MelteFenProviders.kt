/*
 * Supplies a list of PhoneDisabledProvider entries through getDisabledProviders.
 */
package meltefen

import app.phone.PhoneDisabledProvider

interface MelteFenProviders {
    fun getDisabledProviders(): List<PhoneDisabledProvider>
}
