/*
 * Creates view models for ViewModelProvider from a map of classes to providers. A request first
 * looks up its exact class. If that fails, it falls back to the first registered class that can be
 * assigned to the requested one, so asking for a supertype returns a subclass instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel2
import javax.inject.Provider

internal class ViewModelFactory2(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<BaseViewModel2>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        var creator: Provider<BaseViewModel2>? = creators[modelClass]
        if (creator == null) {
            // fall back to the first creator registered for a subtype of the requested class
            for ((key, value) in creators) {
                // When several registered subtypes match, the map's iteration order decides which
                // one is used.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // Throws IllegalArgumentException when neither lookup finds a provider.
        require(creator != null) { "Unknown BaseViewModel class " + modelClass }
        try {
            // The unchecked cast relies on the provider producing the requested class; any
            // exception from get() is rethrown wrapped in RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
