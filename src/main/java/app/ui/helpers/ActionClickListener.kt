/*
 * Adapts a Kotlin lambda into a view click listener, ignoring the clicked view.
 */
package app.ui.helpers

import android.view.View

class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action();
    }

}
