/*
 * Shows a bottom sheet that lists the view model's DPO cards, one ServiceCardView per card,
 * stacked in the layout's container. A pending-card view is added below them while a card creation
 * is pending or has failed. setupUI rebuilds the whole list from scratch, once when the view is
 * created and again each time the card list or creation status watched in setupViewmodel emits.
 * Tapping a card passes it to the view model and closes the sheet.
 */
package com.gartara.presentation.ui.services.ride.fragments.ride_list_of_dpo_cards

import app.R.color as ColorRes
import app.R.dimen as Dimens
import app.R.layout as ResourceIds
import app.helpers.observeNonNull
import app.helpers.setMargins
import app.cardview.ServiceCardView
import app.cardview.ServiceCardViews
import app.databinding2.SingleLayoutBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.presentation.ui.customview.dpo_cards.DpoPendingCardView
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import io.reactivex.Single

class RideDpoCardsSelectionFragment :
    RideBaseBottomSheetFragment(){

    private val screenName: String = RideDpoCardsSelectionFragment::class.java.simpleName

    override val screenNameForAnalytics: String
        get() = screenName

    override val heightObservable: Single<Int>
        get() = Single.just(1000)

    override val layoutResId: Int
        get() = ResourceIds.single_layout

    private lateinit var binding: SingleLayoutBinding
    /**
     * Latest creation status received. It stays null until the status observable emits, so no
     * pending-card view appears before then.
     */
    private var cardStatus: DpoCardCreationStatus? = null

    companion object {

        fun newInstance(): RideDpoCardsSelectionFragment {
            return RideDpoCardsSelectionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupUI reads binding, so it must not run before this assignment.
        binding = SingleLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupViewmodel()
    }

    private fun setupViewmodel() {
        viewModel?.apply {
            observePendingDpoUrl()
            // The emitted list is ignored here, because setupUI reads the cards again from
            // getDpoCards().
            this@RideDpoCardsSelectionFragment.observeNonNull(getDpoCardList()) {
                setupUI()
            }
            this@RideDpoCardsSelectionFragment.observeNonNull(getDpoCreationStatus()) {
                // The status is stored before the rebuild so setupUI can add the matching
                // pending-card view.
                cardStatus = it
                setupUI()
            }
        }
    }

    private fun setupUI() {
        // When the view model or its card list is null, nothing is cleared and nothing is added.
        viewModel?.getDpoCards()?.let { dpoCardList ->
            binding.container.removeAllViews()
            dpoCardList.forEach { card ->
                val v = ServiceCardView(requireContext(), null)
                v.layoutParams = LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
                v.setMargins(bottom = v.resources.getDimensionPixelSize(Dimens.cardSpacing))
                v.setCard(card)
                ServiceCardViews.setCardAttention(v, card.isDefault())
                v.setOnClickListener {
                    // The selection is reported before onBackPressed closes the sheet.
                    viewModel?.updateDpoSelection(card)
                    onBackPressed()
                }
                binding.container.addView(v)
            }
            // The pending view is added after every card, so it stays at the bottom; any other
            // status adds nothing.
            cardStatus?.let {
                if (it.isPendingState() || it == DpoCardCreationStatus.FAILED) {
                    addPendingCardView(it)
                }
            }
        }
    }

    private fun addPendingCardView(status: DpoCardCreationStatus) {
        val pendingCardView = DpoPendingCardView(requireContext(), null)
        pendingCardView.layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        pendingCardView.setMargins(bottom = pendingCardView.resources.getDimensionPixelSize(Dimens.cardSpacing))
        pendingCardView.setStatus(status)
        pendingCardView.setDefaultBackgroundColorRes(ColorRes.cardBackground)
        binding.container.addView(pendingCardView)
    }
}
