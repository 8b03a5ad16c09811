/*
 * Builds one checkable Chip per category inside the row's ChipGroup and reports the user's choice
 * back through onSelectedCategoryChanged as an index plus the category itself. Each bind starts
 * from an empty group, so a recycled holder never keeps chips from an earlier list.
 */
package com.gartara.buydata.presentation.selectbundle.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.ItemDataCategoriesBinding
import com.gartara.buydata.presentation.selectbundle.entity.DataCategoryUI

class DataCategoriesViewHolder(private val binding: ItemDataCategoriesBinding,
                               private val onSelectedCategoryChanged: (selectedIndex: Int, selectedCategory: DataCategoryUI) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(categories: List<DataCategoryUI>, selectedIndex: Int = 0) {
        binding.apply {
            chipsGroup.apply {
                // The holder is reused, so without clearing, a rebind would append a second set of
                // chips.
                removeAllViews()
                clearCheck()
            }

            categories.forEach {
                binding.chipsGroup.addView(Chip(binding.root.context).apply {
                    text = it.name

                    // The tag carries the category so the listener can recover it from the checked
                    // chip alone.
                    tag = it
                    isCheckable = true
                    // This prevents the chip from showing a tick image on checked
                    checkedIcon = null

                    isCheckedIconVisible = false
                    chipBackgroundColor = ContextCompat.getColorStateList(binding.root.context, R.color.bg_chip_state_list)
                    setTextColor(ContextCompat.getColorStateList(binding.root.context, R.color.bg_on_chip_state_list))
                })
            }

            // If checkedId matches no child, chip is null and the tag access throws; the catch
            // logs it at debug level instead of crashing.
            binding.chipsGroup.setOnCheckedChangeListener { group, checkedId ->
                try {
                    val chip = group.findViewById<Chip>(checkedId)
                    onSelectedCategoryChanged.invoke(group.indexOfChild(chip), chip.tag as DataCategoryUI)
                } catch (ex: Throwable) {
                    LibManager.get().log.debug(throwable = ex)
                }
            }
            // The listener is set before this call, so this initial check is also reported.
            // selectedIndex must be below the category count, or getChildAt returns null.
            if (binding.chipsGroup.childCount > 0) {
                binding.chipsGroup.check(binding.chipsGroup.getChildAt(selectedIndex).id)
            }
            binding.chipsGroup.invalidate()
        }
    }
}
