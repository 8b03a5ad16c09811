/*
 * Shows a full-width dialog built from a DialogConfig, which newInstance stores in the fragment
 * arguments under the DialogConfig class name. onCreateDialog applies the app dialog theme.
 * onResume stretches the window across the screen with a transparent inset background, and
 * onViewCreated reads the config back to fill the icon, title, message and buttons. Each button
 * click goes to the listener set through setDialogListener and then dismisses the dialog. The
 * listener lives only in a field and is not kept in the arguments.
 */
package com.gartara.presentation.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.cache.di.DialogConfig
import app.cache.di.GartaRaDialogUIClosable
import app.cache.di.TextDialogListener
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.show
import app.R
import java.io.IOException

class GartaRaDialogFragment : DialogFragment() {

    /**
     * Optional receiver of button callbacks; while it is null the buttons and close icon only
     * dismiss the dialog.
     */
    private var listener: TextDialogListener? = null

    companion object {
        fun newInstance(gartaRaDialogUI: DialogConfig): GartaRaDialogFragment {
            return GartaRaDialogFragment().apply {
                // The key is the fully qualified DialogConfig class name, and onViewCreated reads
                // the same key, so both places must change together.
                arguments = (arguments ?: Bundle()).also { it.putParcelable("${DialogConfig::class.java.name}", gartaRaDialogUI) }
            }
        }
    }

    /**
     * The click handlers read this field when a click happens, so a listener set after the dialog
     * is shown still gets the callbacks.
     */
    fun setDialogListener(listener: TextDialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default dialog is used only when the fragment has no context.
        return context?.let {
            Dialog(it, R.style.DialogTheme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_gartara_dialog, container, false)

    override fun onDestroyView() = super.onDestroyView()

    override fun onResume() {
        super.onResume()
        // This runs on every resume and reapplies the same values: MATCH_PARENT width,
        // WRAP_CONTENT height, and a transparent background wrapped in an InsetDrawable. The
        // wrapper pads each side by dialogInset, so the content sits inset from the screen edges.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val inset = ColorDrawable(Color.TRANSPARENT)
            setBackgroundDrawable(
                InsetDrawable(
                    inset,
                    resources.getDimension(R.dimen.dialogInset).toInt()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessage =
            "${this::class.java.simpleName} needs a ${DialogConfig::class.java.simpleName} to populate"

        // Missing arguments end in an IOException. A bundle without a DialogConfig under the key
        // fails at the cast instead.
        arguments?.run {
            val gartaRaDialogUI = getParcelable<Parcelable>(
                "${DialogConfig::class.java.name}"
            ) as DialogConfig
            // The close icon is shown only for configs that also implement
            // GartaRaDialogUIClosable.
            if (gartaRaDialogUI is GartaRaDialogUIClosable) {
                requireView().findViewById<ImageView>(R.id.ivClose).show()
            } else {
                requireView().findViewById<ImageView>(R.id.ivClose).setGone()
            }

            requireView().findViewById<ImageView>(R.id.ivIcon).setImageResource(gartaRaDialogUI.iconRes)

            // Explicit text wins, and the resource id is read only when titleText is null; the
            // message below follows the same rule.
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                gartaRaDialogUI.titleText ?: resources.getString(gartaRaDialogUI.titleRes)

            requireView().findViewById<TextView>(R.id.tvMessage).text =
                gartaRaDialogUI.messageText ?: resources.getString(gartaRaDialogUI.messageRes)

            requireView().findViewById<Button>(R.id.btnPositive).text =
                resources.getString(gartaRaDialogUI.positiveButtonRes)

            // A null negativeButtonRes hides the negative button, but its colour and click handler
            // below are still set.
            gartaRaDialogUI.negativeButtonRes?.run {
                requireView().findViewById<Button>(R.id.btnNegative).text =
                    resources.getString(this)
            } ?: requireView().findViewById<Button>(R.id.btnNegative).setGone()

            context?.let {
                // highlightNegativeButton picks colorPrimaryDark over colorPrimary; the step is
                // skipped when the fragment has no context.
                if (gartaRaDialogUI.highlightNegativeButton) {
                    requireView().findViewById<Button>(R.id.btnNegative)
                        .setTextColor(ContextCompat.getColor(it, R.color.colorPrimaryDark))
                } else {
                    requireView().findViewById<Button>(R.id.btnNegative)
                        .setTextColor(ContextCompat.getColor(it, R.color.colorPrimary))
                }
            }

            requireView().findViewById<ImageView>(R.id.ivClose).setThrottledClickListener {
                dismiss()
            }

            // The positive button reports onSecondaryAction and the negative button reports
            // onPrimaryAction, and each then dismisses the dialog.
            requireView().findViewById<Button>(R.id.btnPositive).setThrottledClickListener {
                listener?.onSecondaryAction()
                dismiss()
            }

            requireView().findViewById<Button>(R.id.btnNegative).setThrottledClickListener {
                listener?.onPrimaryAction()
                dismiss()
            }
        } ?: throw IOException(errorMessage)
    }
}
