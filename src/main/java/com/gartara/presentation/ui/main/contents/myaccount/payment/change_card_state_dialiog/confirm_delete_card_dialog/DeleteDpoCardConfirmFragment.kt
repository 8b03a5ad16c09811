/*
 * Asks the user in a bottom sheet to confirm removing a saved card. It is built like the
 * change-card sheet: newInstance writes the last four digits and an optional icon URL into the
 * arguments under its own keys, and setupUI reads them back before the listeners are attached. The
 * close icon, the button and the tagline text report cancel, secondary and primary actions to the
 * inherited listener.
 */
package com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog

import app.R
import app.helpers.findView
import app.helpers.bindUrl
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment

class DeleteDpoCardConfirmFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId= R.layout.fragment_confirm_delete_card_dialog0
    override val screenNameForAnalytics = DeleteDpoCardConfirmFragment::class.java.simpleName

    companion object{
        fun newInstance(last4: String?, imageUrl: String?): DeleteDpoCardConfirmFragment {
            val changeDpoCardFragment = DeleteDpoCardConfirmFragment()
            // The key text is "java.lang.StringLAST4_KEY", which differs from the change-card
            // sheet's key; setupUI must use the same suffix.
            val last4Bundle: String = "" + String::class.java.name + "LAST4_KEY"
            if(changeDpoCardFragment.arguments == null) {
                changeDpoCardFragment.arguments = Bundle()
            }
            changeDpoCardFragment.arguments?.putSerializable(last4Bundle, last4)

            // The key is "java.lang.StringCARD_ICON_KEY"; it is written only when imageUrl is not
            // null.
            val imgUrlBundle: String = "" + String::class.java.name + "CARD_ICON_KEY"
            if (imageUrl != null) {
                if(changeDpoCardFragment.arguments == null) {
                    changeDpoCardFragment.arguments = Bundle()
                }
                changeDpoCardFragment.arguments?.putSerializable(imgUrlBundle, imageUrl)
            }
            return changeDpoCardFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region ========================================= View setup ===========================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the change-card sheet, setupUI turns a missing last4 into an empty string before
        // padding. The field then shows sixteen asterisks instead of nothing, and "5678" shows as
        // "************5678".
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        // Close Btn
        findView<ImageView>(R.id.deleteCardCloseBtn).setOnClickListener {
            // Taps are ignored while no listener is set.
            listener?.onCancel()
        }

        // The button sends the secondary action and the tagline text sends the primary one.
        findView<Button>(R.id.btn1).setOnClickListener {
            listener?.onSecondaryAction()
        }

        findView<TextView>(R.id.deleteCardTaglineTv).setOnClickListener {
            listener?.onPrimaryAction()
        }
    }

    //endregion

    //region ========================================= UI setup ===========================================

    private fun setupUI() {
        // card last 4 digit
        findView<TextView>(R.id.cardLast4Tv1).text = (arguments?.getSerializable("" + String::class.java.name + "" +  "LAST4_KEY")
                as String?).orEmpty().padStart(16, '*')

        // set card icon
        (arguments?.getSerializable("" + String::class.java.name + "" +  "CARD_ICON_KEY")
                as String?).let {
                    // The outer let always runs; this inner null check is what skips binding when
                    // no icon URL was stored.
                    it?.let {
                        // Two image views get the same URL and placeholder, so the card icon shows
                        // in both.
                        findView<ImageView>(R.id.cardImgIv1).bindUrl(url = it, placeholderRes = R.drawable.ic_card_placeholder)
                        findView<ImageView>(R.id.cardImgIv6).bindUrl(url = it, placeholderRes = R.drawable.ic_card_placeholder)
                    }
                }
    }

    //endregion
}
