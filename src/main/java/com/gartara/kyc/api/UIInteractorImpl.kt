/*
 * Implements the UI-facing interactor by opening the library's screens. Methods taking a Context
 * either start an activity or return its Intent, built by that activity's newIntent; a null
 * context fails with a NullPointerException from the !! operator. Methods taking a FragmentManager
 * create a new dialog on each call and show it tagged with the dialog class's simple name.
 */
package com.gartara.kyc.api

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.gartara.kyc.presentation.consentprofilechanges.ConsentProfileChangesDialog
import com.gartara.kyc.presentation.main.CollectDocumentActivity
import com.gartara.kyc.presentation.main.CollectPersonalInfoActivity
import com.gartara.kyc.presentation.verificationinprogress.VerificationInProgressActivity
import com.gartara.kyc.presentation.verificationstatus.DocumentRejectedDialog
import com.gartara.kyc.presentation.verificationstatus.InProgressDialog
import com.gartara.kyc.presentation.verificationstatus.VerificationStatusDialog
import com.gartara.kyc_api.KYCUIInteractor
import com.gartara.kyc_api.listeners.ConsentProfileChangesListener

internal class UIInteractorImpl : KYCUIInteractor {
    override fun collectPersonalInformation(context: Context?) = context!!.startActivity(CollectPersonalInfoActivity.newIntent(context))

    /**
     * Builds the intent without starting it, leaving the launch to the caller.
     */
    override fun getCollectPersonalInformationIntent(context: Context?): Intent = CollectPersonalInfoActivity.newIntent(context!!)

    /**
     * The boolean is forwarded as is to CollectDocumentActivity.newIntent;
     * getCollectDocumentIntent passes its own flag the same way without starting anything.
     */
    override fun collectDocument(context: Context?, isSecondStage: Boolean) = context!!.startActivity(CollectDocumentActivity.newIntent(context, isSecondStage))

    override fun getCollectDocumentIntent(context: Context?, skipIntroduction: Boolean): Intent = CollectDocumentActivity.newIntent(context!!, skipIntroduction)

    override fun notifyVerificationProgress(context: Context?) = context!!.startActivity(VerificationInProgressActivity.newIntent(context = context))

    /**
     * The listener is attached only when it is non-null; otherwise the dialog is shown without
     * one.
     */
    override fun consentProfileChanges(supportFragmentManager: FragmentManager, listener: ConsentProfileChangesListener?) {
        ConsentProfileChangesDialog.newInstance().apply {
            listener?.let {
                setListener(listener)
            }
            show(
            supportFragmentManager, ConsentProfileChangesDialog::class.simpleName)
        }
    }

    override fun acknowledgeStatus(supportFragmentManager: FragmentManager) = VerificationStatusDialog.newInstance().show(
        supportFragmentManager, VerificationStatusDialog::class.simpleName)

    override fun notifyInProgress(supportFragmentManager: FragmentManager) = InProgressDialog.newInstance().show(
        supportFragmentManager, InProgressDialog::class.simpleName)

    override fun notifyDocumentRejected(supportFragmentManager: FragmentManager) = DocumentRejectedDialog.newInstance().show(
        supportFragmentManager, DocumentRejectedDialog::class.simpleName)
}
