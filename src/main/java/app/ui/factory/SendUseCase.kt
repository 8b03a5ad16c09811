/*
 * Places a package delivery order. It loads the local user, the chosen wallet and a configuration
 * flag together, decides which central wallet id to attach, and forwards everything to the send
 * repository. It then records an analytics event on success or failure. The wallet type, and for
 * business wallets the business summary, decide the central wallet id. Analytics runs as a side
 * effect and never changes the result or hides an error.
 */
package app.ui.factory

import analytics.CompositeAnalyticsProvider
import app.analytics3.SendAnalytics
import app.repository.ConfigurationRepository2
import app.repository.SendDeliveryRepository
import app.request.model.ParcelDelivery
import app.user.GetLocalUserUseCase
import app.wallet8.BusinessWalletSummaryUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class SendUseCase internal constructor(
    private val sendRepository: SendDeliveryRepository,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
    private val analyticsService: CompositeAnalyticsProvider,
    private val getBusinessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val configurationRepository: ConfigurationRepository2
) {

    fun send(
        params: SendRequestData
    ): Single<Service.Send> {
        // All three sources must succeed before anything is sent. If no local wallet has
        // params.walletId as its uuid, first throws NoSuchElementException, the Single fails, and
        // the failure is tracked.
        return Singles.zip(
            getLocalUserUseCase.invoke(Unit),
            getLocalWalletsUseCase.getLocalWallets(Unit)
                .map { wallets ->
                    wallets.first { it.uuid == params.walletId }
                },
            configurationRepository.isMaintenanceMode()
        )
            .flatMap { (user, wallet, useMLDispatch) ->
                if (wallet.walletType != WalletType.BUSINESS) {
                    // Non-business wallets send with no central wallet id, which sendRequest turns
                    // into an empty string. The third zipped value, from isMaintenanceMode, is
                    // passed on as useMLDispatch.
                    sendRequest(
                        params,
                        wallet,
                        user.phoneNumber,
                        null,
                        useMLDispatch
                    )
                } else {
                    // For a business wallet, the summary is fetched with false. If it reports a
                    // user wallet, no central wallet id is attached; otherwise the summary's
                    // source wallet uuid is used.
                    getBusinessWalletSummaryUseCase.getBusinessSummary(BusinessWalletSummaryUseCase.BusinessSummaryParams(false))
                        .flatMap { businessSummary ->
                            if (businessSummary.isUserWallet) {
                                sendRequest(
                                    params,
                                    wallet,
                                    user.phoneNumber,
                                    null,
                                    useMLDispatch
                                )
                            } else {
                                sendRequest(
                                    params,
                                    wallet,
                                    user.phoneNumber,
                                    businessSummary.sourceWallet.uuid,
                                    useMLDispatch
                                )
                            }
                        }
                }

            }
            .doOnSuccess {
                // doOnSuccess and doOnError only observe, so the Send result and any error pass
                // through unchanged.
                onSendSuccess(params, it)
            }
            .doOnError {
                onSendError(params, it)

            }
    }

    /**
     * The Send result is not used; only the request fields are tracked.
     */
    private fun onSendSuccess(params: SendRequestData, send: Service.Send) {
        trackSuccess(params)
    }

    private fun onSendError(params: SendRequestData, it: Throwable) {
        trackFailure(it, params)
    }


    /**
     * A null phone number, central wallet id or business notes becomes an empty string. Each
     * OrderItem is copied field by field into a SendOrderItem, and all arguments are passed by
     * position in sendPackage's order.
     */
    private fun sendRequest(
        params: SendRequestData,
        wallet: Wallet,
        phoneNumber: String?,
        centralWalletUUID: String?,
        useMLDispatch: Boolean,

        ): Single<Service.Send> = sendRepository.sendPackage(
        wallet,
        params.pickUp,
        params.sender,
        params.pickUpInstructions,
        params.destination,
        params.recipient,
        params.deliveryInstructions,
        params.packageDetails,
        params.driverId,
        params.priceEstimateId,
        params.priceEstimatePolyline,
        phoneNumber.orEmpty(),
        centralWalletUUID.orEmpty(),
        params.businessNotes.orEmpty(),
        params.ordersDetails.map { SendOrderItem(it.description, it.recipientPhoneNumber, it.senderPhoneNumber, it.recipientName, it.senderName, it.pickupInfo, it.deliverInfo, it.deliveryStatus, it.orderId) },
        params.stops,
        params.businessRequestUUID,
        useMLDispatch
    )

    /**
     * Builds the same ParcelDelivery summary as trackSuccess and records it together with the
     * error as a user property.
     */
    private fun trackFailure(error: Throwable, params: SendRequestData) {
        val request = buildRequest(params)
        val event = SendAnalytics.searchingForGartaraFailure(request, error)
        analyticsService.setUserProperty(event)
    }

    private fun trackSuccess(params: SendRequestData) {
        val request = buildRequest(params)
        val event = SendAnalytics.searchingForGartara(request)
        analyticsService.setUserProperty(event)
    }

    /**
     * Only the route, contacts, instructions and package details go to analytics; wallet, price
     * and order data are left out.
     */
    private fun buildRequest(
        params: SendRequestData
    ) = ParcelDelivery(
        from = (params.pickUp),
        to = (params.destination),
        sender = (params.sender),
        recipient = (params.recipient),
        instruction = SendDetails.Instruction(
            params.pickUpInstructions,
            params.deliveryInstructions
        ),
        packageDetails = (params.packageDetails)
    )

}
