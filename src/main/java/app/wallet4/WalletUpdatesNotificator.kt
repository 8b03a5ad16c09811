/*
 * Keeps the latest wallet list in a replaceable BehaviorSubject. A reset completes the current
 * observers and starts an empty subject.
 */
package app.wallet4

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class WalletUpdatesNotificator {
    lateinit var walletsSubject: BehaviorSubject<List<Wallet>>

    init {
        resetWallets()
    }

    fun observeWallets(): Observable<List<Wallet>> {
        // This is decided at call time: before the first publish, or after a reset, callers get an
        // error instead of waiting for a value.
        return if (walletsSubject.hasValue()) walletsSubject
        else Observable.error(Failure.HoustonWeHaveAProblem)
    }

    fun resetWallets() {
        if (::walletsSubject.isInitialized) {
            walletsSubject.onComplete()
        }
        walletsSubject = BehaviorSubject.create()
    }

    fun publishWallets(wallets: List<Wallet>) {
        walletsSubject.onNext(wallets)
    }
}
