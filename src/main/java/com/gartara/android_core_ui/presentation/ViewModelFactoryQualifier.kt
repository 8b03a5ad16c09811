package com.gartara.android_core_ui.presentation

import javax.inject.Qualifier

/**
 * Marks a library module's own ViewModelProvider.Factory binding (its ViewModelFactory2 over the
 * module's view model map), apart from the app's.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelFactoryQualifier
