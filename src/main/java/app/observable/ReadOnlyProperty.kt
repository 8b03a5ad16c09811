/*
 * Declares the read-only delegate contract, a single getValue operator returning V.
 */
package app.observable

import kotlin.reflect.KProperty

public interface ReadOnlyProperty<in T, out V> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
