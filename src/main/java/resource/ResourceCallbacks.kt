package resource

/**
 * Runs action with the data when this is a Success; other states are passed over.
 */
inline fun <T> Resource<T>.onSuccess(action: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) action(data)
    return this
}

/**
 * Runs action with the error and its message when this is a Failure; other states are passed over.
 */
inline fun <T> Resource<T>.onFailure(action: (Throwable, String?) -> Unit): Resource<T> {
    if (this is Resource.Failure) action(error, message)
    return this
}
