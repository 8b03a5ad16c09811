/*
 * Shows the virtual wallet discovery card on the home screen and sends its two buttons to the PIN
 * setup and guide screens. When the view is created, the click listeners are attached first, and
 * then a fragment-scoped WalletCountryViewModel is obtained. Each non-null walletCountry value it
 * emits goes to render, which repaints the title, description, icon, card stroke and button tint
 * from that WalletCard's resource ids. The primary button opens a bottom dialog whose secondary
 * action starts PIN creation, and the guide button starts VirtualWalletGuideActivity.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.discover

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.R
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideActivity
import app.cache.di.TextDialogListener
import androidx.core.content.ContextCompat.getColor
import app.helpers.getColorFromAttr
import app.helpers.observeNonNull
import app.helpers.observeViewModelEvents
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import kotlinx.android.synthetic.main.fragment_discover_virtual_wallet.*
import message.ScreenMessage
import app.wallet.ui.WalletCard as DiscoverWalletUI
import app.wallet9.WalletCountryViewModel

class DiscoverVirtualWalletFragment : BaseFragment() {

    companion object {
        fun newInstance(): DiscoverVirtualWalletFragment = DiscoverVirtualWalletFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_discover_virtual_wallet
    override val screenNameForAnalytics = ""

    /**
     * Holds the view model after setupViewModel has run and is null before then.
     */
    private var viewModel: WalletCountryViewModel? = null

    private fun attachListeners() {
        primaryButton.setThrottledClickListener {
            // A new dialog is built on every click, so each tap gets its own dialog and its own
            // listener.
            val virtualWalletBottomDialogFragment = VirtualWalletBottomDialogFragment.create(ScreenMessage.DefaultScreenMessage)
            showDialog(virtualWalletBottomDialogFragment)
            // The listener is set on the same instance right after showDialog, so the secondary
            // action belongs to the dialog that is on screen.
            virtualWalletBottomDialogFragment.setListener(
                object : TextDialogListener {

                    // Started from the dialog: the home may have replaced this card while it was shown.
                    override fun onSecondaryAction() {
                        // The intent uses the dialog's own context through requireContext, which
                        // throws if the dialog is no longer attached when the action fires.
                        virtualWalletBottomDialogFragment.startActivity(
                            VirtualWalletCreateOrChangePinActivity.createIntent(virtualWalletBottomDialogFragment.requireContext()))
                    }

                }
            )
        }

        guideButton.setThrottledClickListener {
            startActivity(VirtualWalletGuideActivity.newIntent(requireContext()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go first because they only touch views, and the view model is read only inside
        // the observer set up next.
        attachListeners()
        setupViewModel()
    }

    private fun setupViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same instance for as long as the
        // fragment's store lives, and the injected factory builds it the first time.
        with(
            ViewModelProvider(
                this,
                viewModelFactory.get()
            ).get(WalletCountryViewModel::class.java)
        ) {
            // Only non-null walletCountry values reach render, so render never handles a missing
            // card.
            observeNonNull(walletCountry, this@DiscoverVirtualWalletFragment::render)
            observeViewModelEvents(this)
            viewModel = this
        }
    }

    private fun render(walletCard: DiscoverWalletUI) {
        with(walletTitleTextView) {

            // A positive balance selects the active styling, and zero or a negative balance falls
            // to the plain inactive title. For example, a balance of 0 takes the else branch.
            if (walletCard.creditWallet.balance > 0) {

                setTextColor(getColor(requireContext(), R.color.wallet_title_active))

                // Colours the "MONEY" part of the title
                text = SpannableStringBuilder(getString(walletCard.titleResId)).apply {
                    // indexOf finds only the first occurrence. If "MONEY" starts at index 4, the
                    // span runs from 4 to 9 because setSpan's end is exclusive.
                    val colorSpanStart = indexOf("MONEY")
                    val colorSpanEnd = colorSpanStart + "MONEY".length

                    // SPAN_INCLUSIVE_INCLUSIVE lets text inserted at either edge take the same
                    // colour, and the rest of the title keeps the active text colour set above.
                    setSpan(
                        ForegroundColorSpan(requireContext().getColorFromAttr(R.attr.colorSecondary)),
                        colorSpanStart,
                        colorSpanEnd,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            } else {

                setTextColor(getColor(requireContext(), R.color.wallet_title_inactive))

                // Assigning a plain String drops any span left by an earlier active render.
                text = getString(walletCard.titleResId)
            }
        }


        val description = getString(walletCard.descriptionResId)
        with(walletDescriptionTextView) {
            // A blank description hides the view with setGone; a later render with a non-blank
            // description makes it visible again.
            if (description.isBlank()) {
                setGone()
            } else {
                visibility = View.VISIBLE
                text = description
            }
        }

        // The icon, stroke and button tint are set on every render, so each emission fully
        // replaces the previous card's look.
        walletIconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                walletCard.iconResId
            )
        )

        walletCardView.setStrokeColor(
            ColorStateList.valueOf(
                getColor(
                    requireContext(),
                    walletCard.strokeColorId
                )
            )
        )

        // Only the primary button's background tint changes, and its click listener stays as
        // attachListeners set it.
        primaryButton.setBackgroundTintList(
            ColorStateList.valueOf(
                getColor(
                    requireContext(),
                    walletCard.primaryButtonColorId
                )
            )
        )
    }

}
