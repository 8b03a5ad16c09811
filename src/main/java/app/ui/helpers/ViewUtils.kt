package app.ui.helpers

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.Snackbar
import resources.DrawableLoader
import app.helpers.safeLet
import app.R.color as ColorResources

fun View.disable() = run { isEnabled = false; }

fun View.enable() = run { isEnabled = true; }

fun View.loadIconWithTint(@DrawableRes id: Int?, @ColorRes tint: Int?): Drawable? {
    // A null id or tint is passed through; the drawable is tinted only when a tint is given.
    return safeLet(context, id) { context, id ->
        DrawableLoader.load(context, id)
            ?.apply {
                tint?.let {
                    // The tint is applied to the loaded drawable itself, so other holders of the
                    // same instance see it too.
                    DrawableCompat.setTint(this, ContextCompat.getColor(context, it));
                }
            }
    }
}

fun View.gone() {
    this.visibility = View.GONE;
}

fun View.toggleKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;

    // The keyboard is toggled only when the input method is active; HIDE_NOT_ALWAYS keeps a
    // keyboard that was opened explicitly.
    if (manager.isActive) {
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

/**
 * Inflate [View] into [ViewGroup].
 * @param layoutRes resource id for [View] to inflate.
 * @param attach flag to attach to [ViewGroup].
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attach: Boolean = false): View {
    // With attach false the view gets this parent's layout params but is not added, so the caller
    // must add it.
    return LayoutInflater.from(context).inflate(
        layoutRes, this, attach
    );
}

fun View.invisible() {
    this.visibility = View.INVISIBLE;
}

/**
 * Show [Snackbar] message inside specific [View].
 */
fun View.showSnackbar(
    @StringRes text: Int = 0,
    @StringRes action: Int? = 0,
    length: Int = Snackbar.LENGTH_LONG,
    @AttrRes actionColor: Int? = ColorResources.primary,
    actionResult: () -> Unit = NoOpAction
): Snackbar {
    // The default text of 0 is not a valid resource, so getString throws unless a text is given.
    val title = context.getString(text);
    // A null or 0 action skips the lookup and leaves the snackbar without a button.
    val btnAction = action?.takeIf { it != 0 }?.let { context.getString(it) };

    return showSnackbarText(
        this,
        title,
        btnAction,
        length,
        actionColor,
        actionResult
    );
}

/**
 * Show [Snackbar] with [text]; the action button is added only when [action] is not empty.
 */
fun showSnackbarText(
    view: View,
    text: String = "",
    action: String? = "",
    length: Int = Snackbar.LENGTH_LONG,
    @AttrRes actionColor: Int? = ColorResources.primary,
    actionResult: () -> Unit = NoOpSnackbarAction
): Snackbar {
    val msg = Snackbar.make(view, text, length);

    // A null or empty action string leaves the snackbar without a button.
    if (action.isNullOrEmpty() == false) {
        msg.setAction(action, ActionClickListener(actionResult));

        safeLet(actionColor, actionResult) { id, _ ->
            // A color resource is read directly; a theme attribute is resolved through the
            // theme and the resolved data is used.
            if (view.context.resources.getResourceTypeName(id) == "color") {
                msg.setActionTextColor(ContextCompat.getColor(view.context, id));
            } else {
                val value = TypedValue();
                view.context.theme.resolveAttribute(id, value, true);
                msg.setActionTextColor(value.data);
            }
        };
    }

    // The snackbar is already showing when it is returned; callers can still change or dismiss it.
    msg.show();

    return msg;
}

fun View.visible() {
    this.visibility = View.VISIBLE;
}

fun View.setVisible(visible: Boolean) {
    // False makes the view GONE, not INVISIBLE, so it takes up no layout space.
    if (visible) this.visible() else this.gone();
}
