package helpers

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import java.io.Serializable

/** Puts [value] into the fragment's arguments under [key], making the bundle when there is none. */
fun Fragment.putExtra(key: String, value: Serializable?) {
    (arguments ?: Bundle().also { arguments = it }).putSerializable(key, value)
}

/** Shows an alert with [title] and [message]; its OK button runs [action]. */
fun Fragment.showAlert(title: String, message: String, action: () -> Unit) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> action() }
        .show()
}
