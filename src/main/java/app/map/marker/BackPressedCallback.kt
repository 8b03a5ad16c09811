package app.map.marker

import androidx.activity.OnBackPressedCallback

/**
 * It is created enabled, so it blocks back navigation as soon as it is registered.
 */
class BackPressedCallback : OnBackPressedCallback(true) {
    // Consumes back presses without doing anything.
    override fun handleOnBackPressed() {

    }
}
