/*
 * Builds a typed holder for a price estimate info layout. inflate creates the view tree without
 * attaching it, adds it to the parent only when asked, and hands it to bind. bind looks up both
 * required buttons and keeps the view for getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of layout price_estimate_info (SendPriceEstimateInfoScreen): the sheet's "got it"
 * button and its close button.
 */
class PriceEstimateInfoBinding private constructor(
    private val rootView: View,
    val gotItButton: MaterialButton,
    val closeButton: ImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PriceEstimateInfoBinding {
            // Inflating with false and adding afterwards means the returned root is always the
            // inflated view, not the parent. A null parent with attachToParent true just skips the
            // add.
            val view = inflater.inflate(R.layout.price_estimate_info, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): PriceEstimateInfoBinding = PriceEstimateInfoBinding(
            view,
            view.need(R.id.gotItButton),
            view.need(R.id.closeButton)
        )

        /**
         * Searches the view's children by id. A miss throws NullPointerException naming the
         * resource, so a layout lacking either id fails at bind time rather than on first use.
         */
        private fun <T : View> View.need(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
