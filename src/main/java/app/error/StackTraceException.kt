/*
 * Builds a throwable whose message is the given text followed by the stack frames, joined with
 * commas.
 */
package app.error

class StackTraceException(msg: String?, cause: Throwable?, stack: Array<StackTraceElement>) :
    Throwable(msg + " ::: " + stack.joinToString() + "}", cause, true, true)
