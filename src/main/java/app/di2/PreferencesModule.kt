/*
 * Opens the app's SharedPreferences files, each under a fixed name in MODE_PRIVATE so the file is
 * private to the app, plus the default preferences file. It also wraps a given SharedPreferences
 * in a PreferenceStore. The prefs providers and store providers are independent: every store
 * method accepts any SharedPreferences, so the file a store reads and writes is set by whoever
 * pairs them. The chat, schedule-permission and default prefs have no matching store method here.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.prefs.PreferenceStore

class PreferencesModule {

    /**
     * Android caches SharedPreferences by name within a process, so repeated calls with the same
     * name return the same object, and edits are seen by every holder.
     */
    fun provideAppSettingsPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("APP_SETTINGS_PREF", Context.MODE_PRIVATE)

    /**
     * A new PreferenceStore is created on every call, but stores built over the same
     * SharedPreferences see the same data.
     */
    fun provideAppSettingsStore(preferences: SharedPreferences): PreferenceStore = PreferenceStore(preferences)

    fun provideChatPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("CHAT_PREF", Context.MODE_PRIVATE)

    fun provideConfigPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("CONFIG_PREF", Context.MODE_PRIVATE)

    fun provideConfigStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    /**
     * The default file is named from the package name and is separate from every named file here,
     * so its keys are not visible through those files.
     */
    fun provideDefaultPrefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun provideFoodPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("FOOD_PREF", Context.MODE_PRIVATE)

    fun provideFoodStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun provideLoginPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("LOGIN_PREF", Context.MODE_PRIVATE)

    fun provideLoginStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun providePayPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("PAY_PREF", Context.MODE_PRIVATE)

    fun providePayStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun providePromoPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("PROMO_PREF", Context.MODE_PRIVATE)

    fun providePromoStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun provideSchedulePermissionPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("SCHEDULE_PERMISSION_PREF", Context.MODE_PRIVATE)

    fun provideRidePrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("RIDE_PREF", Context.MODE_PRIVATE)

    fun provideRideStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun provideSendPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("SEND_PREF", Context.MODE_PRIVATE)

    fun provideSendStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun provideSharePrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)

    fun provideShareStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun provideUserPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)

    fun provideUserStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)

    fun provideWalletPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("WALLET_PREF", Context.MODE_PRIVATE)

    /**
     * All store methods share this body, so two stores differ only in the SharedPreferences passed
     * to them.
     */
    fun provideWalletStore(preferences: SharedPreferences): PreferenceStore =
        PreferenceStore(preferences)
}
