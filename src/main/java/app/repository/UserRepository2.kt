/*
 * Declares user account operations: fetching the user, password reset and email verification,
 * logout, card and default wallet setup, PIN checks and changes, stats, app info and notification
 * registration.
 */
package app.repository

import com.gartara.domain.entity.dpo_card.CreateCardUrls
import com.gartara.domain.entity.dpo_card.DpoCard
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.user.AppInfo
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.user.UserStats
import com.gartara.domain.entity.wallet.CardDetails
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository2 {

    fun getUser(): Single<User>

    fun observeUserUpdates(): Observable<Unit>

    fun requestPasswordReset(email: String): Completable

    fun verifyEmail(email: String, code: String): Completable

    fun logout(): Completable

    // Wallet
    fun getDpoCardCreationStatus(url: String): Single<DpoCardCreationStatus>

    /**
     * refreshUser is a suspend lambda with a nullable User result, passed to a method that returns
     * a Completable; addCard takes the same lambda.
     */
    fun setDefaultWallet(
        walletType: WalletType,
        refreshUser: suspend () -> com.gartara.auth_api.domain.User?
    ): Completable

    fun getCardCreationUrls(countryCode: String): Single<CreateCardUrls>

    fun getDpoCards(countryCode: String): Single<List<DpoCard>>

    fun isPinRequired(): Single<Boolean>

    /**
     * clearSession returns Unit, while clearUserData returns a Completable.
     */
    fun clearSession()

    fun addCard(
        cardDetails: CardDetails,
        refreshUser: suspend () -> com.gartara.auth_api.domain.User?
    ): Completable

    fun deleteCard(countryCode: String, token: String): Completable

    // PIN
    fun isPinSet(): Single<Boolean>

    fun verifyAccountPin(accountPin: String): Completable

    fun changePin(oldAccountPin: String, newAccountPin: String): Completable
    fun getUserStats(): Single<UserStats>

    fun getAppInfo(): Single<AppInfo>

    fun unregisterNotifications(): Completable

    /**
     * map carries extra string pairs alongside the provider, token and os.
     */
    fun registerNotificationToken(notificationProvider: String, notificationToken: String, os: String, map: Map<String, String>): Completable

    fun clearUserData(): Completable
}
