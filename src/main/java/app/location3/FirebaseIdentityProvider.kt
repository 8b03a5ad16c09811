/*
 * Adapts Firebase's callback-based Task API to the RxJava types of UserProfileRepository. refresh
 * deletes the messaging token, getPhoneNumber emits the current Firebase Messaging token, and
 * getCountryCode emits the Firebase Installations ID. Each Single is built with Single.create, so
 * every subscription starts a new Firebase request. That request attaches success, failure and
 * cancel listeners that settle the emitter. Failures and cancellations both become a Failure.Error
 * with a localized message, which is why the provider instance is passed into the companion
 * helpers.
 */
package app.location3

import android.content.res.Resources
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.repository.UserProfileRepository
import app.R.string as StringResources
import com.google.android.gms.tasks.OnSuccessListener
import timber.log.Timber

class FirebaseIdentityProvider(
    private val resources: Resources
) : UserProfileRepository {

    override fun refresh(): Completable {
        return Completable.fromAction {
            // The Completable completes once deleteToken has been called; the Task it returns is
            // not observed, so the deletion's outcome does not reach subscribers.
            deleteFirebaseToken()
        }
    }

    override fun getPhoneNumber(): Single<String> {
        // Emits the Firebase Messaging token, requested again for each subscriber.
        return Single.create { emitter -> fetchFcmToken(this, emitter) }
    }

    override fun getCountryCode(): Single<String> {
        // Emits the Firebase Installations ID, requested again for each subscriber.
        return Single.create { emitter -> fetchFirebaseId(this, emitter) }
    }

    companion object {

        private fun fetchFirebaseId(
            provider: FirebaseIdentityProvider,
            emitter: SingleEmitter<String>
        ) {
            // A completed Task ends in exactly one of success, failure or cancellation, so only
            // one of these three listeners fires and the emitter is settled once.
            FirebaseInstallations.getInstance().id
                    .let { task ->
                        task.addOnSuccessListener(OnSuccessListener<String> { id -> onIdSuccess(emitter, id) })
                        task.addOnFailureListener { exception -> onIdFailure(emitter, provider, exception) }
                        task.addOnCanceledListener { onIdCanceled(emitter, provider) }
                    }
        }

        private fun onIdSuccess(emitter: SingleEmitter<String>, id: String) {
            Timber.i("Firebase ID = $id")
            // If the subscriber has already disposed, the emitter ignores this value.
            emitter.onSuccess(id)
        }

        private fun onIdFailure(
            emitter: SingleEmitter<String>,
            provider: FirebaseIdentityProvider,
            exception: Exception
        ) {
            Timber.d("Firebase error getting ID: $exception")
            // tryOnError drops the error when the subscriber is gone instead of routing it to
            // RxJavaPlugins' global handler. The exception itself is only logged.
            emitter.tryOnError(Failure.Error(provider.resources.getString(StringResources.firebaseIdError)))
        }

        private fun onIdCanceled(
            emitter: SingleEmitter<String>,
            provider: FirebaseIdentityProvider
        ) {
            Timber.d("Firebase canceled getting ID")
            // Cancellation produces the same message as a failure, so callers cannot tell the two
            // apart.
            emitter.tryOnError(Failure.Error(provider.resources.getString(StringResources.firebaseIdError)))
        }

        private fun deleteFirebaseToken() {
            FirebaseMessaging.getInstance().deleteToken()
        }

        private fun fetchFcmToken(
            provider: FirebaseIdentityProvider,
            emitter: SingleEmitter<String>
        ) {
            FirebaseMessaging.getInstance().token
                    .let { task ->
                        task.addOnSuccessListener(OnSuccessListener<String> { token -> onTokenSuccess(emitter, token) })
                        task.addOnFailureListener { exception -> onTokenFailure(emitter, provider, exception) }
                        task.addOnCanceledListener { onTokenCanceled(emitter, provider) }
                    }
        }

        private fun onTokenSuccess(emitter: SingleEmitter<String>, token: String) {
            // Only the fact of receipt is logged, not the token value, unlike the ID path above.
            Timber.i("Firebase token received")
            emitter.onSuccess(token)
        }

        private fun onTokenFailure(
            emitter: SingleEmitter<String>,
            provider: FirebaseIdentityProvider,
            exception: Exception
        ) {
            Timber.d("Firebase error getting token: $exception")
            // Token errors use firebaseTokenError, distinct from the firebaseIdError used for the
            // installation ID.
            emitter.tryOnError(Failure.Error(provider.resources.getString(StringResources.firebaseTokenError)))
        }

        private fun onTokenCanceled(
            emitter: SingleEmitter<String>,
            provider: FirebaseIdentityProvider
        ) {
            Timber.d("Firebase canceled getting token")
            emitter.tryOnError(Failure.Error(provider.resources.getString(StringResources.firebaseTokenError)))
        }
    }
}
