/*
 * Holds the string resource ids for one top-up dialog, plus two prebuilt tables of these records
 * keyed by the fully qualified class name of a TopUpAction. SessionHolder registers primaryUi for
 * Uganda and secondaryUi for Nigeria. Both tables have entries for the same seven actions:
 * Confirm, Finish, Cancel, Later, Help, Support and Skip. Neither has an entry for Dismiss,
 * Cashback or TextMessage. Equality and hashing go by value over all four ids.
 */
package app.session.di

import app.R

/**
 * titleResId and headerTitleResId may be null, while the message and positive-button ids are
 * required. This is a plain class rather than a data class, so equals, hashCode and toString are
 * written out below.
 */
class TopUpCountrySpecificUi(
    val titleResId: Int? = null,
    val messageResId: Int,
    val headerTitleResId: Int? = null,
    val positiveActionResId: Int
) {

    companion object {

        /**
         * mapOf keeps the last value when a key repeats, so a second entry for the same action
         * would silently replace the first. Keys must be built with ::class.java.name, the same
         * expression SessionHolder uses for lookup, or they will not match.
         */
        val primaryUi: Map<String, TopUpCountrySpecificUi> = mapOf(
            TopUpAction.Confirm::class.java.name to TopUpCountrySpecificUi(
                titleResId = R.string.top_up_confirmation_uganda,
                messageResId = R.string.dialog_wallet_top_up_confirm,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title,
                positiveActionResId = R.string.done
            ),
            TopUpAction.Finish::class.java.name to TopUpCountrySpecificUi(
                titleResId = R.string.no_top_up_uganda,
                messageResId = R.string.no_top_up_message,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title,
                positiveActionResId = R.string.done
            ),
            TopUpAction.Cancel::class.java.name to TopUpCountrySpecificUi(
                titleResId = R.string.top_up_uganda,
                messageResId = R.string.subtitle_page_topup_cancel,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title,
                positiveActionResId = R.string.done
            ),
            TopUpAction.Later::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_later,
                headerTitleResId = R.string.no_top_up,
                positiveActionResId = R.string.top_up_wallet_menu_later_action
            ),
            TopUpAction.Help::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_help,
                headerTitleResId = R.string.top_up_wallet_menu_help_title,
                positiveActionResId = R.string.close
            ),
            TopUpAction.Support::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_support,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title,
                positiveActionResId = R.string.call
            ),
            TopUpAction.Skip::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_skip,
                headerTitleResId = R.string.no_top_up,
                positiveActionResId = R.string.cancel
            ))

        /**
         * Uses the same keys as primaryUi, with mostly parallel ids. The ids that differ are the
         * Nigeria-named titles, headers and menu texts. Support's positive action is
         * R.string.chat, where primaryUi has R.string.call.
         */
        val secondaryUi: Map<String, TopUpCountrySpecificUi> = mapOf(
            TopUpAction.Confirm::class.java.name to TopUpCountrySpecificUi(
                titleResId = R.string.top_up_confirmation_nigeria,
                messageResId = R.string.dialog_wallet_top_up_confirm,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title_nigeria,
                positiveActionResId = R.string.done
            ),
            TopUpAction.Finish::class.java.name to TopUpCountrySpecificUi(
                titleResId = R.string.no_top_up_nigeria,
                messageResId = R.string.no_top_up_message,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title_nigeria,
                positiveActionResId = R.string.done
            ),
            TopUpAction.Cancel::class.java.name to TopUpCountrySpecificUi(
                titleResId = R.string.top_up_nigeria,
                messageResId = R.string.subtitle_page_topup_cancel,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title_nigeria,
                positiveActionResId = R.string.done
            ),
            TopUpAction.Later::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_later_nigeria,
                headerTitleResId = R.string.no_top_up,
                positiveActionResId = R.string.top_up_wallet_menu_later_action_nigeria
            ),
            TopUpAction.Help::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_help_nigeria,
                headerTitleResId = R.string.top_up_wallet_menu_help_title,
                positiveActionResId = R.string.close
            ),
            TopUpAction.Support::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_support_nigeria,
                headerTitleResId = R.string.dialog_wallet_top_up_header_title_nigeria,
                positiveActionResId = R.string.chat
            ),
            TopUpAction.Skip::class.java.name to TopUpCountrySpecificUi(
                titleResId = null,
                messageResId = R.string.top_up_wallet_menu_skip_nigeria,
                headerTitleResId = R.string.no_top_up,
                positiveActionResId = R.string.cancel
            ))
    }


    /**
     * Compares all four ids. A nullable id matches only when both sides are null or both hold the
     * same number.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopUpCountrySpecificUi) return false

        if (titleResId != other.titleResId) return false
        if (messageResId != other.messageResId) return false
        if (headerTitleResId != other.headerTitleResId) return false
        if (positiveActionResId != other.positiveActionResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four ids with multiplier 31, counting a null id as 0, in Int arithmetic that
        // wraps on overflow. Example: title null, message 2, header null and positive 3 give
        // 31*0+2 = 2, then 31*2+0 = 62, then 31*62+3 = 1925. Equal objects share all four ids, so
        // they always hash alike.
        return 31 * (31 * (31 * (titleResId?.hashCode() ?: 0) + messageResId) + (headerTitleResId
            ?: 0)) + positiveActionResId
    }

    override fun toString(): String {
        return "TopUpCountrySpecificUI(titleResId=$titleResId, messageResId=$messageResId, headerTitleResId=$headerTitleResId, positiveActionResId=$positiveActionResId)"
    }
}
