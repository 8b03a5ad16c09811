/*
 * Provides a property delegate that gives an activity one view binding and installs its root as
 * the content view. Whichever comes first, a property read or ON_CREATE, inflates the binding, and
 * the other then reuses the cached instance.
 */
package com.gartara.android_core_ui.presentation.binding

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingPropertyDelegate<T : ViewBinding>(val activity: AppCompatActivity, private val initializer: (LayoutInflater) -> T) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleObserver {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // The main-thread check applies only while no binding exists yet; cached reads skip it.
        return binding ?: if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
        } else {
            initializer(thisRef.layoutInflater).also { binding = it }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val binding = binding

        if (binding == null) {
            val viewBinding = initializer(activity.layoutInflater)
            this.binding = viewBinding

            activity.setContentView(viewBinding.root)
        } else {
            activity.setContentView(binding.root)
        }

        // Removing the observer after the first ON_CREATE makes setContentView run only once per
        // delegate.
        activity.lifecycle.removeObserver(this)
    }
}
