package resource

import retrofit2.HttpException

/**
 * The state of a piece of work a use case runs: still loading, done with its data, or failed
 * with the error that stopped it (see com.gartara.android_core.usecases.UseCase).
 */
sealed class Resource<out T> {

    class Loading<out T> : Resource<T>()

    data class Success<out T>(val data: T) : Resource<T>()

    class Failure<out T>(val error: Throwable, val message: String? = error.message) : Resource<T>() {

        private var handled = false

        /** The same as [error]. */
        val throwable: Throwable get() = error

        /** The same as [error]. */
        val exception: Throwable get() = error

        /** The HTTP status the backend answered with, when the error is an HTTP one. */
        val responseCode: Int? get() = (error as? HttpException)?.code()

        /** A failure carries no data. */
        fun data(): T? = null

        /** True once a screen took care of this failure. */
        val isHandled: Boolean get() = handled

        /** Hands out the error and notes that it was taken care of. */
        fun getAndmarkHandled(): Throwable {
            handled = true
            return error
        }
    }
}
