/*
 * Holds the chat screen's state as LiveData. Private mutable holders are written only through the
 * command methods, and read-only views are exposed by the getters. Every write in this class uses
 * postValue, so updates reach observers asynchronously on the main thread, and reading .value
 * right after a write can still return the old value. Messages get avatars and a missed flag
 * before they are exposed, and the two send callbacks are handed back to the screen unchanged.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.Service
import app.helpers.mapNonNull

class ChatStore(
  private val sendMessage: (String) -> Unit,
  private val reSendMessage: (ChatMessage) -> Unit,
  private val trackChatInnitiateCall: () -> Unit,
) {
  /**
   * A plain field, not LiveData, so setting the user does not redecorate messages already shown;
   * the avatar appears on the next messages emission.
   */
  private var currentUser: User? = null

  /**
   * Reads the ride image and user avatar when called. Own messages get the user's photo and every
   * other message gets the ride image, either of which may be null.
   */
  private fun decorateMessages(messages: List<ChatMessage>): List<ChatMessage> {
    val rideImageUrl = rideImage.value
    val currentUserAvatar = currentUser?.photoUrl
    return messages
      .map { msg ->
        msg.copy(
          imageUrl = if (msg.isMyMessage) currentUserAvatar else rideImageUrl,
        )
      }
      .map { msg ->
        // Messages still unseen five seconds after being sent are flagged
        val isMsgUnread = msg.isSeen.not() && System.currentTimeMillis() - msg.date > 5000
        // For example, an unseen message sent 6000 ms ago is flagged, while one sent 3000 ms ago
        // stays unflagged until a later re-emission. Date is compared against
        // System.currentTimeMillis, so it is treated as epoch milliseconds.
        msg.copy(
          isMissed = isMsgUnread,
        )
      }
  }

  private val enabledState = MutableLiveData<Boolean>()
  private val enabled: LiveData<Boolean> = enabledState

  // While sending is disabled the chat screen shows its progress instead of the send button.
  private val loading: LiveData<Boolean> = enabled.mapNonNull { !it }

  /**
   * Handed out as MutableLiveData so the screen can write the draft directly; consumePendingText
   * drains it.
   */
  private val pendingText = MutableLiveData("")
  private val rideInput = MutableLiveData<Service.Ride>(null)
  private val ride: LiveData<Service.Ride> = rideInput

  /**
   * A SafeCar vehicle yields its imageUrl and a GartaRa vehicle its photoUrl; any other vehicle
   * type, or no vehicle, yields null.
   */
  private val rideImage: LiveData<String?> = ride.mapNonNull {
    (it.safeVehicle as? SafeCar)?.imageUrl ?: (it.safeVehicle as? GartaRa)?.photoUrl
  }

  private val arrivalState = MutableLiveData<Unit>()
  private val arrival: LiveData<Unit> = arrivalState

  private val messagesState = MutableLiveData<List<ChatMessage>>()
  private val messages: LiveData<List<ChatMessage>> = messagesState.mapNonNull { decorateMessages(it.orEmpty()) }

  private val driverPhoneState = MutableLiveData<String?>()
  private val driverPhone: LiveData<String?> = driverPhoneState

  private val ratingState = MutableLiveData<Pair<String, Double>?>()
  private val rating: LiveData<Pair<String, Double>?> = ratingState

  fun setCurrentUser(user: User) {
    this.currentUser = user
  }

  fun startCall() {
    trackChatInnitiateCall()
    // Takes the phone from the latest applied ride, so a ride posted moments earlier may not be
    // visible yet and null gets posted.
    driverPhoneState.postValue(rideInput.value?.safeVehicle?.phoneNumber)
  }

  fun clearDriverPhone() {
    driverPhoneState.postValue(null)
  }

  fun setRide(ride: Service.Ride) {
    rideInput.postValue(ride)
  }

  fun enableSend() {
    enabledState.postValue(true)
  }

  fun disableSend() {
    enabledState.postValue(false)
  }

  fun setRating(driverId: String, score: Double) {
    ratingState.postValue(driverId to score)
  }

  /**
   * Returns null when the held rating already belongs to this driver, which tells the caller to
   * skip fetching. Otherwise it clears the rating and returns the id. For example, with ("d1",
   * 4.5) held, passing "d1" returns null, while passing "d2" clears it and returns "d2".
   */
  fun clearRatingFor(driverId: String?): String? {
    if (driverId != null && rating.value?.first == driverId) {
      return null
    }
    ratingState.postValue(null)
    return driverId
  }

  fun setMessages(messages: List<ChatMessage>) {
    messagesState.postValue(messages)
  }

  fun refreshMessages() {
    // Reposts the same list. An empty or missing list is skipped, so no empty emission is
    // produced.
    if (messagesState.value.orEmpty().isNotEmpty()) {
      setMessages(messagesState.value.orEmpty())
    }
  }

  fun signalArrival() {
    arrivalState.postValue(Unit)
  }

  fun clearArrival() {
    arrivalState.postValue(null)
  }

  /**
   * Returns the draft and resets it to an empty string.
   */
  fun consumePendingText(): String {
    val value = pendingText.value.orEmpty()
    pendingText.postValue("")
    return value
  }

  fun getSendEnabled() = enabled

  fun getLoading(): LiveData<Boolean> = loading

  fun getPendingText() = pendingText

  fun getRide() = ride

  fun getRideImage(): LiveData<String?> = rideImage

  fun getArrival() = arrival

  fun getDriverPhone() = driverPhone

  fun getRating(): LiveData<Pair<String, Double>?> = rating

  fun getMessages() = messages

  fun getSendMessageCallback() = sendMessage

  fun getReSendMessageCallback(): (ChatMessage) -> Unit = reSendMessage
}
