package rx

import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Resubscribes after an error up to maxRetries times, waiting backoffFactor^attempt seconds
 * before each new attempt; the error after the last retry is passed on.
 */
fun Completable.retryWithBackoff(maxRetries: Int, backoffFactor: Double): Completable =
    retryWhen { errors ->
        errors.zipWith(Flowable.range(1, maxRetries + 1)) { error: Throwable, attempt: Int -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt > maxRetries) Flowable.error<Long>(error)
                else Flowable.timer(backoffFactor.pow(attempt).toLong(), TimeUnit.SECONDS)
            }
    }
