package app.chat

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.RideAnalyticsTracker
import app.R.color as ColorRes
import app.R.drawable as DrawableIds
import app.R.string as StringRes
import app.helpers.map as mapLiveData
import app.helpers.pairLiveData
import chat.repository.ChatRepository
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.Service.Ride
import com.gartara.presentation.ui.chat.ChatActivity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class RideChatManager(
    private val application: Application,
    private val chatRepository: ChatRepository,
    private val analyticsHelper: RideAnalyticsTracker
) {

    /**
     * A single fixed id means each new chat notification replaces the previous one, and
     * onChatResumed can cancel it without knowing which ride it belonged to.
     */
    private val notificationId = 123456
    private val disposables = CompositeDisposable()

    /* active and tracked rides / trips */
    private val rides: BehaviorSubject<List<Ride>> = BehaviorSubject.createDefault(emptyList())
    /**
     * postValue is used so that openChat and closeChat can be called from any thread. The unread
     * selector only sees the new value after the main thread applies it.
     */
    private val chatOpenState: MutableLiveData<Boolean> = MutableLiveData(false)
    /* most recent unread message */
    private val latestMessageData: MutableLiveData<ChatMessage?> = MutableLiveData(null)

    /**
     * This flag is written only by onChatPaused and onChatResumed, and it only decides whether a
     * notification is shown. The unread LiveData follows chatOpenState instead.
     */
    private var chatVisible = false

    /* show only unseen messages */
    private val unreadMessage: LiveData<ChatMessage?> = latestMessageData
        .pairLiveData(chatOpenState)
        .mapLiveData(LatestUnseenMessageSelector)

    /**
     * The subscriptions start on construction, so the manager reacts to rides and messages before
     * any screen uses it.
     */
    init {
        initialize()
    }

    /**
     * Turns the (latest message, chat open) pair into the unread message. The result is null when
     * the pair is missing, when there is no message, or while the chat is open, so messages
     * arriving during an open chat never surface as unread.
     */
    private object LatestUnseenMessageSelector : (Pair<ChatMessage?, Boolean?>?) -> ChatMessage? {
        // Chat window open, we don't care about new messages coming in.
        override fun invoke(m: Pair<ChatMessage?, Boolean?>?): ChatMessage? {
            val (chatMessage, showChat) = m ?: return null
            return if (chatMessage == null || showChat == true) null else chatMessage
        }
    }

    fun getUnreadMessage(): LiveData<ChatMessage?> = unreadMessage

    fun getRideForLatestMessage(): Ride? {
        val chatMessage = unreadMessage.value
        return chatMessage?.tripID?.let(::findRideById)
    }

    fun getMessages(tripID: String): Observable<List<ChatMessage>> = chatRepository.observeMessages(tripID)

    /**
     * The first Boolean is true while the socket is not connected or not joined. The second
     * Boolean is true while the ride is in the tracked list. A new pair is emitted whenever the
     * tracked list changes.
     */
    fun observeJoinState(ride: Ride): Observable<Pair<Boolean, Boolean>> = chatRepository.connectAndObserveConnectionState()
        .map(::isNotJoined)
        .flatMap { b1 -> combineJoinState(this, ride, b1) }

    fun closeChat() {
        chatOpenState.postValue(false)
    }

    fun openChat() {
        chatOpenState.postValue(true)
    }

    fun openChatIntent(ride: Ride, messageToSend: String): Intent {
        analyticsHelper.trackRideConfirmed()
        return buildChatIntent(ride, messageToSend)
    }

    /**
     * The unread message text is read before clearLatestMessage posts null, so analytics receive
     * the text. An empty string is sent when there is nothing unread.
     */
    fun openChatFromMessage(ride: Ride): Intent {
        analyticsHelper.trackPromoApplied(unreadMessage.value?.message ?: "")
        clearLatestMessage()
        return buildChatIntent(ride, null)
    }

    fun sendMessage(message: ChatMessage) {
        trackSendAttempt()
        chatRepository
            .sendChatMessage(
                message.tripID,
                message
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSendSuccess, ::onSendError)
            .addTo(disposables)
    }

    fun sendRideMessage(ride: Ride, messageText: String) {
        trackSendAttempt()
        // Blank text is not sent, but the attempt has already been tracked above.
        if (messageText.isNotBlank()) {
            chatRepository.sendMessage(ride.id, messageText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onQuickSendSuccess, ::onQuickSendError)
                .addTo(disposables)
        }
    }

    fun onChatPaused() {
        chatVisible = false
    }

    fun onChatResumed() {
        chatVisible = true
        // Opening the chat removes any pending chat notification, because its message is now
        // visible.
        NotificationManagerCompat.from(application).cancel(notificationId)
    }

    fun trackChatOpened() {
        analyticsHelper.trackSearchOpened()
    }

    fun trackChatClosed() {
        analyticsHelper.trackRideCompleted()
    }

    private fun finishRide(ride: Ride) {
        removeRideFromList(ride)
        chatRepository.leaveRoom(ride.id)
        chatRepository.joinRoom(ride.id)
        clearLatestMessage()
    }

    private fun findRideById(tripId: String): Ride? {
        return rides.value?.firstOrNull { ride -> ride.id == tripId }
    }

    /**
     * indexOfFirst returns -1 when nothing matches, and that is mapped to null so callers can
     * treat null as "not tracked".
     */
    private fun indexOfRide(ride: Ride): Int? = rides.value?.indexOfFirst { it.id == ride.id }?.takeIf { it != -1 }

    private fun observeContainsRide(ride: Ride) = rides.map { list -> containsRide(ride, list) }

    private fun containsRide(ride: Ride, list: List<Ride>) = list.any { listRide -> listRide.id == ride.id }

    private fun isNotJoined(state: RealTimeWebSocketState) = state !is RealTimeWebSocketState.Connected || !state.joined

    private fun combineJoinState(y: RideChatManager, ride: Ride, b1: Boolean): ObservableSource<Pair<Boolean, Boolean>> {
        return y.observeContainsRide(ride).map { b3 -> toPair(b1, b3) }
    }

    private fun toPair(b1: Boolean, b2: Boolean): Pair<Boolean, Boolean> {
        return b1 to b2
    }

    private fun onSendSuccess(it: String) {
    }

    private fun onSendError(error: Throwable) {
    }

    /**
     * If the ride is absent, the list is still re-emitted unchanged.
     */
    private fun removeRideFromList(ride: Ride) {
        val indexOfRide = indexOfRide(ride)
        val newRideList = (rides.value ?: emptyList()).toMutableList()
        indexOfRide?.let(newRideList::removeAt)
        rides.onNext(newRideList)
    }

    private fun onQuickSendSuccess(text: String) {
    }

    private fun onQuickSendError(error: Throwable) {
    }

    private fun postMessage(message: ChatMessage) {
        latestMessageData.postValue(message)
    }

    private fun startRideTracking(ride: Ride) {
        // This guard keeps one connection-state subscription per ride id, even though the ACCEPTED
        // and ARRIVED updates for the same ride each call this method.
        if (isRideTracked(ride)) {
            return // already tracking ride!
        }
        addOrReplaceRide(ride)
        // The subscription ends on the first connection state emitted after the ride has left the
        // rides list. The removal itself does not end it; it only takes effect once another state
        // arrives.
        chatRepository.connectAndObserveConnectionState()
            .takeWhile { state -> shouldKeepTracking(this, ride, state) }
            .subscribe { state -> handleRealTimeState(this, ride, state) }
            .addTo(disposables)
    }

    private fun shouldKeepTracking(y: RideChatManager, ride: Ride, state: RealTimeWebSocketState) = y.isRideTracked(ride)

    private fun handleRealTimeState(y: RideChatManager, ride: Ride, state: RealTimeWebSocketState) {
        when (state) {
            is RealTimeWebSocketState.Connected -> {
                // The trip is joined again when the socket reports that it is not joined, or when
                // the repository has no join for this ride. This covers reconnects where the
                // socket is up but the room was lost.
                if (!state.joined || !y.chatRepository.isJoined(ride.id)) {
                    y.chatRepository.joinTrip(
                        ride.id,
                        justJoinRequest = false
                    )
                        .subscribe()
                        .addTo(y.disposables)
                }
            }
            // A dropped or dead socket only flags that a reconnect is needed. The rejoin happens
            // later, when a Connected state reaches the branch above.
            RealTimeWebSocketState.Disconnected, RealTimeWebSocketState.Dead -> {
                y.chatRepository.connectAndObserveConnectionState(reconnect = true)
            }
            RealTimeWebSocketState.Connecting -> {
            }
        }
    }

    private fun initialize() {
        observeRides()
        subscribeSocketEvents()
        observeMessages()
    }

    private fun subscribeSocketEvents() {
        chatRepository.observeTripUpdates()
            .doOnError(::onSocketError)
            .subscribe(::onSocketEvent)
            .addTo(disposables)
        chatRepository.observeDrivers()
            .doOnError(::onJoinError)
            .subscribe(::onJoinEvent)
            .addTo(disposables)
    }

    private fun onSocketError(throwable: Throwable) {}

    private fun onSocketEvent(ignored: Unit) {}

    private fun onJoinError(it: Throwable) {}

    private fun onJoinEvent(ignored: Unit) {}

    private fun observeMessages() {
        chatRepository.observeMessages(null)
            .doOnError(::onMessagesError)
            .subscribe { list -> handleNewMessages(this, list) }
            .addTo(disposables)
    }

    private fun onMessagesError(it: Throwable) {
    }

    /**
     * Only the first element of the list is inspected. An empty list, or a first message sent by
     * this user, clears the latest unread message. A notification is shown only while the chat
     * screen is not resumed and the message's tripID matches a tracked ride.
     */
    private fun handleNewMessages(y: RideChatManager, data: List<ChatMessage>) {
        val message = data.firstOrNull()
        if (message != null && !message.isMyMessage) {
            y.postMessage(message)
            if (!y.chatVisible) {
                val ride = y.findRideById(message.tripID)
                ride?.let {
                    showNotification(it, y, message.message)
                }
            }
        } else {
            y.clearLatestMessage()
        }
    }

    private fun showNotification(
        ride: Ride,
        y: RideChatManager,
        message: String?
    ) {
        val rideName = ride.safeVehicle?.firstName.orEmpty()
        val notification = buildNotification(y, ride, rideName, message)
        NotificationManagerCompat.from(y.application).notify(y.notificationId, notification.build())
    }

    private fun buildNotification(
        y: RideChatManager,
        ride: Ride,
        title: String,
        message: String?
    ): NotificationCompat.Builder {
        // Set the notification importance.
        val notificationImportance =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationManagerCompat.IMPORTANCE_HIGH else NotificationCompat.PRIORITY_HIGH

        // Intent to launch the chat on user selecting notification.
        val pendingIntent = PendingIntent.getActivity(y.application, 0, y.buildChatIntent(ride, null), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = y.ensureNotificationChannel(y)

        // Notification sound
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        return NotificationCompat.Builder(y.application, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setSound(soundUri)
            .setPriority(notificationImportance)
            .setSmallIcon(DrawableIds.notificationIcon)
            .setContentIntent(pendingIntent)
    }

    /**
     * Channels exist only from API 26. On older versions nothing is created and the initial empty
     * id is returned. Creating a channel that already exists with the same id does not add a
     * second channel.
     */
    private fun ensureNotificationChannel(y: RideChatManager): String {
        var channelId = ""
        // NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            val channelName = y.application.getString(StringRes.chatChannelName)
            channelId = "Chat Notification Channel"
            // The priority of the channel.
            val notificationPriority = NotificationManager.IMPORTANCE_HIGH
            // The color of the Notification Light. (optional)
            val notificationColor = ContextCompat.getColor(y.application, ColorRes.notificationLight)

            // Creates notification channel with the specified parameters.
            val chatNotificationChannel = NotificationChannel(channelId, channelName, notificationPriority).apply {
                lightColor = notificationColor
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Gets an instance of Android system's notification manager.
            val notificationManager = y.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creates a notification channel.
            notificationManager.createNotificationChannel(chatNotificationChannel)
        }
        return channelId
    }

    private fun observeRides() {
        chatRepository.observeServices().subscribe { rides -> handleRideList(this, rides) }.addTo(disposables)
    }

    /**
     * A null list is ignored. Rides in ACCEPTED or ARRIVED are tracked, terminal or picked-up
     * states are removed through finishRide, and any other state leaves the tracked list
     * unchanged.
     */
    private fun handleRideList(y: RideChatManager, rides: List<Ride>?) {
        rides?.forEach { ride ->
            when (ride.state) {
                Service.State.ACCEPTED, Service.State.ARRIVED -> {
                    y.startRideTracking(ride)
                }
                Service.State.PICKEDUP, Service.State.DRIVERCANCELLED, Service.State.DRIVERREJECTED, Service.State.PASSENGERCANCELLED,
                Service.State.DROPPEDOFF -> {
                    y.finishRide(ride)
                }
                else -> {
                }
            }
        }
    }

    private fun trackSendAttempt() {
        analyticsHelper.trackRideCancelled()
    }

    /**
     * Rides are matched by id. An existing entry is overwritten in place, which keeps its
     * position, and a new ride is appended. A fresh list is emitted so BehaviorSubject subscribers
     * see the change.
     */
    private fun addOrReplaceRide(ride: Ride) {
        val indexOfRide = indexOfRide(ride)
        val newRideList = (rides.value ?: emptyList()).toMutableList()
        if (indexOfRide == null) {
            newRideList += ride
        } else {
            newRideList[indexOfRide] = ride
        }
        rides.onNext(newRideList)
    }

    private fun isRideTracked(ride: Ride): Boolean {
        return indexOfRide(ride) != null
    }

    fun checkPendingRides() {

        chatRepository.observeServices()
            .timeout(10_000, TimeUnit.MILLISECONDS)
            .take(1)
            .onErrorReturn(::emptyListOnError)
            .subscribe { rides -> handleTimeoutRides(this, rides) }
            .addTo(disposables)
    }

    /**
     * Only the first emission of checkPendingRides lands here. An empty list means either no rides
     * or a timeout or error turned into an empty list, and both cases disconnect the repository.
     * Otherwise only DROPPEDOFF rides have their room joined.
     */
    private fun handleTimeoutRides(y: RideChatManager, rides: List<Ride>) {
        if (rides.isEmpty()) {
            y.chatRepository.disconnect()
        } else {
            val droppedOff = rides.filter { it.state == Service.State.DROPPEDOFF }
            droppedOff.forEach { ride ->
                y.chatRepository.joinRoom(ride.id)
            }
        }
    }

    private fun emptyListOnError(it: Throwable) = emptyList<Ride>()

    fun clearLatestMessage() {
        latestMessageData.postValue(null)
    }

    private fun buildChatIntent(ride: Ride, messageToSend: String?): Intent {
        val baseIntent = ChatActivity.createIntent(
            ride = ride,
            messageToSend = messageToSend,
            context = application
        )
        // SINGLE_TOP delivers the intent to an already open ChatActivity on top of the stack
        // instead of stacking a second copy.
        baseIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return baseIntent
    }
}
