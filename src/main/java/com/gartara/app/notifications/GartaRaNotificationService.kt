/*
 * Receives Firebase Cloud Messaging pushes and routes each data message by its event_name to a
 * handler. The handler parses the JSON payload with Gson, converts it to a domain value and passes
 * it to an injected use case for ride status, transactions, top-ups, withdrawals, KYC, wallets,
 * cashback or the communication badge. Dependencies are injected in onCreate, and most are wrapped
 * in dagger Lazy, so each use case is built only on its first get(). After routing,
 * showMessageNotification posts one system notification when the message has data and a non-blank
 * notification title. Handlers catch their own parse and subscription failures and log them to
 * Timber and usually Crashlytics.
 */
package com.gartara.app.notifications

import timber.log.Timber
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.communication2.UpdateCommunicationBadgeUseCase
import app.communication2.UpdateType
import app.communication2.UpdateTypeBadgeHelper
import app.deposit.inject.ObserveWebSocketConnectionStatusUseCase
import app.deposit.inject.SyncOngoingRidesUseCase
import app.deposit.inject.UpdateServiceStatusUseCase
import app.di.presenters2.DismissCashbackNotificationUseCase
import app.di.presenters2.SaveTransactionNotificationUseCase
import app.di.presenters2.TransactionNotificationHelper
import app.support2.BadgeContentBinder
import app.kyc.usecase.RefreshKycStatusUseCase
import app.params.UpdateWithdrawStatusUseCase
import legacy.DepositStatusEvent
import app.account2.TransactionStatus
import app.wallet10.WalletDependencies
import app.wallet8.GetRemoteWalletsUseCase
import app.wallet8.RefreshWalletInterestUseCase2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.gartara.data.entity.communication.response.CommunicationResponse
import com.gartara.data.entity.pay.response.WithdrawStatusResponse
import com.gartara.data.entity.ride.response.AtlaxCancellationServiceResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper
import com.gartara.data.entity.ride.response.FoodDetailsResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.topup.response.TopUpNotificationResponse
import com.gartara.data.entity.transaction.CashbackResponse
import com.gartara.data.entity.transaction.TransactionResponse
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.transaction.TransactionNotification
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawType
import com.gartara.passenger.R
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.splash.StartActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import dagger.Lazy

/**
 * Handles FCM events from OM and from Atlax.
 */
class GartaRaNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationConfig: ObserveWebSocketConnectionStatusUseCase

    @Inject
    lateinit var notificationProvider: Lazy<SyncOngoingRidesUseCase>

    @Inject
    lateinit var communicationProvider: Lazy<UpdateCommunicationBadgeUseCase>

    @Inject
    lateinit var transactionProvider: Lazy<SaveTransactionNotificationUseCase>

    /**
     * Used by refreshCommunications, which fetches the remote wallets through this use case.
     */
    @Inject
    lateinit var communicationSync: Lazy<GetRemoteWalletsUseCase>

    @Inject
    lateinit var cashbackProvider: Lazy<DismissCashbackNotificationUseCase>

    @Inject
    lateinit var serviceDispatcherProvider: Lazy<UpdateServiceStatusUseCase>

    @Inject
    lateinit var kycProvider: Lazy<RefreshKycStatusUseCase>

    @Inject
    internal lateinit var walletInterestProvider: Lazy<RefreshWalletInterestUseCase2>

    /**
     * Evaluated on first access, which happens when showNotification builds the notification. On
     * API 26+ it registers the high-importance channel and keeps its id. Below Oreo it yields an
     * empty string, because NotificationCompat ignores the channel id on those versions.
     */
    private val channelId by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(this, "sb_passenger_messaging")
        } else
            ""
    }

    @Inject
    lateinit var gsonProvider: Lazy<Gson>

    @Inject
    lateinit var topUpInteractor: WalletDependencies

    @Inject
    lateinit var withdrawInteractor: UpdateWithdrawStatusUseCase

    /**
     * Injection runs before super.onCreate, so every lateinit field is set before Firebase can
     * call onMessageReceived or onNewToken. Reading one of them earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        dagger.android.AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * FirebaseMessagingService calls this on a background thread, not the main thread.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.i("Firebase new remote message = ${message.data}")

        routeRemoteMessage(message)
    }

    /**
     * Routing happens only when the data map holds both a "payload" and an "event_name" key.
     * Unknown event names fall through to the empty else branch. For example, event_name
     * "trip_started" with payload {"action":"x","id":1} is re-serialised as {"id":1} and parsed as
     * AtlaxServiceResponseWrapper.
     */
    private fun routeRemoteMessage(message: RemoteMessage) {
        val extras = message.data

        Timber.i("Got FCM from OM")
        Timber.i(extras.toString())
        val payload = extras["payload"]

        payload?.let { json ->
            Timber.i(json)
            message.data["event_name"]?.let { eventName ->

                Timber.i("Got FCM from Atlax  $extras")
                Timber.i(message.data.toString())

                when (eventName) {
                    "food_delivery_order.prepared",
                    "food_delivery_order.rejected",
                    "food_delivery_order.confirmed" -> {
                        handleServiceResponse(payload, FoodDetailsResponse::class.java)
                    }
                    "trip_cancelled" -> {
                        handleServiceResponse(
                            payload,
                            AtlaxCancellationServiceResponseWrapper::class.java
                        )
                    }
                    "ping_accepted", "ping_rejected",
                    "trip_request_exhausted",
                    "trip_driver_arrived",
                    "trip_started",
                    "location_shared",
                    "trip_ended" -> {
                        // The payload is parsed into an org.json object so that the "action" key
                        // can be removed before the JSON is re-serialised and handed to either
                        // Atlax parse path below.
                        val map = JSONObject(payload)
                        map.remove("action")
                        // An exhausted trip request gets its service state overridden in
                        // handleManualDispatch instead of being dispatched with the state the
                        // payload carries.
                        if (eventName == "trip_request_exhausted") {
                            handleManualDispatch(map.toString())
                        } else {
                            handleServiceResponse(
                                map.toString(),
                                AtlaxServiceResponseWrapper::class.java
                            )
                        }
                    }
                    "ride-driver-accepted",
                    "ride-driver-arrived",
                    "ride-driver-pickedup",
                    "ride-driver-droppedoff",
                    "ride-manual-dispatched" -> {
                        handleServiceResponse(payload, ServiceResponse::class.java)
                    }
                    "transaction-successful",
                    "dashboard-transaction-created" -> {
                        handleTransactionNotification(payload)
                    }
                    "credit-purchase-status-changed" -> {
                        parseTopUpNotification(payload)
                    }

                    "kyc_document_verified",
                    "kyc_consent_name_change",
                    "kyc_document_rejected" -> {
                        refreshKycStatus()
                    }

                    "wallet_transfer_status_change" -> {
                        handleWithdrawStatus(payload)
                    }

                    "mobile-money-withdrawal-succeeded" -> {
                        handleMobileMoneyWithdrawal(success = true)
                    }
                    "mobile-money-withdrawal-failed" -> {
                        handleMobileMoneyWithdrawal(success = false)
                    }

                    "cashback-received" -> {
                        handleCashback(payload)
                    }
                    "communication" -> {
                        handleCommunication(payload)
                    }

                    "App\\GartaRa\\Agent\\Infrastructure\\Notification\\Event\\CashInSuccessful" -> {
                        refreshCommunications()
                    }

                    "interest-received" -> {
                        handleWalletInterestUpdated()
                    }

                    else -> {}
                }
            }
        }

        // Called after routing whether or not the event was recognised, so a message whose payload
        // was ignored can still produce a visible notification.
        showMessageNotification(message)
    }

    /**
     * Request the current remote wallets
     */
    @SuppressLint("CheckResult")
    private fun refreshCommunications() {
        // Only errors thrown while building or subscribing are caught here; errors emitted later
        // by the stream are logged by the error consumer passed to subscribe().
        try {
            // The wallets result is dropped by ignoreElement, and only completion or error
            // matters. The returned Disposable is not kept, so the request runs until it finishes
            // on its own.
            communicationSync.get()
                .getRemoteWallets(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribe({ }, { e -> Timber.w(e) })

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("parseTransactionNotification Exception ${e.message}")
            Timber.w("Communication parse failed: $e")
        }
    }

    /**
     * Request refreshing the current users wallet interests.
     */
    private fun handleWalletInterestUpdated() {
        try {
            // subscribe() is given no error consumer here, so an error emitted later by the stream
            // goes to RxJavaPlugins' global error handler and not to this catch block.
            walletInterestProvider.get()
                .refresh(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribe()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("parseWalletInterestUpdatedNotification Exception ${e.message}")
            Timber.w("Wallet interest parse failed: $e")
        }
    }

    /**
     * Request refreshing the current users KYC status
     */
    private fun refreshKycStatus() {
        try {
            // subscribeOn moves the KYC refresh onto the IO scheduler. Emitted errors are only
            // logged.
            kycProvider.get()
                .refreshKycStatus(Unit)
                .subscribeOn(Schedulers.io())
                .ignoreElement()
                .subscribe({ }, { e -> Timber.w(e) })

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance()
                .log("Error refreshing KYC status after notification ${e.message}")
            Timber.w(e)
        }
    }

    /**
     * Create notification channel on oreo
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context, channelId: String): String {
        // The channel name comes from the app_name string of the KYC module's resources.
        // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up. VISIBILITY_PUBLIC
        // shows their full content on the lock screen. The id is returned so that the lazy
        // channelId can hold it.
        val channelName =
            getString(com.gartara.kyc.R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val color = ContextCompat.getColor(
            context,
            com.gartara.buydata.R.color.colorPrimary
        )
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.lightColor = color
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        return channelId
    }

    private fun createContentIntent(): PendingIntent? {
        // Request code 0 combined with FLAG_UPDATE_CURRENT means every notification reuses the
        // same PendingIntent, and a tap always opens StartActivity with no message data. API 31+
        // requires a mutability flag, which FLAG_IMMUTABLE supplies.
        return PendingIntent.getActivity(
            this,
            0,
            Intent(applicationContext, StartActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }


    /**
     * Title and body are read only from the message's notification block. A data-only message
     * therefore yields ("", "").
     */
    private fun extractTitleAndBody(remoteMessage: RemoteMessage): Pair<String, String> {

        val extras = remoteMessage.data
        val bundle = Bundle()
        extras.forEach {
            bundle.putString(it.key, it.value)
        }

        val title = remoteMessage.notification?.title ?: ""
        val body = remoteMessage.notification?.body ?: ""

        return Pair(title, body)
    }

    private fun showNotification(message: RemoteMessage, priority: Int) {
        val (title, body) = extractTitleAndBody(message)

        // A blank title stops here, so a message without a notification title posts nothing.
        if (title.isBlank()) {
            return
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setPriority(priority)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(createContentIntent())
        // The promotional category is applied only on Android M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setCategory(NotificationCompat.CATEGORY_PROMO)
        }

        val notification = builder.build()
        // Every notification uses the fixed id 701, so each new one replaces the previous one if
        // it is still showing.
        val notifyID = 701
        NotificationManagerCompat.from(this)
            .notify(notifyID, notification)

    }

    private fun showMessageNotification(message: RemoteMessage) {
        //Check for notification messages
        try {

            // setPriority expects a priority constant on every version, not an importance value.
            val priority = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationCompat.PRIORITY_HIGH
            } else {
                Notification.PRIORITY_HIGH
            }

            //get extra params in notification data
            if (message.data.isNotEmpty()) {
                val extras = message.data
                var bundle: Bundle? = Bundle()
                for ((key, value) in extras) {
                    bundle?.putString(key, value)
                }

                bundle?.let {
                    showNotification(message, priority)
                }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.w("showNotification failed: $e")
        }
    }

    private fun handleCommunication(json: String) {
        try {
            gsonProvider.get().fromJson(json, CommunicationResponse::class.java)?.toDomain()?.let {
                Timber.v("New communication: $it")
                updateCommunicationBadge()
            } ?: throw Failure.Error(resources.getString(com.gartara.auth.R.string.unknown_error))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.w("Communication parse failed: $e")
        }
    }

    @SuppressLint("CheckResult")
    private fun updateCommunicationBadge() {
        // The badge is updated with the Cleared type. Both result callbacks are currently empty,
        // so the outcome is not acted on.
        communicationProvider.get()
            .updateBadge(UpdateTypeBadgeHelper.identity(UpdateType.Cleared))
            .subscribe(
                { onCommunicationUpdateSuccess() },
                { e -> onCommunicationUpdateError(e) }
            )
    }

    private fun onCommunicationUpdateSuccess() {
    }

    private fun onCommunicationUpdateError(e: Throwable) {
    }

    private fun handleCashback(json: String) {
        try {
            // The parsed cashback is wrapped in the use case's params and passed on to
            // dismissNotification.
            gsonProvider.get().fromJson(json, CashbackResponse::class.java)?.toDomain()?.let {
                Timber.v("New cashback received: $it")
                cashbackProvider.get()
                    .dismissNotification(DismissCashbackNotificationUseCase.CashbackNotificationParams(it))
                    .subscribe()
            } ?: throw Failure.Error(resources.getString(com.gartara.auth.R.string.unknown_error))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.w("Cashback parse failure: $e")
        }
    }

    private fun handleWithdrawStatus(json: String) {
        try {
            // The parsed withdraw status goes straight to the withdraw use case. A null parse
            // result throws into the catch below.
            gsonProvider.get().fromJson(json, WithdrawStatusResponse::class.java)?.toDomain()?.let {
                Timber.v("New ${WithdrawStatusResponse::class.simpleName}: $it")
                withdrawInteractor.execute(it)
                    .subscribe()
            } ?: throw Failure.Error(resources.getString(com.gartara.auth.R.string.unknown_error))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.w("${WithdrawStatusResponse::class.simpleName} parse failed: $e")
        }
    }

    private fun handleMobileMoneyWithdrawal(success: Boolean) {
        try {
            // No payload is read for this event. The outcome comes only from the event name, and a
            // failure carries an empty reason string.
            val type =
                if (success) WithdrawStatus.Success(WithdrawType.MOBILE_MONEY)
                else WithdrawStatus.Failed(WithdrawType.MOBILE_MONEY, "")

            withdrawInteractor.execute(type)
                .subscribe()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.w("${WithdrawStatusResponse::class.simpleName} parse failed: $e")
        }
    }

    /**
     * Returns the MainActivity intent whether parsing succeeded or failed. The save happens
     * asynchronously after this returns.
     */
    private fun handleTransactionNotification(json: String): Intent {
        try {
            gsonProvider.get()
                .fromJson(json, TransactionResponse::class.java)
                ?.toDomain()
                ?.let { transaction ->
                    Timber.v("New transaction: $transaction")

                    // Build the message
                    val message = resources.getString(
                        R.string.transaction_notification,
                        transaction.currency,
                        BadgeContentBinder.formatAmount(transaction.amount)
                    )

                    val notification =
                        TransactionNotificationHelper.identity(TransactionNotification(transaction.type, message))

                    // Save the notification
                    transactionProvider.get()
                        .saveNotification(notification)
                        .subscribe(
                            { onTransactionSuccess() },
                            { e -> onTransactionError(e) }
                        )

                } ?: throw Failure.Error(resources.getString(com.gartara.auth.R.string.unknown_error))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.w("Transaction parse failed: $e")
        }

        return MainActivity.createIntent(applicationContext)
    }

    private fun onTransactionSuccess() {
    }

    private fun onTransactionError(e: Throwable) {
    }

    private fun <T : ResponseObject<out Service>> handleServiceResponse(json: String, wrapper: Class<T>) {
        try {
            json.let {
                gsonProvider.get().fromJson(json, wrapper)?.toDomain()?.let { service ->
                    Timber.v("New ${wrapper.simpleName}: $service")
                    dispatchService(service)
                } ?: throw Failure.Error(resources.getString(com.gartara.auth.R.string.unknown_error))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.w("${wrapper.simpleName} parse failed: $e")
        }
    }

    /**
     * Parse a top-up notification and mark it as notified
     */
    private fun parseTopUpNotification(json: String) {
        try {
            gsonProvider.get()
                .fromJson(json, TopUpNotificationResponse::class.java)
                ?.toDomain()?.let { topUp ->
                    Timber.v("New top-up: $topUp")
                    // A new scope is created for each top-up. The launched work runs on the main
                    // thread after this method returns. If TransactionStatus.valueOf finds no
                    // constant named like topUp.status, it throws an IllegalArgumentException
                    // inside the coroutine, and the catch below does not see it.
                    MainCoroutineScope().launch {
                        topUpInteractor.interactor.markTopUpNotified(
                            DepositStatusEvent(
                                TransactionStatus.valueOf(topUp.status.name),
                                topUp.message
                            )
                        )
                    }

                } ?: throw Failure.Error(resources.getString(com.gartara.auth.R.string.unknown_error))
        } catch (e: Exception) {
            Timber.w("Top-up parse failed: $e")
        }
    }

    @SuppressLint("CheckResult")
    private fun dispatchService(service: Service?) {
        // A null service is silently skipped. Otherwise the status update runs on the IO
        // scheduler, and its errors are only logged.
        service?.let {
            serviceDispatcherProvider.get()
                .buildObservable(UpdateServiceStatusUseCase.Parameters(it))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { e -> Timber.w(e) })
        }
    }

    private fun handleManualDispatch(json: String) {
        try {
            gsonProvider.get().fromJson(json, AtlaxServiceResponseWrapper::class.java)?.toDomain()?.let {
                // For example, a Ride parsed with state STARTED is dispatched as a copy with state
                // MANUALDISPATCHACKNOWLEDGED. Service kinds other than Ride and Send are
                // dispatched unchanged.
                dispatchService(
                    when (it) {
                        is Service.Ride -> it.copy(state = Service.State.MANUALDISPATCHACKNOWLEDGED)
                        is Service.Send -> it.copy(state = Service.State.MANUALDISPATCHACKNOWLEDGED)
                        else -> it
                    }
                )
            } ?: throw Failure.Error(resources.getString(com.gartara.auth.R.string.unknown_error))
        } catch (e: Exception) {
            // Failures here are recorded to Crashlytics only, with no Timber log.
            FirebaseCrashlytics.getInstance().recordException(e)

        }
    }

    /**
     * Only logs the new token and defers to the superclass.
     */
    override fun onNewToken(token: String) {
        Timber.i("Firebase new token generated = $token")
        super.onNewToken(token)
    }
}
