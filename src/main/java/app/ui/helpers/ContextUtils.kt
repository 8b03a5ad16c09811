/*
 * Context helpers for drawables, phone number parsing, permission checks, hiding the keyboard and
 * long toasts. The Activity and Fragment helpers call into the keyboard and toast functions here.
 */
package app.ui.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

fun Context?.getDrawableOrNull(@DrawableRes resId: Int): Drawable? {
    // A null receiver returns null and loads nothing.
    this ?: return null;

    return ContextCompat.getDrawable(this, resId);
}

fun Context.parsePhoneNumber(phone: String): Pair<String, String>? {
    return try {
        val util = PhoneNumberUtil.createInstance(this);
        // Any parse or lookup failure is caught below and yields null, so callers must handle a
        // missing result.
        val number = util.parse(phone, "");

        // The pair holds the region code looked up from the parsed country code, then the national
        // number as digits without that country code.
        return Pair(
            util.getRegionCodeForCountryCode(number.countryCode),
            number.nationalNumber.toString()
        )
    } catch (e: Exception) {
        null
    }
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
}

/** hide keyboard. */
fun hideKeyboard(context: Context, view: View?) {
    // A null view makes this a no-op.
    view ?: return;
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;

    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0);
}

fun showToast(context: Context, resId: Int) {
    context.resources.getResourceName(resId) ?: return

    Toast.makeText(
        context,
        context.getString(resId),
        Toast.LENGTH_LONG
    ).show();
}

fun showToast(context: Context, s: String?) {
    s ?: return

    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
}
