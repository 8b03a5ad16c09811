package threading

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * View observables may only be subscribed on the main thread; elsewhere the observer gets an
 * error instead of a listener.
 */
object MainThreadCheck {
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }
}
