package bundles

import android.os.Bundle
import app.analytics2.ValueHolder

/**
 * The parameters of an analytics event as the Bundle the analytics SDK takes: numbers, booleans
 * and text keep their type, a list becomes a list of its items' texts, anything else its text.
 */
fun createBundle(params: Map<String, ValueHolder<out Any>>): Bundle = Bundle().apply {
    params.forEach { (key, holder) ->
        when (val value = holder.resolve()) {
            null -> Unit
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is List<*> -> putStringArrayList(key, ArrayList(value.map { it.toString() }))
            else -> putString(key, value.toString())
        }
    }
}
