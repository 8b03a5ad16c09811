/*
 * Observes LiveData for the owner's lifecycle and calls the observer only with non-null values, so
 * null emissions are skipped.
 */
package app.support2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> observeNonNull(data: LiveData<T>, owner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    data.observe(owner, Observer { newValue ->
        if (newValue != null) {
            observer(newValue)
        }
    })
}
