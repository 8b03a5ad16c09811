/*
 * Backs a RecyclerView whose rows are ViewState objects: content rows, headers, a footer, and
 * status rows for loading, errors and the empty state. Callers use setLoading, setItems, showError
 * and showDetailedError, and each of these goes through addItem. addItem posts its change to the
 * attached RecyclerView, so the list is edited and the matching notify call is made in posting
 * order on the main thread. Each row's viewType enum ordinal is its RecyclerView view type, and
 * onCreateViewHolder maps that ordinal to a layout, most of them from overridable getters. Nothing
 * happens until onAttachedToRecyclerView stores the RecyclerView, because every posted change goes
 * through it.
 */
package app.ui.stateadapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.helpers.inflateLayout
import app.ui.state.ErrorState
import app.ui.state.ItemState
import app.ui.state.RetryState
import app.ui.state.ViewState
import com.facebook.shimmer.ShimmerFrameLayout
import items.BaseItemViewHolder
import items.ButtonItemViewHolder
import items.CircularRevealItemViewHolder
import items.ClickableItemViewHolder
import items.EmptyItemViewHolder
import items.GenericItemViewHolder

abstract class BaseListAdapter<T : ViewState> : RecyclerView.Adapter<BaseItemViewHolder<in T>>() {


    //*****************************************************************
    // *************** Resources
    //*****************************************************************

    private var resources: Resources? = null

    /**
     * Default layout ids from ResourceIds. Each one is read only by its matching open getter
     * below, so a subclass swaps a layout by overriding that getter.
     */
    private var fullErrorLayoutRes = ResourceIds.fullErrorLayout

    private var detailedErrorLayoutRes = ResourceIds.detailedErrorLayout

    private var emptyLayoutRes = ResourceIds.emptyLayout

    private var headerLayoutRes = ResourceIds.headerLayout

    private var header2LayoutRes = ResourceIds.header2Layout

    private var itemPlaceholderLayoutRes = ResourceIds.itemPlaceholderLayout

    private var headerPlaceholderLayoutRes = ResourceIds.headerPlaceholderLayout

    private var smallInlineLoadingLayoutRes = ResourceIds.smallLoadingLayout

    private var smallErrorLayoutRes = ResourceIds.smallErrorLayout

    private var footerLayoutRes = ResourceIds.footerLayout

    /**
     * Rows in display order, where the index is the adapter position and status rows sit in the
     * same list as content. This class edits it only inside posted blocks and in clearItems.
     */
    private var items: MutableList<ViewState> = mutableListOf()

    /**
     * Null until onAttachedToRecyclerView runs. While it is null, every recyclerView?.post call is
     * skipped, so the state change is lost, and placeholders get a matching-parent width.
     */
    private var recyclerView: RecyclerView? = null


    /**
     * Called each time an ITEM view holder is created, and the returned function is handed to that
     * GenericItemViewHolder.
     */
    protected abstract fun itemBinder(): (View, T) -> Unit

    protected abstract fun itemLayout(): Int

    /**
     * Number of ITEM_PLACEHOLDER rows that setLoading(true) shows.
     */
    protected abstract fun placeholderCount(): Int

    /**
     * When true, a HEADER_PLACEHOLDER row is placed ahead of the item placeholders.
     */
    protected abstract fun hasHeaderPlaceholder(): Boolean


    protected open fun fullErrorLayout(): Int {
        return fullErrorLayoutRes
    }

    protected open fun detailedErrorLayout(): Int {
        return detailedErrorLayoutRes
    }

    protected open fun itemPlaceholderLayout(): Int {
        return itemPlaceholderLayoutRes
    }

    protected open fun headerPlaceholderLayout(): Int {
        return headerPlaceholderLayoutRes
    }

    protected open fun emptyLayout(): Int {
        return emptyLayoutRes
    }

    protected open fun headerLayout(): Int {
        return headerLayoutRes
    }

    protected open fun header2Layout(): Int {
        return header2LayoutRes
    }

    protected open fun smallInlineLoadingLayout(): Int {
        return smallInlineLoadingLayoutRes
    }

    protected open fun smallErrorLayout() = smallErrorLayoutRes

    protected open fun footerLayout(): Int {
        return footerLayoutRes
    }

    /**
     * Keeps only ITEM and SECOND_ITEM rows, leaving out headers, placeholders and status rows. The
     * ITEM branch of addItem uses it to skip a batch that is already shown.
     */
    protected fun contentItems(): List<ViewState> {
        return items.filter { it.viewType == ViewState.ViewType.ITEM || it.viewType == ViewState.ViewType.SECOND_ITEM }
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not reported to the
     * RecyclerView.
     */
    fun currentItems() = items

    protected fun resources() = resources

    /**
     * The view type is the ordinal that getItemViewType returned, so each ViewType needs a branch
     * here to get its own layout. SECOND_ITEM and any other unlisted type fall to else and get the
     * small error layout with a clickable holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T> {

        @Suppress("UNCHECKED_CAST")
        when (viewType) {
            ViewState.ViewType.FULL_ERROR.ordinal -> return ClickableItemViewHolder<T>(parent.inflateLayout(fullErrorLayout()))
            ViewState.ViewType.DETAILED_ERROR.ordinal -> return ButtonItemViewHolder<T>(parent.inflateLayout(detailedErrorLayout()))
            ViewState.ViewType.ITEM.ordinal -> return GenericItemViewHolder(parent.inflateLayout(itemLayout()), itemBinder())
            ViewState.ViewType.EMPTY.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(emptyLayout()))
            ViewState.ViewType.HEADER.ordinal -> return CircularRevealItemViewHolder<T>(parent.inflateLayout(headerLayout()))
            ViewState.ViewType.HEADER2.ordinal -> return CircularRevealItemViewHolder<T>(parent.inflateLayout(header2Layout()))
            ViewState.ViewType.FOOTER.ordinal -> return CircularRevealItemViewHolder<T>(parent.inflateLayout(footerLayout()))
            // Both placeholder kinds are wrapped in a shimmering container before the holder
            // receives them.
            ViewState.ViewType.ITEM_PLACEHOLDER.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(itemPlaceholderLayout()).wrapInShimmer())
            ViewState.ViewType.HEADER_PLACEHOLDER.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(headerPlaceholderLayout()).wrapInShimmer())
            ViewState.ViewType.SMALL_LOADING.ordinal -> return EmptyItemViewHolder<T>(parent.inflateLayout(smallInlineLoadingLayout()))
            ViewState.ViewType.SMALL_ERROR.ordinal -> return ClickableItemViewHolder<T>(parent.inflateLayout(smallErrorLayout()))
            else -> return ClickableItemViewHolder<T>(parent.inflateLayout(smallErrorLayout()))
        }
    }


    /**
     * Puts this view inside a new ShimmerFrameLayout with id shimmerContainer and starts the
     * shimmer at once, so the placeholder animates from the moment its holder is built.
     */
    private fun View.wrapInShimmer(): View {

        return ShimmerFrameLayout(this.context).apply {
            // Horizontal lists let the placeholder wrap its width, all others match the parent's width.
            val width = when (recyclerView?.layoutManager) {
                is LinearLayoutManager -> if ((recyclerView?.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
            id = IdRes.shimmerContainer
            layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(this@wrapInShimmer)
            startShimmer()
        }
    }


    //*****************************************************************
    // *************** View Setters
    //*****************************************************************

    @Synchronized
    private fun addItem(viewType: ViewState.ViewType, items: List<ViewState>? = null) {
        // All work is posted, so calls made before the RecyclerView is attached do nothing and the
        // rest run in call order on the main thread. @Synchronized covers only the posting, not
        // the posted block.
        recyclerView?.post {
            // Any placeholder means the first real state has arrived. The whole list, placeholders
            // and everything else, is dropped before the new state is added.
            if (this.items.any { it.viewType == ViewState.ViewType.ITEM_PLACEHOLDER || it.viewType == ViewState.ViewType.HEADER_PLACEHOLDER }) {
                val size = this.items.size
                this.items.clear()
                notifyItemRangeRemoved(0, size)
            }
            // True when the list holds a status row (loading, error or empty) after the content.
            val removeLastManually = this.items.any { it.viewType != ViewState.ViewType.ITEM && it.viewType != ViewState.ViewType.HEADER && it.viewType != ViewState.ViewType.HEADER2 && it.viewType != ViewState.ViewType.SECOND_ITEM }
            // We remove every status row, keeping the content
            this.items.removeAll { it.viewType != ViewState.ViewType.ITEM && it.viewType != ViewState.ViewType.HEADER && it.viewType != ViewState.ViewType.HEADER2 && it.viewType != ViewState.ViewType.SECOND_ITEM }


            // After removeAll, the list size is the position where the status rows began. For
            // example, with 3 content rows and a SMALL_LOADING row, the loading row goes and
            // position 3 is reported.
            if (removeLastManually) {
                notifyItemRemoved(this.items.size)
            }
            // At this point status rows such as errors, empty or small loading are gone; only ITEM,
            // HEADER, HEADER2 and SECOND_ITEM rows remain.
            when (viewType) {
                ViewState.ViewType.FULL_ERROR,
                ViewState.ViewType.DETAILED_ERROR -> {
                    // The error rows follow the content rows that remain.
                    items?.let {
                        this.items.addAll(it)
                        // The start is the size after adding minus the count. For example, 4
                        // content rows plus 1 error row give an insertion at position 4.
                        notifyItemRangeInserted(this.items.size - it.size, it.size)
                    }
                }
                ViewState.ViewType.SMALL_LOADING,
                ViewState.ViewType.EMPTY
                -> {
                    // SMALL_LOADING and EMPTY carry no data, so a bare ItemState with only the
                    // view type set is appended.
                    val item = ItemState().also { it.viewType = viewType }
                    this.items.add(item)
                    notifyItemInserted(this.items.indexOf(item))
                }
                ViewState.ViewType.ITEM_PLACEHOLDER -> {
                    // With no list, the posted block ends here, after the status rows were already
                    // removed.
                    if (items == null) return@post
                    // Placeholders replace every row, content included. Because the list is then
                    // empty, endIndex - items.size is 0, so 4 placeholders are reported as
                    // inserted at positions 0 to 3.
                    val startIndex = this.items.size
                    this.items.clear()
                    notifyItemRangeRemoved(0, startIndex)
                    val endIndex = this.items.size + items.size
                    this.items.addAll(items)
                    notifyItemRangeInserted(endIndex - items.size, items.size)
                }
                ViewState.ViewType.ITEM -> {
                    // A batch whose rows all equal rows already shown is ignored. Otherwise the
                    // whole batch is appended after the rows present, so 5 content rows and 3 new
                    // ones insert at positions 5 to 7.
                    if ((items != null) && contentItems().containsAll(items).not()) {
                        val startIndex = this.items.size
                        this.items.addAll(items)
                        notifyItemRangeInserted(startIndex, items.size)
                    }
                }
                ViewState.ViewType.SMALL_ERROR -> {
                    items?.let {
                        this.items.addAll(it)
                        notifyItemRangeInserted(this.items.size - it.size, it.size)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Wraps the texts, image id and retry callback in one ErrorState and shows it as a
     * DETAILED_ERROR row after the content.
     */
    fun showDetailedError(
        title: String,
        description: String,
        buttonText: String,
        imageId: Int,
        onRetry: () -> Unit,
    ) {
        val errorState = ErrorState(title, description, buttonText, imageId, onRetry)
        addItem(ViewState.ViewType.DETAILED_ERROR, listOf(errorState))
    }

    fun showError(isFullScreen: Boolean, text: String?, retry: () -> Unit) {

        val type = if (isFullScreen) ViewState.ViewType.FULL_ERROR else ViewState.ViewType.SMALL_ERROR
        // A null text becomes an empty string, and the RetryState carries the type chosen here.
        // Either type, FULL_ERROR or SMALL_ERROR, is appended after the content rows.
        addItem(type, listOf(RetryState(text.orEmpty(), retry, type)))
    }


    // ----------------------- State Setters ----------------------- //

    fun setItems(items: List<ViewState>) {
        // An empty result with no content rows shows the empty state. If content rows are present,
        // the last row is dropped instead when it is a status row (the page's loading row; rows
        // posted before, addItem, may have removed it already). Both run after the rows posted before them.
        if (items.isEmpty()) recyclerView?.post {

            // Despite its name, this is true when any ITEM or SECOND_ITEM row is present, so
            // headers alone count as no content.
            val hasEmptyState = this.items.any { it.viewType == ViewState.ViewType.ITEM || it.viewType == ViewState.ViewType.SECOND_ITEM }
            if (!hasEmptyState) {
                // addItem posts again, so the EMPTY row is added one message later than this
                // check.
                addItem(ViewState.ViewType.EMPTY)
            } else if (this.items.last().viewType !in listOf(ViewState.ViewType.ITEM, ViewState.ViewType.HEADER, ViewState.ViewType.HEADER2, ViewState.ViewType.SECOND_ITEM)) {
                // After removeAt, the size equals the removed row's old index. For example, 6 rows
                // with a loading row at 5 leave size 5, and position 5 is reported. Only one
                // trailing status row is removed.
                this.items.removeAt(this.items.size - 1)
                notifyItemRemoved(this.items.size)
            }
        } else {
            addItem(ViewState.ViewType.ITEM, items)
        }
    }

    fun setLoading(
        isFullScreen: Boolean,
    ) {
        // The small loading row is appended after the content, while the full-screen case replaces
        // everything with placeholders.
        if (isFullScreen.not()) {
            addItem(ViewState.ViewType.SMALL_LOADING)
        } else {
            addPlaceholders(placeholderCount())
        }
    }


    /**
     * Shows placeholder items, unless item placeholders are already shown.
     */

    private fun addPlaceholders(
        number: Int,
    ) {
        // The check reads the rows as left by the last posted block that has run, so placeholders
        // still queued in a post do not count.
        if (items.any { it.viewType == ViewState.ViewType.ITEM_PLACEHOLDER }) {
            return
        }
        val placeholders = mutableListOf<ViewState>()
        // For example, a header placeholder with a placeholderCount() of 3 gives 4 rows, with the
        // header first.
        if (hasHeaderPlaceholder()) {
            placeholders.add(ItemState().also { it.viewType = ViewState.ViewType.HEADER_PLACEHOLDER })
        }

        repeat(number) {
            placeholders.add(
                ItemState().also {
                    it.viewType = ViewState.ViewType.ITEM_PLACEHOLDER
                }
            )
        }
        addItem(ViewState.ViewType.ITEM_PLACEHOLDER, items = placeholders)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.resources
        // Storing the RecyclerView here is what lets addItem post its changes and lets
        // wrapInShimmer read the layout manager.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<in T>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal doubles as the view type that onCreateViewHolder switches on.
        return items[position].viewType.ordinal
    }


    //*****************************************************************
    // *************** Helper
    //*****************************************************************

    open fun clearItems() {
        // The list is cleared and the removal reported at once, so a layout in between never sees
        // a count the RecyclerView was not told of.
        val size = items.size
        // Runs at once rather than posted, so any addItem or setItems change still queued applies
        // after the clear.
        items.clear()
        this.notifyItemRangeRemoved(0, size)
    }
}
