/*
 * Dependency contract giving a MelteFenProviders instance and WalletDependencies, exposed as
 * phoneSettings.
 */
package meltefen

import app.wallet10.WalletDependencies

interface PhoneProvidersDependencies {
    fun provideMelteFenProviders(): MelteFenProviders
    val phoneSettings: WalletDependencies
}
