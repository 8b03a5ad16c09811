/*
 * Dagger module that generates one members injector per listed fragment or dialog. Each
 * @ContributesAndroidInjector method yields a subcomponent factory keyed by the returned class.
 * VerifyBasicIdentityFragment, for example, fetches the factory for its own class from
 * LibManager.androidInjectors in onCreate and throws when none is bound.
 */
package com.gartara.kyc.presentation

import com.gartara.kyc.presentation.collectbasicverification.VerifyBasicIdentityFragment
import com.gartara.kyc.presentation.collectverification.CollectVerificationFragment
import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentFragment
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentFragment
import com.gartara.kyc.presentation.consentprofilechanges.ConsentProfileChangesDialog
import com.gartara.kyc.presentation.introduction.IntroductionFragment
import com.gartara.kyc.presentation.requestcamerapermission.RequestCameraPermissionFragment
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodFragment
import com.gartara.kyc.presentation.summary.SummaryFragment
import com.gartara.kyc.presentation.verificationstatus.DocumentRejectedDialog
import com.gartara.kyc.presentation.verificationstatus.ForbiddenAccessDialog
import com.gartara.kyc.presentation.verificationstatus.InProgressDialog
import com.gartara.kyc.presentation.verificationstatus.VerificationStatusDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * No method passes a modules argument, so every generated subcomponent can use only the bindings
 * of the component that installs this module.
 */
@Module
internal abstract class FragmentModule {

    // region: NavigationDialogs
    @ContributesAndroidInjector
    abstract fun documentRejected(): DocumentRejectedDialog

    @ContributesAndroidInjector
    abstract fun inProgress(): InProgressDialog

    @ContributesAndroidInjector
    abstract fun verificationStatus(): VerificationStatusDialog

    @ContributesAndroidInjector
    abstract fun forbiddenAccess(): ForbiddenAccessDialog
    // endregion: NavigationDialogs

    // region: Fragments
    @ContributesAndroidInjector
    abstract fun intro(): IntroductionFragment

    @ContributesAndroidInjector
    abstract fun requestCameraPermission(): RequestCameraPermissionFragment

    @ContributesAndroidInjector
    abstract fun selectVerificationMethod(): SelectVerificationMethodFragment

    @ContributesAndroidInjector
    abstract fun collectVerifications(): CollectVerificationFragment

    @ContributesAndroidInjector
    abstract fun summary(): SummaryFragment

    /**
     * Shares the name collectDocument with ActivityModule but returns a different class; entries
     * are keyed by class, so the method names do not clash.
     */
    @ContributesAndroidInjector
    abstract fun collectDocument(): CollectDocumentFragment

    @ContributesAndroidInjector
    abstract fun verifyDocument(): VerifyDocumentFragment

    /**
     * VerifyBasicIdentityFragment expects to find this generated factory for its class; without a
     * bound factory, its onCreate throws.
     */
    @ContributesAndroidInjector
    abstract fun verifyBasicIdentity(): VerifyBasicIdentityFragment

    /**
     * Listed under the Fragments region although the class name ends in Dialog; region placement
     * has no effect on injection.
     */
    @ContributesAndroidInjector
    abstract fun consentChanges(): ConsentProfileChangesDialog
    // endregion: Fragments
}
