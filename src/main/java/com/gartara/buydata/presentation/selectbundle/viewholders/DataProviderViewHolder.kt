/*
 * Renders one provider row. The binding's source gets the DataProviderUI for the layout's
 * expressions, and the card's color, stroke width and elevation are set in code from isSelected.
 */
package com.gartara.buydata.presentation.selectbundle.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartara.buydata.R
import com.gartara.buydata.databinding.ItemDataProviderBinding
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI

class DataProviderViewHolder(val binding: ItemDataProviderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ui: DataProviderUI) {
        binding.source = ui
        binding.apply {
            // Both branches set all three card properties. A recycled holder that was selected
            // therefore loses its highlight when it is rebound to an unselected provider.
            if (ui.isSelected) {
                cardBackground.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.cornsilk))
                cardBackground.strokeWidth = root.resources.getDimensionPixelSize(R.dimen.buy_data_select_bundle_selected_provider_stroke_width)
                // Dimension resources come back as whole pixels and are widened to float, since
                // cardElevation takes a float.
                cardBackground.cardElevation = root.resources.getDimensionPixelSize(R.dimen.buy_data_select_bundle_selected_provider_elevation).toFloat()
            } else {
                cardBackground.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.statusBarGray))
                cardBackground.strokeWidth = root.resources.getDimensionPixelSize(R.dimen.buy_data_select_bundle_regular_provider_stroke_width)
                cardBackground.cardElevation = root.resources.getDimensionPixelSize(R.dimen.buy_data_select_bundle_regular_provider_elevation).toFloat()
            }
        }
    }
}
