/*
 * Keeps per-user state in PreferenceStore: onboarding and package-validation flags, and the stored
 * user as JSON parsed with Gson. Stats-change signals go through UserStatsNotifier. clearUser runs
 * clearAll first and only then replaces the notifier's subject, so existing stats observers get no
 * further events.
 */
package repositories

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import com.gartara.domain.entity.base.Failure
import com.gartara.auth_api.domain.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.EOFException
import java.io.IOException

class UserSession(
        private val storage: PreferenceStore,
        private val statsNotifier: UserStatsNotifier
) : GsonProviderHolder() {

    fun clearUser(): Completable =
            storage
                    .clearAll()
                    .andThen(
                            Completable
                                    .fromAction { statsNotifier.resetSubject() })

    fun markAppPackageValidated() {
        storage.putBoolean2("IS_APP_PACKAGE_VALIDATED_KEY", true)
    }

    /**
     * No default is passed here, unlike isOnboarded, which passes false.
     */
    fun isAppPackageValidated(): Single<Boolean> = storage.getBoolean("IS_APP_PACKAGE_VALIDATED_KEY")

    fun markOnboarded() {
        storage.putBoolean2("USER_ONBOARDED", true)
    }

    fun isOnboarded(): Single<Boolean> = storage.getBoolean("USER_ONBOARDED", false)

    /**
     * blockingGet reads storage on the calling thread when getUser is called, not on subscription,
     * so the returned Single already holds the user or the error.
     */
    fun getUser(): Single<User> =
            try {
                val json: String = storage
                        .getStringSingle("USER_KEY")
                        .blockingGet()

                Single.just(
                        gsonProvider
                                .get()
                                .fromJson(json, User::class.java)
                )
            } catch (exception: Exception) {
                // An IOException (EOFException included), an exception caused by an IOException,
                // or a message containing "NotInDatabase" in any case becomes
                // Failure.NotInDatabase; any other exception is emitted as is.
                when {
                    (
                            (exception is EOFException
                                    || exception is IOException
                                    || exception.cause is IOException)
                                    || exception.message?.contains("NotInDatabase", true) == true
                            ) -> Single.error(Failure.NotInDatabase)
                    else -> Single.error(exception)
                }
            }

    fun observeStats(): Observable<Unit> = statsNotifier.getStatsObservable()

    fun notifyStatsChanged() {
        statsNotifier.emitStatsChanged()
    }
}
