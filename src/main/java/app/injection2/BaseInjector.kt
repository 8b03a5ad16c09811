/*
 * Base for injectors typed by their BaseParams. Subclasses supply an optional logger, an optional
 * lazy map from component class to Dagger AndroidInjector factory, and an init that receives the
 * params. The log helper forwards to the logger when one is present and otherwise does nothing.
 * inject finds the factory for the component's type and injects it.
 */
package app.injection2

import dagger.android.AndroidInjector

abstract class BaseInjector<P> where P : BaseParams {

    abstract val logger: Logger2?

    abstract val androidInjectors: dagger.Lazy<out Map<Class<*>, AndroidInjector.Factory<*>>>?

    abstract fun init(params: P)

    val log = LogHelper()

    inner class LogHelper {

        fun debug(message: String? = null, throwable: Throwable? = null) {
            logger?.log(LogLevel2.DEBUG, throwable, message)
        }

        fun error(message: String? = null, throwable: Throwable? = null) {
            logger?.log(LogLevel2.ERROR, throwable, message)
        }

        fun warning(message: String? = null, throwable: Throwable? = null) {
            logger?.log(LogLevel2.WARNING, throwable, message)
        }

    }

    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    inline fun <reified T> inject(androidComponent: T) {
        val type = T::class.java
        // T is the call-site type, so a component passed as a supertype is looked up under that
        // supertype. A null map throws NullPointerException, and an unbound type throws an
        // Exception.
        val injector = androidInjectors!!.get()[type] as AndroidInjector.Factory<T>?
            ?: throw Exception(String.format("%s not bound in the graph", T::class.simpleName))
        injector.create(androidComponent).inject(androidComponent)
    }

}
