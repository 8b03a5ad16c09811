/*
 * Shows a step-by-step wallet guide for the user's country, with a primary button that branches on
 * PIN and top-up state. Setting up the view model registers a prebuilt GuideSection with
 * TopUpViewModel for each of Uganda, Nigeria and Kenya, and then starts observing. Each non-null
 * country section emitted is rendered into the two header texts and the shared list adapter. The
 * primary button reads pinEnabled and topUpState from the same view model at click time. Without a
 * PIN it offers PIN creation through a bottom dialog; otherwise it shows a top-up dialog or opens
 * the top-up launcher.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.guide

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity
import com.gartara.presentation.ui.topup.TopUpLauncherActivity
import ui.decoration.CircleNumberDecoration
import ui.decoration.SpacingDecoration
import app.cache.di.TextDialogListener
import app.helpers.appendBoldText
import app.helpers.getColorFromAttr
import app.helpers.observeNonNull
import app.helpers.observeViewModelEvents
import app.helpers.setThrottledClickListener
import kotlinx.android.synthetic.main.fragment_virtual_wallet_guide.*
import message.ScreenMessage
import partner.PartnerType
import app.session.di.TopUpAction
import app.wallet.ui.WalletGuideEntry as GuideEntry
import app.wallet.ui.GuideSection as WalletGuideUI
import app.restaurant.di.ListItemDelegate as GuideListItemDelegate
import app.restaurant.di.TopUpViewModel

class VirtualWalletGuideFragment : BaseFragment() {

    companion object {
        fun newInstance(): VirtualWalletGuideFragment = VirtualWalletGuideFragment()
    }

    /**
     * This is assigned in setupViewModel, which onViewCreated runs after attachListeners. That
     * order works because the click handlers read this field only when tapped, after onViewCreated
     * has returned.
     */
    private lateinit var viewModel: TopUpViewModel

    override fun getLayoutId(): Int = R.layout.fragment_virtual_wallet_guide
    override val screenNameForAnalytics: String = ""
    override fun getStatusBarColor(): Int = R.color.wallet_guide_status_bar

    /**
     * Created on first use in setupRecyclerView. Later, render calls setItems on this same
     * instance, so the list on screen is the one that gets updated.
     */
    private val adapter by lazy {
        GuideListItemDelegate()
    }

    private fun showTopUpDialog(topUpAction: TopUpAction) {
        showDialog(TopUpBottomDialogFragment.newInstance(topUpAction))
    }

    private fun attachListeners() {
        backButton.setThrottledClickListener {
            // Delegates to the hosting activity and does nothing if the fragment is detached.
            activity?.onBackPressed()
        }

        primaryButton.setThrottledClickListener {
            // When pinEnabled has no value yet, the let block is skipped and the tap does nothing.
            viewModel.pinEnabled
                .value
                ?.let { pinEnabled ->
                    if (pinEnabled) {
                        // A missing topUpState counts as DISABLED, so null leads to the
                        // TopUpAction.Dismiss dialog. Any state not listed here opens
                        // TopUpLauncherActivity directly.
                        when (viewModel.topUpState.value ?: TopUpState.DISABLED) {
                            TopUpState.DISABLED -> showTopUpDialog(TopUpAction.Dismiss)
                            TopUpState.PENDING -> showTopUpDialog(TopUpAction.Finish())
                            TopUpState.DEVELOPING -> showTopUpDialog(TopUpAction.Help)
                            else -> startActivity(TopUpLauncherActivity.newIntent(requireContext()))
                        }
                    } else {
                        // This is the same PIN prompt as on the discovery card: the dialog is
                        // shown, then given a listener whose secondary action starts PIN creation.
                        VirtualWalletBottomDialogFragment.create(ScreenMessage.DefaultScreenMessage)
                            .apply {
                                // The fragment label is needed because apply makes the dialog the
                                // receiver, and without it showDialog and startActivity would
                                // resolve against the dialog fragment.
                                this@VirtualWalletGuideFragment.showDialog(this)
                                setListener(
                                    object : TextDialogListener {

                                        override fun onSecondaryAction() {
                                            this@VirtualWalletGuideFragment.startActivity(
                                                VirtualWalletCreateOrChangePinActivity.createIntent(this@VirtualWalletGuideFragment.requireContext())
                                            )
                                        }

                                    }
                                )
                            }
                    }
                }
        }
    }

    private fun setupRecyclerView() {
        with(guideRecyclerView) {
            adapter = this@VirtualWalletGuideFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // Top and bottom spacing both use the guide_item_spacing dimension, converted to whole
            // pixels.
            addItemDecoration(
                SpacingDecoration(
                    topSpacing = resources.getDimensionPixelSize(R.dimen.guide_item_spacing),
                    bottomSpacing = resources.getDimensionPixelSize(R.dimen.guide_item_spacing)
                )
            )
            // The decoration's colours come from the current theme, with colorPrimary as the
            // background and colorSecondary as the stroke.
            addItemDecoration(
                CircleNumberDecoration(
                    context = requireContext(),
                    backgroundColor = requireContext().getColorFromAttr(R.attr.colorPrimary),
                    strokeColor = requireContext().getColorFromAttr(R.attr.colorSecondary)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView gets its adapter and decorations before any observer can call render.
        setupRecyclerView()
        attachListeners()
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory.get()
            ).get(TopUpViewModel::class.java)
                .apply {
                    // Each setCountry call pairs a country code with its section. The strings are
                    // resolved now with the fragment's resources, not at render time.
                    setCountry(
                        CountryIso2AlphaCode.UGANDA,
                        WalletGuideUI.Uganda(
                            listOf(
                                GuideEntry(
                                    SpannableStringBuilder().apply {
                                        // Each Uganda step reads as a bold title, a bold ": "
                                        // separator, and then the plain description.
                                        appendBoldText(
                                            getString(R.string.virtual_wallet_guide_topup_step1_title)
                                        )
                                        appendBoldText(": ")
                                        append(getString(R.string.virtual_wallet_guide_topup_step1_description))
                                    }
                                ),
                                GuideEntry(
                                    SpannableStringBuilder().apply {
                                        appendBoldText(
                                            getString(R.string.virtual_wallet_guide_topup_step2_title)
                                        )
                                        appendBoldText(": ")
                                        append(getString(R.string.virtual_wallet_guide_topup_step2_description))
                                    }
                                ) {
                                    // Only this second Uganda step carries a click action, which
                                    // opens partner search for PartnerType.AGENT, and only while
                                    // the fragment has an activity.
                                    activity?.let {
                                        startActivity(SearchPartnerActivity.createIntent(it, PartnerType.AGENT))
                                    }
                                },
                                GuideEntry(
                                    SpannableStringBuilder().apply {
                                        appendBoldText(
                                            getString(R.string.virtual_wallet_guide_topup_step3_title)
                                        )
                                        appendBoldText(": ")
                                        append(getString(R.string.virtual_wallet_guide_topup_step3_description))
                                    }
                                )
                            )
                        )
                    )
                    setCountry(
                        CountryIso2AlphaCode.NIGERIA,
                        WalletGuideUI.Nigeria(
                            listOf(
                                GuideEntry(
                                    SpannableStringBuilder().apply {
                                        // Nigeria's entries hold description text only, with no
                                        // bold title or separator.
                                        append(getString(R.string.virtual_wallet_guide_ng_description1))
                                    }
                                ),
                                GuideEntry(
                                    SpannableStringBuilder().apply {
                                        append(getString(R.string.virtual_wallet_guide_ng_description2))
                                    }
                                )
                            )
                        )
                    )
                    setCountry(
                        CountryIso2AlphaCode.KENYA,
                        WalletGuideUI.Kenya(
                            listOf(
                                GuideEntry(
                                    SpannableStringBuilder().apply {
                                        // Kenya has a single step in the same bold-title format as
                                        // Uganda's.
                                        appendBoldText(
                                            getString(R.string.virtual_wallet_guide_ke_step1_title)
                                        )
                                        appendBoldText(": ")
                                        append(getString(R.string.virtual_wallet_guide_ke_step1_description))
                                    }
                                )
                            )
                        )
                    )
                    // This is called after all three sections are registered and before the render
                    // observer is attached.
                    observeCountry()
                    // render runs for every non-null section the country LiveData emits.
                    observeNonNull(country, this@VirtualWalletGuideFragment::render)
                    observeViewModelEvents(this)
                }
    }

    private fun render(guideSection: WalletGuideUI) {
        // Both header texts come from the section's own resource ids, so one layout serves every
        // country.
        guideDescriptionTextView.text = getString(guideSection.descriptionResId)
        guideEntriesHeaderTextView.text = getString(guideSection.entriesHeaderResId)
        // Replaces the list's items with this section's entries, including any click action an
        // entry carries.
        adapter.setItems(guideSection.guideEntries)
    }

}
