/*
 * An empty no-argument action; showSnackbarText uses it as its default result callback.
 */
package app.ui.helpers

object NoOpSnackbarAction : () -> Unit {
    override fun invoke() {
    }
}
