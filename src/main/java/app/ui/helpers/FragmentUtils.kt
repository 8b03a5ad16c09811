/*
 * Fragment shortcuts that forward to the activity and context helpers. Most of them silently do
 * nothing when the fragment has no context.
 */
package app.ui.helpers

import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    val activity = activity ?: return;

    activity.hideKeyboard();
}

fun Fragment.hasPermission(permission: String): Boolean {
    // Unlike the others, requireContext throws when the fragment is not attached.
    return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
}

fun Fragment.showToast(@StringRes resId: Int) {
    val context = context ?: return;

    showToast(context, resId);
}

fun Fragment.showToast(text: String?) {
    val context = context ?: return;

    showToast(context, text);
}
