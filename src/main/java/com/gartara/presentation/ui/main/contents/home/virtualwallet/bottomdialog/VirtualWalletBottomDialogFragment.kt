/*
 * Shows a bottom sheet built from a ScreenMessage passed in the fragment arguments: an icon, an
 * optional header with divider, an optional message and a done button. create() stores the message
 * in the arguments Bundle, and onViewCreated reads it back under the same key before anything
 * else. The close icon shows a toast and dismisses. The done button notifies the listener given to
 * setListener and then dismisses. Screen tracking is limited by the type of the message.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.cache.di.TextDialogListener
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.R.string as StringRes
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import message.ScreenMessage
import java.io.IOException

class VirtualWalletBottomDialogFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId = LayoutRes.app_fag_virtual_wallet_bottom_dialog

    override val screenNameForAnalytics = "sbwallet_pin_flow_start_screen"

    /**
     * Held only in memory and never saved, so a recreated instance has no listener until
     * setListener is called again; while it is null, the done button only dismisses.
     */
    private var textListener: TextDialogListener? = null

    /**
     * lateinit: reading this before onViewCreated assigns it throws, including from trackScreen if
     * that runs first.
     */
    private lateinit var model: ScreenMessage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val className = javaClass.simpleName
        // A missing Bundle throws IOException and a Bundle without the message throws
        // NullPointerException, both before super.onViewCreated, so the base setup never runs on
        // bad input.
        arguments?.apply {
            model = getParcelable("" + ScreenMessage::class.java.name)
                ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogUI")
        } ?: throw IOException(
            "$className needs a ${ScreenMessage::class.java.simpleName} to populate"
        )

        super.onViewCreated(view, savedInstanceState)

        // A null headerTitle hides the divider as well as the title, not just the text.
        model.headerTitle?.let {
            requireView().findViewById<TextView>(IdRes.headerTitle).text = getString(it)
        } ?: run {
            requireView().findViewById<TextView>(IdRes.headerTitle).setGone()
            requireView().findViewById<View>(IdRes.headerDivider).setGone()
        }

        requireView().findViewById<ImageView>(IdRes.iconImage).setImageResource(model.icon)
        model.messageRes?.let {
            requireView().findViewById<TextView>(IdRes.messageText).text = resources.getString(it)
        } ?: run {
            requireView().findViewById<TextView>(IdRes.messageText).setGone()
        }
        requireView().findViewById<Button>(IdRes.doneButton).apply {
            text = resources.getString(model.doneButtonTitle)
        }

        requireView().findViewById<ImageView>(IdRes.closeIcon).setThrottledClickListener {
            // The toast is skipped when no context is attached, but the sheet is dismissed in
            // either case.
            context?.let { Toast.makeText(it, StringRes.virtualWalletClosedMessage, Toast.LENGTH_SHORT).show() }
            dismiss()
        }
        requireView().findViewById<Button>(IdRes.doneButton).setThrottledClickListener {
            textListener?.onSecondaryAction()
            dismiss()
        }
    }

    // Only the default message is reported as a screen view.
    override fun trackScreen(track: Boolean) {
        // For any other ScreenMessage subtype the track flag is ignored and nothing is passed to
        // the base class.
        if (model is ScreenMessage.DefaultScreenMessage) {
            super.trackScreen(track)
        }
    }

    fun setListener(listener: TextDialogListener) {
        this.textListener = listener
    }

    companion object Factory {
        fun create(virtualWalletBottomDialogUI: ScreenMessage): VirtualWalletBottomDialogFragment =
            VirtualWalletBottomDialogFragment().apply {
                // A freshly constructed fragment has no arguments, so a Bundle is created before
                // the message is stored under the key onViewCreated reads.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable((""+ ScreenMessage::class.java.name), virtualWalletBottomDialogUI)
            }
    }
}
