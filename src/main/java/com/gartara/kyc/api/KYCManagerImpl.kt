/*
 * Public entry point that ties the manager API to the LibManager singleton. The Builder collects
 * the context, the dependencies and an optional configuration, and building the manager
 * initializes the library at once. Both interactors are read from LibManager on every access, so
 * they belong to whichever graph was created first.
 */
package com.gartara.kyc.api

import android.content.Context

import com.gartara.kyc.LibManager
import com.gartara.kyc_api.KYCDependencies
import com.gartara.kyc_api.KYCInteractor
import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.KYCUIInteractor
import com.gartara.kyc_api.domain.Configuration

class KYCManagerImpl private constructor(
    private val context: Context,
    private val dependencies: KYCDependencies,
    private val configuration: Configuration?
) : KYCManager {

    init {
        reset()
    }

    override val interactor: KYCInteractor
        get() = LibManager.interactor

    override val uiInteractor: KYCUIInteractor
        get() = LibManager.uiInteractor

    /**
     * LibManager.init does nothing once a component exists, so this neither rebuilds the graph nor
     * reapplies the configuration.
     */
    override fun reset() = LibManager.init(context, dependencies, configuration)


    class Builder(private val context: Context, private val dependencies: KYCDependencies) {

        var configuration: Configuration? = null
            private set

        fun setConfiguration(configuration: Configuration): Builder {
            this.configuration = configuration
            return this
        }

        fun build(): KYCManager = KYCManagerImpl(context, dependencies, configuration)
    }
}
