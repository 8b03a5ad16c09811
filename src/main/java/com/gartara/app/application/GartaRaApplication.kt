/*
 * Boots the process: Dagger injects the manager fields while the base class runs onCreate, after
 * which the application registers for process lifecycle events, installs a global RxJava error
 * handler and a crash screen, resets the injected managers, checks pending rides and starts
 * WorkManager with the injected worker factory. Foreground and background transitions push a
 * Boolean into a subject and pause or resume chat. RxJava errors reaching the global handler are
 * reported to errorSubject as a no-internet Failure, passed to the thread's uncaught exception
 * handler, rethrown, ignored or stored as a Crashlytics custom key.
 */
package com.gartara.app.application

import meltefen.AirtimeDataHelper
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import dagger.android.DaggerApplication
import app.core3.BillPaymentsManager
import app.chat.RideChatManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.auth.R
import com.gartara.auth_api.AuthManager
import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.base.Failure
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.ui.customview.BodaErrorActivity
import crash.CrashConfig
import dagger.android.AndroidInjector
import app.error.StackTraceException
import app.injection.DaggerAppComponent
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import logging.Logger2 as Logger
import app.wallet11.MobileMoneyManager
import androidx.work.WorkManager
import app.elnelor.ElneLorComponent
import app.di4.UpdateCustomerLocationWorkerProvider

/**
 * Application entry point: sets up injection, WorkManager, global RxJava error handling
 * and app foreground/background tracking.
 */
class GartaRaApplication : DaggerApplication(), LifecycleObserver,
    Configuration.Provider {

    /**
     * Read only when workConfiguration is first built, so WorkManager must not be started before
     * injection has run.
     */
    @Inject lateinit var workerFactory: UpdateCustomerLocationWorkerProvider

    /**
     * These fields are lateinit, so touching them before super.onCreate() has injected them throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var dataCache: BillPaymentsManager
    @Inject lateinit var buyDataManager: BuyDataManager
    @Inject lateinit var kycManager: KYCManager
    @Inject lateinit var storage: ElneLorComponent
    @Inject lateinit var preferenceStore: MobileMoneyManager
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var sessionStore: AirtimeDataHelper

    @Inject lateinit var appLifecycleTracker: RideChatManager

    /**
     * RxErrorHandler pushes Failure.NoInternet into this subject for IO errors; subscribers only
     * see errors emitted after they subscribe.
     */
    @Suppress("PropertyName")
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Replays the latest state to new subscribers: true after ON_START, false after ON_STOP, and
     * no value before the first of them.
     */
    @Suppress("PropertyName")
    private val foregroundSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Lazy so applicationContext is read only once the application is attached; the first access
     * happens in onCreate.
     */
    private val errorHandler: Consumer<Throwable> by lazy {
        RxErrorHandler(applicationContext, errorSubject)
    }

    /**
     * Built on first access, which reads workerFactory, so it must follow injection; onCreate and
     * WorkManager share this one cached instance.
     */
    private val workConfiguration: Configuration by lazy {
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.ERROR)
            .setWorkerFactory(workerFactory)
            .build()
    }

    private fun resetAllManagers() {
        dataCache.reset()
        buyDataManager.reset()
        kycManager.reset()
        storage.reset()
        preferenceStore.reset()
        authManager.reset()
        sessionStore.reset()
    }

    override fun getWorkManagerConfiguration(): Configuration = workConfiguration

    /**
     * Builds the component and injects this application; DaggerApplication calls this from its own
     * onCreate.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().application(this).build()
        component.inject(this)
        return component
    }

    /**
     * Driven by ProcessLifecycleOwner, so it fires when the whole app leaves the foreground, not
     * when a single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        foregroundSubject.onNext(false)
        appLifecycleTracker.onChatPaused()
        Logger.appLogWriter.log("App in background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        foregroundSubject.onNext(true)
        appLifecycleTracker.onChatResumed()
        Logger.appLogWriter.log("App in foreground")
    }

    override fun onCreate() {
        // Must come first: the base class performs injection here, and every step below reads
        // injected fields.
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Errors RxJava cannot deliver to a subscriber are routed to errorHandler.accept instead
        // of the default handling.
        RxJavaPlugins.setErrorHandler(errorHandler)

        CrashConfig.Builder.create().errorActivity(
            BodaErrorActivity::class.java
        ).install()

        // Runs before checkPendingRides and before WorkManager starts, so both see the managers
        // after their reset.
        resetAllManagers()

        appLifecycleTracker.checkPendingRides()

        WorkManager.initialize(this, getWorkManagerConfiguration())
    }

    /**
     * Global RxJava error handler.
     */
    private class RxErrorHandler(
        private val appContext: Context,
        private val errorSubject: PublishSubject<Throwable>
    ) : Consumer<Throwable> {

        private fun logError(error: Throwable?) {
            // Stores the cause of the given error as text, not the error itself; a null error or a
            // null cause stores the string "null".
            FirebaseCrashlytics.getInstance().setCustomKey(
                "RxJavaErrorHandler",
                error?.cause.toString()
            )
        }

        @Throws(Exception::class)
        override fun accept(error: Throwable?) {
            // Cases are tested in order and the first match wins; an UndeliverableException
            // wrapping a SocketException recurses once and lands in the no-internet branch, while
            // one with a null cause falls through to logError.
            when (error) {
                is UndeliverableException  // Unwrap and handle the cause
                -> accept(error.cause)
                is IOException, is SocketException
                // Report the missing connection to subscribers
                -> {
                    Thread.currentThread()
                    // The message is resolved from resources on each call, so it follows the
                    // current locale.
                    errorSubject.onNext(
                        Failure.NoInternet(
                            appContext.resources
                                .getString(R.string.no_internet)
                        )
                    )
                }
                is NullPointerException, is IllegalArgumentException
                // Crash immediately through the thread's uncaught exception handler
                -> {
                    val currentThread = Thread.currentThread()
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey(
                            "RxJavaErrorHandler: NullPointerException|IllegalArgumentException",
                            error.cause.toString()
                        )
                    // When the thread has no handler set, the safe call skips it and the error
                    // goes no further than the Crashlytics key.
                    currentThread.uncaughtExceptionHandler?.uncaughtException(
                        currentThread,
                        error
                    )
                }

                is InterruptedException
                // Ignored
                -> {
                    Thread.currentThread()
                }
                is IllegalStateException
                // Crash immediately, as for NullPointerException
                -> {
                    val currentThread = Thread.currentThread()
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "RxJavaErrorHandler: IllegalStateException", error.cause.toString()
                    )
                    currentThread.uncaughtExceptionHandler?.uncaughtException(
                        currentThread,
                        error
                    )
                }
                is StackTraceException
                // Rethrow
                -> throw error
                is CompositeException -> {
                    // Throw the exception that precedes the first StackTraceException
                    val exceptions = error.exceptions
                    exceptions.firstOrNull { it is StackTraceException }?.let {
                        // Throws the element just before the first StackTraceException, or that
                        // exception itself when it comes first; for [A, StackTraceException, B] it
                        // throws A.
                        throw exceptions.getOrElse(exceptions.indexOf(it) - 1) { _ -> it }
                    }
                    // Reached only when no element is a StackTraceException, since the throw above
                    // leaves the method.
                    logError(error)
                }
                else -> logError(error)
            }
        }
    }
}
