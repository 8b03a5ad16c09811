package app.params

import io.reactivex.Single

/**
 * A use case whose result is one Single built for the given params.
 */
abstract class BaseUseCase<in Params, T> {
    protected abstract fun getUseCaseObservable(params: Params?): Single<T>

    operator fun invoke(params: Params? = null): Single<T> = getUseCaseObservable(params)
}
