/*
 * Holds one value or a list; resolve returns the single value if set, otherwise the list, which
 * may be null.
 */
package app.analytics2

class ValueHolder<T : Any>(private val value: T? = null, private val values: List<T>? = null) {

    fun resolve(): Any? {
        return value ?: values
    }

}
