/*
 * Keeps the library's dependency graph in one process-wide instance that is created lazily. get()
 * returns that instance, and init builds the Dagger component from Params and then injects this
 * object's fields. libraryComponent exposes the component once it is built. Callers must run get()
 * and then init() before reading libraryComponent or any injected field. destroy() drops the
 * instance, so the next get() returns a fresh, uninitialized object.
 */
package com.gartara.wallet_interest

import android.content.Context

import com.gartara.wallet_interest.api.InteractorImpl
import com.gartara.wallet_interest.api.UIInteractorImpl
import com.gartara.wallet_interest.di.DaggerWalletInterestComponent
import com.gartara.wallet_interest.di.WalletInterestComponent
import com.gartara.wallet_interest_api.WalletInterestDependencies

import dagger.android.AndroidInjector

import javax.inject.Inject

import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2 as Logger

import core.CoreManager

import dagger.Lazy

internal class LibManager : BaseInjector<LibManager.Params>() {
    @Inject
    internal lateinit var interactor: Lazy<InteractorImpl>

    @Inject
    internal lateinit var uiInteractor: Lazy<UIInteractorImpl>

    override var androidInjectors: Lazy<Map<Class<*>, AndroidInjector.Factory<*>>>? = null
        @Inject set
    override var logger: Logger? = null
        @Inject set

    private var _walletInterestComponent: WalletInterestComponent? = null
    internal val libraryComponent: WalletInterestComponent
        get() {
            // Reading this before init, or after destroy and a new get(), throws.
            return _walletInterestComponent ?: throw Exception("Library isn't initialized")
        }

    override fun init(params: Params) {
        // A second init is ignored, even when its Params differ.
        if (_walletInterestComponent == null) {
            _walletInterestComponent = DaggerWalletInterestComponent
                .builder()
                .applicationContext(params.context!!)
                .core(params.core!!.component)
                .dependencies(params.dependencies!!)
                .build()
            // Injection fills interactor, uiInteractor, androidInjectors and logger. Until it
            // runs, the lateinit fields throw on access.
            _walletInterestComponent?.inject(this)
        }
    }

    companion object {
        private var instance: LibManager? = null

        fun get(): LibManager {
            if (instance == null) {
                instance = LibManager()
            }
            return instance!!
        }

        fun destroy() {
            instance = null
        }
    }

    data class Params(
        val context: Context?,
        val core: CoreManager?,
        val dependencies: WalletInterestDependencies?
    ) :
        InjectorParams
}
