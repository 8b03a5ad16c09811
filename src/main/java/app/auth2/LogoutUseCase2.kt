/*
 * Logs the user out in two stages: it first wipes local state, then calls the auth logout. invoke
 * merges 21 Completables that clear or reset repositories, nuke manager interactors and refresh
 * the profile repository. Only when every one of them has completed does runLogout start the auth
 * logout. The outcome of that logout goes to analytics and is never passed back to the caller. The
 * Completable that invoke returns is cold, so nothing runs until the caller subscribes.
 */
package app.auth2

import app.analytics3.MyAccountEvents
import app.repository.CommunicationRepository
import app.repository.ConfigurationRepository2
import app.repository.FoodRepository
import app.repository.PayRepository
import app.repository.PlaceRepository
import app.repository.PromoRepository
import app.repository.RideRepository
import app.repository.SendDeliveryRepository
import app.repository.ShareRepository
import app.repository.TopUpRepository
import app.repository.TransactionRepository
import app.repository.UserProfileRepository
import app.repository.UserRepository2
import app.repository.WalletRepository
import app.request.model.AnalyticsUser
import com.gartara.auth_api.AuthManager
import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.base.Failure
import com.gartara.dradavel_api.DradaVelManager
import com.gartara.kyc_api.KYCManager
import com.gartara.wallet_interest_api.WalletInterestManager
import meltefen.AirtimeDataHelper
import analytics.CompositeAnalyticsProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable

class LogoutUseCase2(
    private val configurationRepository: ConfigurationRepository2,
    private val userRepository: UserRepository2,
    private val walletRepository: WalletRepository,
    private val topUpRepository: TopUpRepository,
    private val rideRepository: RideRepository,
    private val sendRepository: SendDeliveryRepository,
    private val placeRepository: PlaceRepository,
    private val communicationRepository: CommunicationRepository,
    private val shareRepository: ShareRepository,
    private val transactionRepository: TransactionRepository,
    private val foodRepository: FoodRepository,
    private val payRepository: PayRepository,
    private val promoRepository: PromoRepository,
    private val tokenProvider: UserProfileRepository,
    private val kycManager: KYCManager,
    private val walletInterestManager: WalletInterestManager,
    private val buyDataManager: BuyDataManager,
    private val dradaVelManager: DradaVelManager,
    private val authManager: AuthManager,
    private val airtimeManager: AirtimeDataHelper,
    private val analyticsService: CompositeAnalyticsProvider
) {

    /**
     * mergeArray subscribes to all sources at once, so the clears run concurrently with no order
     * among them. The first error fails the returned Completable and disposes the remaining
     * sources. It also skips doOnComplete, so the auth logout is not called. A null KYC interactor
     * makes its rxCompletable return without calling nuke, so that source simply completes.
     * subscribeOn makes the subscription happen on the io scheduler.
     */
    operator fun invoke(params: LogoutParams) = Completable.mergeArray(
        configurationRepository.clearConfiguration(),
        userRepository.clearUserData(),
        walletRepository.clearWallets(),
        topUpRepository.clearPendingTopUp(),
        rideRepository.clearRide(),
        rideRepository.clearServices(),
        sendRepository.reset(),
        sendRepository.clearServices(),
        placeRepository.clearPlaces(),
        communicationRepository.clearCommunications(),
        shareRepository.reset(),
        transactionRepository.clearTransactions(),
        foodRepository.clearFoodData(),
        payRepository.clearPayCache(),
        promoRepository.clearPromos(),
        rxCompletable { walletInterestManager.interactor.nuke() },
        tokenProvider.refresh(),
        rxCompletable { kycManager.interactor?.nuke() },
        rxCompletable { buyDataManager.interactor.nuke() },
        rxCompletable { dradaVelManager.interactor.nuke() },
        rxCompletable { airtimeManager.interactor.nuke() }
    ).doOnComplete {
        // Called from doOnComplete, so the logout is not part of the returned Completable, and the
        // caller sees completion without waiting for the auth logout.
        runLogout(params)
    }.subscribeOn(Schedulers.io())

    // Fire-and-forget: a failed logout is only reported to analytics
    private fun runLogout(params: LogoutParams) {
        // toSingleDefault(Unit) turns completion into a Unit success so that doOnSuccess can take
        // the trackLogoutSuccess reference. ignoreElement converts back to a Completable, and
        // onErrorComplete drops the error after doOnError has tracked it. The Disposable from
        // subscribe() is not kept, so the call cannot be cancelled from here.
        rxCompletable {
            authManager.interactor.logout(params.forceLogout)
        }
            .toSingleDefault(Unit).doOnSuccess(::trackLogoutSuccess)
            .doOnError(::trackLogoutFailure).ignoreElement()
            .onErrorComplete().subscribe()
    }

    /**
     * Takes Unit only to fit doOnSuccess. It logs the logout event, then calls clearEvent with a
     * new default AnalyticsUser.
     */
    private fun trackLogoutSuccess(unit: Unit) {
        analyticsService.logLogout()
        analyticsService.clearEvent(AnalyticsUser())
    }

    /**
     * A Failure.Timeout gets a dedicated event built without the throwable, while any other error
     * is passed into logoutErrorEvent.
     */
    private fun trackLogoutFailure(e: Throwable) {
        if (e is Failure.Timeout) {
            analyticsService.setUserProperty(MyAccountEvents.Factory.logoutTimeoutEvent())
        } else {
            analyticsService.setUserProperty(MyAccountEvents.Factory.logoutErrorEvent(e))
        }
    }
}
