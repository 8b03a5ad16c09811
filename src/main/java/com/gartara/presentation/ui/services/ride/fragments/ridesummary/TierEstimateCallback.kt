/*
 * A dialog listener bound to one tier. Its primary action selects that tier's summary and estimate
 * through the ride view model's loader, and its secondary action does the same only for a tier the
 * table below maps to a value.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.ExtendedTextDialogListener
import com.gartara.domain.entity.ride.TierType

class TierEstimateCallback internal constructor(private val tierType: TierType, private val fragment: RideSummaryFragment) : ExtendedTextDialogListener {
    override fun onPrimaryAction() {
        val tierSummary = fragment.getRideFlow()?.findSummaryByTier(tierType)
        val estimate = fragment.getRideFlow()?.findEstimateByTier(tierType)
        // Both lookups must succeed; if the ride flow is absent or either lookup returns null,
        // nothing is selected.
        if (tierSummary != null && estimate != null) {
            fragment.getRideViewModelFor().estimatesLoader.setSelectedSummary(tierSummary, estimate, false)
        }
    }

    override fun onSecondaryAction() {
        // Only the standard tiers are selected again; the other tiers do nothing
        when (tierType) {
            TierType.CAR_XL -> null
            TierType.CAR_COMFORT -> null
            TierType.CAR_STANDARD -> TierType.CAR_STANDARD
            TierType.BIKE_PREMIUM -> null
            TierType.BIKE_EV -> null
            TierType.BIKE_STANDARD -> TierType.BIKE_STANDARD
        }.also {
            if (it != null) {
                val tierSummary = fragment.getRideFlow()?.findSummaryByTier(it)
                val estimate = fragment.getRideFlow()?.findEstimateByTier(it)
                if (tierSummary != null && estimate != null) {
                    fragment.getRideViewModelFor().estimatesLoader.setSelectedSummary(tierSummary, estimate, false)
                }
            }
        }
    }
}
