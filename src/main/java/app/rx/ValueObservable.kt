/*
 * On normal subscription, connects the observer to the subclass's source first and then emits
 * computeValue() right away. asObservable gives the same source without that first value.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.Observer

abstract class ValueObservable<T> : Observable<T>() {
    // Subscribes to the source without emitting the current value first.
    fun asObservable(): Observable<T> {
        return InnerObservable()
    }

    protected abstract fun computeValue(): T

    protected abstract fun subscribeSource(observer: Observer<in T>)

    protected override fun subscribeActual(observer: Observer<in T>) {
        subscribeSource(observer)
        observer.onNext(computeValue())
    }

    private inner class InnerObservable : Observable<T>() {
        protected override fun subscribeActual(observer: Observer<in T>) {
            subscribeSource(observer)
        }
    }
}
