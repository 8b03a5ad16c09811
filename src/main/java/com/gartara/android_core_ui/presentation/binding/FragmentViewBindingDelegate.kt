/*
 * Provides a property delegate that creates a fragment's view binding on first read and caches it
 * until the fragment's view lifecycle is destroyed. On fragment create it starts watching
 * viewLifecycleOwnerLiveData. Each view owner it emits gets an observer that clears the cache on
 * destroy, so the next view gets a fresh binding.
 */
package com.gartara.android_core_ui.presentation.binding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (LayoutInflater) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Runs once for each emitted view owner; null emissions are skipped.
            private val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> {
                it?.lifecycle?.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    }
                )
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // observeForever has no owner to end it, so this removal is what releases the
                // observer when the fragment is destroyed.
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: if (!fragment.viewLifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.INITIALIZED)
        ) {
            throw IllegalStateException(
                "Should not attempt to get bindings when Fragment views are destroyed."
            )
        } else {
            // Built from the fragment's layoutInflater with no parent, then stored so later reads
            // reuse it.
            viewBindingFactory(thisRef.layoutInflater).also { binding = it }
        }
    }
}
