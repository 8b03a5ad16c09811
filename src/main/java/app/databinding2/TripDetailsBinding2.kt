/*
 * Wraps views of layout trip_details that are found by id, including a nested hint card, and
 * inflates the layout or binds an already inflated tree. inflate always inflates the layout
 * detached, attaches it by hand and then calls bind. bind looks up each required view and fails
 * with the missing view's resource name if any view is absent.
 */
package app.databinding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.airbnb.lottie.LottieAnimationView
import com.gartara.presentation.ui.customview.component.SBCustomButton

/**
 * View binding of layout trip_details, the ride searching sheet (RideSearchingGartaRaFragment):
 * the searching title and animation, the hint card shown while searching, the trip's pick-up and
 * drop-off, the cancel button and the overlay shown while the sheet slides.
 */
class TripDetailsBinding2 private constructor(
    private val rootView: FrameLayout,
    val tripDetails: LinearLayout,
    val searchingContainer: LinearLayout,
    val searchingTitle: TextView,
    val animationView: LottieAnimationView,
    val messageTemplate: HintTemplateBinding,
    val pickUp: TextView,
    val dropOff: TextView,
    val cancelTripButton: SBCustomButton,
    val slideOverlay: View
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    /** The hint card inside the sheet (messageTemplate): a title, a subtitle and an icon. */
    class HintTemplateBinding(
        private val rootView: LinearLayout,
        val hintTitle: TextView,
        val hintSubtitle: TextView,
        val ivFare: ImageView
    ) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TripDetailsBinding2 {
            // Inflating with attachToRoot false returns the layout's own root instead of the
            // parent, and bind needs that root as a FrameLayout.
            val view = inflater.inflate(R.layout.trip_details, parent, false)
            // With a null parent the view stays unattached, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): TripDetailsBinding2 {
            // The hint card's own views are searched under this LinearLayout, so hintTitle,
            // hintSubtitle and ivFare must sit inside messageTemplate.
            val hint = view.need<LinearLayout>(R.id.messageTemplate)
            // Arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException unless the layout's root is a FrameLayout.
            return TripDetailsBinding2(
                view as FrameLayout,
                view.need(R.id.tripDetails),
                view.need(R.id.searchingContainer),
                view.need(R.id.searchingTitle),
                view.need(R.id.animationView),
                HintTemplateBinding(hint, hint.need(R.id.hintTitle), hint.need(R.id.hintSubtitle), hint.need(R.id.ivFare)),
                view.need(R.id.pickUp),
                view.need(R.id.dropOff),
                view.need(R.id.cancelTripButton),
                view.need(R.id.slideOverlay)
            )
        }

        /**
         * findChildViewById searches the receiver's descendants, not the receiver itself. The
         * target type comes from the call site, so a view of another type fails with
         * ClassCastException in bind.
         */
        private fun <T : View> View.need(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
