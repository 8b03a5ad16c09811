/*
 * Shows a bottom sheet with four agent top-up guide steps in a RecyclerView, and dismisses it from
 * the close icon or from the first step's callback. onViewCreated runs the base setup first. It
 * then builds the list and wires the close button, and both of those steps read views through
 * requireView(). The adapter is a lazy fragment field, so it outlives any single view.
 */
package com.gartara.presentation.ui.main.contents.home.topup.agentguide

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.br.AttrTriple
import app.R.dimen as Dimens
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.R.string as StringRes
import app.helpers.getColorFromAttr
import app.helpers.setThrottledClickListener
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import promo.rewardlist.PromoRewardItem
import ui.decoration.CircleNumberDecoration
import ui.decoration.SpacingDecoration
import ui.model.AgentGuideEntry

class AgentTopUpGuideFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId = LayoutRes.f_agent_guide
    override val screenNameForAnalytics = ""

    /**
     * Built on first access in setupRecyclerView and held by the fragment instance, so a recreated
     * view reuses this same adapter.
     */
    private val adapter by lazy { PromoRewardItem() }

    private fun setupRecyclerView() = with(requireView().findViewById<RecyclerView>(IdRes.agentGuideList)) {
        // Inside with(), a bare adapter means the RecyclerView's own property, so the fragment's
        // lazy adapter has to be reached through the qualified this.
        adapter = this@AgentTopUpGuideFragment.adapter
        layoutManager = LinearLayoutManager(requireContext())
        addItemDecoration(
            SpacingDecoration(
                resources.getDimensionPixelSize(Dimens.spacingLarge),
                resources.getDimensionPixelSize(Dimens.spacingDefault)
            )
        )
        // Both colors are resolved once from theme attributes when this decoration is constructed,
        // after the spacing decoration has been added.
        addItemDecoration(
            CircleNumberDecoration(
                requireContext(),
                requireContext().getColorFromAttr(AttrTriple.attrIdFirst),
                requireContext().getColorFromAttr(AttrTriple.attrIdSecond)
            )
        )
        // Only the first entry gets a trailing lambda, and it dismisses the sheet; the other three
        // entries are built from a step string alone.
        this@AgentTopUpGuideFragment.adapter.setItems(
            listOf(
                AgentGuideEntry(
                    title = getString(StringRes.agentGuideStepOne)
                ) { dismiss() },
                AgentGuideEntry(title = getString(StringRes.agentGuideStepTwo)),
                AgentGuideEntry(getString(StringRes.agentGuideStepThree)),
                AgentGuideEntry(getString(StringRes.agentGuideStepFour)),
            )
        )
    }

    private fun attachListeners() = requireView().findViewById<ImageView>(IdRes.closeButton).apply {
        setThrottledClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        attachListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Passes no arguments, so this fragment needs no Bundle to start.
         */
        fun create(): AgentTopUpGuideFragment {
            return AgentTopUpGuideFragment()
        }
    }
}
