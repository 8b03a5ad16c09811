package app.params

import io.reactivex.Single

/**
 * A use case whose result is one Single built for the given params.
 */
abstract class SingleUseCase<T, in Params> {
    protected abstract fun buildUseCaseSingle(params: Params?): Single<T>

    operator fun invoke(params: Params? = null): Single<T> = buildUseCaseSingle(params)
}
