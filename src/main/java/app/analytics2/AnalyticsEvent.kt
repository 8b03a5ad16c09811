/*
 * Collects named event parameters from subclasses and turns them into an Android Bundle on
 * request.
 */
package app.analytics2

import android.os.Bundle
import bundles.createBundle

abstract class AnalyticsEvent(private val eventName: String) {

    private val params = mutableMapOf<String, ValueHolder<out Any>>()

    protected fun <T : Any> putParam(name: String, value: T) {
        // Reusing a name replaces the earlier value.
        params[name] = ValueHolder(value)
    }

    fun toBundle(): Bundle {
        return createBundle(params)
    }

    abstract val name: String
}
