/*
 * Wraps a shimmer item binding as the placeholder row holder, with nothing bound to it.
 */
package app.merchants.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemShimmerBinding

class LabelViewHolder constructor(private val binding: ItemShimmerBinding) : RecyclerView.ViewHolder(binding.root)
