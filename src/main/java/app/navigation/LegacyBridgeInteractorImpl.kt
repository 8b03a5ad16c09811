/*
 * Implements WalletInteractor by adapting RxJava repositories, use cases and stores to suspend
 * functions and Flows. Wallet reads take either the repository's available wallets or, when
 * fromRemote is set, zip country/city with configuration and request wallets filtered by the
 * payment options the user's phone number and country allow. Domain wallets, users, support info
 * and top-up notifications are converted into account2 and legacy model types, with status enums
 * translated by name in both directions.
 */
package app.navigation

import app.account2.UserDetails
import legacy.DepositStatusEvent
import app.account2.FeatureAction
import app.account2.SupportInfo
import app.account2.TransactionStatus
import app.account2.UserWallet
import app.account2.WalletModelType
import app.auth2.LogoutParams
import app.auth2.LogoutUseCase2
import app.feature2.GetFeatureUseCase
import app.repository.ConfigurationRepository2
import app.repository.WalletRepository
import app.scope.SupportInfoLoader
import app.scope.SupportInfoParams
import app.user.GetLocalUserUseCase
import app.user.GetRemoteUserUseCase
import app.wallet10.WalletInteractor
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import dagger.Lazy
import topup.TopUpNotificationStore

/**
 * Holds no mutable state; every result comes from the injected collaborators at call time, and the
 * Lazy use cases are resolved through get() inside each call.
 */
class LegacyBridgeInteractorImpl(
    private val getLocalUserUseCase: Lazy<GetLocalUserUseCase>,
    private val getRemoteUserUseCase: Lazy<GetRemoteUserUseCase>,
    private val walletRepository: WalletRepository,
    private val getFeatureForLegacyBridgeUseCase: GetFeatureUseCase,
    private val getSupportInfoUseCase: SupportInfoLoader,
    private val logoutUseCase:  Lazy<LogoutUseCase2>,
    private val topUpNotificator: TopUpNotificationStore,
    private val configurationRepository: ConfigurationRepository2
) : WalletInteractor {

    /**
     * Returns only the CREDIT wallet; when none exists, mapWallet on null yields a UserWallet with
     * every field null rather than throwing.
     */
    override suspend fun getUserWallet(fromRemote: Boolean): UserWallet {
        // The local user is awaited before either branch, so its failure fails the call even on
        // the local path; its phone number, defaulting to an empty string, feeds the remote
        // filters.
        val user = getLocalUserUseCase.get().invoke(Unit).await()
        return (if (!fromRemote) {
            walletRepository.getAvailableWallets()
        } else {
            // Remote wallets are filtered by the user's country and the enabled payment options
            Single.zip(
                    configurationRepository.getCountryCity(),
                    configurationRepository.getConfiguration(),
                    { city, configuration ->
                Pair(city, configuration)
            }).flatMap { m ->
                walletRepository.getFilteredWallets(
                    countryCity = m.first,
                    supportMpesa = m.second.checkForMpesa(user.phoneNumber.orEmpty(), m.first.getCountryCode()),
                    supportMtn = m.second.checkForMtn(user.phoneNumber.orEmpty(), m.first.getCountryCode()),
                    supportFlexiPay = (m.first.getCountryCode() == CountryIso2AlphaCode.UGANDA),
                    supportNextPay = m.second.checkForAirtel(user.phoneNumber.orEmpty()),
                        supportCards = m.second.dpoCardEnabled ?: false
                )
            }
        }.await())
            .firstOrNull {
                // Only the first CREDIT wallet in list order is kept; later CREDIT wallets are
                // ignored.
                it.walletType == WalletType.CREDIT
            }.mapWallet()
    }

    /**
     * Uses the same source choice as getUserWallet but maps every wallet whatever its type, so the
     * list may be empty or include CASH wallets.
     */
    override suspend fun getTransactionHistory(fromRemote: Boolean): List<UserWallet> {
        val user = getLocalUserUseCase.get().invoke(Unit).await()
        return (if(!fromRemote){
            walletRepository.getAvailableWallets()
        } else {
            // Flags are derived per call: a UGANDA country code gives supportFlexiPay true and any
            // other code false, while a null dpoCardEnabled becomes supportCards false.
            Single.zip(
                    configurationRepository.getCountryCity(),
                    configurationRepository.getConfiguration(),
                    { city, configuration ->
                        Pair(city, configuration)
                    }).flatMap { m ->
                walletRepository.getFilteredWallets(
                        countryCity = m.first,
                        supportMpesa = m.second.checkForMpesa(user.phoneNumber.orEmpty(), m.first.getCountryCode()),
                        supportMtn = m.second.checkForMtn(user.phoneNumber.orEmpty(), m.first.getCountryCode()),
                        supportFlexiPay = (m.first.getCountryCode() == CountryIso2AlphaCode.UGANDA),
                        supportNextPay = m.second.checkForAirtel(user.phoneNumber.orEmpty()),
                        supportCards = m.second.dpoCardEnabled ?: false
                )
            }
        }.await())
                .map { wallet -> wallet.mapWallet() }
    }

    override fun observeWallet(): Flow<UserWallet> {
        // If the live stream errors it is replaced by a one-shot read of available wallets; first
        // then throws NoSuchElementException when no CREDIT wallet exists, which reaches the
        // collector as a Flow error, unlike getUserWallet's null-tolerant path.
        return  walletRepository.observeWallets().onErrorResumeNext(
                walletRepository.getAvailableWallets().toObservable()
        )
                .map { wallets -> wallets.first { it.walletType == WalletType.CREDIT } }
                .map { wallet -> wallet.mapWallet() }
                .asFlow()
    }

    override suspend fun getCountryConfig(countryIso2AlphaCode: String): SupportInfo {
        // Only the email and phone number of the loaded support data are copied.
        return getSupportInfoUseCase.getSupportInfo(SupportInfoParams(countryIso2AlphaCode)).await().data.let{
            SupportInfo(it.email, it.phoneNumber)
        }
    }

    override suspend fun logout() {
        // Awaiting makes the suspend call return only after the underlying Single completes.
        logoutUseCase.get().invoke(LogoutParams(false)).await()
    }

    override suspend fun getFeatureFees(forFeature: FeatureAction): List<Double> {
        // A null feature or null suggestions yields an empty list rather than an error.
        return getFeatureForLegacyBridgeUseCase.fetchFeature(forFeature).await()?.suggestions ?: emptyList()
    }

    override suspend fun getFeatureLimit(forFeature: FeatureAction): Float {
        // The limit is read from cashbackPercentage converted to Float; a missing feature or value
        // gives 0F.
        return getFeatureForLegacyBridgeUseCase.fetchFeature(forFeature).await()?.cashbackPercentage?.toFloat() ?: 0F
    }

    override fun observeNotifications(): Flow<DepositStatusEvent> {
        return topUpNotificator.observeNotifications().asFlow().map {
            // Statuses map by enum name, so a TopUpState without a same-named TransactionStatus
            // makes valueOf throw IllegalArgumentException and ends the Flow with that error.
            DepositStatusEvent(TransactionStatus.valueOf(it.status.name), it.message)
        }
    }

    override suspend fun markTopUpNotified(topUpNotification: DepositStatusEvent) {
        // Publishes into the same store observeNotifications reads, converting the status by name
        // in the opposite direction with the same valueOf failure rule.
        topUpNotificator.publish(TopUpNotification(
                TopUpState.valueOf(topUpNotification.status.name),
                topUpNotification.message)
            )
    }

    override suspend fun getUserDetails(fromRemote: Boolean): UserDetails {
        return (if(!fromRemote) {
            getLocalUserUseCase.get().invoke(Unit).await()
        } else {
            // Only the remote request is moved onto the IO scheduler; the local read gets no
            // subscribeOn here.
            getRemoteUserUseCase.get().invoke(Unit).subscribeOn(Schedulers.io()).await()
        }).let {
            UserDetails(
                    it.id,
                    it.firstName,
                    it.lastName,
                    it.phoneNumber,
                    it.email,
                    it.currentCity,
                it.accountType.code,
                it.protectedByPin
            )
        }
    }

    /**
     * Accepts a nullable receiver so a missing wallet still produces a UserWallet; the first and
     * sixth arguments are always null.
     */
    private fun com.gartara.domain.entity.wallet.Wallet?.mapWallet():UserWallet{
        return UserWallet(
                null,
                this@mapWallet?.uuid,
                this@mapWallet?.balance,
                this@mapWallet?.currency,
                type = when(this@mapWallet?.walletType){
                    // Example: a CASH wallet maps to WalletModelType.CASH; any other walletType,
                    // or a null receiver, gives a null type.
                    WalletType.CREDIT -> WalletModelType.CREDIT
                    WalletType.CASH -> WalletModelType.CASH
                    else -> null
                },
                null,
                this@mapWallet?.blockedBalance
            )
    }
}
