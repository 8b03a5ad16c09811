/*
 * Adds a nullable-to-Maybe conversion and exponential-backoff retry helpers for Completable,
 * Observable and Single. Each helper zips upstream errors with the counts 1 to times+1. It
 * rethrows an error that fails the predicate or exceeds times, and otherwise waits base^count
 * seconds before resubscribing.
 */
package app.utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Null gives an empty Maybe; any other value is emitted once.
 */
fun <T: Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)

fun Completable.retryCompletable(
    times: Int,
    base: Double,
    predicate: (Throwable) -> Boolean = { true }
): Completable = retryWhen { errors: Flowable<Throwable> ->
    errors.zipWith((1..(times + 1)).toList(),
        BiFunction { error: Throwable, retryCount: Int ->
           when {
               // Example with times 3 and base 2.0: the first three errors wait 2, 4 and 8
               // seconds, and the fourth error is thrown, which ends the stream with that error.
               !predicate(error) || retryCount > times -> throw error
               else -> retryCount // retry after base^retryCount seconds
           }
        })
        .flatMapSingle {
            // toLong truncates the delay, so base 1.5 and count 1 give 1 second, and any base
            // below 1 gives 0 seconds.
            Single.timer(base.pow(it).toLong(), TimeUnit.SECONDS)
        }
}

fun <T> Observable<T>.retryObservable(
    times: Int,
    base: Double,
    predicate: (Throwable) -> Boolean = { true }
): Observable<T> = retryWhen {
    // This is the Observable form of the same count-and-rethrow logic; range(1, times + 1) yields
    // the same counts as the list used by the other helpers.
    it.zipWith(Observable.range(1, times + 1), BiFunction { error: Throwable, retryCount: Int ->
        when {
            !predicate(error) || retryCount > times -> throw error
            else -> retryCount // retry after base^retryCount seconds
        }
    })
        .flatMap {
            Observable.timer(base.pow(it).toLong(), TimeUnit.SECONDS)
        }
}

fun <T> Single<T>.retrySingle(
    times: Int,
    base: Double,
    predicate: (Throwable) -> Boolean = { true }
): Single<T> = retryWhen { errors: Flowable<Throwable> ->
    errors.zipWith((1..(times + 1)).toList(),
        BiFunction { error: Throwable, retryCount: Int ->
            when {
                !predicate(error) || retryCount > times -> throw error
                else -> retryCount // retry after base^retryCount seconds
            }
        })
        .flatMapSingle {
            // Each timer emission resubscribes the Single; a rethrown error ends the retries.
            Single.timer(base.pow(it).toLong(), TimeUnit.SECONDS)
        }
}
