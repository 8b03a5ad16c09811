/*
 * Checks Google Play Services availability and reports the result as a Completable, exposed
 * through CacheRepository's clearCache. The check runs anew on each subscription. It completes
 * when services are available. Otherwise it errors with a ResolvableGooglePlayServicesError that
 * carries the status code when the user can fix the problem, or with
 * NoResolvableGooglePlayServicesError when not.
 */
package app.location3

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.gartara.domain.entity.base.Failure
import app.repository.CacheRepository
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class PlayServicesChecker(private val context: Context) : CacheRepository {

    override fun clearCache(): Completable {
        return Completable.create { emitter -> checkPlayServices(this, emitter) }
    }

    companion object {

        private fun checkPlayServices(
            playServicesChecker: PlayServicesChecker,
            emitter: CompletableEmitter
        ) {
            val googleAPI = GoogleApiAvailability.getInstance()
            // result is a ConnectionResult status code from the Play Services library.
            val result = googleAPI.isGooglePlayServicesAvailable(playServicesChecker.context)
            // A disposed subscriber receives nothing, though the availability check has already
            // run.
            if (!emitter.isDisposed) {
                // 0 means Google Play Services are available
                if (result != 0) {
                    emitter.tryOnError(
                            if (googleAPI.isUserResolvableError(result)) {
                                // The raw status code travels with the failure so the caller has
                                // what the library needs to resolve it.
                                Failure.ResolvableGooglePlayServicesError(result)
                            } else {
                                Failure.NoResolvableGooglePlayServicesError
                            }
                    )
                } else {
                    emitter.onComplete()
                }
            }
        }
    }
}
