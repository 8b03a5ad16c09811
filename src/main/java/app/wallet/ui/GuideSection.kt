/*
 * Per-country guide content: each subclass fixes its country's description and entries-header
 * string resources and passes its entries to the base as guideEntries.
 */
package app.wallet.ui

import androidx.annotation.StringRes
import app.databinding.br.ResourceIds

sealed class GuideSection(
    @StringRes val descriptionResId: Int,
    @StringRes val entriesHeaderResId: Int,
    val guideEntries: List<WalletGuideEntry>
) {

    /**
     * Data-class equality looks only at entries, because the resource ids are fixed per subclass.
     */
    data class Uganda(val entries: List<WalletGuideEntry>) : GuideSection(
        ResourceIds.StringRes.guideDescriptionUganda,
        ResourceIds.StringRes.guideEntriesHeaderUganda,
        entries
    )

    data class Nigeria(val entries: List<WalletGuideEntry>) : GuideSection(
        ResourceIds.StringRes.guideDescriptionNigeria,
        ResourceIds.StringRes.guideEntriesHeaderNigeria,
        entries
    )

    data class Kenya(val entries: List<WalletGuideEntry>) : GuideSection(
        ResourceIds.StringRes.guideDescriptionKenya,
        ResourceIds.StringRes.guideEntriesHeaderKenya,
        entries
    )

}
