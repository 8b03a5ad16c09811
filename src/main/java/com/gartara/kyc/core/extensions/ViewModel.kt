/*
 * Each helper gets a typed BaseViewModel from a ViewModelProvider scoped to a fragment, an
 * activity or a parent fragment, runs the body block on it and returns it. The provider reuses one
 * instance per owner and class, so body runs again on every call.
 */
package com.gartara.kyc.core.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.gartara.kyc.core.presentation.BaseFragment
import com.gartara.kyc.core.presentation.BaseViewModel

inline fun <reified T : BaseViewModel<*, *>> Fragment.viewModel(
    factory: ViewModelProvider.Factory,
    body: T.() -> Unit = {}
): T {
    val vm = ViewModelProvider(this, factory)[T::class.java]
    vm.body()
    return vm
}

inline fun <reified T : BaseViewModel<*, *>> AppCompatActivity.viewModel(
    factory: ViewModelProvider.Factory,
    body: T.() -> Unit = {}
): T {
    val vm = ViewModelProvider(this, factory)[T::class.java]
    vm.body()
    return vm
}

inline fun <reified T : BaseViewModel<*, *>> Fragment.parentFragmentViewModel(
    factory: ViewModelProvider.Factory,
    body: T.() -> Unit = {}
): T {
    // Skips a NavHostFragment parent to reach the BaseFragment that hosts it. The cast throws if
    // that parent is null or not a BaseFragment.
    val parent = if (this.parentFragment is NavHostFragment) {
        this.parentFragment?.parentFragment as BaseFragment
    } else this.parentFragment as BaseFragment
    val vm = ViewModelProvider(parent, factory)[T::class.java]
    vm.body()
    return vm
}
