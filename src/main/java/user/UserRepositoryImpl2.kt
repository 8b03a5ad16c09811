/*
 * Implements the user repository by delegating each call to one of three sources. The account
 * remote source handles stats, cards, email, PIN and default wallet; the local user session
 * handles stored user state and flags; and the auth remote source handles notification tokens and
 * app info. Most methods return the delegate's result unchanged. The card and default-wallet
 * changes chain a caller-supplied suspend refresh after the remote call, and logout and
 * unregisterNotifications wrap their local work in Completable.fromAction so it runs on
 * subscription.
 */
package user

import app.auth.AuthRemoteDataSource
import app.repository.UserRepository2
import com.gartara.auth_api.domain.User
import com.gartara.data.entity.user.request.UpdateFcmTokenPayload
import com.gartara.data.entity.wallet.request.UpdateCardWalletAsDefaultRequestWrapper
import com.gartara.domain.entity.user.AppInfo
import com.gartara.domain.entity.user.UserStats
import com.gartara.domain.entity.wallet.CardDetails
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxMaybe
import repositories.AccountRepository2
import repositories.RideCache
import repositories.UserSession

class UserRepositoryImpl2(
  private val userRemoteDataSource: AccountRepository2,
  private val userLocalDataSource: UserSession,
  private val userCacheDataSource: RideCache,
  private val authRemoteDataSource: AuthRemoteDataSource
) : UserRepository2 {

  override fun getUser() = userLocalDataSource.getUser()

  /**
   * Passes on the local session's stats stream; its items are Unit, so subscribers learn only that
   * a change happened, not what changed.
   */
  override fun observeUserUpdates(): Observable<Unit> =
      userLocalDataSource.observeStats()

  override fun getUserStats(): Single<UserStats> =
      userRemoteDataSource.getStats()

  override fun getCardCreationUrls(countryCode: String) =
      userRemoteDataSource.createCard(countryCode)

  override fun getDpoCards(countryCode: String) =
      userRemoteDataSource.getCards(countryCode)

  override fun clearUserData() =
      userLocalDataSource.clearUser()

  /**
   * ignoreElement drops the response value and keeps only success or error; requestPasswordReset
   * below uses the same pattern.
   */
  override fun verifyEmail(email: String, code: String): Completable =
      userRemoteDataSource.verifyEmailCode(email, code).ignoreElement()

  override fun requestPasswordReset(email: String): Completable =
      userRemoteDataSource.requestEmailVerify(email).ignoreElement()

  /**
   * fromAction defers clearing the stored user until subscription; building the Completable alone
   * clears nothing.
   */
  override fun logout() = Completable.fromAction {
    userLocalDataSource.clearUser()
  }

  override fun getDpoCardCreationStatus(url: String) =
      userRemoteDataSource.checkCardStatus(url)

  override fun deleteCard(countryCode: String, token: String) =
      userRemoteDataSource.deleteCard(countryCode, token)

  /**
   * After setCardAsDefault succeeds, refreshUser runs inside rxMaybe, so a null user completes
   * empty instead of failing, and ignoreElement turns either outcome into completion. An error
   * from the remote call skips the refresh and errors the result.
   */
  override fun addCard(
    cardDetails: CardDetails,
    refreshUser: suspend () -> User?
  ): Completable = userRemoteDataSource.setCardAsDefault(
      UpdateCardWalletAsDefaultRequestWrapper.UpdateCardWalletAsDefaultRequest(
          lastFour = cardDetails.lastFour,
          brand = cardDetails.brand
      )
  )
      .flatMapMaybe {
        rxMaybe { refreshUser() }
      }
      .doOnSuccess {
      }
      .ignoreElement()

  /**
   * Same chain as addCard: the refresh runs only after the default wallet is set, and a null user
   * still completes.
   */
  override fun setDefaultWallet(
    walletType: WalletType,
    refreshUser: suspend () -> User?
  ): Completable = userRemoteDataSource.setDefaultWallet(walletType)
      .flatMapMaybe { rxMaybe { refreshUser() } }
      .doOnSuccess {
      }
      .ignoreElement()


  /**
   * Answers with the local session's onboarded flag.
   */
  override fun isPinSet(): Single<Boolean> =
      userLocalDataSource.isOnboarded()

  override fun changePin(
    oldAccountPin: String,
    newAccountPin: String
  ): Completable =
      userRemoteDataSource.updateAccountPin(oldAccountPin, newAccountPin)

  /**
   * Delegates to the remote createAccountPin with the given PIN and returns its Completable.
   */
  override fun verifyAccountPin(
    accountPin: String
  ): Completable = userRemoteDataSource.createAccountPin(accountPin)

  /**
   * Runs at once, unlike logout, and only marks the app package validated in the local session;
   * isPinRequired reads that same flag back.
   */
  override fun clearSession() {
    userLocalDataSource.markAppPackageValidated()
  }

  override fun isPinRequired(): Single<Boolean> =
      userLocalDataSource.isAppPackageValidated()

  /**
   * deviceData is sent as the payload's metadata; the other three strings map to fields of the
   * same name.
   */
  override fun registerNotificationToken(
    notificationProvider: String,
    notificationToken: String,
    os: String,
    deviceData: Map<String, String>
  ): Completable =
      authRemoteDataSource.updateFcmToken(
          UpdateFcmTokenPayload(
              notificationProvider = notificationProvider,
              notificationToken = notificationToken,
              os = os,
              metadata = deviceData
          )
      )

  /**
   * Deferred until subscription; it only calls notifyStatsChanged on the local session.
   */
  override fun unregisterNotifications(): Completable =
      Completable.fromAction {
        userLocalDataSource.notifyStatsChanged()
      }

  override fun getAppInfo(): Single<AppInfo> =
      authRemoteDataSource.fetchAppInfo()
}
