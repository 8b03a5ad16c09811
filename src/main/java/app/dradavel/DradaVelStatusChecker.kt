/*
 * Re-checks the review status each time the user repository emits an update. Each emission loads
 * fresh user stats, then runs the suspending status check inside rxSingle and emits its result.
 */
package app.dradavel

import app.repository.UserRepository2
import com.gartara.dradavel_api.DradaVelManager
import com.gartara.dradavel_api.domain.InAppReviewStatus
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle

class DradaVelStatusChecker constructor(
    private val dradaVelManager: DradaVelManager,
    private val userRepository: UserRepository2
) {
    fun checkStatus(params: Unit): Observable<InAppReviewStatus> {
        return userRepository.observeUserUpdates()
            .flatMapSingle {
                userRepository.getUserStats()
            }.flatMapSingle { userStats ->
                rxSingle {
                    // The check gets one combined count, e.g. 3 rides plus 2 transactions gives 5.
                    dradaVelManager.interactor.checkStatus(userStats.numberOfSuccessfulRides + userStats.numberOfSuccessfulTransactions)
                }
            }
    }
}
