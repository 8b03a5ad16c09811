package app.helpers

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar showing a title over its message (BaseActivity2's error and notice snackbars);
 * dismissListener runs once it is gone, however it was dismissed.
 */
fun showSnackbar(
    view: View,
    message: String?,
    title: String,
    length: Int = Snackbar.LENGTH_INDEFINITE,
    dismissListener: () -> Unit = {}
): Snackbar {
    val text = if (message.isNullOrEmpty()) title else "$title\n$message"
    val snackbar = Snackbar.make(view, text, length)
    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = dismissListener()
    })
    snackbar.show()
    return snackbar
}

/** The same, with the title and message given as string resources. */
fun showSnackbar(
    view: View,
    title: Int,
    message: Int,
    length: Int = Snackbar.LENGTH_INDEFINITE,
    dismissListener: () -> Unit = {}
): Snackbar = showSnackbar(view, view.context.getString(message), view.context.getString(title), length, dismissListener)
