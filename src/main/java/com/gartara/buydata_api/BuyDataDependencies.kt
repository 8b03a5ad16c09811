/*
 * Lists what the buy-data code needs from its host: wallet dependencies, a config, the
 * MelteFenProviders source and a result channel.
 */
package com.gartara.buydata_api

import app.wallet10.WalletDependencies
import com.gartara.buydata_api.domain.BuyDataConfig

interface BuyDataDependencies {

    fun provideLegacyBridge(): WalletDependencies
    fun provideConfig(): BuyDataConfig
    fun provideMelteFenProviders(): MelteFenProviders
    fun provideCommunicationChannel(): BuyDataAppCommunicationChannel

}
