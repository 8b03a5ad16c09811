/*
 * Dagger module listing the activities that get generated injectors. Each
 * @ContributesAndroidInjector method is never called directly; it makes Dagger generate a
 * subcomponent whose factory can members-inject the returned activity type.
 */
package com.gartara.kyc.presentation

import com.gartara.kyc.presentation.main.CollectDocumentActivity
import com.gartara.kyc.presentation.main.CollectPersonalInfoActivity
import com.gartara.kyc.presentation.verificationinprogress.VerificationInProgressActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ActivityModule {

    @ContributesAndroidInjector
    abstract fun collectDocument(): CollectDocumentActivity

    @ContributesAndroidInjector
    abstract fun collectPersonalInformation(): CollectPersonalInfoActivity

    // region: Feature Modules
    @ContributesAndroidInjector
    abstract fun notifyProgress(): VerificationInProgressActivity
    // endregion: Feature Modules
}
