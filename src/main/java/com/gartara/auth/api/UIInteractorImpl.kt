/*
 * Exposes the auth library's screens to host apps by returning fragments and intents, or starting
 * the auth activity directly. Each method forwards to a factory or helper on the matching
 * presentation class. Consent is collected by showing a bottom sheet under a caller-supplied key,
 * and the result is later read back from a Bundle.
 */
package com.gartara.auth.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gartara.auth.presentation.AuthActivity
import com.gartara.auth.presentation.blocked.BlockedUserFragment
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment
import com.gartara.auth.presentation.notsupported.CountryNotSupportedFragment
import com.gartara.auth_api.AuthUIInteractor
import javax.inject.Inject

internal class UIInteractorImpl @Inject constructor(
) : AuthUIInteractor {

    override fun collectConsent(key: String, manager: FragmentManager) {
        // The key is handed to the bottom sheet, which the caller then uses to match the returned
        // result.
        CollectConsentBottomSheetDialogFragment.show(manager, key)
    }

    override fun didConsent(bundle: Bundle): Boolean {
        // Reads the consent outcome from the result bundle produced by the consent sheet.
        return CollectConsentBottomSheetDialogFragment.didConsent(bundle)
    }

    override fun getNotSupportedScreen(showClose: Boolean, onCountryNotSupported: (assistance: Context) -> Unit): Fragment {
        // showClose controls the fragment's logout option, and the callback runs as its logout
        // action.
        return CountryNotSupportedFragment.newInstance(
            showLogout = showClose,
            onLogout = onCountryNotSupported
        )
    }

    override fun getStartIntent(context: Context): Intent {
        return AuthActivity.intent(context)
    }

    override fun getUserBlockedScreen(countryIso2AlphaCode: String): Fragment {
        return BlockedUserFragment.newInstance(countryIso2AlphaCode)
    }

    /**
     * Launches the auth activity. The fade transition is applied only when the context is an
     * Activity; for any other context, the default transition stays.
     */
    override fun start(context: Context) {
        context.startActivity(AuthActivity.intent(context))
        (context as? Activity)?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
