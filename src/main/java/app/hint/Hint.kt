/*
 * Holds a fixed catalogue of nine hints, each a title, subtitle and icon given as integer resource
 * ids, and hands out one at random. All nine share the same title, so only the subtitle and icon
 * differ between picks.
 */
package app.hint

import app.R.drawable as DrawableIds
import app.R.string as StringRes
import kotlin.random.Random

data class Hint(
    val title: Int,
    val subTitle: Int,
    val icon: Int,
) {
    companion object {
        private val HINTS = listOf(
            Hint(StringRes.hint_title, StringRes.hint_subtitle_1, DrawableIds.hint_icon_1),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_2, DrawableIds.hint_icon_2),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_3, DrawableIds.hint_icon_3),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_4, DrawableIds.hint_icon_4),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_5, DrawableIds.hint_icon_5),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_6, DrawableIds.hint_icon_6),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_7, DrawableIds.hint_icon_7),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_8, DrawableIds.hint_icon_8),
            Hint(StringRes.hint_title, StringRes.hint_subtitle_9, DrawableIds.hint_icon_9),
        )

        /**
         * Picks uniformly from HINTS with the default Random. Nothing remembers earlier picks, so
         * the same hint can come back on consecutive calls.
         */
        fun getRandom(): Hint = HINTS.random(Random)
    }
}
