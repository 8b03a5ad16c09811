/*
 * A no-argument action that does nothing, used as a default callback.
 */
package app.ui.helpers

object NoOpAction : () -> Unit {
    override fun invoke() {
    }

}
