/*
 * Dagger module that generates an Android injector subcomponent for each of the two dialog
 * fragments, and installs ViewModelModule in each one so the fragment's factory can build its view
 * model.
 */
package com.gartara.wallet_interest.presentation

import com.gartara.wallet_interest.presentation.earnings.EarningsBottomDialogFragment
import com.gartara.wallet_interest.presentation.introduction.IntroductionDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module internal abstract class FragmentModule {
    @ContributesAndroidInjector(modules = [ViewModelModule::class])
    abstract fun earnings(): EarningsBottomDialogFragment

    @ContributesAndroidInjector(modules = [ViewModelModule::class])
    abstract fun intro(): IntroductionDialogFragment
}
