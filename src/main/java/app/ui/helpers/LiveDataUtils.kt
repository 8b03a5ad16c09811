/*
 * Registers lambdas as LiveData observers tied to a lifecycle owner. The non-null variant skips
 * null values instead of passing them on.
 */
package app.ui.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, object: Observer<T> {
        override fun onChanged(t: T) {
            block(t);
        }
    });
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, object: Observer<T> {
        override fun onChanged(t: T) {
            if (t != null) block(t);
        }
    });
}
