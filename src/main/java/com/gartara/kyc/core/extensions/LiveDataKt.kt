/*
 * Lets callers observe LiveData with a Kotlin lambda by wrapping it in an Observer bound to the
 * owner's lifecycle.
 */
package com.gartara.kyc.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer(t)
        }
    })
}
