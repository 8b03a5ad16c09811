package com.gartara.auth_api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * UI entry points of the auth module, such as consent, blocked and not supported screens.
 */
interface AuthUIInteractor {
    /**
     * Collect consent specified in [consentType]
     *
     * @param fragmentManager Fragment manager used to show the consent screen
     */
    fun collectConsent(consentType: String, fragmentManager: FragmentManager)

    /**
     * Checks for consent in provided [result] bundle. Will
     * be truthy only if user has given consent to updated consent.
     *
     * @param result data returned by activity
     */
    fun didConsent(result: Bundle): Boolean

    /**
     * Get user blocked screen
     *
     * @param countryIso2AlphaCode Country code of the user
     */
    fun getUserBlockedScreen(countryIso2AlphaCode: String): Fragment

    /**
     * Start auth module
     * @param context context
     */
    fun start(context: Context)

    /**
     * Get not supported screen
     *
     * @param isEmbedded Whether screen should be runnable as standalone
     */
    fun getNotSupportedScreen(isEmbedded: Boolean, onNotSupported : (context:Context)->Unit = {}): Fragment

    /**
     * Builds the intent that opens the auth flow, for callers that launch it themselves rather
     * than calling start.
     */
    fun getStartIntent(context: Context): Intent
}
