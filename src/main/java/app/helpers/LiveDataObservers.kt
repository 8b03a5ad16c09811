package app.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import event.SingleEvent

/**
 * Null emissions are dropped, so block only ever sees non-null values.
 */
fun <T> LifecycleOwner.observeNonNull(data: LiveData<T>, block: (data: T) -> Unit) {
    data.observe(this) { notifyIfNonNull(block, it) }
}

private inline fun <T> notifyIfNonNull(block: (data: T) -> Unit, data: T?): Unit? {
    return data?.let(block)
}

fun <T> LifecycleOwner.observeUnwrapped(data: LiveData<SingleEvent<T>>, block: (data: T) -> Unit) {
    data.observe(this) { notifyUnwrapped(block, it) }
}

/**
 * Each event reaches block at most once; a null event or one already handled is skipped.
 */
private inline fun <T> notifyUnwrapped(block: (data: T) -> Unit, singleEvent: SingleEvent<T>?): Unit? {
    return singleEvent?.getContentIfNotHandled()?.let(block)
}
