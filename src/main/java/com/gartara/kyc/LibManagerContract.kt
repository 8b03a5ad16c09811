/*
 * Lists the fields that LibManager.init fills through component.inject; they stay unset, and throw
 * on access, until then. The Lazy ones are created only on their first get().
 */
package com.gartara.kyc

import com.google.gson.Gson
import com.gartara.kyc.domain.usecases.SetConfigurationUseCase
import com.gartara.kyc_api.KYCInteractor
import com.gartara.kyc_api.KYCUIInteractor
import com.gartara.kyc_api.utils.Logger

import dagger.android.AndroidInjector

import javax.inject.Inject

import dagger.Lazy

abstract class LibManagerContract {

    @Inject
    internal lateinit var interactor: KYCInteractor

    @Inject
    internal lateinit var uiInteractor: KYCUIInteractor

    @Inject
    internal lateinit var setConfigurationUseCase: SetConfigurationUseCase

    @Inject
    internal lateinit var gson: Lazy<Gson>

    @Inject
    internal lateinit var logger: Lazy<Logger>

    /**
     * Android injector factories keyed by target class, read by LibManager.inject.
     */
    @Inject
    internal lateinit var androidInjectors: Lazy<Map<Class<*>, AndroidInjector.Factory<*>>>
}
