package com.gartara.wallet_interest.api

import android.content.Context

import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest_api.WalletInterestDependencies
import com.gartara.wallet_interest_api.WalletInterestInteractor
import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.wallet_interest_api.WalletInterestUIInteractor

import core.CoreManager

/**
 * Wallet Interest manager
 */
internal class WalletInterestManagerImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: WalletInterestDependencies
) :
    WalletInterestManager {

    /**
     * Gives access to methods to interact with the wallet interest feature (for domain layer)
     *
     * @return The wallet interest interactor
     */
    override val interactor: WalletInterestInteractor get() {
        // Lazy defers building the interactor until first use; this throws if LibManager was never
        // initialized.
        return LibManager.get().interactor.get()
    }

    /**
     * Gives access to methods to interact with the wallet interest UI feature (for presentation layer)
     *
     * @return The wallet interest UI interactor
     */
    override val uiInteractor: WalletInterestUIInteractor get() {
        return LibManager.get().uiInteractor.get()
    }

    /**
     * Constructing the manager initializes the shared LibManager right away.
     */
    init {
        reset()
    }

    /**
     * Because LibManager.init skips when already built, this does not rebuild the component unless
     * LibManager.destroy ran first.
     */
    override fun reset() {
        LibManager.get()
            .init(LibManager.Params(context, coreManager, dependencies))
    }
}
