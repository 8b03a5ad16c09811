/*
 * Throwable with an optional message and resource id, turned into a DisplayMessage for display.
 */
package error

open class MessageException(message: String? = null, val resId: Int? = null) : Throwable(message = message) {
    open fun stringMessage(): DisplayMessage.StringMessage =
        DisplayMessage.StringMessage(
            message = message,
            resId = resId
        )

    open fun getDisplayMessage(): DisplayMessage = stringMessage()
}
