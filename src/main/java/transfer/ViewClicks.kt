package transfer

import android.view.View
import app.ui.helpers.hideKeyboard

/**
 * A button of the flow was tapped: the soft keyboard opened for an input is closed before the
 * screen moves on.
 */
fun onViewClicked(view: View) = hideKeyboard(view.context, view)
