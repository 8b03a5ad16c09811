package app.di.factory2

/**
 * An empty currentPin marks a first-time pin set; ChangePinUseCase branches on it for both the
 * repository call and the analytics events.
 */
class PinChangeRequest(
    val currentPin: String,
    val newPin: String,
    private val confirmPin: String
) {

    // Used when setting a pin for the first time, so there is no current pin.
    constructor(newPin: String, confirmPin: String) : this("", newPin, confirmPin) { }
}
