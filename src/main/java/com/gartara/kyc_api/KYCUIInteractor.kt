/*
 * UI entry points for the consent, personal-information, document and status-notice screens. The
 * personal-information and document flows each come as a direct call and as an Intent getter, so
 * callers can start the activity themselves.
 */
package com.gartara.kyc_api

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.gartara.kyc_api.listeners.ConsentProfileChangesListener

interface KYCUIInteractor {
    /**
     * The listener defaults to null, so callers may skip the consent outcome.
     */
    fun consentProfileChanges(fragmentManager: FragmentManager, listener: ConsentProfileChangesListener? = null)

    fun collectPersonalInformation(context: Context?)

    fun getCollectPersonalInformationIntent(context: Context?): Intent

    /**
     * skipIntroduction defaults to false; the Intent getter takes the same flag.
     */
    fun collectDocument(context: Context?, skipIntroduction: Boolean = false)

    fun getCollectDocumentIntent(context: Context?, skipIntroduction: Boolean = false): Intent

    fun notifyInProgress(fragmentManager: FragmentManager)

    fun acknowledgeStatus(fragmentManager: FragmentManager)

    fun notifyDocumentRejected(fragmentManager: FragmentManager)

    fun notifyVerificationProgress(context: Context?)
}
