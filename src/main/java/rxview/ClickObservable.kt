/*
 * Turns clicks on an Android View into an RxJava Observable emitting Unit per click. Each
 * subscription passes the main-thread check, gives the observer a disposable and installs it as
 * the view's click listener; disposing clears that listener.
 */
package rxview

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import threading.MainThreadCheck

internal class ClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!MainThreadCheck.checkMainThread(observer)) {
            return
        }
        val listener = ClickDisposable(view, observer)
        // The observer receives its disposable before the listener is set, so it can cancel before
        // any click arrives.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class ClickDisposable(private val view: View, private val observer: Observer<in Unit>) : MainThreadDisposable(), View.OnClickListener {
        override fun onClick(view: View?) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
