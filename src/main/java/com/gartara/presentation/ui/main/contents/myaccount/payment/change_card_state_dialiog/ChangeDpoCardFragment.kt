/*
 * Shows a bottom sheet for one saved card. newInstance stores the card's last four digits and an
 * optional icon URL in the fragment arguments, and onViewCreated reads them back to fill the
 * masked number and the icon before it wires the buttons. The close icon and the two tagline views
 * report cancel, secondary and primary actions to the listener inherited from
 * BaseBottomSheetDialogFragment.
 */
package com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog

import app.R
import app.helpers.findView
import app.helpers.bindUrl
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment

class ChangeDpoCardFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId= R.layout.fragment_change_card_dialog1
    override val screenNameForAnalytics = ChangeDpoCardFragment::class.java.simpleName

    companion object{
        fun newInstance(last4: String?, imgUrl: String?): ChangeDpoCardFragment {
            val changeDpoCardFragment = ChangeDpoCardFragment()

            // The key is the String class name plus a suffix, so it reads
            // "java.lang.StringLAST_4_KEY"; setupUI rebuilds the same text inline, so the two must
            // be changed together.
            val last4Bundle: String = "" + String::class.java.name + "LAST_4_KEY"
            if(changeDpoCardFragment.arguments == null) {
                changeDpoCardFragment.arguments = Bundle()
            }
            // A null last4 is still written as a null entry, so setupUI finds nothing to mask and
            // skips its let.
            changeDpoCardFragment.arguments?.putSerializable(last4Bundle, last4)

            val imgUrlBundle: String = "" + String::class.java.name + "CARD_ICN_URL_KEY"
            // With no URL, no icon entry is written and setupUI leaves the image view as the
            // layout defines it.
            if (imgUrl != null) {
                if(changeDpoCardFragment.arguments == null) {
                    changeDpoCardFragment.arguments = Bundle()
                }
                changeDpoCardFragment.arguments?.putSerializable(imgUrlBundle, imgUrl)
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
        // setupUI masks the digits with padStart(16, '*'), so "1234" shows as "************1234";
        // when last4 is null the let is skipped and the text is set to null.
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        // Close Btn
        findView<ImageView>(R.id.closeBtn1).setOnClickListener {
            // The null-safe call means taps do nothing until a listener is set.
            listener?.onCancel()
        }

        // The first tagline maps to the secondary action and the second tagline to the primary
        // one; keep this pairing in mind when changing the layout.
        findView<TextView>(R.id.taglineConfirmTv1).setOnClickListener {
            listener?.onSecondaryAction()
        }
        findView<TextView>(R.id.taglineConfirmTv2).setOnClickListener {
            listener?.onPrimaryAction()
        }
    }

    //endregion

    //region ========================================= UI setup ===========================================

    private fun setupUI() {
        // set  card last 4 digit
        findView<TextView>(R.id.cardLast4Tv5).text = arguments?.getSerializable( "" + String::class.java.name + ""+  "LAST_4_KEY")
                ?.let {
                    (it as String).padStart(16, '*')
                }

        //set card icon
        (arguments?.getSerializable(
                "" + String::class.java.name + ""+  "CARD_ICN_URL_KEY"))
                ?.let {
                    (it as String).let {
                        // The cast holds because newInstance only stores a String under this key;
                        // bindUrl receives the placeholder drawable along with the URL.
                        findView<ImageView>(R.id.cardImgIv5).bindUrl(url = it, placeholderRes = R.drawable.ic_card_placeholder)
                    }
                }
    }

    //endregion
}
