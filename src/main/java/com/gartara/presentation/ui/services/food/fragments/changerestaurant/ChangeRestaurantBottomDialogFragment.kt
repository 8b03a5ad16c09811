/*
 * This bottom sheet offers three buttons. Only continue_order_btn reports back, calling the
 * listener's onSecondaryAction before it dismisses. The change-here and close buttons just
 * dismiss. The listener comes from setListener and may be null, in which case continue also only
 * dismisses.
 */
package com.gartara.presentation.ui.services.food.fragments.changerestaurant

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.helpers.setThrottledClickListener
import app.cache.di.TextDialogListener
import app.R

class ChangeRestaurantBottomDialogFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = R.layout.bottom_change_restaurant_dialog

    override val screenNameForAnalytics: String get() = screenName

    private var screenName = ""
    private var textListener: TextDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is called before dismiss(), so it runs while the sheet is still attached.
        requireView().findViewById<Button>(R.id.continue_order_btn).setThrottledClickListener {
            textListener?.onSecondaryAction()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.change_here_btn).setThrottledClickListener { dismiss() }

        requireView().findViewById<ImageView>(R.id.close_btn).setThrottledClickListener { dismiss() }
    }

    /**
     * Store the listener before the sheet is shown; a click made while it is null reaches no one.
     */
    fun setListener(listener: TextDialogListener?) {
        this.textListener = listener
    }

    companion object {
        fun newInstance() = ChangeRestaurantBottomDialogFragment()
    }

}
