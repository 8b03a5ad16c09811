/*
 * Dagger module that generates Android injectors for the entry dialog fragment and the feedback
 * collection fragment, so each can be given its dependencies.
 */
package com.gartara.dradavel.presentation

import com.gartara.dradavel.presentation.collect.CollectFeedbackFragment
import com.gartara.dradavel.presentation.entry.EntryDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {
    
    @ContributesAndroidInjector
    abstract fun entry(): EntryDialogFragment

    @ContributesAndroidInjector
    abstract fun collectFeedback(): CollectFeedbackFragment
}
