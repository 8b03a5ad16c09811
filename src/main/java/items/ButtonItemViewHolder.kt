/*
 * Binds an error row from an ErrorState. Each bind call looks up the title, message, image and
 * retry button views, then hands each view to safeLet with the cast state and a small binder
 * object. The image is loaded through DrawableLoader from the state's imgRes, using the row's
 * context.
 */
package items

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import resources.DrawableLoader
import app.helpers.safeLet
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.R.id as IdRes
import app.ui.state.ErrorState
import app.ui.state.ViewState

class ButtonItemViewHolder<T>(val rootView: View) : BaseItemViewHolder<T>(rootView) {

    override fun bind(item: ViewState) {
        val title = rootView.findViewById<TextView>(IdRes.titleText)
        val subtitle = rootView.findViewById<TextView>(IdRes.messageText)
        val image = rootView.findViewById<ImageView>(IdRes.errorImage)
        val actionButton = rootView.findViewById<Button>(IdRes.retryButton)
        // as? yields null for any ViewState that is not an ErrorState, and that possibly null
        // state is what every safeLet below receives.
        val errorItem = item as? ErrorState

        safeLet(actionButton, errorItem, ButtonLabelBinder::invoke)
        safeLet(title, errorItem, TitleTextBinder::bindTitle)
        safeLet(subtitle, errorItem, SubtitleTextBinder::bindSubtitle)
        safeLet(image, errorItem) { view, state ->
            view.setImageDrawable(DrawableLoader.load(rootView.context, state.imgRes))
        }
    }

    object SubtitleTextBinder {
        fun bindSubtitle(view: TextView, errorState: ErrorState) {
            view.text = errorState.msg
        }
    }

    object ButtonLabelBinder {
        /**
         * A non-null retryBtnText shows the button, sets the label and wires a throttled click to
         * onRetryClick; a null label takes the elvis branch and hides the button.
         */
        fun invoke(button: Button, errorState: ErrorState) =
            errorState.retryBtnText
                ?.let {
                    button.show()
                    button.text = it
                    button.setThrottledClickListener { errorState.onRetryClick() }
                }
                ?: button.setGone()
    }

    object TitleTextBinder {
        fun bindTitle(view: TextView, errorState: ErrorState) {
            view.text = errorState.title
        }
    }
}
