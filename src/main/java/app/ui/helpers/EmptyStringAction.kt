/*
 * A string action that ignores its argument and does nothing.
 */
package app.ui.helpers

object EmptyStringAction : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
