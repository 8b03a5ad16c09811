/*
 * Holds a lazily injected Gson provider that must be assigned before its first read.
 */
package app.prefs

import com.google.gson.Gson
import dagger.Lazy

@Suppress("LeakingThis")
abstract class GsonProviderHolder {
    lateinit var gsonProvider: Lazy<Gson>
}
