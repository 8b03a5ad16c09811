package com.gartara.buydata.presentation.recipient

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The fragment's view model of type T from the injected factory, set up by body before it is
 * returned.
 */
inline fun <reified T : ViewModel> Fragment.injectViewModel(
    factory: dagger.Lazy<ViewModelProvider.Factory>,
    body: T.() -> Unit
): T = ViewModelProvider(this, factory.get())[T::class.java].apply(body)
