/*
 * Bottom sheet that shows a TransactionLimit model (title, icon, description and one action
 * button), which newInstance places in the arguments under the model's class name. onAttach takes
 * the parent fragment as the Listener when it implements that interface. onViewCreated fills the
 * views and wires the action button to onConfirm followed by dismiss, while the close icon only
 * dismisses. The analytics screen name stays empty.
 */
package com.gartara.presentation.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.helpers.setThrottledClickListener
import kotlinx.android.parcel.Parcelize
import app.R
import java.io.IOException

/**
 * Create instances through newInstance, so a TransactionLimit is in
 * arguments.
 */
class TransactionLimitDialogFragment : BaseBottomSheetDialogFragment() {

    private var layoutRes = R.layout.fragment_transaction_limit_dialog
    private var screenName = ""

    /**
     * Stays null when the sheet is shown from an activity or from a parent that is not a Listener,
     * and then the action button only dismisses.
     */
    private var listener8: Listener? = null

    interface Listener {
        fun onConfirm()
    }

    /**
     * Parcelize generates the Parcelable code, so the model can travel in the arguments bundle,
     * which the framework keeps across recreation.
     */
    @Parcelize
    data class TransactionLimit(
        val title: String,
        @DrawableRes val iconResId: Int,
        val description: String,
        val positiveActionTitle: String,
    ): Parcelable

    companion object {
        fun newInstance(model: TransactionLimit): TransactionLimitDialogFragment {
            return TransactionLimitDialogFragment().apply {
                arguments = (arguments ?: Bundle()).also { it.putParcelable("${TransactionLimit::class.java.name}", model) }
            }
        }
    }

    override val screenNameForAnalytics get() = screenName

    override val layoutResId get() = layoutRes

    /**
     * onAttach runs before onViewCreated, so the listener is already set when the click handlers
     * are wired.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If created from inside a Fragment, grab it as click listener
        parentFragment?.let {
            if (it is Listener) {
                listener8 = it
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessage =
            "${this::class.java.simpleName} needs a ${TransactionLimit::class.java.simpleName} to populate"

        // Missing arguments throw an IOException. A bundle without the model fails at the cast
        // instead.
        arguments?.run {
            val content = getParcelable<Parcelable>(
                "${TransactionLimit::class.java.name}"
            ) as TransactionLimit
            requireView().findViewById<TextView>(R.id.tvLimitTitle).text = content.title
            requireView().findViewById<TextView>(R.id.tvLimitDescription).text = content.description
            requireView().findViewById<Button>(R.id.btnLimitAction).text = content.positiveActionTitle
            // The icon is resolved through requireContext, which needs the fragment attached; that
            // holds during onViewCreated.
            requireView().findViewById<ImageView>(R.id.ivLimitIcon).setImageDrawable(
                ContextCompat.getDrawable(requireContext(), content.iconResId)
            )

            requireView().findViewById<Button>(R.id.btnLimitAction).setThrottledClickListener {
                listener8?.onConfirm()
                dismiss()
            }

            requireView().findViewById<ImageView>(R.id.ivLimitClose).setThrottledClickListener {
                dismiss()
            }

        } ?: throw IOException(errorMessage)
    }
}
