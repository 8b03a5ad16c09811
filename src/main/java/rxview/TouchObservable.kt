/*
 * Emits a View's touch events as an RxJava Observable, filtered by the handled predicate. Each
 * subscription passes the main-thread check, gives the observer a TouchDisposable and installs it
 * as the view's touch listener, replacing any earlier one. Accepted events are emitted and
 * reported consumed; rejected ones return false.
 */
package rxview

import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import threading.MainThreadCheck

internal class TouchObservable(private val view: View, private val handled: (MotionEvent) -> Boolean) : Observable<MotionEvent>() {
    override fun subscribeActual(observer: Observer<in MotionEvent>) {
        if (!MainThreadCheck.checkMainThread(observer)) {
            return
        }
        val listener = TouchDisposable(view, handled, observer)
        observer.onSubscribe(listener)
        view.setOnTouchListener(listener)
    }

    private class TouchDisposable(private val view: View, private val handled: (MotionEvent) -> Boolean, private val observer: Observer<in MotionEvent>)
        : MainThreadDisposable(), View.OnTouchListener {

        override fun onDispose() {
            view.setOnTouchListener(null)
        }

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Once disposed, events are neither emitted nor consumed.
            if (!isDisposed) {
                try {
                    if (handled(event)) {
                        observer.onNext(event)
                        return true
                    }
                } catch (e: Exception) {
                    // A throwing predicate ends the stream with onError, then dispose removes the
                    // touch listener; the event is reported as not consumed.
                    observer.onError(e)
                    dispose()
                }
            }
            return false
        }
    }
}
