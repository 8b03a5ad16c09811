/*
 * Holds the string resource ids for one services bottom dialog, and in its companion one such
 * config per preset kind for Uganda and for Nigeria. Map keys are the Java class names of
 * DialogPreset subtypes, matching the preset.javaClass.name lookup in CountrySpecificViewModel,
 * which registers these maps per country. Both maps cover the same seven preset kinds.
 * WalletBalancePreset and PremiumSaverPreset have no entry, so a lookup for them finds nothing.
 */
package app.cache.di

import app.R.string as ResourceIds

/**
 * negativeButton and message are null where an entry has no such id. As a data class it supports
 * copy, which the view model uses to swap the negative button.
 */
data class ServicesBottomDialogCountrySpecificUI(
    val positiveButton: Int,
    val negativeButton: Int?,
    val title: Int,
    val message: Int?,
) {
    /**
     * The companion's maps are built once and shared by every lookup that goes through it.
     */
    companion object CountrySpecificUiRegistry {
        /**
         * A class name matches only the exact runtime class, so a subclass of a listed preset
         * would find no entry. In both maps only IconOnlyPreset and WalletDepositPreset carry a
         * negative button id.
         */
        val ugandaConfigs = mapOf(
            DialogPreset.IconOnlyPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.servicesPositiveButtonUg,
                ResourceIds.servicesNegativeButton,
                ResourceIds.servicesTitleUg,
                ResourceIds.servicesMessageUg
            ),
            DialogPreset.EmptyPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.servicesPositiveButtonUg,
                null,
                ResourceIds.servicesTitleUg,
                ResourceIds.servicesEmptyMessageUg
            ),
            DialogPreset.LoadingPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.servicesPositiveButtonUg,
                null,
                ResourceIds.servicesTitleUg,
                ResourceIds.servicesMessageUg
            ),
            DialogPreset.DefaultPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.defaultPresetPositiveButton,
                null,
                ResourceIds.defaultPresetTitle,
                ResourceIds.defaultPresetMessageUg
            ),
            DialogPreset.WalletDepositPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.walletPositiveButtonUg,
                ResourceIds.walletDepositNegativeButton,
                ResourceIds.walletDepositText,
                null
            ),
            DialogPreset.StandardPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.walletPositiveButtonUg,
                null,
                ResourceIds.walletTitle,
                ResourceIds.standardPresetMessageUg
            ),
            DialogPreset.SimplePreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.walletPositiveButtonUg,
                null,
                ResourceIds.simplePresetTitleUg,
                ResourceIds.simplePresetMessageUg
            )
        )

        /**
         * Same keys as the Uganda map, with Nigeria-specific ids. DefaultPreset shares its button
         * and title with Uganda and differs only in its message. The deposit entry differs in
         * shape: Uganda uses walletDepositText as the title with no message, while Nigeria uses
         * walletTitle as the title and walletDepositText as the message.
         */
        val nigeriaConfigs = mapOf(
            DialogPreset.IconOnlyPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.servicesPositiveButtonNg,
                ResourceIds.servicesNegativeButton,
                ResourceIds.servicesTitleNg,
                ResourceIds.servicesMessageNg
            ),
            DialogPreset.EmptyPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.servicesPositiveButtonNg,
                null,
                ResourceIds.servicesTitleNg,
                ResourceIds.servicesEmptyMessageNg
            ),
            DialogPreset.LoadingPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.servicesPositiveButtonNg,
                null,
                ResourceIds.servicesTitleNg,
                ResourceIds.servicesMessageNg
            ),
            DialogPreset.DefaultPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.defaultPresetPositiveButton,
                null,
                ResourceIds.defaultPresetTitle,
                ResourceIds.defaultPresetMessageNg
            ),
            DialogPreset.WalletDepositPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.walletPositiveButtonNg,
                ResourceIds.walletDepositNegativeButton,
                ResourceIds.walletTitle,
                ResourceIds.walletDepositText
            ),
            DialogPreset.StandardPreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.walletPositiveButtonNg,
                null,
                ResourceIds.walletTitle,
                ResourceIds.standardPresetMessageNg
            ),
            DialogPreset.SimplePreset::class.java.name to ServicesBottomDialogCountrySpecificUI(
                ResourceIds.walletPositiveButtonNg,
                null,
                ResourceIds.simplePresetTitleNg,
                ResourceIds.simplePresetMessageNg
            )
        )
    }
}
