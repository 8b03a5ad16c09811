package app.ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.R
import app.databinding2.DropOffListBinding
import items.BaseItemViewHolder
import ui.decoration.SpacingDecoration

class DropOffListView
constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    // This adapter is created on first use. It is the same instance that onMeasure reads from.
    private val adapter by lazy {
        DropOffAdapter()
    }

    private val binding: DropOffListBinding =
        DropOffListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
    }

    private fun initViews() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                resources.getDimensionPixelOffset(R.dimen.v2Spacing2Xlarge),
                0
            )
        )
        // The view starts collapsed. A null value from the binding is read as false by the toggle.
        binding.expanded = false
        binding.toggle.setOnClickListener {
            // Flips the expanded state on each tap.
            binding.expanded = !(binding.expanded ?: false)
        }
    }

    // Sizes the RecyclerView to the full height of all its rows by binding and measuring each row
    // off-screen. This costs one view holder per row on every measure pass.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // the list's own adapter, not the RecyclerView's
        val adapter = this.adapter
        // sizes the list to the summed height of all its rows
        binding.recyclerView.apply {
            val itemCount = adapter.itemCount

            var totalHeight = 0
            for (i in 0 until itemCount) {
                val viewType = adapter.getItemViewType(i)
                val viewHolder = adapter.createViewHolder(this, viewType)
                adapter.onBindViewHolder(viewHolder, i)
                // The row width is pinned to the measured RecyclerView width, and its height is
                // left unbounded so the row reports its natural height.
                viewHolder.itemView.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )

                val height =
                    if ((adapter.currentItems()[i] as? DropOffAdapter.DropOffItem)?.sameAsBasic == true) {
                        150
                    } else {
                        viewHolder.itemView.measuredHeight
                    }
                totalHeight += height
            }

            // The summed height is written into layoutParams and the frame is measured again, so the
            // list never scrolls inside itself.
            layoutParams.height = totalHeight
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setDropOffs(list: List<DropOffAdapter.DropOffItem>) {
        adapter.setItems(list)
    }
}
