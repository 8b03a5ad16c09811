/*
 * Exposes the user's country code and phone number, plus a refresh.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Single

interface UserProfileRepository {

    fun getCountryCode(): Single<String>
    fun getPhoneNumber(): Single<String>
    fun refresh(): Completable
}
