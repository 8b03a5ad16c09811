/*
 * Drives one ride's chat by feeding a ChatStore from the chat manager, the rating repository and
 * the local-user use case. openChat sets the ride and then starts the rating fetch, the user load,
 * the join-state stream and the message stream. Each subscription is added to disposables. Results
 * go into the store only, and because the store uses postValue, it can be written from any thread.
 */
package app.chat

import app.base.BaseViewModel2
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.ride.Service
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.repository.RatingRepository
import app.user.GetLocalUserUseCase

class ChatViewModel(
  private val getLocalUserUseCase: GetLocalUserUseCase,
  private val chatManagement: RideChatManager,
  private val ratingServiceRepository: RatingRepository,
) : BaseViewModel2() {
  private val chatStore: ChatStore

  /**
   * The polling interval runs on the io scheduler and first fires after five seconds.
   */
  init {
    chatManagement.trackChatClosed()
    startPolling()

    // Plain sends are routed through this class so the current ride is looked up, while resends go
    // straight to the manager.
    chatStore =
      ChatStore(
        sendMessage = this::sendMessage,
        reSendMessage = chatManagement::sendMessage,
        trackChatInnitiateCall = chatManagement::trackChatOpened,
      )
  }

  private fun loadDriverRating(driverId: String) {
    // Skips the network call when the store already holds this driver's rating.
    val pendingDriver = chatStore.clearRatingFor(driverId)
    if (pendingDriver != null) {
      ratingServiceRepository.getRatingWeight(pendingDriver)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { rating -> applyRating(driverId, rating) },
          ::ignoreRatingError,
        )
        .addTo(disposables)
    }
  }

  private fun ignoreRatingError(@Suppress("UNUSED_PARAMETER") error: Throwable) {}

  /**
   * A null weight leaves the rating empty; otherwise the Float is widened to Double for the store.
   */
  private fun applyRating(driverId: String, rating: Float?) {
    if (rating != null) {
      chatStore.setRating(driverId, rating.toDouble())
    }
  }

  private fun loadLocalUser() {
    getLocalUserUseCase
      .invoke(Unit)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(
        { user -> storeUser(user) },
        ::ignoreUserError,
      )
      .addTo(disposables)
  }

  private fun storeUser(user: User) {
    chatStore.setCurrentUser(user)
  }

  private fun ignoreUserError(@Suppress("UNUSED_PARAMETER") error: Throwable) {}

  /**
   * No scheduler is set, so messages arrive on whatever thread the manager's stream uses. The
   * store's postValue makes that acceptable.
   */
  private fun loadMessages(ride: Service.Ride) {
    chatManagement
      .getMessages(ride.id)
      .subscribe({ messages -> storeMessages(messages) }, ::ignoreStreamError)
      .addTo(disposables)
  }

  private fun ignoreStreamError(@Suppress("UNUSED_PARAMETER") error: Throwable) {}

  private fun storeMessages(messages: List<ChatMessage>) {
    chatStore.setMessages(messages)
  }

  // Re-emits the current messages every five seconds so their unread flags are recomputed
  private fun startPolling() {
    Observable.interval(5, TimeUnit.SECONDS, Schedulers.io()).subscribe(::pollMessages).addTo(disposables)
  }

  private fun pollMessages(@Suppress("UNUSED_PARAMETER") tick: Long) {
    chatStore.refreshMessages()
  }

  private fun observeRideStatus(ride: Service.Ride) {
    chatManagement
      .observeJoinState(ride)
      .subscribe(::handleJoinState, ::ignoreStreamError)
      .addTo(disposables)
  }

  /**
   * The first flag controls sending, disabling it while true. Arrival is signalled whenever the
   * second flag is false.
   */
  private fun handleJoinState(state: Pair<Boolean, Boolean>) {
    val (isJoining, isArriving) = state

    if (isJoining) {
      chatStore.disableSend()
    } else {
      chatStore.enableSend()
    }

    if (!isArriving) {
      chatStore.signalArrival()
    }
  }

  /**
   * The language string, when present, is sent as a ride message before the streams start.
   */
  fun openChat(
    ride: Service.Ride,
    language: String?,
  ) {
    chatStore.setRide(ride)

    if (language != null) {
      chatManagement.sendRideMessage(ride, language)
    }

    // The rating is fetched only when the vehicle has a driver UUID.
    ride.safeVehicle?.driverUUID?.let { loadDriverRating(it) }
    loadLocalUser()
    observeRideStatus(ride)
    loadMessages(ride)
  }

  fun sendMessage(message: String) {
    // Does nothing until a ride has been applied to the store, because the ride comes from the
    // store's LiveData value.
    val ride = chatStore.getRide().value
    if (ride != null) {
      chatManagement.sendRideMessage(ride, message)
    }
  }

  fun closeChat() {
    chatManagement.openChat()
  }

  fun leaveChat() {
    chatManagement.closeChat()
  }

  fun getChatStore() = chatStore
}
