/*
 * Empties the input's text, posted to its message queue, when invoked while the input has focus.
 */
package com.gartara.airtime.presentation.otheramount

import androidx.appcompat.widget.AppCompatEditText

class ClearOnFocusAction(private val input: AppCompatEditText) : () -> Unit {

    override fun invoke() {
        if (input.hasFocus()) {
            input.post {
                input.setText("")
            }
        }
    }
}
