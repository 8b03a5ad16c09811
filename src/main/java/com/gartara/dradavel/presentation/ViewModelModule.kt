/*
 * Dagger module that puts the entry and feedback view models into a multibound map keyed by their
 * class through ViewModelKey. It also binds ViewModelFactory2 as the ViewModelProvider.Factory.
 */
package com.gartara.dradavel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.ViewModelFactory2
import com.gartara.dradavel.presentation.collect.CollectFeedbackViewModel
import com.gartara.dradavel.presentation.entry.EntryViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import com.gartara.kyc.core.presentation.ViewModelKey

@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(EntryViewModel::class)
    abstract fun entry(vm: EntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CollectFeedbackViewModel::class)
    abstract fun collectFeedback(vm: CollectFeedbackViewModel): ViewModel

    /**
     * Lets code that asks for the general ViewModelProvider.Factory type receive
     * ViewModelFactory2.
     */
    @Binds
    abstract fun factory(factory: ViewModelFactory2): ViewModelProvider.Factory
}
