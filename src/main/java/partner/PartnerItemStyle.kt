/*
 * Base for the per-partner-type row styles. Subclasses provide resource ids and row binding. The
 * base picks the empty-state resource from the search method and alternates row backgrounds by
 * index.
 */
package partner

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.R.color as ColorRes

abstract class PartnerItemStyle {

    /**
     * Nearby search shows emptyGeo and text filtering shows emptyText.
     */
    val emptyStateRes: Int
        get() = when (searchMethod) {
            SearchMethod.NEARBY -> emptyGeo
            SearchMethod.TEXT_FILTER -> emptyText
        }

    abstract val item: Int
    abstract val placeHolder: Int
    abstract val emptyGeo: Int
    abstract val emptyText: Int
    abstract val genericErrorDescription: Int
    abstract val filterHint: Int
    abstract val searchMethod: SearchMethod
    abstract fun bindView(view: View, partnerUi: PartnerUI, position: Int)

    fun resolveColor(context: Context, atIndex: Int): Int {
        // Odd indexes take colors[1] and all others take colors[0], including 0. For example,
        // index 3 gives oddRowBackground and index 4 gives evenRowBackground.
        return if (atIndex % 2 != 0 && atIndex != 0) {
            ContextCompat.getColor(context, colors[1])
        } else {
            ContextCompat.getColor(context, colors[0])
        }
    }

    private val colors = listOf(ColorRes.evenRowBackground, ColorRes.oddRowBackground)
}
