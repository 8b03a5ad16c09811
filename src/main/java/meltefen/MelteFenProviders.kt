package meltefen

import app.phone.PhoneDisabledProvider as DisabledProvider

interface MelteFenProviders {
    /**
     * This returns a read-only List of providers.
     */
    fun getDisabledProviders(): List<DisabledProvider>
}
