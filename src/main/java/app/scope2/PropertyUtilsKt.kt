/*
 * Extension that reports true when the property descriptor's getter is null.
 */
package app.scope2

import descriptors.PropertyDescriptor

internal fun PropertyDescriptor.hasNoGetter(): Boolean {
    return this.getter == null
}
