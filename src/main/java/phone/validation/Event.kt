/*
 * Wraps a value so its handler runs once; null content is skipped unless forced.
 */
package phone.validation

class Event<out T>(val content: T) {

    private var handled = false

    fun handleIfNotHandled(
        force: Boolean = false,
        block: (T) -> Unit
    ) {
        if (!handled && content != null || force) {
            block(content)
            handled = true
        }
    }
}
