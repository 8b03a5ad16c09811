/*
 * A string consumer that discards its input; it can serve as a default callback.
 */
package app.ui.helpers

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
