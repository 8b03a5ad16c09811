/*
 * Maps each payment source to the icon and string resource ids a top-up screen shows for it, with
 * one ready-made table per country. Both tables are keyed by the JVM class name of a
 * TopUpSourceType object, so a caller looks up an entry with that same class name. Two entries are
 * equal when all five ids match. positiveButtonTitle is private, so code outside the class cannot
 * read it.
 */
package app.inject.presenters

import app.R.drawable as DrawableIds
import app.R.string as StringRes

class TopUpCountryUi(
        val icon: Int,
        val titleRes: Int,
        val headerRes: Int,
        val message: Int,
        private val positiveButtonTitle: Int
) {
    companion object {
        /**
         * Keys come from ::class.java.name, so a lookup keyed by any other form of the name finds
         * nothing. Both entries here share the Uganda title and the positive button text, and
         * differ only in icon, header and message.
         */
        val ugandaUis = mapOf<String, TopUpCountryUi>(
                TopUpSourceType.CreditCardType::class.java.name to TopUpCountryUi(
                        icon = DrawableIds.creditCardIcon,
                        titleRes = StringRes.ugandaTopUpTitle,
                        headerRes = StringRes.creditCardHeader,
                        message = StringRes.creditCardMessage,
                        positiveButtonTitle = StringRes.topUpPositiveButton),
                TopUpSourceType.MobileMoneyType::class.java.name to TopUpCountryUi(
                        icon = DrawableIds.mobileMoneyIcon,
                        titleRes = StringRes.ugandaTopUpTitle,
                        headerRes = StringRes.ugandaMobileMoneyHeader,
                        message = StringRes.mobileMoneyMessage,
                        positiveButtonTitle = StringRes.topUpPositiveButton))

        /**
         * The Nigeria table has the same layout as the Uganda table, but with Nigeria's title and
         * mobile-money header.
         */
        val nigeriaUis = mapOf<String, TopUpCountryUi>(
                TopUpSourceType.CreditCardType::class.java.name to TopUpCountryUi(
                        icon = DrawableIds.creditCardIcon,
                        titleRes = StringRes.nigeriaTopUpTitle,
                        headerRes = StringRes.creditCardHeader,
                        message = StringRes.creditCardMessage,
                        positiveButtonTitle = StringRes.topUpPositiveButton),
                TopUpSourceType.MobileMoneyType::class.java.name to TopUpCountryUi(
                        icon = DrawableIds.mobileMoneyIcon,
                        titleRes = StringRes.nigeriaTopUpTitle,
                        headerRes = StringRes.nigeriaMobileMoneyHeader,
                        message = StringRes.mobileMoneyMessage,
                        positiveButtonTitle = StringRes.topUpPositiveButton))
    }

    /**
     * Compares all five ids, including the private button title; any field added must also go into
     * hashCode so that equal objects keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpCountryUi) return false

        if (icon != other.icon) return false
        if (titleRes != other.titleRes) return false
        if (headerRes != other.headerRes) return false
        if (message != other.message) return false
        if (positiveButtonTitle != other.positiveButtonTitle) return false

        return true
    }

    /**
     * Folds the ids with multiplier 31, e.g. ids 1,2,3,4,5 give 1 → 33 → 1026 → 31810 → 986115;
     * with real resource ids the Int overflow wraps, which changes only the hash value.
     */
    override fun hashCode(): Int {
        var result = icon
        result = 31 * result + titleRes
        result = 31 * result + headerRes
        result = 31 * result + message
        result = 31 * result + positiveButtonTitle
        return result
    }

    /**
     * Prints all five ids, under the label written in the string.
     */
    override fun toString(): String {
        return "TopUpCreditCardCountrySpecificUI(" +
                "icon=$icon, titleRes=$titleRes, headerRes=$headerRes, message=$message, positiveButtonTitle=$positiveButtonTitle)"
    }
}
