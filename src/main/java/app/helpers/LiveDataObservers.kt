package app.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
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

/**
 * Observes the view model's session events with the usual actions: a forced logout restarts with
 * a toast, an expired session and a backend problem restart the app.
 */
fun Fragment.observeViewModelEvents(viewModel: BaseViewModel2) {
    observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
    observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
    observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
}
