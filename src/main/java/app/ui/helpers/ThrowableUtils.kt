/*
 * Builds error_message and error_status pairs from a throwable, and can append them in place to a
 * list.
 */
package app.ui.helpers

import error.MessageException

fun MutableList<Pair<String, Any>>.addErrorDetails(throwable: Throwable): MutableList<Pair<String, Any>> {
    this.addAll(throwable.toErrorParams());

    return this;
}

fun Throwable.toErrorParams(): List<Pair<String, Any>> {
    val message = this.getErrorMessage();

    return listOf(
        "error_message" to message,
        "error_status" to this::class.java.simpleName
    );
}

fun Throwable.getErrorMessage(): String {
    // Only a MessageException supplies its message; anything else, or a null message, becomes
    // "Unknown".
    return if (this is MessageException) this.message ?: "Unknown" else "Unknown"
}
