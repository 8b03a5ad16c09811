/*
 * Builds the app-wide AppComponent from the core dependencies and injects the inherited logger
 * into this singleton. initialize must run before component or ErrorLogger is used.
 */
package core

import app.di3.AppComponent
import app.di3.AppComponent2
import app.di3.CoreDependencies
import app.injection2.LogLevel2

object  CoreManager : LoggerHolder() {
    fun initialize(dependencies : CoreDependencies): CoreManager {
        component = AppComponent2
            .builder()
            .setCoreDependencies(dependencies)
            .build()
        component.inject(this)
        return this
    }

    lateinit var component: AppComponent




    object ErrorLogger {
        fun logError(message:String? = null, throwable: Throwable? = null) {
            // Reads the lateinit logger, so this throws if initialize has not run.
            logger.log(LogLevel2.ERROR, throwable, message)
        }
    }
}
