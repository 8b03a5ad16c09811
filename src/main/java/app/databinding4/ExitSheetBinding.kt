/*
 * Turns an inflated exit_sheet layout into a binding whose fields hold the message text and the
 * confirm and cancel buttons. inflate always inflates detached, adds the view to parent itself
 * only when attachToParent is true and a parent exists, then passes the view to bind, which finds
 * each child by ID.
 */
package app.databinding4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R

/**
 * View binding of layout exit_sheet: the deposit library's leave/pending bottom sheet, with its
 * message and its confirm and cancel buttons.
 */
class ExitSheetBinding private constructor(
    private val rootView: View,
    val messageText: TextView,
    val confirmButton: Button,
    val cancelButton: Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExitSheetBinding {
            // Inflating with false makes inflate return the sheet's root rather than parent, so
            // bind searches the right view.
            val view = inflater.inflate(R.layout.exit_sheet, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ExitSheetBinding = ExitSheetBinding(
            view,
            view.need(R.id.messageText),
            view.need(R.id.confirmButton),
            view.need(R.id.cancelButton)
        )

        private fun <T : View> View.need(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
