/*
 * Owns the library's single dependency graph. init builds the Dagger component once, injects this
 * object's inherited fields, applies any given configuration and then loads OpenCV, only logging
 * the outcome. Afterwards libraryComponent exposes the graph, inject runs Android member injection
 * from the bound factory map, and Log forwards to the injected logger. Before init these throw,
 * because the component is null and the injected fields are unset.
 */
package com.gartara.kyc

import android.content.Context

import com.gartara.kyc.di.DaggerKYCComponent
import com.gartara.kyc.di.KYCComponent
import com.gartara.kyc.domain.usecases.SetConfigurationUseCase
import com.gartara.kyc_api.KYCDependencies
import com.gartara.kyc_api.domain.Configuration
import com.gartara.kyc_api.utils.LogLevel
import com.gartara.kyc_api.utils.Logger

import dagger.android.AndroidInjector

import org.opencv.android.OpenCVLoader

object LibManager: LibManagerContract() {

    private var _kycComponent: KYCComponent? = null
    internal val libraryComponent: KYCComponent
        get() = this._kycComponent ?: throw Exception("Library isn't initialized")

    internal fun init(context: Context, kycDependencies: KYCDependencies, configuration: Configuration? = null) {
        // Repeat calls, including resets, skip the whole body, so the first dependencies and
        // configuration stay in effect.
        if(_kycComponent == null) {
            val component = DaggerKYCComponent.builder()
                .applicationContext(context)
                .dependencies(kycDependencies)
                .build()
            _kycComponent = component
            // Must come before the configuration step, because setConfigurationUseCase is one of
            // the lateinit fields filled here.
            component.inject(this)
            configuration?.let {
                setConfigurationUseCase.invoke(SetConfigurationUseCase.Parameters(it))
            }
            if (!OpenCVLoader.initDebug()) {
                // Handle initialization error
                Log.e("Couldn't load OpenCV")
            } else {
                Log.d("OpenCV is live and running")
            }

        }
    }

    /**
     * Looks up the factory keyed by T's class; if none is bound the safe-call chain yields null
     * and an exception naming T is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    internal inline fun <reified T : Any> inject(androidComponent: T){
        ((androidInjectors.get()[T::class.java] as AndroidInjector.Factory<T>?)
            ?.create(androidComponent)
            ?.inject(androidComponent))
            ?: throw Exception("${T::class.simpleName} not bound in the graph")
    }

    object Log {
        internal fun v(message: String? = null, throwable: Throwable? = null) {
            logger.get().log(LogLevel.VERBOSE, throwable, message)
        }
        internal fun d(message: String? = null, throwable: Throwable? = null) {
            logger.get().log(LogLevel.DEBUG, throwable, message)
        }
        internal fun w(message: String? = null, throwable: Throwable? = null) {
            logger.get().log(LogLevel.WARNING, throwable, message)
        }
        internal fun e(message: String? = null, throwable: Throwable? = null) {
            logger.get().log(LogLevel.ERROR, throwable, message)
        }
        internal fun i(message: String? = null, throwable: Throwable? = null) {
            logger.get().log(LogLevel.INFO, throwable, message)
        }
    }
}
