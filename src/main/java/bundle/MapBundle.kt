/*
 * Builds an Android Bundle from a map of value holders: each holder is resolved and its result
 * stored under the same key with the typed put call that matches it, and any other type is stored
 * as its toString.
 */
package bundle

import android.os.Bundle
import app.analytics2.ValueHolder

/**
 * extension function to convert map to bundle
 */
fun Map<String, ValueHolder<*>>.toBundle(): Bundle {
    val bundle = Bundle()
    entries.forEach {
        when (val resolverValue = it.value.resolve()) {
            is Boolean -> bundle.putBoolean(it.key, resolverValue)
            is Long -> bundle.putLong(it.key, resolverValue)
            is Int -> bundle.putInt(it.key, resolverValue)
            is Float -> bundle.putFloat(it.key, resolverValue)
            is Double -> bundle.putDouble(it.key, resolverValue)
            is String -> bundle.putString(it.key, resolverValue)
            is List<*> -> bundle.putString(it.key, resolverValue.joinToString())
            else -> bundle.putString(it.key, resolverValue.toString())
        }
    }

    return bundle
}
