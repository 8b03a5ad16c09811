/*
 * Attaches listeners to an EditText. One maps a finished tap to the start drawable, the end
 * drawable or a fallback action, and one forwards each text change as a String.
 */
package app.ui.helpers

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

fun setDrawableClickListeners(
    text: EditText,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null,
    defaultAction: (() -> Unit)? = null
) {
    text.setOnTouchListener(null);
    // Replaces any touch listener and examines only ACTION_UP. Every path returns false, so the
    // EditText still handles the touch.
    text.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val startDrawable = text.compoundDrawables[0];
            val endDrawable = text.compoundDrawables[2];

            if (event.action == MotionEvent.ACTION_UP) {
                // Start area, checked first: a 48 px drawable with paddingStart 16 takes taps at x
                // ≤ 64.
                startDrawable?.bounds?.width()?.apply {
                    // This works for start drawables.
                    if (event.x <= this + text.paddingStart && startAction != null) {
                        startAction.invoke();

                        return false;
                    }
                }

                // End area: view 400, drawable 48, paddingEnd 16 gives x ≥ 336.
                endDrawable?.bounds?.width()?.apply {
                    // This works for end drawables.
                    if (event.x >= text.width - this - text.paddingEnd && endAction != null) {
                        endAction.invoke();

                        return false;
                    }
                }

                // Reached when no edge action ran, including taps on an edge whose action is null.
                defaultAction?.invoke()
            }

            return false;
        }
    })
}

fun setTextChangeListener(text: EditText, listener: (String) -> Unit) {
    // Each call adds another watcher, and it fires on programmatic changes too.
    text.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.invoke(s.toString());
        }
    });
}
