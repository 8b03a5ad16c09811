/*
 * Swaps the input's end drawable between a focused and an unfocused icon whenever the input's
 * focus changes.
 */
package com.gartara.airtime.presentation.otheramount

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.R.drawable as VehicleTierType
import app.ui.helpers.setDrawables

class FocusHintListener(private val input: AppCompatEditText) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Posted, so the drawable swap runs on a later turn of the input's queue rather than
        // inside the focus callback.
        input.post {
            input.setDrawables(
                end = (if (hasFocus) VehicleTierType.focusedIcon else VehicleTierType.unfocusedIcon) to null
            )
        }
    }
}
