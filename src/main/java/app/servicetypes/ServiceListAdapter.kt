/*
 * Binds a list of place suggestions (PlaceItem) for one service type onto the placeholder-aware
 * adapter it extends. The constructor fixes the primary and secondary icon resources from the
 * service type. itemBinder fills each row's texts, selection icon and click handler. Callers feed
 * rows through setItems, or through addHeaderItem, which first prepends a pick-up or drop-off
 * header. setItems drops any loading placeholders, then adds either the item rows or one empty row
 * of the kind chosen by showEmpty or showEmptyReplacement.
 */
package app.servicetypes

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.br.ResourceIds
import app.domain.ride.StopType
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.place.mapping.PlaceItem
import app.ui.state.TextObject
import app.ui.state.ViewState
import app.ui.stateadapter.PlaceholderAdapter
import com.gartara.domain.entity.configuration.KnownServiceTypes
import resources.DrawableLoader

class ServiceListAdapter(
        knownServiceTypes: KnownServiceTypes,
        private val newDesign: Boolean = false,
        private val onItemClick: (PlaceItem) -> Unit,
) : PlaceholderAdapter<PlaceItem>() {

    override fun itemLayout() = app.R.layout.service_list_item
    override fun headerLayout() = app.R.layout.state_place_header
    override fun header2Layout() = app.R.layout.state_place_header2

    /**
     * Chosen once at construction. RIDE gets different primary and secondary drawables (boda and
     * car), while SEND and FOOD use the same icon for both.
     */
    val primaryIconRes = when (knownServiceTypes) {
        KnownServiceTypes.RIDE -> app.R.drawable.ic_ride_boda
        KnownServiceTypes.SEND -> ResourceIds.sendIcon
        KnownServiceTypes.FOOD -> ResourceIds.foodIcon
    }

    val secondaryIconRes = when (knownServiceTypes) {
        KnownServiceTypes.RIDE -> app.R.drawable.ic_ride_car
        KnownServiceTypes.SEND -> ResourceIds.sendIcon
        KnownServiceTypes.FOOD -> ResourceIds.foodIcon
    }

    /**
     * Kind of empty row that setItems adds for an empty list. Changing it affects only later
     * setItems calls.
     */
    private var emptyState = ViewState.ViewType.EMPTY

    override fun itemBinder(): (View, PlaceItem) -> Unit = { view: View, placeItem: PlaceItem ->
        if (placeItem.secondaryText.isNullOrEmpty()) {
            view.findViewById<TextView>(app.R.id.textViewTitle).setGone()
            view.findViewById<TextView>(app.R.id.textViewDetails).text = placeItem.mainText
        } else {
            // Rows are recycled, so the title must be shown again here, since an earlier binding
            // may have hidden it.
            view.findViewById<TextView>(app.R.id.textViewTitle).show()
            view.findViewById<TextView>(app.R.id.textViewTitle).text = placeItem.mainText
            view.findViewById<TextView>(app.R.id.textViewDetails).text = placeItem.secondaryText
        }
        view.setThrottledClickListener(action = { onItemClick(placeItem) })

        if (placeItem.isSelected) {
            // Both branches set a drawable, so a recycled row never keeps the previous item's
            // selection icon.
            view.findViewById<ImageView>(app.R.id.imageViewSelection)
                    .setImageDrawable(
                            DrawableLoader.getDrawable(view.context,
                                    app.databinding.br.DrawableIds.icSelected)
                    )
        } else {
            view.findViewById<ImageView>(app.R.id.imageViewSelection)
                    .setImageDrawable(
                            DrawableLoader.getDrawable(view.context,
                                    app.databinding.br.DrawableIds.icUnselected)
                    )
        }

        if (newDesign) {
            // In the new design the selection icon is hidden after being set, so isSelected has no
            // visible effect there.
            view.findViewById<ImageView>(app.R.id.imageViewSelection).setGone()
        }
    }

    fun addHeaderItem(
            items: List<ViewState>,
            stopType: StopType,
            clickMainAction: () -> Unit,
            clickDetailsAction: () -> Unit,
    ) {
        // Copies the input, so the caller's list is not changed by the header insert.
        val newList = items.toMutableList()
        when (stopType) {
            StopType.PICK_UP -> {
                // The pick-up header gets both actions, details first and then main. The drop-off
                // header gets only the main action. Both headers carry an empty text.
                newList.add(0, TextObject("", ViewState.ViewType.HEADER, clickDetailsAction,
                        clickMainAction))
            }
            StopType.DROP_OFF -> {
                newList.add(0, TextObject("", ViewState.ViewType.HEADER2, clickMainAction))
            }
        }
        // The header is always prepended, so the list passed on is never empty: items of size 0
        // become size 1, and this path never shows the empty row.
        setItems(newList)
    }

    fun showEmptyReplacement() {
        // Only changes the field. It must be called before setItems with an empty list to take
        // effect.
        emptyState = ViewState.ViewType.EMPTY_REPLACEMENT
    }

    fun showEmpty() {
        // Restores the default empty row kind for the next empty setItems call.
        emptyState = ViewState.ViewType.EMPTY
    }

    override fun setItems(items: List<ViewState>) {
        clearPlaceholder()

        if (items.isEmpty()) {
            // Adds the empty row only if no row of that same empty type is already present, so
            // repeated empty updates do not stack duplicates.
            if (currentItems().none {
                        it.viewType == emptyState
                    }) {
                // Scrolling is turned off while only the empty row shows and turned back on when
                // real items arrive.
                setScrollable(false)
                addItem(emptyState)
            }
        } else {
            setScrollable(true)
            addItem(ViewState.ViewType.ITEM, items)
        }
    }

    /** Loading placeholder rows (addLoadingPlaceholder) are dropped before a new list is shown. */
    private fun clearPlaceholder() {
        // One placeholder row is enough to trigger clearItems. With no placeholder present,
        // nothing is cleared here.
        if (currentItems().any { it.viewType == ViewState.ViewType.ITEM_PLACEHOLDER }) clearItems()
    }
}
