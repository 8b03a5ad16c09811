/*
 * Receives a level together with a throwable and a message, either of which may be null.
 */
package app.injection2

interface Logger2 {

    fun log(level: LogLevel2, throwable: Throwable?, message: String?)

}
