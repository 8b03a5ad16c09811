/*
 * Adds view model bindings to a Dagger map. factory() makes ViewModelFactory the graph's
 * ViewModelProvider.Factory, and each other method contributes one entry keyed by a view model
 * class through @IntoMap and @ViewModelKey. VerifyBasicIdentityFragment, for example, hands that
 * factory to ViewModelProvider and asks for its own class.
 */
package com.gartara.kyc.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartara.kyc.core.presentation.ViewModelFactory
import com.gartara.kyc.core.presentation.ViewModelKey
import com.gartara.kyc.presentation.collectbasicverification.VerifyBasicIdentityViewModel
import com.gartara.kyc.presentation.collectverification.CollectVerificationSharedViewModel
import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentViewModel
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentViewModel
import com.gartara.kyc.presentation.consentprofilechanges.ConsentProfileChangesViewModel
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodViewModel
import com.gartara.kyc.presentation.summary.SummaryViewModel
import com.gartara.kyc.presentation.verificationstatus.VerificationStatusViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelModule {

    @Binds
    abstract fun factory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(SelectVerificationMethodViewModel::class)
    abstract fun selectVerificationMethod(vm: SelectVerificationMethodViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationStatusViewModel::class)
    abstract fun verificationStatus(vm: VerificationStatusViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConsentProfileChangesViewModel::class)
    abstract fun consentChanges(vm: ConsentProfileChangesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CollectVerificationSharedViewModel::class)
    abstract fun collectVerification(vm: CollectVerificationSharedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SummaryViewModel::class)
    abstract fun summary(vm: SummaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CollectDocumentViewModel::class)
    abstract fun collectDocument(vm: CollectDocumentViewModel): ViewModel

    /**
     * Two classes share the simple name CollectDocumentViewModel, so this one is written fully
     * qualified; the keys are distinct classes, so both entries coexist.
     */
    @Binds
    @IntoMap
    @ViewModelKey(com.gartara.kyc.presentation.main.CollectDocumentViewModel::class)
    abstract fun main(vm: com.gartara.kyc.presentation.main.CollectDocumentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyDocumentViewModel::class)
    abstract fun verifyDocument(vm: VerifyDocumentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyBasicIdentityViewModel::class)
    abstract fun verifyBasicIdentity(vm: VerifyBasicIdentityViewModel): ViewModel
}
