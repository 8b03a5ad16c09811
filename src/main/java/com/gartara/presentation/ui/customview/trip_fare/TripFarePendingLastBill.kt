/*
 * Custom view for a pending trip bill. bindData attaches the view model and picks title and
 * subtitle strings from the pending bill's telcoInstitution value. It then configures a filled
 * primary button and an outlined secondary button with the caller's click handlers. For "dpo" it
 * also fires the primary handler immediately, and for "nxtpe" it blanks the label.
 */
package com.gartara.presentation.ui.customview.trip_fare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import ui.button.SBButtonData
import ui.button.SBButtonStyle
import ui.button.SBButtonType
import com.gartara.domain.entity.ratingseriver.TripFareData
import app.databinding2.AbstractTripFareItemBinding as TripFarePendingLastBillBinding
import app.R.string as StringRes
import trip.TripBillViewModel

class TripFarePendingLastBill(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = TripFarePendingLastBillBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposes the inflated binding so callers can reach its views directly; it is the same
     * instance that bindData updates.
     */
    val tripFarePendingLastBillBinding: TripFarePendingLastBillBinding
        get() = binding

    fun bindData(
        viewModel: TripBillViewModel,
        owner: LifecycleOwner,
        onPrimaryButtonClick: () -> Unit,
        onSecondaryButtonClick: () -> Unit
    ) {
        // Bind the viewModel and lifecycle owner
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = owner

        // Read the pending bill, if any, from the viewModel's trip data
        val pending = viewModel.tripData as? TripFareData.TripBillPending
        // Empty when the trip data is not a TripBillPending, so the later "dpo" check is false in
        // that case.
        val data = pending?.telcoInstitution ?: ""

        // Determine strings and labels based on the data; no pending bill leaves them empty
        val (status, subtitle) = pending?.let {
            // The match is exact and case-sensitive: "dpo" selects the dpo pair, while "DPO" or
            // any unlisted value falls to the default pair. The title becomes the primary button's
            // text.
            when (it.telcoInstitution) {
                "safaricom" -> Pair(StringRes.safaricomTitle, StringRes.safaricomSubtitle)
                "dpo" -> Pair(StringRes.dpoTitle, StringRes.dpoSubtitle)
                "nxtpe" -> Pair(StringRes.nxtpeTitle, StringRes.nxtpeSubtitle).also {
                    // Only the "nxtpe" branch touches the label; other values leave whatever text
                    // the layout or an earlier bind set.
                    binding.label.text = ""
                }
                "mtn_direct" -> Pair(StringRes.mtnDirectTitle, StringRes.mtnDirectSubtitle)
                "flexipay" -> Pair(StringRes.flexipayTitle, StringRes.flexipaySubtitle)
                else -> Pair(StringRes.defaultTitle, StringRes.defaultSubtitle)
            }.let { (statusResId, subtitleResId) ->
                Pair(context.getString(statusResId), context.getString(subtitleResId))
            }
        } ?: Pair("", "")

        // Set subtitle text
        binding.subtitle.text = subtitle

        // Set button data
        binding.primaryButton.setButtonData(
            SBButtonData(
                text = status,
                isEnabled = true,
                onClick = onPrimaryButtonClick,
                sbButtonStyle = SBButtonStyle.LessHighMoreRadius,
                sbButtonType = SBButtonType.UnElevated
            )
        )

        binding.secondaryButton.setButtonData(
            SBButtonData(
                text = context.getString(StringRes.secondaryButtonText),
                isEnabled = true,
                onClick = onSecondaryButtonClick,
                sbButtonStyle = SBButtonStyle.LessHighMoreRadius,
                sbButtonType = SBButtonType.Outline
            )
        )

        // Handle automatic actions for specific data
        if (data == "dpo") {
            // Runs after both buttons are set, so each bindData call with a "dpo" bill triggers
            // the primary action once without a tap.
            onPrimaryButtonClick()
        }
    }
}
