/*
 * Adds the earnings and introduction view models to a Dagger multibound map of ViewModel, keyed by
 * class through ViewModelKey. It also exposes ViewModelFactory2 as the ViewModelProvider.Factory
 * under ViewModelFactoryQualifier. FragmentModule installs this module in each fragment's injector
 * subcomponent, so both view models and the factory come from that graph.
 */
package com.gartara.wallet_interest.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.ViewModelFactory2
import com.gartara.android_core_ui.presentation.ViewModelFactoryQualifier
import com.gartara.kyc.core.presentation.ViewModelKey
import com.gartara.wallet_interest.presentation.earnings.EarningsViewModel
import com.gartara.wallet_interest.presentation.introduction.IntroductionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module internal abstract class ViewModelModule {
    @Binds @ViewModelKey(EarningsViewModel::class) @IntoMap abstract fun earnings(vm: EarningsViewModel): ViewModel

    @Binds @ViewModelKey(IntroductionViewModel::class) @IntoMap abstract fun intro(vm: IntroductionViewModel): ViewModel

    /**
     * Provides the factory used to create the view models bound above.
     */
    @Binds @ViewModelFactoryQualifier abstract fun factory(factory: ViewModelFactory2): ViewModelProvider.Factory
}
