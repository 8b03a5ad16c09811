/*
 * Singleton error with neither message nor resource id, so it resolves to genericError.
 */
package error

object UnknownError : MessageException()
