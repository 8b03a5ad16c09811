package meltefen

import provider.DisabledProvider

interface MelteFenProviders {
    /**
     * This returns a read-only List of providers.
     */
    fun getDisabledProviders(): List<DisabledProvider>
}
