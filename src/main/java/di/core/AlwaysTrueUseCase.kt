/*
 * Use case whose execute ignores its input and emits true.
 */
package di.core

import io.reactivex.Single

class AlwaysTrueUseCase {
    fun execute(unit: Unit): Single<Boolean> = Single.just(true)
}
