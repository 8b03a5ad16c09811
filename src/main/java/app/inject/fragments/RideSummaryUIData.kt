/*
 * Holds one summary's priced data, the currently selected summary and a selection callback.
 */
package app.inject.fragments

import androidx.lifecycle.LiveData
import com.gartara.domain.entity.ride.RideSummaryUI

data class RideSummaryUIData(
    val rideSummaryUiWithPriceInfo: LiveData<RideSummaryUiWithPriceInfo>,
    val selectedRideSummary: LiveData<RideSummaryUiWithPriceInfo>,
    val onSelect: (RideSummaryUI) -> Unit
)
